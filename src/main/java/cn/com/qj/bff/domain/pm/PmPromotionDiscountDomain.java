/*
 * Wraps a single list of PmPromotionDiscountlistDomain entries. PmPromotionReDomain holds a list
 * of these, giving the chain promotion → discount → entry.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销活动折扣设置
 */
public class PmPromotionDiscountDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3508521464053542687L;

	private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

	public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	/**
	 * The list is stored by reference, not copied, so later changes to the caller's list show up
	 * here. It may also be null.
	 */
	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}

}
