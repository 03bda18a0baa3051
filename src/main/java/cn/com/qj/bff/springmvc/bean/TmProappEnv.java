package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * 应用环境（缓存）
 */
public class TmProappEnv implements Serializable {

	private static final long serialVersionUID = 7755597174319645394L;

	private String channelCode;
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
