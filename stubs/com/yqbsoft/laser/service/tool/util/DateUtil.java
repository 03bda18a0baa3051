/*
 * Stand-in for the laser library's DateUtil (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private DateUtil() {
	}

	/** the date written in the pattern (SimpleDateFormat); null when the date or the pattern is missing **/
	public static String getDateString(Date date, String pattern) {
		if (null == date || null == pattern) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/** the text read in the pattern as a date; null when it is missing or doesn't fit the pattern **/
	public static Date getDateToString(String text, String pattern) {
		if (null == text || null == pattern || text.trim().isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** the date moved by the given number of days (negative: earlier), written in the pattern; null for a missing date **/
	public static String getAfterDate(Date date, int days, String pattern) {
		if (null == date) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return getDateString(calendar.getTime(), pattern);
	}

	/** the date and time written as yyyy-MM-dd HH:mm:ss; null for null **/
	public static String parseDateTime(Date date) {
		return getDateString(date, DATE_TIME_PATTERN);
	}
}
