/*
 * A serializable bean holding specCode, specGroupCode, specValueValue and tenantCode as Strings;
 * getters return the last value set and setters store it unchecked.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品规格值
 */
public class RsSpecValueDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7028207818088381796L;

	private String specCode;
	private String specGroupCode;
	/**
	 * The value string is tied to specCode and specGroupCode only by sitting in the same object;
	 * no code here checks that they belong together.
	 */
	private String specValueValue;
	private String tenantCode;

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

	public String getSpecValueValue() {
		return specValueValue;
	}

	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
