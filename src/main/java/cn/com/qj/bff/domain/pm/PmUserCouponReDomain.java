package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 用户可用优惠券(平台返回)
 */
public class PmUserCouponReDomain implements Serializable {

	private static final long serialVersionUID = 7164770075876613172L;


}
