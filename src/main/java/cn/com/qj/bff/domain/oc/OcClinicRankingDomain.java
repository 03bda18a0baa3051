/*
 * Holds one entry of a clinic ranking as a serializable bean extending AnyFieldsDomain: sales
 * amount, order total and chart points, plus province, city, clinic, distributor and staff
 * strings. It mirrors OcBusinessDimensionDomain without the dentist and date fields.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 诊所排名
 */
public class OcClinicRankingDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7550121163706708821L;

	/**
	 * Nothing here sorts entries or assigns a rank; the amount is stored as given.
	 */
	private BigDecimal salesAmount;
	/**
	 * Kept by reference: the setter stores the caller's list and the getter returns that same
	 * list.
	 */
	private List<OcClinckDataDomain> chartData;
	/**
	 * Boxed; null until set.
	 */
	private Integer orderTotal;

	public BigDecimal getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(BigDecimal salesAmount) {
		this.salesAmount = salesAmount;
	}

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

	private String staff;

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}
}
