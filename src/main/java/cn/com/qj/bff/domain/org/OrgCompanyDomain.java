package cn.com.qj.bff.domain.org;

import java.io.Serializable;

/**
 * 公司
 */
public class OrgCompanyDomain implements Serializable {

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
