/*
 * Declares no fields or methods of its own; all its data and behaviour come from AnyFieldsDomain.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 下单商品(查询可用优惠券)：请求所带字段原样交平台
 */
public class PmContractGoodsDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * If this value changes, instances serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 160921477154780884L;

}
