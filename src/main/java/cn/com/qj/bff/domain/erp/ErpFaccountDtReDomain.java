/*
 * Subtype of ErpFaccountDtDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpFaccountDtReDomain extends ErpFaccountDtDomain implements Serializable {

	private static final long serialVersionUID = 6313266116101121106L;


}
