/*
 * A serializable bean of three Strings, specCode, specGroupCode and specOptionName, each read and
 * replaced by its own accessor.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 规格项（平台返回）
 */
public class RsSpecOptionReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7745421321699305859L;

	private String specCode;
	/**
	 * RsSpecGroupReDomain and RsSpecValueDomain also have a field named specGroupCode, but nothing
	 * here links this value to theirs or checks it against them.
	 */
	private String specGroupCode;
	private String specOptionName;

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecOptionName() {
		return specOptionName;
	}

	public void setSpecOptionName(String specOptionName) {
		this.specOptionName = specOptionName;
	}

}
