/*
 * Holds a rangeCode and a BigDecimal discountAmount1. PmPromotionRangelistReDomain extends this
 * class with further amount and count fields.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销活动商品范围
 */
public class PmPromotionRangelistDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4947158256123273634L;

	private String rangeCode;
	/**
	 * This field is distinct from the subclass's discountAmount; the two coexist and are set
	 * independently.
	 */
	private BigDecimal discountAmount1;

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

}
