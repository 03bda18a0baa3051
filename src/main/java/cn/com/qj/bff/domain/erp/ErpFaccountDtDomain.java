/*
 * Holds an ERP voucher record as a serializable bean extending AnyFieldsDomain: a numeric id, a
 * string code, a data state and a tenant code. The accessors store values as given, nulls
 * included.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp财务凭证
 */
public class ErpFaccountDtDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Keep this constant unchanged, or streams written by earlier builds will fail to deserialize.
	 */
	private static final long serialVersionUID = 781149869555720176L;

	private Integer faccountDtId;
	private String faccountDtCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getFaccountDtId() {
		return faccountDtId;
	}

	public void setFaccountDtId(Integer faccountDtId) {
		this.faccountDtId = faccountDtId;
	}

	public String getFaccountDtCode() {
		return faccountDtCode;
	}

	public void setFaccountDtCode(String faccountDtCode) {
		this.faccountDtCode = faccountDtCode;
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
