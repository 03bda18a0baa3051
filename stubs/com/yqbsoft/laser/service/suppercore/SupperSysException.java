/*
 * Stand-in for the laser library's SupperSysException (com.yqbsoft.laser), which can't be had:
 * a system failure of the platform's service layer; the project only tests for its type.
 */
package com.yqbsoft.laser.service.suppercore;

public class SupperSysException extends RuntimeException {

	private static final long serialVersionUID = -3389364912785637468L;

	public SupperSysException(String message) {
		super(message);
	}

	public SupperSysException(String message, Throwable cause) {
		super(message, cause);
	}
}
