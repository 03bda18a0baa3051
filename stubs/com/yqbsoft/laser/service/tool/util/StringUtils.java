/*
 * Stand-in for the laser library's StringUtils (com.yqbsoft.laser), which can't be had:
 * the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

public final class StringUtils {

	private StringUtils() {
	}

	/** true for null and for a value whose text is empty or whitespace only (called with strings and other objects) **/
	public static boolean isBlank(Object value) {
		if (null == value) {
			return true;
		}
		String str = value.toString();
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(Object value) {
		return !isBlank(value);
	}

	/** true for null and for a value whose text is empty **/
	public static boolean isEmpty(Object value) {
		return null == value || value.toString().isEmpty();
	}

	/** true when any of the strings is blank (or none is given) **/
	public static boolean hasBlank(String... values) {
		if (null == values || values.length == 0) {
			return true;
		}
		for (String value : values) {
			if (isBlank(value)) {
				return true;
			}
		}
		return false;
	}

	/** both null, or the same text **/
	public static boolean equals(String str1, String str2) {
		return null == str1 ? null == str2 : str1.equals(str2);
	}

	/** true when the value's text is not empty and holds digits only **/
	public static boolean isNumeric(Object value) {
		if (null == value) {
			return false;
		}
		String str = value.toString();
		if (str.isEmpty()) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
