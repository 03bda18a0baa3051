/*
 * A serializable bean for one goods line of an order record. The line is keyed by
 * contractGoodsCode, contractGoodsId and contractBillcode and carries SKU and goods numbers, a
 * warehouse code, quantities, prices, money amounts and free-form goodsProperty and goodsSpec2
 * strings. Every accessor only reads or replaces its own field and no amount is computed from
 * another, so keeping quantities and money consistent is up to whoever fills the object.
 * SgOccontractReDomain holds a list of these, and SgOccontractGoodsReDomain extends it without
 * adding fields.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货池订单商品
 */
public class SgOccontractGoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Serialization id; Java also checks it when reading a serialized SgOccontractGoodsReDomain,
	 * because that subclass's stream includes this class's fields.
	 */
	private static final long serialVersionUID = 2012858774346931285L;

	private String contractGoodsGtype;
	private String skuCode;
	/**
	 * Money, quantity and price fields are BigDecimal and the setters keep the caller's scale as
	 * given. Compare them with compareTo, because equals treats 2.0 and 2.00 as different.
	 */
	private BigDecimal contractGoodsMoney;
	private String contractBillcode;
	/**
	 * goodsAhweight is the only weight field here; no unit is stated and no conversion is done.
	 */
	private BigDecimal goodsAhweight;
	/**
	 * goodsNum, goodsCamount, contractGoodsSendnum, contractGoodsRefnum and goodsAhnum are
	 * separate quantities; setting one never adjusts another.
	 */
	private BigDecimal goodsNum;
	private String contractGoodsCode;
	private BigDecimal goodsCamount;
	private String warehouseCode;
	private String goodsNo;
	/**
	 * pricesetNprice, contractGoodsPrice and contractGoodsPefprice are stored side by side, and no
	 * rule here picks one over the others.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsRefnum;
	/**
	 * goodsDay is a String, not a date, so its format is whatever the caller sets.
	 */
	private String goodsDay;
	private BigDecimal goodsAhnum;
	private String tenantCode;
	/**
	 * Like contractGoodsMoney, contractGoodsInmoney is a BigDecimal that nothing here derives from
	 * price times quantity; for example, contractGoodsPrice 2.50 with goodsNum 4 sets neither
	 * field to 10.00.
	 */
	private BigDecimal contractGoodsInmoney;
	private String goodsSpec2;
	private String goodsProperty2;
	private String goodsProperty3;
	private String memberMcode;
	/**
	 * contractGoodsId is the only field that is neither a String nor a BigDecimal. As a boxed
	 * Integer it reads null until set, and auto-unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer contractGoodsId;
	private String goodsProperty1;
	private BigDecimal contractGoodsPefprice;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

}
