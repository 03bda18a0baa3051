/*
 * Subtype of ErpOrgBaseDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpOrgBaseReDomain extends ErpOrgBaseDomain implements Serializable {

	private static final long serialVersionUID = 3362585747693689432L;


}
