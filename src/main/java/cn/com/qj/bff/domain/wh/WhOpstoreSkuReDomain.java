/*
 * Returns a stock-flow goods line with a parts name, tenant code, data state and a goods type
 * string, through plain accessors that neither check nor convert values.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 库存流水商品（返回）
 */
public class WhOpstoreSkuReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5321939945194898948L;

	private String partsnameName;
	private String tenantCode;
	/**
	 * Boxed, so an unset state reads null and stays distinct from zero.
	 */
	private Integer dataState;
	/**
	 * A free string; no set of allowed types is enforced here.
	 */
	private String storeGoodsBtype;

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

}
