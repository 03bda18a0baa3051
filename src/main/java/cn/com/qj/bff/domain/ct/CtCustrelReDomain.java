/*
 * Customer relation record: an id plus code-and-name pairs for the relation, company, department
 * and employee, with userinfo and tenant codes. Other properties are kept in the inherited field
 * map and come back out in the JSON.
 */
package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 客户关系
 */
public class CtCustrelReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 816837397410688494L;

	/**
	 * custrelId is the only field that differs from CtCustrelEmpReDomain, which uses custrelEmpId;
	 * a custrelEmpId sent to this class lands in the field map.
	 */
	private Integer custrelId;
	/**
	 * Codes and names are separate strings, and setting one never updates its partner.
	 */
	private String custrelCode;
	private String custrelName;
	private String userinfoCode;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;
	/**
	 * employeeCode and employeeName can each be null independently of the other.
	 */
	private String employeeCode;
	private String employeeName;
	/**
	 * Stored as given; this bean does not compare it with another tenant value.
	 */
	private String tenantCode;

	public Integer getCustrelId() {
		return custrelId;
	}

	public void setCustrelId(Integer custrelId) {
		this.custrelId = custrelId;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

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

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
