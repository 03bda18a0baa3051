/*
 * Stand-in for the laser library's VfinOpenConstants (com.yqbsoft.laser), which can't be had:
 * the constants this project reads.
 */
package com.yqbsoft.laser.service.tool;

public final class VfinOpenConstants {

	/** name under which a FreeMarker template held in a string is registered **/
	public static final String FREEMAKER_STR_KEY = "freemakerStrTemplate";

	private VfinOpenConstants() {
	}
}
