/*
 * Returns one goods-tag link as a numeric id and a tag code; RsResourceGoodsRtagReDomain carries a
 * list of these.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品标签（平台返回）
 */
public class RsGoodsRtagReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4946978983417196193L;

	/**
	 * Id is a nullable Integer.
	 */
	private Integer goodsRtagId;
	private String rtagCode;

	public Integer getGoodsRtagId() {
		return goodsRtagId;
	}

	public void setGoodsRtagId(Integer goodsRtagId) {
		this.goodsRtagId = goodsRtagId;
	}

	public String getRtagCode() {
		return rtagCode;
	}

	public void setRtagCode(String rtagCode) {
		this.rtagCode = rtagCode;
	}

}
