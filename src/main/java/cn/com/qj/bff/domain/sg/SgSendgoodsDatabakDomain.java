/*
 * Mirrors SgSendgoodsDataDomain field for field, with sendgoodsDatabakId and sendgoodsDatabakCode
 * in place of that class's id and code, plus dataState and tenantCode. The two share no superclass
 * beyond AnyFieldsDomain, so one cannot be passed where the other is expected.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货推送数据备份
 */
public class SgSendgoodsDatabakDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5065143784371413815L;

	private Integer sendgoodsDatabakId;
	private String sendgoodsDatabakCode;
	/**
	 * Boxed Integer; it stays null until setDataState is called.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getSendgoodsDatabakId() {
		return sendgoodsDatabakId;
	}

	public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
		this.sendgoodsDatabakId = sendgoodsDatabakId;
	}

	public String getSendgoodsDatabakCode() {
		return sendgoodsDatabakCode;
	}

	public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
		this.sendgoodsDatabakCode = sendgoodsDatabakCode;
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
