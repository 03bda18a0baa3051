/*
 * Flattens a user's company, department and employee codes, each with its display name, into one
 * bean alongside member and pricing strings. All ten String fields are independent and nothing
 * ties them together. Keeping, say, a department consistent with its company is up to whoever
 * fills the bean.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户所属组织(公司/部门/员工)
 */
public class OrgUserBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1681972537428361863L;

	/**
	 * Each code here has a paired display string (companyShortname, departShortname,
	 * employeeName). Setting one member of a pair does not update the other.
	 */
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departShortname;
	private String employeeCode;
	private String employeeName;
	private String custrelCode;
	private String memberBcode;
	private String memberBname;
	/**
	 * The currency is stored as a plain String rather than a currency type, so any format passes
	 * unchecked.
	 */
	private String pricesetCurrency;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

}
