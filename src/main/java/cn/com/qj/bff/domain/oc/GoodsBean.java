/*
 * Adds nothing to AnyFieldsDomain but Serializable and a fixed serialization version.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 直接下单商品参数：请求所带字段原样交平台
 */
public class GoodsBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8564663942824842901L;

}
