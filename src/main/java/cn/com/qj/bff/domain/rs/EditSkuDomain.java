package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * SKU价格库存修改
 */
public class EditSkuDomain implements Serializable {

	private static final long serialVersionUID = 1181798295291294373L;

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
