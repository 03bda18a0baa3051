package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销活动商品范围
 */
public class PmPromotionRangelistDomain implements Serializable {

	private static final long serialVersionUID = 4947158256123273634L;

	private String rangeCode;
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
