/*
 * Holds an ERP refund order as a serializable bean extending AnyFieldsDomain, keeping id, code,
 * data state and tenant code behind plain accessors.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp退单
 */
public class ErpRefundDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed version; altering it breaks deserialization of ErpRefundDomain and ErpRefundReDomain
	 * instances written earlier.
	 */
	private static final long serialVersionUID = 8167241219201747500L;

	private Integer refundId;
	/**
	 * Free-form String; uniqueness or format is not checked here.
	 */
	private String refundCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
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
