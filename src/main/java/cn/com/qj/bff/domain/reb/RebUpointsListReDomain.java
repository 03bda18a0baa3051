/*
 * Holds one list entry with its own Integer id and code, the owning memberCode, a dataState and a
 * tenantCode.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户返利流水（返回）
 */
public class RebUpointsListReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8675263309634599620L;

	/**
	 * The id and upointsListCode are independent fields; neither is generated or checked here.
	 */
	private Integer upointsListId;
	private String upointsListCode;
	/**
	 * This field links the entry to a member by value only; it has the same name and type as
	 * RebUpointsDomain's memberCode.
	 */
	private String memberCode;
	/**
	 * This Integer is null when unset, and this class gives its numeric codes no meaning.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
