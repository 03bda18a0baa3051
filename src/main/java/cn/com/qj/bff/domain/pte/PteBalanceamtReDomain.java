package cn.com.qj.bff.domain.pte;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 余额(平台返回)
 */
public class PteBalanceamtReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6509330261007088883L;

	/**
	 * balanceAllamount is null when absent. Treat null separately from a zero balance, and compare
	 * amounts with compareTo.
	 */
	private BigDecimal balanceAllamount;

	public BigDecimal getBalanceAllamount() {
		return balanceAllamount;
	}

	public void setBalanceAllamount(BigDecimal balanceAllamount) {
		this.balanceAllamount = balanceAllamount;
	}

}
