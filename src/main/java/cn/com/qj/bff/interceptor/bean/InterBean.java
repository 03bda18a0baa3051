/*
 * Serializable holder for four access codes of the current request (proapp, tginfo, member and
 * oauth environment codes), which BaseInterUtil reads through AuthThreadLocal.getInterBean; it
 * only stores and returns strings.
 */
package cn.com.qj.bff.interceptor.bean;

import java.io.Serializable;

/**
 * 当前请求的接入信息
 */
public class InterBean implements Serializable {

	private static final long serialVersionUID = 4357911026996967750L;

	/**
	 * All four fields start null, and the setters store any value, including null or blank,
	 * without checks.
	 */
	private String proappCode;
	private String tginfoCode;
	private String memberCcode;
	private String oauthEnvCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

}
