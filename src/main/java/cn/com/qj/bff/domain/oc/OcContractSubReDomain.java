/*
 * Carries a sub-order result with only a data state and a sub-order code of its own, beside
 * whatever AnyFieldsDomain supplies.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 子订单(返回)
 */
public class OcContractSubReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7098267301286822159L;

	/**
	 * Integer wrapper, so an unset state reads as null and fails with NullPointerException if
	 * unboxed to int.
	 */
	private Integer dataState;
	private String contractSubCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

}
