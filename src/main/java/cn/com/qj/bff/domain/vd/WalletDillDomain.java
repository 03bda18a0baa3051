package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

/**
 * 银联钱包账单
 */
public class WalletDillDomain implements Serializable {

	private static final long serialVersionUID = 3034953111767588102L;

	private String merchantCode;
	private String tenantCode;

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
