/*
 * Carries an area code and two id strings, one for shopping goods and one for SKUs, behind plain
 * getters and setters.
 */
package cn.com.qj.bff.domain.order;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 运费计算参数
 */
public class FareBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4554852300922713267L;

	private String areaCode;
	/**
	 * Both id fields are plain Strings, so any separator or list format inside them is set by the
	 * code that fills and reads this bean.
	 */
	private String shoppingGoodsIdStr;
	private String skuIdStr;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getShoppingGoodsIdStr() {
		return shoppingGoodsIdStr;
	}

	public void setShoppingGoodsIdStr(String shoppingGoodsIdStr) {
		this.shoppingGoodsIdStr = shoppingGoodsIdStr;
	}

	public String getSkuIdStr() {
		return skuIdStr;
	}

	public void setSkuIdStr(String skuIdStr) {
		this.skuIdStr = skuIdStr;
	}

}
