/*
 * Adds only its own serialization id to SgOccontractGoodsDomain; every field and accessor is
 * inherited.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货池订单商品（返回）
 */
public class SgOccontractGoodsReDomain extends SgOccontractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 8008643954283128397L;


}
