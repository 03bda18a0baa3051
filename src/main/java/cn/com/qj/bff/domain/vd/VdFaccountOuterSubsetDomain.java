/*
 * Holds one sub-account of an external account, an id and an amount, and is the element type of
 * the sub-account list in the account info type.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 外部账户子账户
 */
public class VdFaccountOuterSubsetDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 997909597480566874L;

	private Integer faccountOuterSubsetId;
	/**
	 * Exact BigDecimal; null when not set, so code adding these amounts must handle null.
	 */
	private BigDecimal faccountAmount;

	public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}

	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

}
