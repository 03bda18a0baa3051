package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 下单商品(查询可用优惠券)
 */
public class PmContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 160921477154780884L;


}
