package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 用户返利
 */
public class RebUpointsDomain implements Serializable {

	private static final long serialVersionUID = 8574288949306854531L;

	private Integer upointsId;
	private Integer dataState;
	private String tenantCode;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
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
