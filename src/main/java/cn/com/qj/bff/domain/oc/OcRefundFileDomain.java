/*
 * Declares no properties of its own; everything comes from AnyFieldsDomain, plus a fixed
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 退单附件，字段原样保留
 */
public class OcRefundFileDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1347434778416927975L;

}
