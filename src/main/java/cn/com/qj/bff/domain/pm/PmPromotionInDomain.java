/*
 * Carries a promotionCode and a pbCode as two independent strings behind plain accessors.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品参与的营销活动
 */
public class PmPromotionInDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5133194570130116617L;

	/**
	 * This field has the same name and type as the promotionCode field on PmPromotionReDomain.
	 */
	private String promotionCode;
	private String pbCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

}
