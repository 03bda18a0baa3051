/*
 * Holds a send-goods package's identity: numeric id, code, data state and tenant code, with plain
 * accessors and no rule linking the four.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货包裹
 */
public class SgSendgoodsPackageDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1465373495179457357L;

	/**
	 * Integer, so the id stays null until one is assigned.
	 */
	private Integer sendgoodsPackageId;
	private String sendgoodsPackageCode;
	/**
	 * Any Integer or null is accepted; this class defines no valid states.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getSendgoodsPackageId() {
		return sendgoodsPackageId;
	}

	public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
		this.sendgoodsPackageId = sendgoodsPackageId;
	}

	public String getSendgoodsPackageCode() {
		return sendgoodsPackageCode;
	}

	public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
		this.sendgoodsPackageCode = sendgoodsPackageCode;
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
