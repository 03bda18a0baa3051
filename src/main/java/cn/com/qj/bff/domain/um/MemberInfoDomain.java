/*
 * Identifies a member by memberId and tenantCode, both Strings, with plain accessors and no
 * checks.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 会员信息
 */
public class MemberInfoDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5114936139399418560L;

	/**
	 * A String, unlike the Integer ids elsewhere, so ids compare by text: "10" sorts before "9".
	 */
	private String memberId;
	private String tenantCode;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
