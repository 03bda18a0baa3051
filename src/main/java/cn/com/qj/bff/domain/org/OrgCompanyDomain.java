/*
 * Holds two company code strings behind plain accessors. OrgCompanyReDomain extends this class, so
 * any field added here also appears there.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 公司
 */
public class OrgCompanyDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * If this value changes, company objects serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 3074433208892501537L;

	private String companyCode;
	private String companyOcode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

}
