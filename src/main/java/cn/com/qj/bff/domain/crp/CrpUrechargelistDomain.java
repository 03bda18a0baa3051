/*
 * One ledger entry of a user's credit limit: id and code, the urechargelistDir string,
 * bankcodeName, an amount and two extra strings, plus data state and tenant. Undeclared properties
 * are kept in the inherited field map, and CrpUrechargelistReDomain reuses it unchanged.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信用额度流水
 */
public class CrpUrechargelistDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2677924517862664935L;

	private Integer urechargelistId;
	private String urechargelistCode;
	/**
	 * Kept as free text; this class does not restrict it to a set of values.
	 */
	private String urechargelistDir;
	private String bankcodeName;
	/**
	 * Compare with compareTo, as equals treats 5.0 and 5.00 as unequal.
	 */
	private BigDecimal rechargeSmoney;
	/**
	 * rechargeName8 and rechargeUrl4 are stored as given without checks.
	 */
	private String rechargeName8;
	private String rechargeUrl4;
	/**
	 * Boxed so an absent state stays null.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

	public String getUrechargelistCode() {
		return urechargelistCode;
	}

	public void setUrechargelistCode(String urechargelistCode) {
		this.urechargelistCode = urechargelistCode;
	}

	public String getUrechargelistDir() {
		return urechargelistDir;
	}

	public void setUrechargelistDir(String urechargelistDir) {
		this.urechargelistDir = urechargelistDir;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeName8() {
		return rechargeName8;
	}

	public void setRechargeName8(String rechargeName8) {
		this.rechargeName8 = rechargeName8;
	}

	public String getRechargeUrl4() {
		return rechargeUrl4;
	}

	public void setRechargeUrl4(String rechargeUrl4) {
		this.rechargeUrl4 = rechargeUrl4;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
