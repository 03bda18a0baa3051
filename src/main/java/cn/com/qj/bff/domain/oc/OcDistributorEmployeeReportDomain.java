/*
 * Holds one row of a distributor employee report with the same money totals and order count as
 * OcDentalReportDomain, plus clinic and dentist counts and a distributorName label in place of
 * clinic, name and type. Values are only stored and returned, never derived from each other, so
 * effectivePriceTotal need not equal orderPriceTotal minus refundPriceTotal unless the caller
 * makes it so.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 分销商员工报表
 */
public class OcDistributorEmployeeReportDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization identifier; changing it breaks reading rows serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 179538736121438944L;

	/**
	 * Money totals as BigDecimal, null until set; scale-sensitive under equals, so compare with
	 * compareTo.
	 */
	private BigDecimal orderPriceTotal;
	private BigDecimal refundPriceTotal;
	/**
	 * Integer counts, each null when unset; unboxing a null count to int throws
	 * NullPointerException.
	 */
	private Integer clinicTotal;
	private Integer dentistTotal;
	private Integer orderTotal;
	private BigDecimal effectivePriceTotal;

	public BigDecimal getOrderPriceTotal() {
		return orderPriceTotal;
	}

	public void setOrderPriceTotal(BigDecimal orderPriceTotal) {
		this.orderPriceTotal = orderPriceTotal;
	}

	public BigDecimal getRefundPriceTotal() {
		return refundPriceTotal;
	}

	public void setRefundPriceTotal(BigDecimal refundPriceTotal) {
		this.refundPriceTotal = refundPriceTotal;
	}

	public Integer getClinicTotal() {
		return clinicTotal;
	}

	public void setClinicTotal(Integer clinicTotal) {
		this.clinicTotal = clinicTotal;
	}

	public Integer getDentistTotal() {
		return dentistTotal;
	}

	public void setDentistTotal(Integer dentistTotal) {
		this.dentistTotal = dentistTotal;
	}

	public Integer getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(Integer orderTotal) {
		this.orderTotal = orderTotal;
	}

	public BigDecimal getEffectivePriceTotal() {
		return effectivePriceTotal;
	}

	public void setEffectivePriceTotal(BigDecimal effectivePriceTotal) {
		this.effectivePriceTotal = effectivePriceTotal;
	}

	/**
	 * Label stored as given; this class has no clinic or name fields of its own, unlike
	 * OcDentalReportDomain.
	 */
	private String distributorName;

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * Independent total, set separately and not folded into any other figure by this class.
	 */
	private BigDecimal returningServantPriceTotal;

	public BigDecimal getReturningServantPriceTotal() {
		return returningServantPriceTotal;
	}

	public void setReturningServantPriceTotal(BigDecimal returningServantPriceTotal) {
		this.returningServantPriceTotal = returningServantPriceTotal;
	}
}
