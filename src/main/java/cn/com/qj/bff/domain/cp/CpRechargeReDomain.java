/*
 * Recharge record with an id, two codes and a tenant code; properties outside these four fall
 * through to the inherited field map and come back out in the JSON.
 */
package cn.com.qj.bff.domain.cp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 充值
 */
public class CpRechargeReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8183711887256214903L;

	/**
	 * Integer rather than int, so an absent id reads as null.
	 */
	private Integer rechargeId;
	private String rechargeCode;
	private String rechargeOpcode;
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

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
