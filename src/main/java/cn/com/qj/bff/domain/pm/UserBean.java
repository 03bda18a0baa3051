package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.Map;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销校验用户信息
 */
public class UserBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2327099774701238167L;

	private String tenantCode;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberName;
	/**
	 * proappCode also exists on PmCheckBean, and the two are set separately.
	 */
	private String proappCode;
	/**
	 * userMap is stored as given, not copied, so the caller's later changes show through
	 * getUserMap. Values are typed Object, so readers must cast them and handle null.
	 */
	private Map<String, Object> userMap;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Map<String, Object> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String, Object> userMap) {
		this.userMap = userMap;
	}

}
