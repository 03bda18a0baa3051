/*
 * Carries a member price record returned by the platform as a serializable bean extending
 * AnyFieldsDomain: a BigDecimal weight, an opcode, a channel code and a tenant code.
 */
package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 会员价（平台返回）
 */
public class MpMpriceReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8065187100401437813L;

	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 differ under equals but compare equal with
	 * compareTo.
	 */
	private BigDecimal mpriceWeight;

	private String mpriceOpcode;

	private String channelCode;

	private String tenantCode;

	public BigDecimal getMpriceWeight() {
		return mpriceWeight;
	}

	public void setMpriceWeight(BigDecimal mpriceWeight) {
		this.mpriceWeight = mpriceWeight;
	}

	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	public void setMpriceOpcode(String mpriceOpcode) {
		this.mpriceOpcode = mpriceOpcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
