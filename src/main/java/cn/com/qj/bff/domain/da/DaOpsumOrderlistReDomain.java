/*
 * Declares no fields, so the properties of an order summary line live in the inherited field map.
 */
package cn.com.qj.bff.domain.da;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单汇总明细(平台返回)，字段原样带回
 */
public class DaOpsumOrderlistReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2126827208198598021L;

}
