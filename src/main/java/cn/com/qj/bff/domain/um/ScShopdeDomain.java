/*
 * Shop-decoration type declaring only a serialVersionUID; whatever it carries comes from
 * AnyFieldsDomain.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 店铺装修
 */
public class ScShopdeDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7604258988707654544L;


}
