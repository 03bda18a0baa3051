/*
 * A serializable bean for one shipment record, keyed by sendgoodsId and sendgoodsCode and linked
 * to an order through contractBillcode. It carries member, supplier, warehouse, channel, currency,
 * people and area fields, BigDecimal amounts, two dates and two lists. It only holds state: each
 * getter returns the field as last set and each setter stores its argument, so no total, weight or
 * status is worked out here. ExcelExportTemplate's audit export names twelve of these fields as
 * dataName keys, and SgSendgoodsBean extends this class.
 */
package cn.com.qj.bff.domain.sg;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 发货单
 */
public class SgSendgoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Serialization id; SgSendgoodsBean's own id does not replace it, because reading a serialized
	 * SgSendgoodsBean also checks this class's id.
	 */
	private static final long serialVersionUID = 3308098413846156785L;

	private Integer sendgoodsId;
	private String sendgoodsCode;
	/**
	 * dataState and dataOpnextbillstate are boxed Integers that start null, so auto-unboxing
	 * either before it is set throws NullPointerException.
	 */
	private Integer dataState;
	private String tenantCode;
	private String contractBillcode;
	/**
	 * goodsMoney, contractMoney, contractSendnumMoney and contractOremoney are stored separately
	 * and none is computed from another; for example, setting contractSendnum to 3 leaves
	 * contractSendnumMoney unchanged.
	 */
	private BigDecimal goodsMoney;
	/**
	 * Goods rows as SgSendgoodsGoodsDomain; the setter keeps the caller's list reference, so
	 * changes made through that list are visible here, and a null list stays null.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	private String memberCode;
	private String memberName;
	private String goodsSupplierCode;
	private String goodsSupplierName;
	/**
	 * Settlement rows use SgOccontractSettlDomain, the same element type SgOccontractReDomain
	 * uses, so entries can be moved between the two without conversion.
	 */
	private List<SgOccontractSettlDomain> sgSendgoodsSettlDomainList;
	private String warehouseName;
	/**
	 * goodsWeight has no unit or conversion here, and it does not track the separate goodsCweight
	 * that SgSendgoodsBean adds.
	 */
	private BigDecimal goodsWeight;
	private String channelCode;
	private String warehouseCode;
	/**
	 * pricesetCurrency and pricesetCurrency1 are two independent Strings; setting one never
	 * changes the other.
	 */
	private String pricesetCurrency;
	/**
	 * sendgoodsGetdate and gmtCreate are mutable java.util.Date objects, and the setter keeps the
	 * given object, so calling setTime on it afterwards changes this record's date too.
	 */
	private Date sendgoodsGetdate;
	private BigDecimal contractMoney;
	private String packageBillno;
	/**
	 * gmtCreate is named by the audit export's 创建时间 column.
	 */
	private Date gmtCreate;
	private String sendgoodsRemark;
	/**
	 * dataBnum and contractSendnum are separate BigDecimal counts; compare them with compareTo,
	 * since equals tells 1.0 from 1.00.
	 */
	private BigDecimal dataBnum;
	private BigDecimal contractSendnum;
	private BigDecimal contractOremoney;
	private BigDecimal contractSendnumMoney;
	/**
	 * memberBcode is kept apart from memberCode, and both export configurations name memberBcode,
	 * under 门店编码, rather than memberCode.
	 */
	private String memberBcode;
	/**
	 * tranType and contractType are free Strings, and no set of allowed values is enforced here.
	 */
	private String tranType;
	private String contractType;
	private Integer dataOpnextbillstate;
	private String pricesetCurrency1;
	private String userQuality;
	private String areaName;
	private String employeeName;
	/**
	 * appmanageIcode and custrelCode are plain Strings; the supplier export labels appmanageIcode
	 * as 门店类型.
	 */
	private String appmanageIcode;
	private String custrelCode;

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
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

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public List<SgOccontractSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgOccontractSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}

	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTranType() {
		return tranType;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getUserQuality() {
		return userQuality;
	}

	public void setUserQuality(String userQuality) {
		this.userQuality = userQuality;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

}
