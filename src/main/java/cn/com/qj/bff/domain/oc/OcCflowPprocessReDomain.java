/*
 * Carries one order flow processing record as a serializable bean extending AnyFieldsDomain. Its
 * fields are a data state, the order's contractBillcode, the record's own id and code, a service
 * code, a node code and a tenant code, each set and read directly.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单流程处理记录
 */
public class OcCflowPprocessReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6879544831999590147L;

	private Integer dataState;
	/**
	 * Links the record to an order only by this code; no object reference is held.
	 */
	private String contractBillcode;
	/**
	 * The numeric id and cflowPprocessCode are stored independently; setting one leaves the other
	 * untouched.
	 */
	private Integer cflowPprocessId;
	private String cflowPprocessCode;
	private String cflowPserviceCode;
	/**
	 * Plain String; no check ties it to cflowPserviceCode.
	 */
	private String cflowNodeCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getCflowPprocessId() {
		return cflowPprocessId;
	}

	public void setCflowPprocessId(Integer cflowPprocessId) {
		this.cflowPprocessId = cflowPprocessId;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
	}

	public String getCflowNodeCode() {
		return cflowNodeCode;
	}

	public void setCflowNodeCode(String cflowNodeCode) {
		this.cflowNodeCode = cflowNodeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
