/*
 * Adds nothing to OcContractGoodsDomain except its own serialVersionUID, so it carries exactly the
 * inherited properties.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单商品参数：订单商品的各字段
 */
public class OcContractGoodsBean extends OcContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 7699211372298374206L;

}
