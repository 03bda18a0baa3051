/*
 * Extends the range entry with five more fields: a second discount amount, an Integer count, two
 * BigDecimal quantities and pprlOpcode. A subclass instance therefore carries both discountAmount1
 * from the parent and discountAmount from here.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销活动商品范围(平台返回)
 */
public class PmPromotionRangelistReDomain extends PmPromotionRangelistDomain implements Serializable {

	private static final long serialVersionUID = 8186936675360599671L;

	private BigDecimal discountAmount;
	/**
	 * This count is an Integer while goodsMinnum and goodsNum1 are BigDecimal, so arithmetic
	 * mixing them needs an explicit conversion.
	 */
	private Integer couponOnceAnums;
	private BigDecimal goodsMinnum;
	private BigDecimal goodsNum1;
	private String pprlOpcode;

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Integer getCouponOnceAnums() {
		return couponOnceAnums;
	}

	public void setCouponOnceAnums(Integer couponOnceAnums) {
		this.couponOnceAnums = couponOnceAnums;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getPprlOpcode() {
		return pprlOpcode;
	}

	public void setPprlOpcode(String pprlOpcode) {
		this.pprlOpcode = pprlOpcode;
	}

}
