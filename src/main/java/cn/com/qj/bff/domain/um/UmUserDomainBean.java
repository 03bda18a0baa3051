/*
 * Holds a user's identity: an Integer id, a user code, userPcode, a data state and a tenant code,
 * with no validation in the accessors. UmUserReDomainBean extends it without adding fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户
 */
public class UmUserDomainBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5600195462508632027L;

	/**
	 * Integer, so it is null until set rather than 0.
	 */
	private Integer userId;
	private String userCode;
	private String userPcode;
	/**
	 * Any Integer or null is accepted; no state values are defined here.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
