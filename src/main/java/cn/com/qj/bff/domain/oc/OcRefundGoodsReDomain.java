/*
 * Reuses the inherited OcRefundGoodsDomain properties unchanged, adding only its own serialization
 * identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 退单商品(返回)
 */
public class OcRefundGoodsReDomain extends OcRefundGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1052339089066390606L;


}
