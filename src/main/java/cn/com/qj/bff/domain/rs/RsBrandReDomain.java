/*
 * Returns a brand as a code and name pair; RsResourceGoodsDomain carries the same two field names,
 * so a brand can be copied onto a goods record by property name.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 品牌（平台返回）
 */
public class RsBrandReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6457420102804090074L;

	private String brandCode;
	private String brandName;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
