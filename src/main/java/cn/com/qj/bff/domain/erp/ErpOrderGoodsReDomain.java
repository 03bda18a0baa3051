/*
 * Subtype of ErpOrderGoodsDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpOrderGoodsReDomain extends ErpOrderGoodsDomain implements Serializable {

	private static final long serialVersionUID = 8644678342456187285L;


}
