/*
 * Channel bank with its config entries nested as CmFchannelBankconfig objects, so one JSON
 * document carries the bank and its list.
 */
package cn.com.qj.bff.domain.cm;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 渠道银行
 */
public class CmFchannelBank extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 925117206343470322L;

	private String bankCode;
	/**
	 * Null when the property is absent, not an empty list, so callers must check before iterating.
	 */
	private List<CmFchannelBankconfig> cmFchannelBankconfigList;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public List<CmFchannelBankconfig> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}

}
