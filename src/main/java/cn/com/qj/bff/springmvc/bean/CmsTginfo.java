/*
 * A serializable holder for six string fields of a tginfo record, each with a plain getter and
 * setter, built on AnyFieldsDomain.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 推广站点（缓存）
 */
public class CmsTginfo extends AnyFieldsDomain implements Serializable {

	/**
	 * Fixed so that instances serialized before a recompile still deserialize; changing it makes
	 * older serialized copies fail to load.
	 */
	private static final long serialVersionUID = 5290252644399578804L;

	private String tginfoCode;
	private String tginfoName;
	private String channelCode;
	private String proappCode;
	/**
	 * Both url fields are kept as plain strings, and nothing here checks their format.
	 */
	private String tginfoCompanyurl;
	private String tginfoExchangeurl;

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	public String getTginfoExchangeurl() {
		return tginfoExchangeurl;
	}

	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
}
