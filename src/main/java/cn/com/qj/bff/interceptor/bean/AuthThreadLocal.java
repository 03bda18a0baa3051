/*
 * Stores and reads the auth and access beans as request attributes, not per thread, so they live
 * as long as that request. A getter returns null when nothing was put.
 */
package cn.com.qj.bff.interceptor.bean;

import javax.servlet.http.HttpServletRequest;

import cn.com.qj.bff.core.auth.AuthBean;

/**
 * 当前请求的权限与接入信息，由拦截器放入
 */
public class AuthThreadLocal {

	/**
	 * Keys are prefixed with this class name to keep them from clashing with other request
	 * attributes.
	 */
	private static final String AUTH_BEAN = AuthThreadLocal.class.getName() + ".authBean";
	private static final String INTER_BEAN = AuthThreadLocal.class.getName() + ".interBean";

	public static AuthBean getAuthBean(HttpServletRequest request) {
		return (AuthBean) request.getAttribute(AUTH_BEAN);
	}

	public static void putAuthBean(HttpServletRequest request, AuthBean authBean) {
		request.setAttribute(AUTH_BEAN, authBean);
	}

	public static InterBean getInterBean(HttpServletRequest request) {
		return (InterBean) request.getAttribute(INTER_BEAN);
	}

	public static void putInterBean(HttpServletRequest request, InterBean interBean) {
		request.setAttribute(INTER_BEAN, interBean);
	}
}
