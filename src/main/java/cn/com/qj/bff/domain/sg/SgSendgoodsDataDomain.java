/*
 * A serializable bean identified by an Integer sendgoodsDataId and a String sendgoodsDataCode,
 * with a dataState and a tenantCode, each reached through a plain getter and setter.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货推送数据
 */
public class SgSendgoodsDataDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 721802732525191487L;

	/**
	 * sendgoodsDataId and dataState are boxed Integers that start null, so unboxing either before
	 * it is set throws NullPointerException.
	 */
	private Integer sendgoodsDataId;
	private String sendgoodsDataCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getSendgoodsDataId() {
		return sendgoodsDataId;
	}

	public void setSendgoodsDataId(Integer sendgoodsDataId) {
		this.sendgoodsDataId = sendgoodsDataId;
	}

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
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
