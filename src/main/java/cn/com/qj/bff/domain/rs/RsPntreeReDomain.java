/*
 * Returns one goods type as its pntreeCode, name and a type string.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品类型（平台返回）
 */
public class RsPntreeReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7760257599655459865L;

	/**
	 * pntreeCode has the same name as fields on RsClasstreeReDomain and RsResourceGoodsDomain, so
	 * records can be joined on it by value.
	 */
	private String pntreeCode;
	private String pntreeName;
	private String pntreeType;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeType() {
		return pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

}
