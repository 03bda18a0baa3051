/*
 * Subtype of ErpOrderDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpOrderReDomain extends ErpOrderDomain implements Serializable {

	private static final long serialVersionUID = 994486960456048949L;


}
