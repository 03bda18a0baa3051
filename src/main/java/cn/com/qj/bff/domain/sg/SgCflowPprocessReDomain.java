/*
 * A serializable bean holding a cflowPprocessCode, an Integer dataState and a tenantCode, each
 * with a plain getter and setter and no checks.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货审批流程队列
 */
public class SgCflowPprocessReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4942988552177282540L;

	private String cflowPprocessCode;
	/**
	 * Boxed Integer, so it reads null until set, and unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String tenantCode;

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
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
