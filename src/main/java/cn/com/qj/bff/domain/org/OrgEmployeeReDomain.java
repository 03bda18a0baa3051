/*
 * Holds an employee's Integer id, code, name and tenantCode. The setters store whatever they are
 * given, null included.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 员工
 */
public class OrgEmployeeReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4518202231790496654L;

	/**
	 * This is a boxed Integer, null when unset. Compare ids with equals, since == is only reliable
	 * within Integer's small cached range.
	 */
	private Integer employeeId;
	private String employeeCode;
	private String employeeName;
	private String tenantCode;

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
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
