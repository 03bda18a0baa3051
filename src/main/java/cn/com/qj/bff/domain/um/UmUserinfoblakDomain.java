/*
 * Declares no fields of its own; apart from a serial version id, any state is inherited from its
 * base type.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户黑名单
 */
public class UmUserinfoblakDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2142131899810406878L;


}
