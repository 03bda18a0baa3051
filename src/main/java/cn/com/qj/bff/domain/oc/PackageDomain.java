package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.util.List;

/**
 * 下单包裹
 */
public class PackageDomain implements Serializable {

	private static final long serialVersionUID = 3882015298228790417L;

	private List<OcContractGoodsDomain> contractGoodsList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

}
