/*
 * Declares no properties of its own; all it carries comes from AnyFieldsDomain, plus a fixed
 * serialization identity.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 下单SKU：请求所带字段原样交平台
 */
public class SkuDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6293833820335882896L;

}
