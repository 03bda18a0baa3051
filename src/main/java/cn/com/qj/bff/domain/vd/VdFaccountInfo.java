/*
 * Gathers one external account's data for a response: outer number and types, merchant, tenant,
 * department and employee names, channel details, amount and portion, a data state, a modification
 * time, a list of sub-accounts and a register flag. Every member is a plain field with a getter
 * and setter, and nothing is computed or checked, so callers fill and read it as a unit.
 * Sub-account amounts are not summed into the account amount here.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 外部账户信息
 */
public class VdFaccountInfo extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2202126703257840455L;

	private String faccountOuterNo;
	private String faccountType;
	private String fundType;
	private String merchantCode;
	private String merchantName;
	private String tenantCode;
	/**
	 * BigDecimal keeps exact decimal values; compare with compareTo, because equals also compares
	 * scale, so 2.0 and 2.00 are not equal by equals.
	 */
	private BigDecimal faccountAmount;
	private BigDecimal faccountPortion;
	/**
	 * Boxed Integer, so an unset state stays null instead of becoming zero.
	 */
	private Integer dataState;
	private String departCode;
	private String departName;
	private String employeeName;
	private String userinfoOcode;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	/**
	 * java.util.Date is mutable and stored as given, so changing the passed object also changes
	 * this value.
	 */
	private Date gmtModified;
	/**
	 * Null until set; the setter keeps the caller's list object, so later changes to that list
	 * show through the getter.
	 */
	private List<VdFaccountOuterSubsetDomain> subsetList;
	/**
	 * Primitive, so it reads false when never set; the getter uses the boolean is-prefix, which
	 * bean tools map to a property named register.
	 */
	private boolean register;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public List<VdFaccountOuterSubsetDomain> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(List<VdFaccountOuterSubsetDomain> subsetList) {
		this.subsetList = subsetList;
	}

	public boolean isRegister() {
		return register;
	}

	public void setRegister(boolean register) {
		this.register = register;
	}

}
