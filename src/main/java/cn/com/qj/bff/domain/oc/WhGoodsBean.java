/*
 * Holds an Integer goods count and a skuEocode string behind plain getters and setters, on top of
 * whatever AnyFieldsDomain supplies.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 仓库商品库存查询参数
 */
public class WhGoodsBean extends AnyFieldsDomain implements Serializable {

	/**
	 * If this value changes, instances serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 8084285266563975128L;

	private Integer goodsNum;
	private String skuEocode;

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

}
