package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 业务维度统计
 */
public class OcBusinessDimensionDomain implements Serializable {

	private static final long serialVersionUID = 4296875928320099698L;

	private List<OcClinckDataDomain> chartData;
	private Integer orderTotal;
	private BigDecimal salesAmount;
	private String firstSaleDate;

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

}
