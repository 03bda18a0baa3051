/*
 * Adds nothing to OcContractGoodsDomain but a serialization version, so it carries exactly the
 * parent's fields.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单商品导入数据：表头按订单商品的字段名对应
 */
public class ContractGoodsDomainData extends OcContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1962205570263574433L;

}
