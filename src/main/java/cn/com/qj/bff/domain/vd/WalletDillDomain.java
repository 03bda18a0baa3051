/*
 * Declares no fields, only a serial version id; any data it carries is held by its base type.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 银联钱包账单(平台返回)，字段原样带回
 */
public class WalletDillDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3034953111767588102L;

}
