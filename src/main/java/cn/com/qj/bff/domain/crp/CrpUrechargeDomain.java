/*
 * User credit limit as a flat bean: codes and names, three BigDecimal amounts, a start and end
 * date, two extra name strings, a data state and a tenant code. Declared properties bind through
 * the setters, and other properties are kept in the inherited field map and written back out.
 * CrpUrechargeReDomain adds no fields to it.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信用额度
 */
public class CrpUrechargeDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4680691958123517197L;

	private Integer rechargeId;
	private String rechargeCode;
	/**
	 * String here, whereas CrpRechargeDomain declares rechargeType as Integer, so values passed
	 * between the two need converting.
	 */
	private String rechargeType;
	private String userinfoCode;
	private String userinfoName;
	/**
	 * rechargeAllmoney, rechargeSmoney and rechargeUmoney are independent BigDecimal fields;
	 * nothing here keeps a sum between them, and each may be null.
	 */
	private BigDecimal rechargeAllmoney;
	private BigDecimal rechargeSmoney;
	private BigDecimal rechargeUmoney;
	/**
	 * Stored as the reference passed in, so changing that Date object later also changes this
	 * bean.
	 */
	private Date rechargeStart;
	private Date rechargeEnd;
	/**
	 * Plain strings with no format or length checks.
	 */
	private String rechargeName6;
	private String rechargeName10;
	/**
	 * Boxed, so null marks an absent value rather than 0.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public BigDecimal getRechargeUmoney() {
		return rechargeUmoney;
	}

	public void setRechargeUmoney(BigDecimal rechargeUmoney) {
		this.rechargeUmoney = rechargeUmoney;
	}

	public Date getRechargeStart() {
		return rechargeStart;
	}

	public void setRechargeStart(Date rechargeStart) {
		this.rechargeStart = rechargeStart;
	}

	public Date getRechargeEnd() {
		return rechargeEnd;
	}

	public void setRechargeEnd(Date rechargeEnd) {
		this.rechargeEnd = rechargeEnd;
	}

	public String getRechargeName6() {
		return rechargeName6;
	}

	public void setRechargeName6(String rechargeName6) {
		this.rechargeName6 = rechargeName6;
	}

	public String getRechargeName10() {
		return rechargeName10;
	}

	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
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
