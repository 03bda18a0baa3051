package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * SKU价格库存修改
 */
public class EditSkuDomain implements Serializable {

	private static final long serialVersionUID = 1181798295291294373L;

	private Integer skuId;

	private String skuCode;

	private String tenantCode;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
