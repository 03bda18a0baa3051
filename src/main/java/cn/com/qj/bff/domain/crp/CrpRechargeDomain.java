/*
 * Credit limit application held as a flat bean of codes, names, three BigDecimal amounts, a start
 * and end date and two Integer state values. Declared properties bind through the setters below,
 * and other properties that arrive are kept in the inherited field map and written back out.
 * CrpRechargeReDomain extends it without adding fields, so both serialize the same way.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信用额度申请
 */
public class CrpRechargeDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3485804072416172804L;

	/**
	 * Boxed types throughout let an absent value stay null instead of defaulting to 0.
	 */
	private Integer rechargeId;
	private String rechargeCode;
	/**
	 * Declared Integer here but String in CrpUrechargeDomain, so the same property name needs
	 * different handling in the two classes.
	 */
	private Integer rechargeType;
	private String userinfoCode;
	private String userinfoName;
	/**
	 * The three amounts are BigDecimal so sums and comparisons stay exact; no relation between
	 * them is enforced here, and each may be null.
	 */
	private BigDecimal rechargeMoney;
	private BigDecimal rechargeAmoney;
	private BigDecimal rechargeUmoney;
	/**
	 * Date values follow the Jackson mapper's configured format, and nothing here checks that
	 * rechargeStart comes before rechargeEnd.
	 */
	private Date rechargeStart;
	private Date rechargeEnd;
	/**
	 * This class attaches no meaning or range to the value.
	 */
	private Integer rechargeState;
	private String rechargeUcode;
	private String rechargeUname;
	/**
	 * rechargeUrl2 and rechargeName6 are plain strings with no format checks.
	 */
	private String rechargeUrl2;
	private String rechargeName6;
	/**
	 * Codes are stored as given; no lookup or validation happens in this bean.
	 */
	private String fchannelPmodeCode;
	private String fchannelClassifyCode;
	private String bankcardCode;
	private String userCode;
	private String userName;
	/**
	 * Same raw Integer handling as rechargeState; null means the property was absent or null.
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

	public Integer getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(Integer rechargeType) {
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

	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public BigDecimal getRechargeAmoney() {
		return rechargeAmoney;
	}

	public void setRechargeAmoney(BigDecimal rechargeAmoney) {
		this.rechargeAmoney = rechargeAmoney;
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

	/**
	 * Stores the reference passed in, so a later change to that Date object shows through this
	 * bean.
	 */
	public void setRechargeStart(Date rechargeStart) {
		this.rechargeStart = rechargeStart;
	}

	public Date getRechargeEnd() {
		return rechargeEnd;
	}

	public void setRechargeEnd(Date rechargeEnd) {
		this.rechargeEnd = rechargeEnd;
	}

	public Integer getRechargeState() {
		return rechargeState;
	}

	public void setRechargeState(Integer rechargeState) {
		this.rechargeState = rechargeState;
	}

	public String getRechargeUcode() {
		return rechargeUcode;
	}

	public void setRechargeUcode(String rechargeUcode) {
		this.rechargeUcode = rechargeUcode;
	}

	public String getRechargeUname() {
		return rechargeUname;
	}

	public void setRechargeUname(String rechargeUname) {
		this.rechargeUname = rechargeUname;
	}

	public String getRechargeUrl2() {
		return rechargeUrl2;
	}

	public void setRechargeUrl2(String rechargeUrl2) {
		this.rechargeUrl2 = rechargeUrl2;
	}

	public String getRechargeName6() {
		return rechargeName6;
	}

	public void setRechargeName6(String rechargeName6) {
		this.rechargeName6 = rechargeName6;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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
