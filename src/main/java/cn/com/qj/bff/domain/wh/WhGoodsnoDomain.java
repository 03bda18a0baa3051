/*
 * Holds one goods code entry, an id, data state, tenant code and the code number, as plain
 * accessors with no checks.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品喷码
 */
public class WhGoodsnoDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6565666519062571729L;

	private Integer goodsnoId;
	/**
	 * Boxed Integer; null when unset rather than zero.
	 */
	private Integer dataState;
	private String tenantCode;
	/**
	 * A String, so the number may hold letters or leading zeros; 007 stays 007.
	 */
	private String goodsnoNo;

	public Integer getGoodsnoId() {
		return goodsnoId;
	}

	public void setGoodsnoId(Integer goodsnoId) {
		this.goodsnoId = goodsnoId;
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

	public String getGoodsnoNo() {
		return goodsnoNo;
	}

	public void setGoodsnoNo(String goodsnoNo) {
		this.goodsnoNo = goodsnoNo;
	}

}
