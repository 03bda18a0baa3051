/*
 * Holds one order settlement's identifiers, three BigDecimal amounts, an operation number and
 * note, a tenant code and a data state, on top of whatever AnyFieldsDomain supplies. Setters store
 * and getters return fields with no derivation or checks, so nothing ensures the three amounts
 * agree with one another or with contractSettlBlance.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单结算
 */
public class OcContractSettlDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization identifier; altering it breaks deserialization of instances written with
	 * the old value.
	 */
	private static final long serialVersionUID = 2394925527094907601L;

	private String contractBillcode;
	/**
	 * Kept as a String, not a number, so it is stored as given with no numeric parsing.
	 */
	private String contractSettlBlance;
	/**
	 * The three settlement amounts are independent BigDecimal slots; null until set, and no total
	 * is computed from them.
	 */
	private BigDecimal contractSettlGmoney;
	private String contractSettlOpemo;
	private String contractSettlOpno;
	private BigDecimal contractSettlPmoney;
	private BigDecimal contractSettlRmoney;
	private String tenantCode;
	/**
	 * Integer wrapper, so an unset id reads as null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer contractSettlId;
	private String contractSettlCode;
	/**
	 * Also an Integer wrapper: null when unset, and it throws NullPointerException if unboxed.
	 */
	private Integer dataState;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public BigDecimal getContractSettlRmoney() {
		return contractSettlRmoney;
	}

	public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
		this.contractSettlRmoney = contractSettlRmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getContractSettlId() {
		return contractSettlId;
	}

	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
	}

	public String getContractSettlCode() {
		return contractSettlCode;
	}

	public void setContractSettlCode(String contractSettlCode) {
		this.contractSettlCode = contractSettlCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
