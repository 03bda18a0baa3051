/*
 * Carries exactly CrpRechargeDomain's fields and JSON form under its own type.
 */
package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

/**
 * 用户信用额度申请(返回)
 */
public class CrpRechargeReDomain extends CrpRechargeDomain implements Serializable {

	private static final long serialVersionUID = 6606371773727127287L;


}
