/*
 * Carries one refund or return request as a plain serializable bean: identifiers of the refund and
 * of the original order, channel and tenant codes, money amounts, receiving, pickup and return-leg
 * contact details, and the lists of goods lines and attached files. Each accessor only reads or
 * assigns its field, with no validation, copying or derived value, so whatever a caller sets,
 * including null, is returned unchanged. The ColumnName labels attach display names to fields for
 * the framework that reads them; fields without the annotation carry no label.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Extends the suppercore BaseDomain, while OcRefundGoodsAuBean extends the transformer BaseDomain,
 * so the inherited members of the two beans are not the same.
 */
public class OcRefundBean extends BaseDomain implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 2534166768104293832L;
	
	/**
	 * Labelled as the return document number; nothing here ties it to the refundCode held by each
	 * OcRefundGoodsBean in ocRefundGoodsBeanList, so keeping them equal is up to whoever fills the
	 * bean.
	 */
	@ColumnName(value="退货单据号")
	private String refundCode;
	
	/**
	 * Unlabelled free String; nothing in this class restricts which values it may take.
	 */
	private String refundType;
	
	/**
	 * This field and refundOcode below carry the same label, a linked refund document number, yet
	 * they are two separate fields set independently.
	 */
	@ColumnName(value="关联退单单据号")
	private String refundNcode;
	
	@ColumnName(value="关联退单单据号")
	private String refundOcode;
	
	@ColumnName(value="渠道代码")
	private String channelCode;
	
	@ColumnName(value="渠道名称")
	private String channelName;
	
	
	/**
	 * No label on this and fchannelCode; both are plain strings stored as given.
	 */
	private String contractNbbillcode;
	private String fchannelCode;
	
	/**
	 * Refund amount as BigDecimal; no scale or rounding is applied here, so the value keeps
	 * whatever scale the caller supplied.
	 */
	@ColumnName(value="退款金额")
	private BigDecimal refundMoney;
	
	/**
	 * Labelled as the refund settlement amount; it is stored apart from refundMoney and nothing
	 * here checks one against the other.
	 */
	@ColumnName(value="退款结算金额")
	private BigDecimal contractMoney;
	
	/**
	 * This and the next two fields point back at the original order: its contract document number,
	 * trade sequence number and batch.
	 */
	@ColumnName(value="原合同单据号")
	private String contractBillcode;

	@ColumnName(value="原订单交易编号")
	private String ptradeSeqno;
	
	@ColumnName(value="原订单批次")
	private String contractBbillcode;
	
	@ColumnName(value="租户ID")
	private String tenantCode;

	/**
	 * The goodsReceipt fields describe the receiver of the original order, distinct from the
	 * pickup and return-leg fields further down.
	 */
	@ColumnName(value="收货人")
	private String goodsReceiptMem;
	
	@ColumnName(value="收货地址")
	private String goodsReceiptArrdess;
	
	@ColumnName(value="收货人手机号")
	private String goodsReceiptPhone;
	
	private String refundEx;
	private String refundMeo;
	/**
	 * Boxed Integer, so an unset send-goods id stays null rather than 0.
	 */
	private Integer sendgoodsId;
	private String addressCode;
	
	/**
	 * Labelled as the original contract state; it is a stored copy, and nothing in this class
	 * refreshes it when the contract changes.
	 */
	@ColumnName(value="原合同状态")
	private Integer contractState;

	/**
	 * Both lists start as null, not empty, so readers must check for null before iterating.
	 */
	private List<OcRefundGoodsBean> ocRefundGoodsBeanList;
	private List<OcRefundFileDomain> ocRefundFileDomainList;
	
	private String packageMode;
	private String packageBillno;
	private String packageName;
	private String packageCode;
	@ColumnName(value="包装描述") 
	private String refundPakedes;
	/**
	 * The label gives 0 for no packaging and 1 for packaged, but the field is a String, so
	 * comparisons must use "0" and "1" as text.
	 */
	@ColumnName(value="是否包装0没有1有") 
	private String refundPake;
	@ColumnName(value="取件EAIL") 
	private String refundEmail;
	@ColumnName(value="取件电话") 
	private String refundTel;
	@ColumnName(value="取件手机号码") 
	private String refundPhone;
	@ColumnName(value="取件地址") 
	private String refundArrdess;
	/**
	 * The label says the pickup address codes are joined with "/"; the bean keeps the joined
	 * string and never splits it.
	 */
	@ColumnName(value="取件地址CODE用/分割") 
	private String refundArrdesscode;
	@ColumnName(value="取件人") 
	private String refundMem;
	/**
	 * The refundReceipt fields describe the return leg, the person, phone and address goods are
	 * sent back to, separate from the pickup fields above.
	 */
	@ColumnName(value="返件人手机") 
	private String refundReceiptPhone;
	@ColumnName(value="返件地址") 
	private String refundReceiptArrdess;
	@ColumnName(value="返件人") 
	private String refundReceiptMem;
	@ColumnName(value="取件邮编") 
	private String refundZip;
	@ColumnName(value="提货方式") 
	private String contractPumode;
	
	public  String getFchannelCode() {
		return fchannelCode;
	}
	public  void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public  String getContractNbbillcode() {
		return contractNbbillcode;
	}
	public  void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}
	public  String getChannelCode() {
		return channelCode;
	}
	public  void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public  String getChannelName() {
		return channelName;
	}
	public  void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public  String getRefundNcode() {
		return refundNcode;
	}
	public  void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}
	public  String getRefundOcode() {
		return refundOcode;
	}
	public  void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}
	public  BigDecimal getContractMoney() {
		return contractMoney;
	}
	public  void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}


	
	public String getPackageMode() {
		return packageMode;
	}
	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
	public String getPackageBillno() {
		return packageBillno;
	}
	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getPackageCode() {
		return packageCode;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public String getRefundCode() {
		return refundCode;
	}
	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
	public String getRefundType() {
		return refundType;
	}
	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}
	public BigDecimal getRefundMoney() {
		return refundMoney;
	}
	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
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
	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}
	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}
	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}
	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}
	public String getRefundEx() {
		return refundEx;
	}
	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}
	public String getRefundMeo() {
		return refundMeo;
	}
	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}
	public String getAddressCode() {
		return addressCode;
	}
	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}
	public Integer getContractState() {
		return contractState;
	}
	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}
	/**
	 * Returns the stored list itself, so changes made through it are seen by this bean and by
	 * anyone else holding the same list.
	 */
	public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
		return ocRefundGoodsBeanList;
	}
	/**
	 * Keeps the caller's list reference without copying; later edits to that list show through the
	 * bean.
	 */
	public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
		this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
	}
	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}
	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	public String getContractBbillcode() {
		return contractBbillcode;
	}
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}
	public Integer getSendgoodsId() {
		return sendgoodsId;
	}
	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}
	public String getRefundPakedes() {
		return refundPakedes;
	}
	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}
	public String getRefundPake() {
		return refundPake;
	}
	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}
	public String getRefundEmail() {
		return refundEmail;
	}
	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}
	public String getRefundTel() {
		return refundTel;
	}
	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}
	public String getRefundPhone() {
		return refundPhone;
	}
	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}
	public String getRefundArrdess() {
		return refundArrdess;
	}
	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}
	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}
	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}
	public String getRefundMem() {
		return refundMem;
	}
	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}
	public String getRefundReceiptPhone() {
		return refundReceiptPhone;
	}
	public void setRefundReceiptPhone(String refundReceiptPhone) {
		this.refundReceiptPhone = refundReceiptPhone;
	}
	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}
	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}
	public String getRefundReceiptMem() {
		return refundReceiptMem;
	}
	public void setRefundReceiptMem(String refundReceiptMem) {
		this.refundReceiptMem = refundReceiptMem;
	}
	public String getRefundZip() {
		return refundZip;
	}
	public void setRefundZip(String refundZip) {
		this.refundZip = refundZip;
	}
	public String getContractPumode() {
		return contractPumode;
	}
	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}



}
