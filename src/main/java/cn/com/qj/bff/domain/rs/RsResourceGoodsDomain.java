/*
 * Holds one goods record as a flat bag of values: brand, channel, classification, type, freight
 * template, member, warehouse and tenant code/name pairs, quantities and weights, six prices, plus
 * lists of images, related goods, SKUs and spec values. Every member is a field with a plain
 * getter and setter, with no validation, defaults or derived values, so an unset field reads as
 * null. List setters store the caller's list reference, so changes made through a getter's list
 * show up in this object. RsResourceGoodsReDomain and RsResourceGoodsRtagReDomain extend it with
 * more fields.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品
 */
public class RsResourceGoodsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7955507640215209757L;

	/**
	 * Brand code and name mirror the two fields of RsBrandReDomain; nothing keeps the pair
	 * consistent if only one is set.
	 */
	private String brandCode;
	private String brandName;
	/**
	 * Channel code and name are another independent code/name pair.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * classtreeCode and classtreeName match the RsClasstreeReDomain fields of the same names,
	 * which lets a goods row be tied to a tree node by code.
	 */
	private String classtreeCode;
	private String classtreeName;
	/**
	 * Two separate Integer states; "dataOpbillstate" matches the dataName key of the
	 * listing-status column built in ExcelExportTemplate.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * fileFlg is a free string flag; no values are checked here.
	 */
	private String fileFlg;
	/**
	 * Freight template code and name are kept as a pair with no link checked between them.
	 */
	private String freightTemCode;
	private String freightTemName;
	/**
	 * goodsCode is the string key that RsGoodsFileDomain and RsGoodsRelDomain also carry, while
	 * goodsId is a separate numeric id.
	 */
	private String goodsClass;
	private String goodsCode;
	private Integer goodsId;
	private String goodsMaterial;
	/**
	 * goodsMinnum and goodsNum are BigDecimal, so fractional quantities keep their exact scale.
	 */
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	private String goodsOrigin;
	private String goodsPro;
	/**
	 * goodsPro and goodsProperty1 are plain strings; RsResourceGoodsReDomain adds goodsProperty
	 * and goodsProperty3 alongside them.
	 */
	private String goodsProperty1;
	private String goodsRemark;
	private String goodsShowno;
	/**
	 * goodsSpec and goodsSpec1 are separate strings; nothing here builds either one from the spec
	 * value list.
	 */
	private String goodsSpec;
	private String goodsSpec1;
	/**
	 * Weights are BigDecimal like the quantities; the goods record has no goodsOneweight, which
	 * RsSkuDomain adds per SKU.
	 */
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsTopweight;
	private String goodsType;
	private BigDecimal goodsWeight;
	/**
	 * Three member code/name pairs (memberCcode/memberCname, memberCode/memberName,
	 * memberMcode/memberMname) are stored independently; RsSkuDomain carries the first two pairs
	 * but not the Mcode one.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * partsnameName is a single string; RsResourceGoodsReDomain adds partsnameNumunit and
	 * partsnameWeightunit.
	 */
	private String partsnameName;
	/**
	 * pntreeCode and pntreeName match the RsPntreeReDomain fields, so the goods type can be joined
	 * by code.
	 */
	private String pntreeCode;
	private String pntreeName;
	/**
	 * The six price fields share names and BigDecimal type with EditSkuDomain and RsSkuDomain, so
	 * a property-name copy moves prices across without conversion.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	private String productareaName;
	/**
	 * Child lists of images, related goods, SKUs and spec values; each stays null until set, so
	 * any caller that iterates must check for null first.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	private List<RsSkuDomain> rsSkuDomainList;
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	/**
	 * skuBarcode matches the dataName of the barcode column in ExcelExportTemplate.
	 */
	private String skuBarcode;
	private String skuNo;
	/**
	 * tenantCode and the warehouse code/name pair close the record; RsGoodsWhDomain holds a
	 * warehouseCode of the same name.
	 */
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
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

	public String getFileFlg() {
		return fileFlg;
	}

	public void setFileFlg(String fileFlg) {
		this.fileFlg = fileFlg;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this goods object.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Replaces the list reference; passing null clears it.
	 */
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	/**
	 * SKU list of the base type; RsResourceGoodsReDomain also has a separate skuList of
	 * RsSkuReDomain, and the two are not kept in step here.
	 */
	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

}
