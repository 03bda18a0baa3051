package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单商品导入数据
 */
public class ContractGoodsDomainData implements Serializable {

	private static final long serialVersionUID = 1962205570263574433L;

	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

}
