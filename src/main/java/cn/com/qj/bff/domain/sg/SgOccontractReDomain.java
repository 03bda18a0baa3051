/*
 * A serializable bean for one order record. It carries goods lines as SgOccontractGoodsDomain
 * objects and settlement entries as SgOccontractSettlDomain objects, along with codes, remarks, a
 * supplier name and BigDecimal totals. Accessors only read and replace fields and the totals are
 * never summed from the lists, so goodsNum or goodsMoney can disagree with the lines unless the
 * caller keeps them in step.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货池订单
 */
public class SgOccontractReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1089690508867440302L;

	/**
	 * The setter keeps the caller's list itself, not a copy, and the getter hands that same list
	 * back, so edits through either reference change this object's lines.
	 */
	private List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList;
	/**
	 * contractBlance is a String, unlike the BigDecimal money fields, so no arithmetic or scale
	 * applies to it here.
	 */
	private String contractBlance;
	private String memberBcode;
	private String tenantCode;
	private String contractBillcode;
	/**
	 * goodsNum and dataBnum are separate BigDecimal counts, and nothing here ties them to the line
	 * list. For example, two lines with goodsNum 3 and 5 leave this goodsNum null until a caller
	 * sets 8.
	 */
	private BigDecimal goodsNum;
	private BigDecimal dataBnum;
	/**
	 * contractMoney, goodsMoney, dataBmoney, contractInmoney and contractPaygmoney are independent
	 * BigDecimals, and no relation between them is enforced here.
	 */
	private BigDecimal contractMoney;
	private BigDecimal goodsMoney;
	private BigDecimal dataBmoney;
	private String goodsPmbillno;
	private BigDecimal contractInmoney;
	private BigDecimal contractPaygmoney;
	/**
	 * SgOccontractSettlDomain takes all its fields from OcContractSettlDomain; like the goods
	 * list, this list is stored by reference and may be null.
	 */
	private List<SgOccontractSettlDomain> sgOccontractSettlDomainList;
	private String contractRemark;
	private String goodsSupplierName;
	private String packageRemark;

	public List<SgOccontractGoodsDomain> getSgOccontractGoodsDomainList() {
		return sgOccontractGoodsDomainList;
	}

	public void setSgOccontractGoodsDomainList(List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList) {
		this.sgOccontractGoodsDomainList = sgOccontractGoodsDomainList;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public List<SgOccontractSettlDomain> getSgOccontractSettlDomainList() {
		return sgOccontractSettlDomainList;
	}

	public void setSgOccontractSettlDomainList(List<SgOccontractSettlDomain> sgOccontractSettlDomainList) {
		this.sgOccontractSettlDomainList = sgOccontractSettlDomainList;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

}
