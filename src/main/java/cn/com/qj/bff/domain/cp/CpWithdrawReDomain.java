/*
 * Withdrawal record with an id, code, amount and tenant code; other properties are kept in the
 * inherited field map and written back unchanged.
 */
package cn.com.qj.bff.domain.cp;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 提现
 */
public class CpWithdrawReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 486445373538370737L;

	private Integer withdrawId;
	private String withdrawCode;
	/**
	 * BigDecimal holds the amount exactly; compare values with compareTo, since equals also checks
	 * scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal withdrawMoney;
	private String tenantCode;

	public Integer getWithdrawId() {
		return withdrawId;
	}

	public void setWithdrawId(Integer withdrawId) {
		this.withdrawId = withdrawId;
	}

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
