/*
 * Declares no properties of its own; all it carries comes from AnyFieldsDomain, plus a fixed
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单属性，字段原样保留
 */
public class OcContractproDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5447829072283851948L;

}
