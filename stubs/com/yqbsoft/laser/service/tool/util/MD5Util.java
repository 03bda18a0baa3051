/*
 * Stand-in for the laser library's MD5Util (com.yqbsoft.laser), which can't be had:
 * the members this project calls, over java.security.MessageDigest.
 */
package com.yqbsoft.laser.service.tool.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	private MD5Util() {
	}

	/** the MD5 digest of the text's UTF-8 bytes, as 32 upper-case hex digits; null for null **/
	public static String MD5(String text) {
		if (null == text) {
			return null;
		}
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available", e);
		}
		char[] hex = new char[digest.length * 2];
		for (int i = 0; i < digest.length; i++) {
			hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
			hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
		}
		return new String(hex);
	}
}
