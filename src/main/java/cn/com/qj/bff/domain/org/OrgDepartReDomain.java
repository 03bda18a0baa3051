/*
 * Carries a department's Integer id, its departCode and its tenantCode as plain, unvalidated
 * properties.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 部门
 */
public class OrgDepartReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2337678993574847471L;

	/**
	 * Integer rather than int, so an unset id stays null instead of defaulting to 0.
	 */
	private Integer departId;
	private String departCode;
	private String tenantCode;

	public Integer getDepartId() {
		return departId;
	}

	public void setDepartId(Integer departId) {
		this.departId = departId;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
