/*
 * A serializable bean with a single String, shopdeName, which reads null until setShopdeName
 * stores a value; it defines nothing else.
 */
package cn.com.qj.bff.domain.sc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 店铺（平台返回）
 */
public class ScShopdeReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1170816751794651822L;

	private String shopdeName;

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}

}
