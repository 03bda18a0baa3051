/*
 * Userinfo statistics type that declares only a serialVersionUID; its data, if any, comes from
 * AnyFieldsDomain.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户统计数据
 */
public class UmUserinfoDataReDomin extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8252095981815689395L;


}
