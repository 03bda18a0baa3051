/*
 * Holds an ERP order record as a serializable bean extending AnyFieldsDomain: id, code, data state
 * and tenant code, each stored exactly as the setter receives it, with no checks.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp订单
 */
public class ErpOrderDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7133060411448646556L;

	/**
	 * Boxed Integer, so an unset id is null, not 0; unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Integer orderId;
	private String orderCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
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
