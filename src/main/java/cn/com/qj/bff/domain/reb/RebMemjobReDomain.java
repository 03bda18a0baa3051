/*
 * Holds a job record's Integer id, memjobCode, dataState and tenantCode as plain properties.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 返利任务（返回）
 */
public class RebMemjobReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 2101896755492140920L;

	/**
	 * This boxed id stays null until it is assigned.
	 */
	private Integer memjobId;
	private String memjobCode;
	/**
	 * Nothing in this class gives meaning to the numeric codes; null means unset, not any
	 * particular state.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getMemjobId() {
		return memjobId;
	}

	public void setMemjobId(Integer memjobId) {
		this.memjobId = memjobId;
	}

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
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
