/*
 * Holds one business-dimension statistics result as a serializable bean extending AnyFieldsDomain.
 * It has a list of chart points, an order count and a sales amount, plus descriptive strings for
 * province, city, clinic, dentist, distributor and staff. The later fields are declared between
 * accessors rather than at the top, but they behave like the rest: plain assignment and return.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 业务维度统计
 */
public class OcBusinessDimensionDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4296875928320099698L;

	/**
	 * Each element is an OcClinckDataDomain point with date, price and total; nothing here sums
	 * them into orderTotal or salesAmount.
	 */
	private List<OcClinckDataDomain> chartData;
	private Integer orderTotal;
	private BigDecimal salesAmount;
	/**
	 * Date kept as a String; no format is parsed or enforced here, and registrationDate is handled
	 * the same way.
	 */
	private String firstSaleDate;

	/**
	 * Returns the stored list itself, so callers that modify it change this bean's data.
	 */
	public List<OcClinckDataDomain> getChartData() {
		return chartData;
	}

	public void setChartData(List<OcClinckDataDomain> chartData) {
		this.chartData = chartData;
	}

	public Integer getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(Integer orderTotal) {
		this.orderTotal = orderTotal;
	}

	public BigDecimal getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(BigDecimal salesAmount) {
		this.salesAmount = salesAmount;
	}

	public String getFirstSaleDate() {
		return firstSaleDate;
	}

	public void setFirstSaleDate(String firstSaleDate) {
		this.firstSaleDate = firstSaleDate;
	}

	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	private String clinic;

	public String getClinic() {
		return clinic;
	}

	public void setClinic(String clinic) {
		this.clinic = clinic;
	}

	private String dentist;

	public String getDentist() {
		return dentist;
	}

	public void setDentist(String dentist) {
		this.dentist = dentist;
	}

	private String distributor;

	public String getDistributor() {
		return distributor;
	}

	public void setDistributor(String distributor) {
		this.distributor = distributor;
	}

	private String province;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	private String registrationDate;

	public String getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	private String staff;

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}
}
