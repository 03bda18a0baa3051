/*
 * Holds the URL path of the requested resource as a string.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 当前请求的资源
 */
public class ResBean implements Serializable {

	private static final long serialVersionUID = 3358919203345691426L;

	private String urlPath;

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}

}
