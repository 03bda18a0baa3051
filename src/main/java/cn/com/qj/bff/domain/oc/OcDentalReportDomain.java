/*
 * Holds one row of a dentist report: money totals for orders, refunds, an effective figure and
 * returningServantPriceTotal, an order count, and clinic, name and type labels. Each total is set
 * independently; this class does not derive effectivePriceTotal from orderPriceTotal and
 * refundPriceTotal, so a caller must supply consistent numbers.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 牙医报表
 */
public class OcDentalReportDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization identifier; changing it invalidates previously serialized rows.
	 */
	private static final long serialVersionUID = 5832901296150140532L;

	/**
	 * BigDecimal totals, null until set; compare them with compareTo because equals also checks
	 * scale, so 5.0 and 5.00 are unequal.
	 */
	private BigDecimal orderPriceTotal;
	private BigDecimal refundPriceTotal;
	/**
	 * Integer count, null when unset, so unboxing an empty report row throws NullPointerException.
	 */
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
	 * Label fields declared beside their accessors; stored as given with no trimming or checks.
	 */
	private String clinic;

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Another independent BigDecimal total; not included in or subtracted from the other totals
	 * here.
	 */
	private BigDecimal returningServantPriceTotal;

	public BigDecimal getReturningServantPriceTotal() {
		return returningServantPriceTotal;
	}

	public void setReturningServantPriceTotal(BigDecimal returningServantPriceTotal) {
		this.returningServantPriceTotal = returningServantPriceTotal;
	}

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
