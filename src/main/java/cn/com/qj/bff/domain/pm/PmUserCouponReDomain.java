package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户可用优惠券(平台返回)，字段原样带回
 */
public class PmUserCouponReDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * This class declares no fields; every value is held through AnyFieldsDomain.
	 */
	private static final long serialVersionUID = 7164770075876613172L;

}
