/*
 * Carries an order as returned to callers: it extends OcContractDomain with extra codes, names,
 * dates, quantities and money amounts, plus lists of SgSendgoodsReDomain, RebUpointsReDomain,
 * VdFaccountInfo, CrpUrechargeReDomain and OrgEmployeeReDomain records and one
 * UmUserinfoReDomainBean. There is no logic: each getter returns one field and each setter
 * overwrites it, so nothing is derived, validated or kept in step between related amounts. Every
 * field, lists included, starts null and stays null until a setter runs, so readers must
 * null-check before unboxing or iterating. The last few fields are declared beside their own
 * accessors rather than in the leading block, but they behave exactly like the rest.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单(返回)
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2553463804348079339L;

	/**
	 * Plain string codes and names; none is parsed, trimmed or checked here, so null, empty or
	 * duplicate values are stored exactly as given.
	 */
	private String contractDelcode;
	private String contractInvoice;
	private String departShortname;
	private String employeeCode;
	private String erpCode;
	private String fchannelCode;
	private String freightSettings;
	/**
	 * Creation and modification times are held as mutable java.util.Date objects by reference, so
	 * the getters hand back the same instance and changing it changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Quantities, weights and amounts use BigDecimal, whose equals also compares scale: 1.0 and
	 * 1.00 are not equal under equals but compare as 0 with compareTo, so use compareTo when
	 * checking amounts.
	 */
	private BigDecimal goodsAssistweight;
	private String goodsSupplierCode;
	private String goodsSupplierName;
	private String memberCcode;
	private String memberGcode;
	private String memberGname;
	private String memberMcode;
	private String pricesetCurrency;
	/**
	 * Null until set, not an empty list; the getter returns the stored list itself, so callers see
	 * and share any later changes to it.
	 */
	private List<SgSendgoodsReDomain> sgSendgoodsReDomainList;
	/**
	 * Money fields, including the pairs contractPmoney/contractPmoneyNo and contractMoneys beside
	 * contractMoneyNo further down, are independent slots; the bean never computes one from
	 * another, so each must be filled explicitly.
	 */
	private BigDecimal advanceMoney;
	private BigDecimal contractMoneys;
	private BigDecimal contractOremoney;
	private BigDecimal contractPmoney;
	private BigDecimal contractPmoneyNo;
	/**
	 * Send quantity and its money are separate fields; setting one leaves the other untouched.
	 */
	private BigDecimal contractSendnum;
	private BigDecimal contractSendnumMoney;
	private BigDecimal erpAmt;
	/**
	 * Held as a String, unlike gmtCreate and gmtModified, so no date parsing or format check
	 * happens on this value.
	 */
	private String erpDate;
	/**
	 * Goods count totals are separate BigDecimal fields; nothing here keeps them consistent with
	 * each other or with contractSendnum.
	 */
	private BigDecimal goodsNumSumBefore;
	private BigDecimal goodsNumSumNo;
	private BigDecimal goodsSendNumSum;
	private BigDecimal goodsSendNumSumNo;
	private String memo;
	/**
	 * Another nullable list stored by reference; no copy is made on get or set.
	 */
	private List<RebUpointsReDomain> rebUpointsReDomainList;
	private String receiptNo;
	/**
	 * List of VdFaccountInfo, a non-ReDomain type, held the same way as the other lists: null
	 * until set and shared by reference.
	 */
	private List<VdFaccountInfo> vdFaccountInfoList;
	private BigDecimal contractMoneyNo;
	/**
	 * List of CrpUrechargeReDomain records, null until set and shared by reference with whoever
	 * supplied it.
	 */
	private List<CrpUrechargeReDomain> crpUrechargeReDomainList;
	/**
	 * Stored as a plain string; no URL syntax check is made.
	 */
	private String invUrl;

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getErpCode() {
		return erpCode;
	}

	public void setErpCode(String erpCode) {
		this.erpCode = erpCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFreightSettings() {
		return freightSettings;
	}

	public void setFreightSettings(String freightSettings) {
		this.freightSettings = freightSettings;
	}

	/**
	 * Returns the stored Date itself, not a copy; mutating it alters this bean's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	/**
	 * Returns the live list; adding to the result changes this bean's contents.
	 */
	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return sgSendgoodsReDomainList;
	}

	/**
	 * Keeps the caller's list reference, so changes the caller makes afterwards show through this
	 * bean; passing null clears it.
	 */
	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		this.sgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}

	public BigDecimal getAdvanceMoney() {
		return advanceMoney;
	}

	public void setAdvanceMoney(BigDecimal advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	public BigDecimal getContractMoneys() {
		return contractMoneys;
	}

	public void setContractMoneys(BigDecimal contractMoneys) {
		this.contractMoneys = contractMoneys;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public BigDecimal getContractPmoney() {
		return contractPmoney;
	}

	public void setContractPmoney(BigDecimal contractPmoney) {
		this.contractPmoney = contractPmoney;
	}

	public BigDecimal getContractPmoneyNo() {
		return contractPmoneyNo;
	}

	public void setContractPmoneyNo(BigDecimal contractPmoneyNo) {
		this.contractPmoneyNo = contractPmoneyNo;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	public BigDecimal getErpAmt() {
		return erpAmt;
	}

	public void setErpAmt(BigDecimal erpAmt) {
		this.erpAmt = erpAmt;
	}

	public String getErpDate() {
		return erpDate;
	}

	public void setErpDate(String erpDate) {
		this.erpDate = erpDate;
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

	public BigDecimal getGoodsSendNumSum() {
		return goodsSendNumSum;
	}

	public void setGoodsSendNumSum(BigDecimal goodsSendNumSum) {
		this.goodsSendNumSum = goodsSendNumSum;
	}

	public BigDecimal getGoodsSendNumSumNo() {
		return goodsSendNumSumNo;
	}

	public void setGoodsSendNumSumNo(BigDecimal goodsSendNumSumNo) {
		this.goodsSendNumSumNo = goodsSendNumSumNo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<RebUpointsReDomain> getRebUpointsReDomainList() {
		return rebUpointsReDomainList;
	}

	public void setRebUpointsReDomainList(List<RebUpointsReDomain> rebUpointsReDomainList) {
		this.rebUpointsReDomainList = rebUpointsReDomainList;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public List<VdFaccountInfo> getVdFaccountInfoList() {
		return vdFaccountInfoList;
	}

	public void setVdFaccountInfoList(List<VdFaccountInfo> vdFaccountInfoList) {
		this.vdFaccountInfoList = vdFaccountInfoList;
	}

	public BigDecimal getContractMoneyNo() {
		return contractMoneyNo;
	}

	public void setContractMoneyNo(BigDecimal contractMoneyNo) {
		this.contractMoneyNo = contractMoneyNo;
	}

	public List<CrpUrechargeReDomain> getCrpUrechargeReDomainList() {
		return crpUrechargeReDomainList;
	}

	public void setCrpUrechargeReDomainList(List<CrpUrechargeReDomain> crpUrechargeReDomainList) {
		this.crpUrechargeReDomainList = crpUrechargeReDomainList;
	}

	public String getInvUrl() {
		return invUrl;
	}

	public void setInvUrl(String invUrl) {
		this.invUrl = invUrl;
	}

	/**
	 * Declared after the main field block but treated the same: starts null and is stored as
	 * given.
	 */
	private String channelClearSeqno;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	/**
	 * List of OrgEmployeeReDomain records, nullable and shared by reference like the other lists.
	 */
	private List<OrgEmployeeReDomain> orgEmployeeReDomainList;

	public List<OrgEmployeeReDomain> getOrgEmployeeReDomainList() {
		return orgEmployeeReDomainList;
	}

	public void setOrgEmployeeReDomainList(List<OrgEmployeeReDomain> orgEmployeeReDomainList) {
		this.orgEmployeeReDomainList = orgEmployeeReDomainList;
	}

	/**
	 * A single nested bean rather than a list; null until set, and the getter returns the same
	 * instance.
	 */
	private UmUserinfoReDomainBean umUserinfoReDomainBean;

	public UmUserinfoReDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}
}
