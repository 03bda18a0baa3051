/*
 * Carries batch-update parameters for order goods as a serializable bean extending
 * AnyFieldsDomain. Its fields are a contract bill code, a BigDecimal amount, a member goods name,
 * a SKU barcode, a tenant code and a type string, all stored as given.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单商品批量修改参数
 */
public class ContractGoodsBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1817054133232835594L;

	private String contractBillcode;
	/**
	 * BigDecimal rather than double, so amounts such as 0.1 are held exactly; null means no amount
	 * was set.
	 */
	private BigDecimal goodsCamount;
	private String memberGname;
	private String skuBarcode;
	private String tenantCode;
	/**
	 * Free String with no set of allowed values defined here.
	 */
	private String type;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
