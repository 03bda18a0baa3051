/*
 * A serializable holder for two strings, channelCode and proappEnvOpenconf, extending
 * AnyFieldsDomain. The fixed serialVersionUID keeps serialized copies readable after a recompile.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 应用环境（缓存）
 */
public class TmProappEnv extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7755597174319645394L;

	private String channelCode;
	/**
	 * Held as one opaque string, which this class does not parse or check.
	 */
	private String proappEnvOpenconf;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappEnvOpenconf() {
		return proappEnvOpenconf;
	}

	public void setProappEnvOpenconf(String proappEnvOpenconf) {
		this.proappEnvOpenconf = proappEnvOpenconf;
	}

}
