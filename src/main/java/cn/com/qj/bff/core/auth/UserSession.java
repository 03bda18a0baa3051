/*
 * Holds the logged-in session as plain properties. Compared with UserInfo, it adds userPcode, a
 * parent user-info name, a company short name, and employee, role, group, proapp and tenant codes.
 * It drops userInfoCode and the tginfo fields. Every setter stores its argument unchanged, null
 * included, and nothing is validated or computed.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录会话：平台登录后按令牌存于缓存
 */
public class UserSession implements Serializable {

	private static final long serialVersionUID = 5628598720664530096L;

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
	 * UserInfo has no field of this name; copying between the two classes by property name leaves
	 * it unset.
	 */
	private String userPcode;
	private String userinfoType;
	private String userinfoQuality;
	private String userinfoParentCode;
	/**
	 * Stores only a name beside userinfoParentCode, and nothing keeps the two in step.
	 */
	private String userinfoParentName;
	/**
	 * JavaBeans tools see this property as merberCompname, following the accessor spelling.
	 */
	private String merberCompname;
	private String companyCode;
	private String companyShortname;
	private String employeeCode;
	private String empType;
	private String empTypecode;
	/**
	 * The role, group, proapp and tenant fields exist only in the session, not in UserInfo.
	 */
	private String roleCode;
	private String groupCode;
	private String groupName;
	private String proappCode;
	private String tenantCode;
	/**
	 * Integer, so an unset state is null instead of 0.
	 */
	private Integer dataState;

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

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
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

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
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

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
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

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
