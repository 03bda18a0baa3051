/*
 * Pairs a departCode with an employeeCode under a tenantCode, plus its own Integer id and a
 * free-text position name. Each field is a plain getter/setter pair with no checks.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 部门员工
 */
public class OrgDepartempReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7445915486227934305L;

	private Integer departempId;
	/**
	 * departCode and employeeCode have the same names and String type as the code fields of
	 * OrgDepartReDomain and OrgEmployeeReDomain.
	 */
	private String departCode;
	private String employeeCode;
	private String positionName;
	private String tenantCode;

	public Integer getDepartempId() {
		return departempId;
	}

	public void setDepartempId(Integer departempId) {
		this.departempId = departempId;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
