/*
 * Holds an ERP order line item as a serializable bean extending AnyFieldsDomain, with an id, code,
 * data state and tenant code behind plain getters and setters.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * erp订单商品
 */
public class ErpOrderGoodsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3487976278197467738L;

	private Integer orderGoodsId;
	private String orderGoodsCode;
	/**
	 * Boxed like the id; no range of states is enforced here, so any Integer or null is accepted.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getOrderGoodsId() {
		return orderGoodsId;
	}

	public void setOrderGoodsId(Integer orderGoodsId) {
		this.orderGoodsId = orderGoodsId;
	}

	public String getOrderGoodsCode() {
		return orderGoodsCode;
	}

	public void setOrderGoodsCode(String orderGoodsCode) {
		this.orderGoodsCode = orderGoodsCode;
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
