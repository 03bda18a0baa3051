/*
 * Carries one goods line as just over a hundred nullable properties, one of them a nested list of
 * OcContractPmGoodsDomain items, each behind a get/set pair that stores or returns the field as it
 * is. Nothing is computed. Money, price, quantity and weight fields are independent BigDecimal
 * values, so a total never follows from a unit price and a count unless a caller sets it.
 * OcContractDomain holds these objects in its goods list, and OcContractGoodsBean subclasses this
 * type without adding fields. It extends AnyFieldsDomain and implements Serializable with a fixed
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单商品
 */
public class OcContractGoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Kept fixed so that adding a field stays compatible with serialized data: an older stream
	 * lacking that field still loads, leaving it null. OcContractGoodsBean declares its own value,
	 * so the two classes are versioned independently.
	 */
	private static final long serialVersionUID = 6125241397431961806L;

	/**
	 * All fields are wrapper or reference types and start null. Only the setters give them values,
	 * and no default of 0 or empty string is applied.
	 */
	private String areaCode;
	private String areaName;
	private String brandName;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String contractBillcode;
	/**
	 * An Integer rather than an int, so unboxing an unset value, for example in a switch or an
	 * arithmetic expression, throws NullPointerException.
	 */
	private Integer contractGoodsAppraise;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	private Integer contractGoodsId;
	private BigDecimal contractGoodsInmoney;
	/**
	 * Not derived from contractGoodsPrice and goodsNum. Setting a price of 2.50 and a goodsNum of
	 * 4 leaves this field null until a caller sets 10.00 itself.
	 */
	private BigDecimal contractGoodsMoney;
	/**
	 * BigDecimal keeps its scale, so 2.5 and 2.50 differ under equals but match under compareTo;
	 * compare prices with compareTo.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsRefnum;
	private String contractGoodsRemark;
	/**
	 * Quantities are BigDecimal, not integers, so fractional amounts such as 0.5 can be held. Code
	 * that needs a whole count must call intValueExact, which throws on a fraction, or accept the
	 * truncation that intValue applies.
	 */
	private BigDecimal contractGoodsSendnum;
	/**
	 * A nullable Integer. Compare it with equals after a null check, since == between two Integer
	 * objects compares identity outside the cached range of -128 to 127.
	 */
	private Integer dataState;
	private String ginfoCode;
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private BigDecimal goodsCamount;
	private String goodsCode;
	/**
	 * java.util.Date is mutable and kept by reference in both directions, so altering the Date
	 * passed to setGoodsDay, or the one returned by getGoodsDay, changes this line's value.
	 */
	private Date goodsDay;
	/**
	 * Stored only; nothing here checks goodsNum against it, so a goodsNum of 1 with a goodsMinnum
	 * of 5 is accepted.
	 */
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	/**
	 * No weight is derived from it. With goodsOneweight 2 and goodsNum 3, goodsWeight stays null
	 * until a caller sets 6.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal goodsOrdnum;
	/**
	 * The numbered property slots are separate Strings. goodsProperty1, goodsPro and an unnumbered
	 * goodsProperty are declared further down, so a field-by-field copy of a line must handle each
	 * of them.
	 */
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	private String goodsShowno;
	private String goodsSpec5;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsTopweight;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberContact;
	/**
	 * Stored without any format check; any String is accepted, empty or null included.
	 */
	private String memberContactPhone;
	private String memberMcode;
	private String memberMname;
	private String memo;
	/**
	 * Unit labels are plain Strings not attached to any quantity value; the BigDecimal fields
	 * carry no unit of their own.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String pntreeName;
	/**
	 * The priceset amount fields (Asprice, Nprice, Prefprice, Refrice, Baseprice and Makeprice)
	 * are independent. None is chosen or computed from another here, so reading one never falls
	 * back to another when it is null.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetNprice;
	private String productareaName;
	private String skuBarcode;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String tenantCode;
	private String warehouseName;
	/**
	 * Held separately from contractGoodsInmoney and contractGoodsMoney; updating one leaves the
	 * others untouched.
	 */
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	private Integer contractGoodsType;
	/**
	 * Not summed from the line's amounts; it holds only the value last passed to
	 * setContractMoneys.
	 */
	private BigDecimal contractMoneys;
	/**
	 * Another nullable Integer state, independent of dataState and goodsState; each is set on its
	 * own.
	 */
	private Integer dataOpbillstate;
	private String goodsClass;
	private BigDecimal goodsCweight;
	/**
	 * These sum fields are plain stored values, not running totals: setting 3 and then 2 leaves 2,
	 * not 5.
	 */
	private BigDecimal goodsNumSumBefore;
	private BigDecimal goodsNumSumNo;
	private BigDecimal goodsOrdweight;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsProperty1;
	private BigDecimal goodsSendNumSum;
	private BigDecimal goodsSendNumSumNo;
	private Integer goodsState;
	private BigDecimal goodsSupplynum;
	/**
	 * No bound is enforced, so a goodsNum above goodsTopnum is accepted as set.
	 */
	private BigDecimal goodsTopnum;
	private String goodsType;
	private BigDecimal goodsWeight;
	/**
	 * Starts null rather than empty and is stored by reference, so a caller adding to the list it
	 * passed in also changes this line. Check for null before iterating.
	 */
	private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetRefrice;
	/**
	 * A nullable Integer. A flag test such as refundFlag == 1 auto-unboxes and throws
	 * NullPointerException when the field is unset.
	 */
	private Integer refundFlag;
	private String contractGoodsOldcode;
	/**
	 * Typed String here, while OcContractDomain holds a field of the same name as a Date. Copying
	 * between them by property name therefore needs an explicit format or parse step.
	 */
	private String contractPaydate;
	private String goodsContract;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetMakeprice;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	/**
	 * Returns the stored BigDecimal itself. Because BigDecimal is immutable, arithmetic on the
	 * result produces new objects and cannot change this line.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * May return null, and calling add or multiply on a null result throws NullPointerException,
	 * so guard before doing arithmetic.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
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

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	/**
	 * Returned exactly as stored, with no trimming or normalisation applied.
	 */
	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	/**
	 * Integer-typed, while goodsType is a String. The two are independent fields, and setting one
	 * does not touch the other.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public BigDecimal getContractMoneys() {
		return contractMoneys;
	}

	public void setContractMoneys(BigDecimal contractMoneys) {
		this.contractMoneys = contractMoneys;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getGoodsNumSumBefore() {
		return goodsNumSumBefore;
	}

	public void setGoodsNumSumBefore(BigDecimal goodsNumSumBefore) {
		this.goodsNumSumBefore = goodsNumSumBefore;
	}

	public BigDecimal getGoodsNumSumNo() {
		return goodsNumSumNo;
	}

	public void setGoodsNumSumNo(BigDecimal goodsNumSumNo) {
		this.goodsNumSumNo = goodsNumSumNo;
	}

	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public BigDecimal getGoodsSendNumSum() {
		return goodsSendNumSum;
	}

	/**
	 * Overwrites rather than accumulates. To add a shipped quantity, a caller must read the value,
	 * add to it and set the result.
	 */
	public void setGoodsSendNumSum(BigDecimal goodsSendNumSum) {
		this.goodsSendNumSum = goodsSendNumSum;
	}

	public BigDecimal getGoodsSendNumSumNo() {
		return goodsSendNumSumNo;
	}

	public void setGoodsSendNumSumNo(BigDecimal goodsSendNumSumNo) {
		this.goodsSendNumSumNo = goodsSendNumSumNo;
	}

	public Integer getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(Integer goodsState) {
		this.goodsState = goodsState;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * Returns the live list, not a copy, so sorting or clearing the result changes this line's
	 * nested items.
	 */
	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	/**
	 * Replaces the reference outright; the previous list is dropped, not merged.
	 */
	public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public String getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(String contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	/**
	 * Declared after the accessors of the earlier fields, which Java allows anywhere in the class
	 * body. brandName above is a separate field and is not kept in step with this one.
	 */
	private String brandCode;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * A plain String with no length or content check.
	 */
	private String dataPic;

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	/**
	 * Separate from goodsProperty1 through goodsProperty5; none of the numbered setters writes
	 * here.
	 */
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	/**
	 * Distinct from memberBcode, memberCcode and memberMcode declared above; each member code is
	 * set on its own.
	 */
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Separate from memberBname, memberCname and memberMname; no name field fills another.
	 */
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Not kept in step with pntreeName; the code and the name are set independently.
	 */
	private String pntreeCode;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	/**
	 * A String, so comparisons against a type value must use equals, since == would compare
	 * references.
	 */
	private String pricesetType;

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	/**
	 * Separate from skuNo and goodsShowno; setting one leaves the others unchanged.
	 */
	private String skuShowno;

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	/**
	 * Not linked to skuCode here, so a line can carry any pairing of the two.
	 */
	private String spuCode;

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	/**
	 * Held apart from the priceset amounts; no amount is converted or tagged with this currency
	 * inside the class.
	 */
	private String pricesetCurrency;

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
}
