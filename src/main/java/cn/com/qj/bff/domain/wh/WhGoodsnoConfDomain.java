/*
 * Holds one goods code setting: id, data state, tenant, an op string, goods name and show number,
 * and a SKU barcode and name, all set and read through plain accessors with no validation or
 * defaults.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品喷码设置
 */
public class WhGoodsnoConfDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3641996594704047624L;

	/**
	 * Boxed Integer; reads null when never set, where a primitive would default to zero.
	 */
	private Integer goodsnoConfId;
	private Integer dataState;
	private String tenantCode;
	/**
	 * A free string; the class does not restrict which values it may hold.
	 */
	private String goodsnoConfOp;
	private String goodsName;
	private String goodsShowno;
	/**
	 * Stored as text so barcodes with leading zeros, such as 0012, keep them.
	 */
	private String skuBarcode;
	private String skuName;

	public Integer getGoodsnoConfId() {
		return goodsnoConfId;
	}

	public void setGoodsnoConfId(Integer goodsnoConfId) {
		this.goodsnoConfId = goodsnoConfId;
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

	public String getGoodsnoConfOp() {
		return goodsnoConfOp;
	}

	public void setGoodsnoConfOp(String goodsnoConfOp) {
		this.goodsnoConfOp = goodsnoConfOp;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

}
