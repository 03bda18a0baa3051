/*
 * Holds one channel setting of a userinfo: an id, the owning userinfo code, a key and value as
 * Strings, and a tenant code. Nothing in the class ties a value to its key, restricts the keys, or
 * checks that a key is unique per userinfo code.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户渠道设置
 */
public class UmUserinfoChannelReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5913687379545694897L;

	/**
	 * Integer id, null until assigned.
	 */
	private Integer userinfoChannelId;
	private String userinfoCode;
	private String userinfoChannelKey;
	/**
	 * The field and accessors are spelled Vaule, so the bean property is userinfoChannelVaule;
	 * renaming the accessors changes the property name that name-based mapping sees.
	 */
	private String userinfoChannelVaule;
	private String tenantCode;

	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}

	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}

	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
	}

	public String getUserinfoChannelVaule() {
		return userinfoChannelVaule;
	}

	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
