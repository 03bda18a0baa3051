/*
 * Stand-in for the laser library's Base64 codec (com.yqbsoft.laser), which can't be had:
 * the members this project calls, over java.util.Base64.
 */
package com.yqbsoft.laser.service.tool.codec;

public final class Base64 {

	private Base64() {
	}

	/** the Base64 encoding (standard alphabet, padded, no line breaks) of the bytes, as bytes; null for null **/
	public static byte[] encodeBase64(byte[] binaryData) {
		if (null == binaryData) {
			return null;
		}
		return java.util.Base64.getEncoder().encode(binaryData);
	}

	/** the Base64 encoding of the bytes, as a string; null for null **/
	public static String encodeBase64String(byte[] binaryData) {
		if (null == binaryData) {
			return null;
		}
		return java.util.Base64.getEncoder().encodeToString(binaryData);
	}
}
