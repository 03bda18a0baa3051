/*
 * Base userinfo identity: an Integer id, a userinfo code, a data state and a tenant code.
 * UmUserinfoReDomainBean extends it with detail, balance and credit fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户信息(店铺/客户)
 */
public class UmUserinfoDomainBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3561190736356422584L;

	private Integer userinfoId;
	private String userinfoCode;
	/**
	 * Any Integer or null is accepted; no valid states are defined in this class.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
