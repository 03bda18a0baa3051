/*
 * Holds ERP organisation base data as a serializable bean extending AnyFieldsDomain: id, code,
 * data state and tenant code, with setters that assign without validation.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp组织基础信息
 */
public class ErpOrgBaseDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2765745509792070598L;

	private Integer orgBaseId;
	private String orgBaseCode;
	private Integer dataState;
	/**
	 * Plain String; nothing in this class fills or checks it, so it stays null until a setter
	 * call.
	 */
	private String tenantCode;

	public Integer getOrgBaseId() {
		return orgBaseId;
	}

	public void setOrgBaseId(Integer orgBaseId) {
		this.orgBaseId = orgBaseId;
	}

	public String getOrgBaseCode() {
		return orgBaseCode;
	}

	public void setOrgBaseCode(String orgBaseCode) {
		this.orgBaseCode = orgBaseCode;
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
