/*
 * Adds a companyName string to the two codes inherited from OrgCompanyDomain.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

/**
 * 公司(返回)
 */
public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

	/**
	 * This subclass keeps its own serialVersionUID, separate from its parent's.
	 */
	private static final long serialVersionUID = 8118848382817152556L;

	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

}
