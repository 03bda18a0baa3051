/*
 * Bundles tenant, channel and proapp codes with a nested UserBean. SkuBean holds one of these,
 * giving the nesting SkuBean → PmCheckBean → UserBean.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销校验参数
 */
public class PmCheckBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 385920433962311945L;

	private String tenantCode;
	private String channelCode;
	/**
	 * UserBean has its own proappCode field; the two copies are separate and nothing here keeps
	 * them equal.
	 */
	private String proappCode;
	private UserBean userBean;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

}
