/*
 * Holds one user-info application record: a numeric id, its own code, the user info code it points
 * to, a data state and a tenant code, with plain accessors and no validation.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信息申请
 */
public class UmUserinfoapplyDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3959386309269131233L;

	/**
	 * Boxed Integer, so an unset id reads null instead of zero.
	 */
	private Integer userinfoapplyId;
	private String userinfoapplyCode;
	private String userinfoCode;
	/**
	 * Boxed Integer whose allowed values are not limited here; it reads null when never set.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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
