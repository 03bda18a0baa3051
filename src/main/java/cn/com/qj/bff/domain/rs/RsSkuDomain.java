/*
 * Holds one SKU of a goods item: states, goods class and number, quantities and weights, member
 * code/name pairs, six prices, image and related-goods lists, a single RsSkuOneDomain, SKU
 * identifiers and tenant. Each field has a plain getter and setter with no checks, so unset fields
 * are null and list setters keep the caller's reference. Field names overlap with
 * RsResourceGoodsDomain and EditSkuDomain, so values can be copied between them by property name.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品SKU
 */
public class RsSkuDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1986384780879813494L;

	/**
	 * dataOpbillstate and dataState are the same two Integer states the goods record holds, kept
	 * per SKU here.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * goodsClass and goodsNo repeat goods-level strings on each SKU; nothing here keeps them equal
	 * to the parent goods.
	 */
	private String goodsClass;
	private String goodsNo;
	/**
	 * goodsNum and goodsSupplynum are BigDecimal quantities with the same names as in
	 * EditSkuDomain, so an edit request maps onto them directly by name.
	 */
	private BigDecimal goodsNum;
	/**
	 * goodsOneweight exists only on the SKU, not on RsResourceGoodsDomain.
	 */
	private BigDecimal goodsOneweight;
	/**
	 * goodsSalesvolume is also BigDecimal, so a fractional value is kept as given.
	 */
	private BigDecimal goodsSalesvolume;
	private BigDecimal goodsSupplynum;
	/**
	 * The three weight fields match the goods record's names and types.
	 */
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsTopweight;
	private BigDecimal goodsWeight;
	/**
	 * Two member code/name pairs; the goods record's third pair, memberMcode/memberMname, is
	 * absent here.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Price fields match EditSkuDomain's six BigDecimal prices name for name, so an edit can be
	 * copied onto a SKU without renaming.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	/**
	 * Image and related-goods lists use the same element types as the goods record's; the getters
	 * return the stored list, so changes through them affect this SKU.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	/**
	 * A single RsSkuOneDomain, the same field RsResourceGoodsReDomain carries.
	 */
	private RsSkuOneDomain rsSkuOneDomain;
	/**
	 * skuCode and skuId both identify the SKU, as in EditSkuDomain; nothing checks that they
	 * agree.
	 */
	private String skuCode;
	private Integer skuId;
	/**
	 * skuName and skuNo match the names of RsGoodsRelDomain's SKU fields, so a related-goods entry
	 * can take them by name.
	 */
	private String skuName;
	private String skuNo;
	/**
	 * tenantCode is a plain string, as on the other types in this package.
	 */
	private String tenantCode;

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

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

	public BigDecimal getGoodsSalesvolume() {
		return goodsSalesvolume;
	}

	public void setGoodsSalesvolume(BigDecimal goodsSalesvolume) {
		this.goodsSalesvolume = goodsSalesvolume;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	/**
	 * Returns the live list, which is null if never set.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	public RsSkuOneDomain getRsSkuOneDomain() {
		return rsSkuOneDomain;
	}

	public void setRsSkuOneDomain(RsSkuOneDomain rsSkuOneDomain) {
		this.rsSkuOneDomain = rsSkuOneDomain;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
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

}
