/*
 * Describes one order package: the order bill code, express code and name, package bill number and
 * mode, the goods in it as OcContractGoodsDomain entries, two goods money amounts, member codes
 * and names, and receiver memo, phone and address. PackageDomain extends it unchanged and
 * OrderDomain keeps a list of those, so each entry in an order's package list carries exactly
 * these fields. Accessors only store and return values; goodsMoney and goodsInmoney are not
 * computed from the goods list.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单包裹
 */
public class OcPackageDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization identifier; changing it breaks deserialization of packages written
	 * earlier, including those serialized as PackageDomain subclasses.
	 */
	private static final long serialVersionUID = 1954625566889804568L;

	private String contractBillcode;
	private String expressCode;
	/**
	 * Goods in the package; null until set, returned and stored by reference, so the caller's list
	 * and this bean share contents.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;
	/**
	 * Two package amounts held separately; no sum over contractGoodsList fills them, so they may
	 * differ from the goods unless the caller aligns them.
	 */
	private BigDecimal goodsInmoney;
	private BigDecimal goodsMoney;
	/**
	 * Integer wrapper: null for a package without an id, and unboxing that throws
	 * NullPointerException.
	 */
	private Integer packageId;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Member code and name pairs stored as given; the bean does not check that a code matches its
	 * name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public BigDecimal getGoodsInmoney() {
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney) {
		this.goodsInmoney = goodsInmoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	/**
	 * Express name sits beside expressCode but is set independently; changing one does not update
	 * the other.
	 */
	private String expressName;

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	/**
	 * Package bill number as a String, so leading zeros are kept.
	 */
	private String packageBillno;

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	/**
	 * Mode kept as a free String; no allowed set of values is enforced here.
	 */
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	/**
	 * Receiver details are plain Strings; the phone is a String so leading zeros and a plus sign
	 * survive.
	 */
	private String goodsReceiptMem;

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	private String goodsReceiptPhone;

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	/**
	 * Address stored as given under this field name; getter and setter use the same spelling, so
	 * bean-property mapping follows it.
	 */
	private String goodsReceiptArrdess;

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
}
