/*
 * Carries the data for placing an order: app, channel, company, department and employee codes and
 * names, order type, payment mode and balance settings, an amount, receiver memo, phone and
 * address, and a list of PackageDomain packages. It only stores and returns values; nothing checks
 * that codes match names or that contractInmoney agrees with the packages' goods amounts.
 * OcShoppingDomain extends it with its own package list.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 下单数据
 */
public class OrderDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed serialization identifier; changing it breaks deserialization of orders, and of
	 * OcShoppingDomain subclasses, written with the old value.
	 */
	private static final long serialVersionUID = 7605372331987011834L;

	/**
	 * Code and name fields stored as given, with no lookup or validation between a code and its
	 * name.
	 */
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	/**
	 * Null until set; not computed from packageList, so the caller must keep it consistent with
	 * the packages.
	 */
	private BigDecimal contractInmoney;
	/**
	 * Payment mode and order type are free strings; no allowed set of values is enforced in this
	 * class.
	 */
	private String contractPmode;
	private String contractType;
	private String departCode;
	private String departShortname;
	private String employeeCode;
	private String employeeName;
	/**
	 * Packages stored and returned by reference; null until set, so check before iterating.
	 */
	private List<PackageDomain> packageList;
	private String contractTypepro;
	/**
	 * Receiver details at order level, duplicated by same-named fields on each package; setting
	 * one level does not fill the other.
	 */
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * Kept as a String, not a number, so it is stored exactly as supplied.
	 */
	private String contractBlance;
	private String goodsReceiptArrdess;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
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

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

}
