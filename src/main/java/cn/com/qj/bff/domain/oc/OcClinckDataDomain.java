/*
 * Holds one chart point: a date string, a BigDecimal amount and an Integer count.
 * OcBusinessDimensionDomain and OcClinicRankingDomain keep lists of these in chartData.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 图表数据点(日期、单数、金额)
 */
public class OcClinckDataDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 162112997960662268L;

	/**
	 * Free-form text; points are neither sorted nor parsed by date here.
	 */
	private String date;
	private BigDecimal price;
	private Integer total;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

}
