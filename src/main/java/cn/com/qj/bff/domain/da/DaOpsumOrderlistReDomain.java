package cn.com.qj.bff.domain.da;

import java.io.Serializable;

/**
 * 订单汇总明细(平台返回)
 */
public class DaOpsumOrderlistReDomain implements Serializable {

	private static final long serialVersionUID = 2126827208198598021L;


}
