/*
 * Carries one order as a flat set of nullable properties plus four nested lists, each behind a
 * get/set pair that stores or returns the field as it is. No setter validates, converts, copies or
 * derives anything, so totals, counts and codes hold whatever the caller last set, and any of them
 * may be null. Callers fill an instance through the setters and read it back through the getters.
 * The nested lists hold OcContractGoodsDomain, OcContractSettlDomain, OcContractproDomain and
 * OcPackageDomain instances. It extends AnyFieldsDomain and implements Serializable with a fixed
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单
 */
public class OcContractDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Kept fixed so that adding fields stays a compatible change under Java serialization: a
	 * stream written before a field existed still deserializes, leaving that field null. Changing
	 * this number instead makes old streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5449453955277247209L;

	private String contractBillcode;
	/**
	 * Wrapper and reference types are used throughout, so an unset field is null rather than 0 or
	 * false. Code that unboxes an Integer such as this one into an int throws NullPointerException
	 * when it was never set.
	 */
	private Integer contractId;
	private String contractPumode;
	private String contractRemark;
	private String contractType;
	/**
	 * Amounts and quantities are BigDecimal, so compare them with compareTo, not equals. For
	 * example, 1.0 and 1.00 are equal by compareTo but unequal by equals, because their scales
	 * differ.
	 */
	private BigDecimal goodsLogmoney;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	private String appmanageIcode;
	/**
	 * Held independently of the other amounts; nothing here adds or subtracts it. With
	 * contractMoney 100.00 and cashback 5.00, no other field changes until a caller sets one.
	 */
	private BigDecimal cashback;
	private Integer contractAppraise;
	private String contractBlance;
	private Integer contractEcflag;
	private BigDecimal contractInmoney;
	private Integer contractInvstate;
	private BigDecimal contractMoney;
	private BigDecimal contractPayamoney;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's reference. Calling setTime on
	 * the Date passed in, or on the one the getter returns, therefore changes this order's stored
	 * date too.
	 */
	private Date contractPaydate;
	private BigDecimal contractPaygmoney;
	private String contractPmode;
	private String contractProperty;
	private Integer contractShow;
	private String contractTypepro;
	private String custrelCode;
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private String goodsClass;
	/**
	 * Holds OcContractGoodsDomain items by reference. Adds or removes made later on the list
	 * passed to the setter show up here, and the getter hands out that same live list.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private String goodsPbillno;
	private String goodsPmbillno;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsWeight;
	/**
	 * This list and the two below it are also stored by reference and start null, not empty, so
	 * check for null before iterating. For Java serialization to succeed, the runtime List class
	 * and every element in it must be serializable.
	 */
	private List<OcContractSettlDomain> ocContractSettlList;
	private List<OcContractproDomain> ocContractproDomainList;
	private List<OcPackageDomain> packageList;
	private BigDecimal pricesetRefrice;
	private String ptradeSeqno;
	/**
	 * A nullable Integer. Comparing it with == against another Integer compares identity outside
	 * the cached range of -128 to 127, so 1000 == 1000 can be false; use equals, or intValue after
	 * a null check.
	 */
	private Integer refundFlag;
	private String contractNbillcode;
	private String channelCode;
	private Integer dataState;
	private String contractBbillcode;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public Integer getContractEcflag() {
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so sharing it cannot alter
	 * this order's value, unlike the Date and List fields.
	 */
	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that sorts or clears the result
	 * changes this order.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Passing null leaves the order with no goods list. Passing an unmodifiable list makes later
	 * add calls on the result of getGoodsList throw UnsupportedOperationException.
	 */
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	/**
	 * Replaces the whole list reference with no merge, so setting a second list drops the first.
	 */
	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	/**
	 * May return null when no list was ever set; no empty list is created on demand.
	 */
	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	/**
	 * Declared apart from the other fields, after the accessors. Placement in the class body does
	 * not change how Java resolves the field. With the fixed serialVersionUID, an older stream
	 * without this field deserializes with it null.
	 */
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Same pattern as channelName: a nullable String declared after the accessors, and null when
	 * absent from a serialized stream.
	 */
	private String departShortname;

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}
}
