/*
 * Subtype of ErpRefundGoodsDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpRefundGoodsReDomain extends ErpRefundGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1048331561301445523L;


}
