/*
 * Declares a single field, tenantCode, with plain accessors; everything else it carries depends on
 * AnyFieldsDomain, which it extends.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品发货数量：租户由本系统填写，其余字段按请求原样交平台
 */
public class GoodsSendNumBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3483462905086582023L;

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
