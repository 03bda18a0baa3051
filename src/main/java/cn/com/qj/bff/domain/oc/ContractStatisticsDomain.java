/*
 * Carries order statistics as a serializable bean extending AnyFieldsDomain. Most measures come in
 * groups of three: an overall figure plus Sup and NotSup variants, for example orderNum,
 * orderSupNum and orderNotSupNum, or GIV, givSup and givNotSup. No method derives one member of a
 * group from the others or checks that the parts add up to the overall figure. Every value is
 * therefore exactly what a caller set, and the accessors are plain assignments and returns.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单统计
 */
public class ContractStatisticsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5611153660797270003L;

	/**
	 * Primitive double, unlike averagePrice and averageSupPrice: it defaults to 0.0 and can never
	 * be null, so an unset value cannot be told apart from a real zero average.
	 */
	private double averageNotSupPrice;
	/**
	 * Boxed Double: stays null until set, and unboxing it into a double while null throws
	 * NullPointerException.
	 */
	private Double averagePrice;
	private Double averageSupPrice;
	private Integer buyBackNotSupStore;
	private Integer buyBackStore;
	/**
	 * Integer with no scale stated here; nothing in this class computes it from buyBackStore and
	 * storeNum, so its value is whatever the caller supplies.
	 */
	private Integer buyBackStoreProportion;
	private Integer buyBackSupStore;
	/**
	 * Double, while the other money totals in this class are BigDecimal. Binary floating point
	 * cannot hold values such as 0.1 exactly, so combining it with those fields needs a conversion
	 * such as BigDecimal.valueOf.
	 */
	private Double contractAllMoney;
	/**
	 * BigDecimal money fields keep their scale, so compare them with compareTo rather than equals
	 * when 10.0 and 10.00 must match.
	 */
	private BigDecimal contractMoney;
	private BigDecimal contractNotSupMoney;
	private BigDecimal contractSupMoney;
	private BigDecimal discountNotSupPrice;
	private BigDecimal discountPrice;
	private BigDecimal discountSupPrice;
	private Integer distributionNotSupValid;
	private Integer distributionSupValid;
	private Integer distributionValid;
	/**
	 * The field name is all upper case and its accessors are getGIV and setGIV. JavaBeans
	 * introspection maps these to the property name GIV because the first two letters are
	 * capitals, while givSup and givNotSup use lower-case names.
	 */
	private BigDecimal GIV;
	private BigDecimal givNotSup;
	private BigDecimal givSup;
	private BigDecimal orderNotSupMoney;
	private Integer orderNotSupNum;
	private Integer orderNum;
	private BigDecimal orderSupMoney;
	private Integer orderSupNum;
	private Integer singleStoreNotSupNum;
	private Integer singleStoreNum;
	/**
	 * Integer like buyBackStoreProportion, so any fractional proportion must be rounded before it
	 * is stored here.
	 */
	private Integer singleStoreProportion;
	private Integer singleStoreSupNum;
	/**
	 * Boxed count; null until set, and no relation to singleStoreNum or buyBackStore is enforced.
	 */
	private Integer storeNum;

	/**
	 * Returns 0.0 rather than null when never set, because the backing field is primitive.
	 */
	public double getAverageNotSupPrice() {
		return averageNotSupPrice;
	}

	/**
	 * Accepts a primitive, so callers holding a Double must unbox it first, which throws
	 * NullPointerException on null.
	 */
	public void setAverageNotSupPrice(double averageNotSupPrice) {
		this.averageNotSupPrice = averageNotSupPrice;
	}

	public Double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(Double averagePrice) {
		this.averagePrice = averagePrice;
	}

	public Double getAverageSupPrice() {
		return averageSupPrice;
	}

	public void setAverageSupPrice(Double averageSupPrice) {
		this.averageSupPrice = averageSupPrice;
	}

	public Integer getBuyBackNotSupStore() {
		return buyBackNotSupStore;
	}

	public void setBuyBackNotSupStore(Integer buyBackNotSupStore) {
		this.buyBackNotSupStore = buyBackNotSupStore;
	}

	public Integer getBuyBackStore() {
		return buyBackStore;
	}

	public void setBuyBackStore(Integer buyBackStore) {
		this.buyBackStore = buyBackStore;
	}

	public Integer getBuyBackStoreProportion() {
		return buyBackStoreProportion;
	}

	public void setBuyBackStoreProportion(Integer buyBackStoreProportion) {
		this.buyBackStoreProportion = buyBackStoreProportion;
	}

	public Integer getBuyBackSupStore() {
		return buyBackSupStore;
	}

	public void setBuyBackSupStore(Integer buyBackSupStore) {
		this.buyBackSupStore = buyBackSupStore;
	}

	public Double getContractAllMoney() {
		return contractAllMoney;
	}

	public void setContractAllMoney(Double contractAllMoney) {
		this.contractAllMoney = contractAllMoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractNotSupMoney() {
		return contractNotSupMoney;
	}

	public void setContractNotSupMoney(BigDecimal contractNotSupMoney) {
		this.contractNotSupMoney = contractNotSupMoney;
	}

	public BigDecimal getContractSupMoney() {
		return contractSupMoney;
	}

	public void setContractSupMoney(BigDecimal contractSupMoney) {
		this.contractSupMoney = contractSupMoney;
	}

	public BigDecimal getDiscountNotSupPrice() {
		return discountNotSupPrice;
	}

	public void setDiscountNotSupPrice(BigDecimal discountNotSupPrice) {
		this.discountNotSupPrice = discountNotSupPrice;
	}

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public BigDecimal getDiscountSupPrice() {
		return discountSupPrice;
	}

	public void setDiscountSupPrice(BigDecimal discountSupPrice) {
		this.discountSupPrice = discountSupPrice;
	}

	public Integer getDistributionNotSupValid() {
		return distributionNotSupValid;
	}

	public void setDistributionNotSupValid(Integer distributionNotSupValid) {
		this.distributionNotSupValid = distributionNotSupValid;
	}

	public Integer getDistributionSupValid() {
		return distributionSupValid;
	}

	public void setDistributionSupValid(Integer distributionSupValid) {
		this.distributionSupValid = distributionSupValid;
	}

	public Integer getDistributionValid() {
		return distributionValid;
	}

	public void setDistributionValid(Integer distributionValid) {
		this.distributionValid = distributionValid;
	}

	public BigDecimal getGIV() {
		return GIV;
	}

	public void setGIV(BigDecimal GIV) {
		this.GIV = GIV;
	}

	public BigDecimal getGivNotSup() {
		return givNotSup;
	}

	public void setGivNotSup(BigDecimal givNotSup) {
		this.givNotSup = givNotSup;
	}

	public BigDecimal getGivSup() {
		return givSup;
	}

	public void setGivSup(BigDecimal givSup) {
		this.givSup = givSup;
	}

	public BigDecimal getOrderNotSupMoney() {
		return orderNotSupMoney;
	}

	public void setOrderNotSupMoney(BigDecimal orderNotSupMoney) {
		this.orderNotSupMoney = orderNotSupMoney;
	}

	public Integer getOrderNotSupNum() {
		return orderNotSupNum;
	}

	public void setOrderNotSupNum(Integer orderNotSupNum) {
		this.orderNotSupNum = orderNotSupNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public BigDecimal getOrderSupMoney() {
		return orderSupMoney;
	}

	public void setOrderSupMoney(BigDecimal orderSupMoney) {
		this.orderSupMoney = orderSupMoney;
	}

	public Integer getOrderSupNum() {
		return orderSupNum;
	}

	public void setOrderSupNum(Integer orderSupNum) {
		this.orderSupNum = orderSupNum;
	}

	public Integer getSingleStoreNotSupNum() {
		return singleStoreNotSupNum;
	}

	public void setSingleStoreNotSupNum(Integer singleStoreNotSupNum) {
		this.singleStoreNotSupNum = singleStoreNotSupNum;
	}

	public Integer getSingleStoreNum() {
		return singleStoreNum;
	}

	public void setSingleStoreNum(Integer singleStoreNum) {
		this.singleStoreNum = singleStoreNum;
	}

	public Integer getSingleStoreProportion() {
		return singleStoreProportion;
	}

	public void setSingleStoreProportion(Integer singleStoreProportion) {
		this.singleStoreProportion = singleStoreProportion;
	}

	public Integer getSingleStoreSupNum() {
		return singleStoreSupNum;
	}

	public void setSingleStoreSupNum(Integer singleStoreSupNum) {
		this.singleStoreSupNum = singleStoreSupNum;
	}

	public Integer getStoreNum() {
		return storeNum;
	}

	public void setStoreNum(Integer storeNum) {
		this.storeNum = storeNum;
	}

}
