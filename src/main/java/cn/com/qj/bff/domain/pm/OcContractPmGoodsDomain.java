/*
 * Records one goods line's promotion figures within an order. The line carries an Integer id, its
 * own billcode, the order's contractBillcode, a goods code, a tenant code, and a set of BigDecimal
 * amounts and quantities. No arithmetic happens here; every amount is stored and returned exactly
 * as given. Consistency between the price, money and quantity fields must therefore be kept by the
 * code that fills the bean.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单商品营销明细
 */
public class OcContractPmGoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * If this value changes, instances serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 5826956715160149736L;

	/**
	 * This boxed id is null until it is assigned.
	 */
	private Integer contractPmgoodsId;
	private String contractPmgoodsBillcode;
	/**
	 * Money fields are BigDecimal so values keep their scale. Compare them with compareTo, because
	 * equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractPmgoodsPmoney;
	private String contractGoodsCode;
	private BigDecimal contractPmgoodsRepmoney;
	/**
	 * Quantities are BigDecimal too, so fractional values pass through; negatives and null are
	 * accepted as well.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal contractGoodsRefnum;
	/**
	 * This field ties the line to its order by value only; no order object is referenced.
	 */
	private String contractBillcode;
	private String tenantCode;

	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractPmgoodsRepmoney() {
		return contractPmgoodsRepmoney;
	}

	public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
		this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
