/*
 * Declares no fields of its own, adding only a serial version id to its base type.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信息申请资质
 */
public class UmUserinfoapplyQuaDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2084320549933324554L;


}
