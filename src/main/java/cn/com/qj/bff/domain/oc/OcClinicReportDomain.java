/*
 * Holds a clinic report row as a serializable bean extending AnyFieldsDomain. It has a dentist
 * count; order, effective, refund and returning-servant money totals; an order count; and city and
 * clinic names. Values are stored as set, and none is derived from another here.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 诊所报表
 */
public class OcClinicReportDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7994274648876385279L;

	/**
	 * Long here, while OcClorstDataStatisticsDomain keeps dentistsTotal as Integer; copying from
	 * this one into that one needs a narrowing conversion that overflows above 2147483647.
	 */
	private Long dentistsTotal;
	/**
	 * Not computed from orderPriceTotal and refundPriceTotal in this class, so any such relation
	 * depends on whoever sets it.
	 */
	private BigDecimal effectivePriceTotal;
	private BigDecimal orderPriceTotal;
	private Integer orderTotal;
	private BigDecimal refundPriceTotal;

	public Long getDentistsTotal() {
		return dentistsTotal;
	}

	public void setDentistsTotal(Long dentistsTotal) {
		this.dentistsTotal = dentistsTotal;
	}

	public BigDecimal getEffectivePriceTotal() {
		return effectivePriceTotal;
	}

	public void setEffectivePriceTotal(BigDecimal effectivePriceTotal) {
		this.effectivePriceTotal = effectivePriceTotal;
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

	public BigDecimal getRefundPriceTotal() {
		return refundPriceTotal;
	}

	public void setRefundPriceTotal(BigDecimal refundPriceTotal) {
		this.refundPriceTotal = refundPriceTotal;
	}

	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	private String clinic;

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	private BigDecimal returningServantPriceTotal;

	public BigDecimal getReturningServantPriceTotal() {
		return returningServantPriceTotal;
	}

	public void setReturningServantPriceTotal(BigDecimal returningServantPriceTotal) {
		this.returningServantPriceTotal = returningServantPriceTotal;
	}
}
