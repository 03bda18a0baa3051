/*
 * Keeps, for each thread, the controller handler method that thread is serving. It does this
 * through static get, set and remove calls on one ThreadLocal.
 */
package cn.com.qj.bff.springmvc.local;

import org.springframework.web.method.HandlerMethod;

/**
 * 当前线程正在处理的控制器方法
 */
public class GlobalHandlerMethodLocal {

	/**
	 * Each thread sees only the value it set itself. Pooled threads keep that value until remove
	 * is called.
	 */
	private static final ThreadLocal<HandlerMethod> LOCAL = new ThreadLocal<HandlerMethod>();

	public static HandlerMethod get() {
		return LOCAL.get();
	}

	public static void set(HandlerMethod handlerMethod) {
		LOCAL.set(handlerMethod);
	}

	public static void remove() {
		LOCAL.remove();
	}
}
