/*
 * Holds commission statistics as a serializable bean extending AnyFieldsDomain: a rebate balance,
 * a returning-servant total and a withdrawal total, all BigDecimal.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 佣金统计
 */
public class OcCommissionStatisticsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5348124108855002252L;

	/**
	 * Stored as given; it is not computed from returningServantTotal and withdrawalTotal here, so
	 * the three values can disagree.
	 */
	private BigDecimal rebateBalance;
	private BigDecimal returningServantTotal;
	private BigDecimal withdrawalTotal;

	public BigDecimal getRebateBalance() {
		return rebateBalance;
	}

	public void setRebateBalance(BigDecimal rebateBalance) {
		this.rebateBalance = rebateBalance;
	}

	public BigDecimal getReturningServantTotal() {
		return returningServantTotal;
	}

	public void setReturningServantTotal(BigDecimal returningServantTotal) {
		this.returningServantTotal = returningServantTotal;
	}

	public BigDecimal getWithdrawalTotal() {
		return withdrawalTotal;
	}

	public void setWithdrawalTotal(BigDecimal withdrawalTotal) {
		this.withdrawalTotal = withdrawalTotal;
	}

}
