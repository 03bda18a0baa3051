/*
 * Returns a stocked goods line: supply quantity, SKU number, attribute text, a member code, tenant
 * and a store flag, all plain fields with no checks.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 库存商品（返回）
 */
public class WhStoreSkuReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6900905256681243227L;

	/**
	 * Quantity as BigDecimal, so fractional amounts such as 1.5 stay exact; null when not set.
	 */
	private BigDecimal goodsSupplynum;
	private String skuNo;
	private String attribute;
	private String memberBcode;
	private String tenantCode;
	/**
	 * Flag held as a String, so its values are whatever the caller writes; compare with equals,
	 * not ==.
	 */
	private String storeFlag;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getStoreFlag() {
		return storeFlag;
	}

	public void setStoreFlag(String storeFlag) {
		this.storeFlag = storeFlag;
	}

}
