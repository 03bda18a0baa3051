/*
 * Static helpers that work out who and what a servlet request belongs to. The login token comes
 * from the ticketTokenid header, or else from a cookie of that name. getSession turns the token
 * into a UserSession read from the UserSession cache hash and keeps it as a request attribute for
 * later calls. Tenant and proapp codes build on getSession, and channel and company codes live in
 * the HTTP session.
 */
package cn.com.qj.bff.interceptor.service;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;

/**
 * 请求的登录与接入信息：令牌取自Cookie或请求头，会话由平台登录放入缓存（UserSession 哈希，字段为令牌）
 */
public class BaseInterUtil {

	public static final String TOKEN = "ticketTokenid";
	public static final String SESSION_CACHE_KEY = "UserSession";
	public static final String DelearchannelCode = "DelearchannelCode";
	public static final String ORG_USERCODE = "orgUsercode";
	/**
	 * Request attribute key for the kept session, qualified by this class name; getSession and
	 * putSession write it.
	 */
	private static final String SESSION_ATTR = BaseInterUtil.class.getName() + ".userSession";
	private static final String COMPANY_ATTR = "sessionCompanyCode";

	public static String getToKen(HttpServletRequest request) {
		// A non-blank header wins; a blank or missing header falls through to the cookie scan, and
		// with neither the result is null.
		String token = request.getHeader(TOKEN);
		if (StringUtils.isNotBlank(token)) {
			return token;
		}
		// getCookies returns null when the request has no cookies; otherwise the first cookie
		// named ticketTokenid is returned.
		if (null != request.getCookies()) {
			for (Cookie cookie : request.getCookies()) {
				if (TOKEN.equals(cookie.getName())) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * 当前会话：本请求已放入的，或按令牌从缓存读取
	 */
	public static UserSession getSession(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		// A session already set by putSession or by an earlier lookup in this request is returned
		// without a cache read.
		UserSession userSession = (UserSession) request.getAttribute(SESSION_ATTR);
		if (null != userSession) {
			return userSession;
		}
		String token = getToKen(request);
		if (StringUtils.isBlank(token)) {
			return null;
		}
		// Reads the field named by the token from the UserSession hash as JSON; a null result is
		// not stored, so the next call in the same request asks the cache again.
		userSession = SupDisUtil.getMapJson(SESSION_CACHE_KEY, token, UserSession.class);
		if (null != userSession) {
			request.setAttribute(SESSION_ATTR, userSession);
		}
		return userSession;
	}

	public static void putSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession) {
		// Only this request sees it: later getSession calls return this object and read nothing
		// from the cache.
		request.setAttribute(SESSION_ATTR, userSession);
	}

	public static void putTokenCookie(HttpServletRequest request, HttpServletResponse response, String token) {
		Cookie cookie = new Cookie(TOKEN, token);
		cookie.setPath("/");
		// A null token sets max-age 0, which deletes the browser cookie; any other token gets -1,
		// so the cookie lasts for the browser session.
		cookie.setMaxAge(null == token ? 0 : -1);
		response.addCookie(cookie);
	}

	/** 租户取自会话 **/
	public static String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getSession(request);
		return null == userSession ? null : userSession.getTenantCode();
	}

	public static String getProappCode(HttpServletRequest request) {
		UserSession userSession = getSession(request);
		// The session's code wins only when it is non-blank; otherwise, or with no session, the
		// InterBean code is used, and the result is null if there is no InterBean either.
		if (null != userSession && StringUtils.isNotBlank(userSession.getProappCode())) {
			return userSession.getProappCode();
		}
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getProappCode();
	}

	public static String getTginfoCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getTginfoCode();
	}

	public static String getMemberCcode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		return null == interBean ? null : interBean.getMemberCcode();
	}

	public static String getDelearchannelCode(HttpServletRequest request) {
		// getSession(false) reads without creating an HTTP session; with no session the result is
		// null.
		HttpSession httpSession = request.getSession(false);
		return null == httpSession ? null : (String) httpSession.getAttribute(DelearchannelCode);
	}

	public static String getSessionCompany(HttpServletRequest request, HttpServletResponse response) {
		HttpSession httpSession = request.getSession(false);
		return null == httpSession ? null : (String) httpSession.getAttribute(COMPANY_ATTR);
	}

	public static void setSessionCompany(HttpServletRequest request, HttpServletResponse response, String companyCode) {
		// Unlike the getter, getSession() creates the HTTP session if needed, so the value is
		// always stored.
		request.getSession().setAttribute(COMPANY_ATTR, companyCode);
	}

	public static void putOrgUsercodeHeader(HttpServletRequest request, HttpServletResponse response, String orgUsercode) {
		response.setHeader(ORG_USERCODE, orgUsercode);
	}

	/** 请求的服务地址：协议://主机:端口 **/
	public static String getRequestservice(HttpServletRequest request, String tenantCode) {
		// The port is always appended, even the scheme default: https on port 443 gives a string
		// ending in :443.
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort();
	}

	public static String getIpAddress(HttpServletRequest request) {
		// Only the first comma-separated entry of the header is used, trimmed; without the header
		// the connection's remote address is returned.
		String ip = request.getHeader("X-Forwarded-For");
		if (StringUtils.isNotBlank(ip)) {
			return ip.split(",")[0].trim();
		}
		return request.getRemoteAddr();
	}
}
