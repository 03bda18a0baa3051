/*
 * Holds one group-member row as four Strings: group code, group name, the member's userinfo code
 * and a tenant code. It extends AnyFieldsDomain directly rather than another domain class, and its
 * accessors do nothing but store and return.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户分组成员
 */
public class UmGroupListReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3264293677300781166L;

	private String groupCode;
	private String groupName;
	/**
	 * Same property name and type as userinfoCode in UmUserinfoDomainBean.
	 */
	private String userinfoCode;
	private String tenantCode;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
