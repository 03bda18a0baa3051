/*
 * Stand-in for the laser library's MapUtil (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public final class MapUtil {

	private MapUtil() {
	}

	/** true for null and for an empty map **/
	public static boolean isEmpty(Map<?, ?> map) {
		return null == map || map.isEmpty();
	}

	public static boolean isNotEmpty(Map<?, ?> map) {
		return !isEmpty(map);
	}
}
