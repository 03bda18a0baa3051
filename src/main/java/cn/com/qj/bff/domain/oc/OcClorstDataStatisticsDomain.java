/*
 * Holds clinic data statistics as a serializable bean extending AnyFieldsDomain. It has clinic and
 * dentist counts, counts of clinics and dentists with orders, an order count, and BigDecimal order
 * and received amounts, each set and read directly.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 诊所数据统计
 */
public class OcClorstDataStatisticsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3812108243460351480L;

	private Integer clinicTotal;
	/**
	 * Integer here but Long in OcClinicReportDomain, so moving a value from there needs an
	 * explicit narrowing step.
	 */
	private Integer dentistsTotal;
	/**
	 * Nothing checks that it stays at or below clinicTotal; orderDentistsTotal likewise has no
	 * bound against dentistsTotal.
	 */
	private Integer orderClinicTotal;
	private Integer orderDentistsTotal;
	private BigDecimal orderPriceTotal;
	private Integer orderTotal;
	/**
	 * BigDecimal, so compare with compareTo when scale may differ.
	 */
	private BigDecimal receivedAmountTotal;

	public Integer getClinicTotal() {
		return clinicTotal;
	}

	public void setClinicTotal(Integer clinicTotal) {
		this.clinicTotal = clinicTotal;
	}

	public Integer getDentistsTotal() {
		return dentistsTotal;
	}

	public void setDentistsTotal(Integer dentistsTotal) {
		this.dentistsTotal = dentistsTotal;
	}

	public Integer getOrderClinicTotal() {
		return orderClinicTotal;
	}

	public void setOrderClinicTotal(Integer orderClinicTotal) {
		this.orderClinicTotal = orderClinicTotal;
	}

	public Integer getOrderDentistsTotal() {
		return orderDentistsTotal;
	}

	public void setOrderDentistsTotal(Integer orderDentistsTotal) {
		this.orderDentistsTotal = orderDentistsTotal;
	}

	public BigDecimal getOrderPriceTotal() {
		return orderPriceTotal;
	}

	public void setOrderPriceTotal(BigDecimal orderPriceTotal) {
		this.orderPriceTotal = orderPriceTotal;
	}

	public Integer getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(Integer orderTotal) {
		this.orderTotal = orderTotal;
	}

	public BigDecimal getReceivedAmountTotal() {
		return receivedAmountTotal;
	}

	public void setReceivedAmountTotal(BigDecimal receivedAmountTotal) {
		this.receivedAmountTotal = receivedAmountTotal;
	}

}
