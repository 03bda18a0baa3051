/*
 * Holds one goods warehouse entry as tenant code, warehouse code and a URL string;
 * RsResourceGoodsReDomain keeps a list of these.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品仓库
 */
public class RsGoodsWhDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4767894279729878891L;

	private String tenantCode;
	private String warehouseCode;
	/**
	 * warehouseUrl is stored as a raw string with no format check.
	 */
	private String warehouseUrl;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseUrl() {
		return warehouseUrl;
	}

	public void setWarehouseUrl(String warehouseUrl) {
		this.warehouseUrl = warehouseUrl;
	}

}
