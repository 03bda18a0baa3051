package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货池订单结算
 */
public class SgOccontractSettlDomain implements Serializable {

	private static final long serialVersionUID = 1088594384754909226L;

	private String contractSettlBlance;

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

}
