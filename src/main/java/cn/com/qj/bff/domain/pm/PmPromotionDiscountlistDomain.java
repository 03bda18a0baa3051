/*
 * Holds one discount entry, made of a ppdlOpname string and a BigDecimal amount, reached through
 * PmPromotionDiscountDomain's list.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销活动折扣明细
 */
public class PmPromotionDiscountlistDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2635372860873712258L;

	private String ppdlOpname;
	/**
	 * BigDecimal keeps the exact decimal value. The field is null until it is set, so read it with
	 * a null check.
	 */
	private BigDecimal discountAmount;

	public String getPpdlOpname() {
		return ppdlOpname;
	}

	public void setPpdlOpname(String ppdlOpname) {
		this.ppdlOpname = ppdlOpname;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

}
