/*
 * Response form of a userinfo. On top of UmUserinfoDomainBean it adds company, parent, channel,
 * department, quality-type and region names, a creation time, a set of BigDecimal amounts, ten
 * Object-typed credit values and the list of qualification rows. The fields are independent: no
 * getter computes one value from another, so a total holds only what a caller set. Object fields
 * and the list are stored and returned by reference.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 用户信息(返回)
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

	/**
	 * Own serialization version, separate from UmUserinfoDomainBean's; changing it breaks reading
	 * responses serialized earlier.
	 */
	private static final long serialVersionUID = 6835276789000780336L;

	private String userinfoCompname;
	private String userinfoOcode;
	private String userinfoUcode;
	private String userinfoPhone;
	private String userinfoCorp;
	/**
	 * No type values are defined here; any Integer or null is stored.
	 */
	private Integer userinfoType;
	/**
	 * A String, unlike the BigDecimal balance fields, so arithmetic needs parsing first; new
	 * BigDecimal on non-numeric text throws NumberFormatException.
	 */
	private String userinfoPaybalance;
	/**
	 * Parent code and name are set separately, and nothing keeps the name matching the code.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	/**
	 * Channel code and name are likewise independent fields with no lookup between them.
	 */
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String companyShortname;
	private String companyType;
	private String departCode;
	private String departName;
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String areaName;
	private String provinceName;
	private String cityName;
	/**
	 * Not built from provinceName and cityName; all three are set on their own and can disagree.
	 */
	private String provinceCity;
	/**
	 * The Date is mutable and shared through the accessors, so changing a returned Date changes
	 * this object.
	 */
	private Date gmtCreate;
	/**
	 * Each amount has a Str partner, but both are BigDecimal, so the Str field holds a number, not
	 * formatted text, and is set separately from its partner.
	 */
	private BigDecimal start;
	private BigDecimal startStr;
	private BigDecimal addTo;
	private BigDecimal addToStr;
	private BigDecimal reduce;
	private BigDecimal reduceStr;
	/**
	 * Not derived from start, addTo and reduce: with start 100, addTo 30 and reduce 20, balance
	 * stays null, or whatever was set, until a caller stores 110 here.
	 */
	private BigDecimal balance;
	private BigDecimal balanceStr;
	/**
	 * receivableAmount and availableAmount are independent; neither is computed from the other or
	 * from balance.
	 */
	private BigDecimal receivableAmount;
	private BigDecimal availableAmount;
	/**
	 * vdSum is not computed from vdBasicSum and vdFrozenSum; with basic 80 and frozen 20, vdSum
	 * still holds only its own set value.
	 */
	private BigDecimal vdSum;
	private BigDecimal vdBasicSum;
	private BigDecimal vdFrozenSum;
	private BigDecimal vdjifenSum;
	/**
	 * Typed Object, so this field and the nine below accept any value, including null. A reader
	 * must test with instanceof before casting, or a mismatched cast throws ClassCastException.
	 */
	private Object creditAccountBlance;
	/**
	 * Because the class is Serializable, Java serialization of this object throws
	 * NotSerializableException if any Object field holds a value whose class is not Serializable.
	 */
	private Object creditLimit;
	private Object creditBill;
	private Object creditReturnOrder;
	private Object expAccountBalance;
	private Object expToCredit;
	private Object notPostedPayable;
	private Object notPostedReceipt;
	private Object openSalesOrders;
	private Object creditAmount;
	/**
	 * Holds UmUserinfoQuaReDomain rows despite the QuaDomain field name; the bean property is
	 * umUserinfoQuaDomainList, and the list is kept by reference, so null means not set.
	 */
	private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoPaybalance() {
		return userinfoPaybalance;
	}

	public void setUserinfoPaybalance(String userinfoPaybalance) {
		this.userinfoPaybalance = userinfoPaybalance;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceCity() {
		return provinceCity;
	}

	public void setProvinceCity(String provinceCity) {
		this.provinceCity = provinceCity;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(BigDecimal receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public BigDecimal getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount) {
		this.availableAmount = availableAmount;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	/**
	 * Returns the raw Object as stored, without converting it; the property name
	 * creditAccountBlance follows this spelling.
	 */
	public Object getCreditAccountBlance() {
		return creditAccountBlance;
	}

	public void setCreditAccountBlance(Object creditAccountBlance) {
		this.creditAccountBlance = creditAccountBlance;
	}

	public Object getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(Object creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Object getCreditBill() {
		return creditBill;
	}

	public void setCreditBill(Object creditBill) {
		this.creditBill = creditBill;
	}

	public Object getCreditReturnOrder() {
		return creditReturnOrder;
	}

	public void setCreditReturnOrder(Object creditReturnOrder) {
		this.creditReturnOrder = creditReturnOrder;
	}

	public Object getExpAccountBalance() {
		return expAccountBalance;
	}

	public void setExpAccountBalance(Object expAccountBalance) {
		this.expAccountBalance = expAccountBalance;
	}

	public Object getExpToCredit() {
		return expToCredit;
	}

	public void setExpToCredit(Object expToCredit) {
		this.expToCredit = expToCredit;
	}

	public Object getNotPostedPayable() {
		return notPostedPayable;
	}

	public void setNotPostedPayable(Object notPostedPayable) {
		this.notPostedPayable = notPostedPayable;
	}

	public Object getNotPostedReceipt() {
		return notPostedReceipt;
	}

	public void setNotPostedReceipt(Object notPostedReceipt) {
		this.notPostedReceipt = notPostedReceipt;
	}

	public Object getOpenSalesOrders() {
		return openSalesOrders;
	}

	public void setOpenSalesOrders(Object openSalesOrders) {
		this.openSalesOrders = openSalesOrders;
	}

	public Object getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(Object creditAmount) {
		this.creditAmount = creditAmount;
	}

	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

}
