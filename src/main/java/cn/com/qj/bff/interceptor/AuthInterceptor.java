/*
 * Spring MVC interceptor that, before a controller method runs, records the handler method and
 * builds per-request auth and access info. When the request completes, it clears the handler
 * records.
 */
package cn.com.qj.bff.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

import cn.com.qj.bff.core.auth.AuthBean;
import cn.com.qj.bff.core.auth.PermissonList;
import cn.com.qj.bff.core.auth.ResBean;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;
import cn.com.qj.bff.springmvc.local.GlobalHandlerMethodLocal;
import cn.com.qj.bff.springmvc.local.HandlerMethodLocal;

/**
 * 放入当前处理方法、权限信息（资源路径、菜单名）与接入信息（请求头 proappCode、tginfoCode、memberCcode、oauthEnvCode）
 */
public class AuthInterceptor implements HandlerInterceptor {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
		// Handlers that are not controller methods, such as resource handlers, pass through with
		// nothing recorded.
		if (!(handler instanceof HandlerMethod)) {
			return true;
		}
		HandlerMethod handlerMethod = (HandlerMethod) handler;
		HandlerMethodLocal.set(handlerMethod);
		GlobalHandlerMethodLocal.set(handlerMethod);

		ResBean resBean = new ResBean();
		// Strips the context path from the URI: with context /shop and URI /shop/um/list the path
		// is /um/list.
		resBean.setUrlPath(request.getRequestURI().substring(request.getContextPath().length()));
		PermissonList permissonList = new PermissonList();
		RequestMapping requestMapping = handlerMethod.getMethodAnnotation(RequestMapping.class);
		// Null when the method has no RequestMapping annotation; otherwise its name attribute,
		// which is empty when not given.
		permissonList.setPermissionListName(null == requestMapping ? null : requestMapping.name());
		AuthBean authBean = new AuthBean();
		authBean.setResBean(resBean);
		authBean.setPermissonList(permissonList);
		AuthThreadLocal.putAuthBean(request, authBean);

		InterBean interBean = new InterBean();
		// getHeader returns null for a missing header, so any of these four codes may be null.
		interBean.setProappCode(request.getHeader("proappCode"));
		interBean.setTginfoCode(request.getHeader("tginfoCode"));
		interBean.setMemberCcode(request.getHeader("memberCcode"));
		interBean.setOauthEnvCode(request.getHeader("oauthEnvCode"));
		AuthThreadLocal.putInterBean(request, interBean);
		// Both paths return true, so this interceptor never stops a request.
		return true;
	}

	/**
	 * Spring calls this only when preHandle returned true; it removes the two handler records set
	 * there so they do not outlast the request.
	 */
	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		HandlerMethodLocal.remove();
		GlobalHandlerMethodLocal.remove();
	}
}
