/*
 * Holds a full goods line of a send-goods bill. It covers identity (id, code, old code), tenant
 * and data state, contract links, quantities, prices and money amounts as BigDecimal, goods and
 * member descriptors, a warehouse name and a creation time. Every field is a wrapper or reference
 * type, so an unset value reads as null rather than 0, and each getter returns the stored
 * reference unchanged. SgSendgoodsGoodsReDomain extends it without adding fields.
 * contractBillcode, sendgoodsGoodsCamount and sendgoodsGoodsCweight have the same names and types
 * as in SgSendgoodsGoodsBean.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货单商品
 */
public class SgSendgoodsGoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization version; a change breaks deserializing instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 6657284182763131022L;

	/**
	 * Integer rather than int, so a line that has no id yet holds null instead of 0.
	 */
	private Integer sendgoodsGoodsId;
	private String sendgoodsGoodsCode;
	/**
	 * No allowed values or range are defined here; any Integer, including null, is stored as
	 * given.
	 */
	private Integer dataState;
	private String tenantCode;
	/**
	 * The BigDecimal amounts from here on keep their scale, so compare them with compareTo, not
	 * equals: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo
	 * returns 0.
	 */
	private BigDecimal sendgoodsGoodsCamount;
	private BigDecimal contractGoodsPrice;
	/**
	 * No field here is computed from another; for example, contractGoodsMoney is not derived from
	 * contractGoodsPrice times a quantity, and it holds only what a caller set.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractSendnumMoney;
	private BigDecimal contractOremoney;
	private String sendgoodsGoodsOldcode;
	private String contractBillcode;
	private BigDecimal sendgoodsGoodsCweight;
	/**
	 * goodsCamount, sendgoodsGoodsCamount and goodsNum are three separate BigDecimal fields, and
	 * nothing in this class keeps them equal or ordered.
	 */
	private BigDecimal goodsCamount;
	private String goodsNo;
	private String skuNo;
	private String memberBcode;
	private BigDecimal pricesetNprice;
	private String goodsName;
	private String partsnameNumunit;
	/**
	 * Integer with no range check, so any value or null is accepted.
	 */
	private Integer contractGoodsAppraise;
	private String warehouseName;
	private String goodsSpec4;
	/**
	 * Being a BigDecimal, goodsNum keeps fractional values such as 1.5 exactly.
	 */
	private BigDecimal goodsNum;
	/**
	 * Date is mutable and both accessors pass the same instance, so changing the Date returned by
	 * getGmtCreate also changes this object.
	 */
	private Date gmtCreate;
	private String memberMname;
	private String memberName;

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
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

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public String getSendgoodsGoodsOldcode() {
		return sendgoodsGoodsOldcode;
	}

	public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
		this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
