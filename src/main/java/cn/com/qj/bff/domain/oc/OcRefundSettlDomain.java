/*
 * Declares no properties of its own; all values come from AnyFieldsDomain, plus a fixed
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 退单结算，字段原样保留
 */
public class OcRefundSettlDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5323281905327457285L;

}
