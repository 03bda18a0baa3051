/*
 * One configuration entry of a channel bank, held as three strings; it appears inside
 * CmFchannelBank's list, and a property not declared here is kept in the inherited field map.
 */
package cn.com.qj.bff.domain.cm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 渠道银行配置
 */
public class CmFchannelBankconfig extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1322235366867380103L;

	/**
	 * All three are plain strings, so numbers or flags in them are left to the caller to parse.
	 */
	private String fchannelBankconfigKey;
	private String fchannelBankconfigTerm;
	private String fchannelBankconfigValue;

	public String getFchannelBankconfigKey() {
		return fchannelBankconfigKey;
	}

	public void setFchannelBankconfigKey(String fchannelBankconfigKey) {
		this.fchannelBankconfigKey = fchannelBankconfigKey;
	}

	public String getFchannelBankconfigTerm() {
		return fchannelBankconfigTerm;
	}

	public void setFchannelBankconfigTerm(String fchannelBankconfigTerm) {
		this.fchannelBankconfigTerm = fchannelBankconfigTerm;
	}

	public String getFchannelBankconfigValue() {
		return fchannelBankconfigValue;
	}

	public void setFchannelBankconfigValue(String fchannelBankconfigValue) {
		this.fchannelBankconfigValue = fchannelBankconfigValue;
	}

}
