/*
 * A serializable holder for one tenantCode string on top of AnyFieldsDomain, with a plain getter
 * and setter.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 租户
 */
public class TmTenant extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5008937124864224875L;

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
