/*
 * Adds only a serial version id, so it carries exactly the application record's fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户信息申请(返回)
 */
public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain implements Serializable {

	private static final long serialVersionUID = 3166392197127760485L;


}
