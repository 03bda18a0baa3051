/*
 * Records one entry on an external account: its id, two sequence numbers, the account's outer
 * number and tenant, a business type and order number, an order code, the order amount, three
 * further account amount fields, a memo and a creation time. It only stores values through getters
 * and setters, so no field is derived from another here. Any check that the amounts agree is left
 * to the code that fills it.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 外部账户流水
 */
public class VdFaccountOuterDtDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7253413102052085654L;

	/**
	 * Boxed Integer, so an entry without an id reads null.
	 */
	private Integer faccountOuterDtId;
	/**
	 * Both sequence numbers are strings, so leading zeros or letters survive unchanged.
	 */
	private String faccountOuterDtSqeno;
	private String faccountOuterDtOsqeno;
	/**
	 * Ties the entry to the account whose outer number has the same field name in the other
	 * external account types of this package.
	 */
	private String faccountOuterNo;
	private String tenantCode;
	private String businessType;
	private String businessOrderno;
	private String orderDc;
	/**
	 * These BigDecimal amounts are independent fields with no relation kept among them, so each
	 * must be set on its own; compare them with compareTo, since equals treats 5.0 and 5.00 as
	 * different.
	 */
	private BigDecimal orderAmount;
	private BigDecimal faccountBfamount;
	private BigDecimal faccountAfamount;
	private BigDecimal faccountAfportion;
	private String paymentOrderMemo;
	/**
	 * Mutable Date stored by reference, so later changes to the passed object show here.
	 */
	private Date gmtCreate;

	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}

	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterDtSqeno() {
		return faccountOuterDtSqeno;
	}

	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno) {
		this.faccountOuterDtSqeno = faccountOuterDtSqeno;
	}

	public String getFaccountOuterDtOsqeno() {
		return faccountOuterDtOsqeno;
	}

	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno) {
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public BigDecimal getFaccountAfportion() {
		return faccountAfportion;
	}

	public void setFaccountAfportion(BigDecimal faccountAfportion) {
		this.faccountAfportion = faccountAfportion;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
