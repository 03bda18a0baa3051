/*
 * Reuses every field of OcContractSettlDomain under its own type and serialization id, adding
 * nothing.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

/**
 * 发货池订单结算：订单结算的各字段
 */
public class SgOccontractSettlDomain extends OcContractSettlDomain implements Serializable {

	private static final long serialVersionUID = 1088594384754909226L;

}
