/*
 * Holds the logged-in user's details as plain properties: identity and contact fields, user-info
 * and company codes, employee type, a numeric state and four tginfo strings. Every setter stores
 * its argument unchanged, null included. No field is checked or derived from another, so any
 * consistency between them is up to whoever fills the object.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 当前登录用户信息
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 7908568751088547179L;

	private String ticketTokenid;
	/**
	 * Integer rather than int, so an unset id reads as null instead of 0.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userNickname;
	private String userRelname;
	private String userPhone;
	private String userImgurl;
	private String userMsg;
	private String userType;
	/**
	 * Spelled userInfoCode with a capital I, unlike the userinfo fields below. Its accessors
	 * follow that spelling, so JavaBeans tools see the property as userInfoCode.
	 */
	private String userInfoCode;
	private String userinfoType;
	private String userinfoQuality;
	private String userinfoParentCode;
	/**
	 * JavaBeans tools see this property as merberCompname, following the accessor spelling.
	 */
	private String merberCompname;
	private String companyCode;
	private String empType;
	private String empTypecode;
	/**
	 * Integer, so an unset state is null instead of 0.
	 */
	private Integer dataState;
	/**
	 * The four tginfo fields appear only here, not in UserSession.
	 */
	private String tginfoCode;
	private String tginfoName;
	private String tginfoCompanyurl;
	private String tginfoExchangeurl;

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserMsg() {
		return userMsg;
	}

	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserInfoCode() {
		return userInfoCode;
	}

	public void setUserInfoCode(String userInfoCode) {
		this.userInfoCode = userInfoCode;
	}

	public String getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmpType() {
		return empType;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public String getEmpTypecode() {
		return empTypecode;
	}

	public void setEmpTypecode(String empTypecode) {
		this.empTypecode = empTypecode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	public String getTginfoExchangeurl() {
		return tginfoExchangeurl;
	}

	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

}
