/*
 * Adds only a serial version id to the blacklist type, so both hold the same fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户黑名单(返回)
 */
public class UmUserinfoblakReDomain extends UmUserinfoblakDomain implements Serializable {

	private static final long serialVersionUID = 7984000957144992678L;


}
