/*
 * Holds one qualification row of a userinfo. It carries an id, the owning userinfo code, a key,
 * two value Strings, a data state and a tenant code. Key and values are free text with no format
 * or pairing checks, and rows for the same userinfo code are not checked against each other.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户资质
 */
public class UmUserinfoQuaReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3012865114633575346L;

	private Integer userinfoQuaId;
	private String userinfoCode;
	private String userinfoQuaKey;
	/**
	 * The spelling Vaule is part of the bean property name userinfoQuaVaule; renaming the
	 * accessors changes the property that name-based mapping uses.
	 */
	private String userinfoQuaVaule;
	/**
	 * A separate second value; nothing here fills it from userinfoQuaVaule or keeps the two
	 * consistent.
	 */
	private String userinfoQuaVaule1;
	/**
	 * Integer with no defined values; null is allowed.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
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
