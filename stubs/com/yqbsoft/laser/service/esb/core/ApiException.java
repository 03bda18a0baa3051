/*
 * Stand-in for the laser library's ApiException (com.yqbsoft.laser), which can't be had:
 * the failure of a platform API call. Unchecked, as the callers of methods that declare it don't catch it.
 */
package com.yqbsoft.laser.service.esb.core;

public class ApiException extends RuntimeException {

	private static final long serialVersionUID = 1524871923545812653L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
