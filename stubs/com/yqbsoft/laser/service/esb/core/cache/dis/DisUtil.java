/*
 * Stand-in for the laser library's esb DisUtil (com.yqbsoft.laser), which can't be had: the platform's
 * distributed-cache client of the esb layer. The members this project calls; they read Redis hashes through
 * SupDisUtil (same connection and settings, null when absent or Redis can't be read).
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.List;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

public final class DisUtil {

	private DisUtil() {
	}

	/** the JSON array held at key / field (HGET key field), read as a list of T; null when absent or unreadable **/
	public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
		return SupDisUtil.getMapListJson(key, field, clazz);
	}
}
