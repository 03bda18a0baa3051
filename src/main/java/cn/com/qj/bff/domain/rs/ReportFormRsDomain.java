/*
 * Holds four integer goods-statistics counts, returned together as one serializable object with
 * plain getters and setters.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品统计
 */
public class ReportFormRsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 4798104475581088094L;

	/**
	 * Counters are Integer, not int, so a count never filled in reads as null; callers that add
	 * them up must handle that case.
	 */
	private Integer addNewRs;
	private Integer allNum;
	private Integer mainSupplier;
	private Integer subSuppliers;

	public Integer getAddNewRs() {
		return addNewRs;
	}

	public void setAddNewRs(Integer addNewRs) {
		this.addNewRs = addNewRs;
	}

	public Integer getAllNum() {
		return allNum;
	}

	public void setAllNum(Integer allNum) {
		this.allNum = allNum;
	}

	public Integer getMainSupplier() {
		return mainSupplier;
	}

	public void setMainSupplier(Integer mainSupplier) {
		this.mainSupplier = mainSupplier;
	}

	public Integer getSubSuppliers() {
		return subSuppliers;
	}

	public void setSubSuppliers(Integer subSuppliers) {
		this.subSuppliers = subSuppliers;
	}

}
