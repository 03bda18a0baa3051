/*
 * Stand-in for the laser library's DateUtils (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

	private DateUtils() {
	}

	/** the date written in the pattern (SimpleDateFormat); null when the date or the pattern is missing **/
	public static String getDateString(Date date, String pattern) {
		if (null == date || null == pattern) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}
}
