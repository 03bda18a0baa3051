/*
 * Returns one goods category as its code, name and parent code.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品类目（平台返回）
 */
public class RsGoodsClassReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6746721030735574616L;

	private String goodsClassCode;
	private String goodsClassName;
	/**
	 * The parent is kept as a plain code string, so a hierarchy arrives as a flat list, unlike the
	 * nested childList of RsClasstreeReDomain.
	 */
	private String goodsClassParentcode;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

}
