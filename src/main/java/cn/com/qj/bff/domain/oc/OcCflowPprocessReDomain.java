package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单流程处理记录
 */
public class OcCflowPprocessReDomain implements Serializable {

	private static final long serialVersionUID = 6879544831999590147L;

	private Integer dataState;
	private String contractBillcode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

}
