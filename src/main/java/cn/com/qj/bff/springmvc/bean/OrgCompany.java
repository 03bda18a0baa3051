/*
 * A serializable holder for a single companyCode string on top of AnyFieldsDomain, with a plain
 * getter and setter and a fixed serialVersionUID.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 公司（缓存）
 */
public class OrgCompany extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8394385305178403370L;

	private String companyCode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
