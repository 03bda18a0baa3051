/*
 * A serializable bean with two Integer counts, shelveOrder and failOrder, each set and read on its
 * own; neither is computed here, and both are null until set.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货报表数据
 */
public class SgReportData extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2108822918775620903L;

	private Integer shelveOrder;
	private Integer failOrder;

	public Integer getShelveOrder() {
		return shelveOrder;
	}

	public void setShelveOrder(Integer shelveOrder) {
		this.shelveOrder = shelveOrder;
	}

	public Integer getFailOrder() {
		return failOrder;
	}

	public void setFailOrder(Integer failOrder) {
		this.failOrder = failOrder;
	}

}
