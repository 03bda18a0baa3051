/*
 * Reuses the inherited OcContractGoodsDomain properties unchanged, adding only its own
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单商品(返回)
 */
public class OcContractGoodsReDomain extends OcContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 505058228006175560L;

}
