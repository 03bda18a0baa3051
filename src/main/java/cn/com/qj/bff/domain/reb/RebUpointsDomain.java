/*
 * Holds a user record keyed by an Integer id. It carries a dataState, tenant and member codes, a
 * phone string, and a channel code paired with its channel name. Every field is an independent
 * property with no checks.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户返利
 */
public class RebUpointsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 350560830818257110L;

	private Integer upointsId;
	/**
	 * This Integer is null when unset, and this class gives its numeric codes no meaning.
	 */
	private Integer dataState;
	private String tenantCode;
	private String memberCode;
	/**
	 * The phone is free text; no format or length is checked.
	 */
	private String userinfoPhone;
	/**
	 * channelCode and channelName are stored separately, so updating one leaves the other
	 * unchanged.
	 */
	private String channelCode;
	private String channelName;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
