/*
 * Top of a nested promotion structure: tenant, promotion and activity codes plus a list of
 * PmPromotionDiscountDomain, each holding its own list of discount entries. Neither list is
 * initialised here, so walking promotion → discount → entry needs a null check at both levels.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销活动(平台返回)
 */
public class PmPromotionReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7943154005900023261L;

	private String tenantCode;
	private String promotionCode;
	/**
	 * promotionActcode is a separate String from promotionCode; neither is derived from the other.
	 */
	private String promotionActcode;
	private List<PmPromotionDiscountDomain> pmPromotionDiscountList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}

	public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
		return pmPromotionDiscountList;
	}

	public void setPmPromotionDiscountList(List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
		this.pmPromotionDiscountList = pmPromotionDiscountList;
	}

}
