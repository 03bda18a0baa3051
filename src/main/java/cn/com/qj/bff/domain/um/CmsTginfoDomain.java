/*
 * Promotion-info type that declares no fields of its own besides a serialVersionUID; any data it
 * holds comes from AnyFieldsDomain.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 推广信息
 */
public class CmsTginfoDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 106223326090140630L;


}
