/*
 * Reuses the inherited OcContractPmGoodsDomain properties from the pm package unchanged, adding
 * only its own serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;

/**
 * 订单商品优惠(返回)
 */
public class OcContractPmGoodsReDomain extends OcContractPmGoodsDomain implements Serializable {

	private static final long serialVersionUID = 5509940300729830621L;

}
