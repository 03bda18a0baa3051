/*
 * Stand-in for the laser library's ListUtil (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

public final class ListUtil {

	private ListUtil() {
	}

	/** true for null and for an empty collection **/
	public static boolean isEmpty(Collection<?> collection) {
		return null == collection || collection.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}
}
