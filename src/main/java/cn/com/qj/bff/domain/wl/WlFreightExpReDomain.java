/*
 * Returns a freight template's code and name as two plain strings, with no checks.
 */
package cn.com.qj.bff.domain.wl;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 运费模板（平台返回）
 */
public class WlFreightExpReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 8536361641905463667L;

	/**
	 * Both fields start null and stay so until set; nothing here requires either.
	 */
	private String freightExpCode;
	private String freightExpName;

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightExpName() {
		return freightExpName;
	}

	public void setFreightExpName(String freightExpName) {
		this.freightExpName = freightExpName;
	}

}
