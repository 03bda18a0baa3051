/*
 * Subtype of ErpRefundDomain that adds no state, only its own serialization version.
 */
package cn.com.qj.bff.domain.erp;

import java.io.Serializable;

/**
 * erp返回对象
 */
public class ErpRefundReDomain extends ErpRefundDomain implements Serializable {

	private static final long serialVersionUID = 765854762420319992L;


}
