/*
 * Holds one send-goods log entry. It covers the contract bill and send-goods codes it belongs to,
 * an express code and name, a package bill number and mode, a log name, a use time and a tenant
 * code. All fields are Strings except gmtUse, a Date. The accessors store and return values as
 * given with no checks, and SgSendgoodsLogReDomain reuses the class unchanged.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.util.Date;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 发货日志
 */
public class SgSendgoodsLogDomain extends AnyFieldsDomain implements Serializable {

	/**
	 * Serialization version; keep it stable so previously serialized log entries still load.
	 */
	private static final long serialVersionUID = 4387066808245088917L;

	private String contractBillcode;
	private String sendgoodsCode;
	private String expressCode;
	private String expressName;
	private String packageBillno;
	private String sendgoodsLogName;
	/**
	 * The Date instance is shared with callers through both accessors, so mutating it afterwards
	 * alters this entry's time.
	 */
	private Date gmtUse;
	private String tenantCode;
	/**
	 * A free String; no set of allowed modes is enforced here.
	 */
	private String packageMode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

}
