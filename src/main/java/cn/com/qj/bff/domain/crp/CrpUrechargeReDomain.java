/*
 * Same fields and JSON form as CrpUrechargeDomain under a separate type name.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

/**
 * 用户信用额度(返回)
 */
public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {

	private static final long serialVersionUID = 2050739078531571733L;


}
