/*
 * Holds an ERP refund line item as a serializable bean extending AnyFieldsDomain: id, code, data
 * state and tenant code, set and read with no conversion.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp退单商品
 */
public class ErpRefundGoodsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 371550598148713142L;

	/**
	 * Integer id and String code are independent; setting one never updates the other.
	 */
	private Integer refundGoodsId;
	private String refundGoodsCode;
	/**
	 * Null when unset because it is boxed.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
