/*
 * One scope entry for distribution goods as a type and value string pair; undeclared properties go
 * to the inherited field map.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 分销商品范围（平台返回）
 */
public class DisDgoodsScopelistReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2647928396073453346L;

	/**
	 * Type and value are separate strings, and nothing here checks that a value suits its type.
	 */
	private String dgoodsScopelistType;
	private String dgoodsScopelistValue;

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

}
