/*
 * Identical fields and JSON to CrpUrechargelistDomain, exposed under its own type.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

/**
 * 用户信用额度流水(返回)
 */
public class CrpUrechargelistReDomain extends CrpUrechargelistDomain implements Serializable {

	private static final long serialVersionUID = 7892817660970770558L;


}
