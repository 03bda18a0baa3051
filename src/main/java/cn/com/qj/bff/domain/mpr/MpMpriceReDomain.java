package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员价（平台返回）
 */
public class MpMpriceReDomain implements Serializable {

	private static final long serialVersionUID = 8065187100401437813L;

	private BigDecimal mpriceWeight;

	public BigDecimal getMpriceWeight() {
		return mpriceWeight;
	}

	public void setMpriceWeight(BigDecimal mpriceWeight) {
		this.mpriceWeight = mpriceWeight;
	}

}
