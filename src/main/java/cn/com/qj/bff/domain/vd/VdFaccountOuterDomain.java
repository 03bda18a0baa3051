/*
 * Identifies an external account by its outer number together with the merchant and tenant codes
 * it belongs to, using plain accessors with no checks; the account info type in this package has
 * fields of the same three names, so values can be copied between them by name.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 外部账户
 */
public class VdFaccountOuterDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6740436753447112749L;

	private String faccountOuterNo;
	private String merchantCode;
	private String tenantCode;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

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
