/*
 * Stand-in for the laser library's EmptyUtil (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtil {

	private EmptyUtil() {
	}

	/**
	 * true for null, for a blank string, an empty collection, map or array;
	 * any other object (a number, a domain object, a query result) is not empty
	 */
	public static boolean isEmpty(Object value) {
		if (null == value) {
			return true;
		}
		if (value instanceof CharSequence) {
			return value.toString().trim().isEmpty();
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		if (value.getClass().isArray()) {
			return Array.getLength(value) == 0;
		}
		return false;
	}
}
