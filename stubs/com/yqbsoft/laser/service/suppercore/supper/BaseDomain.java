/*
 * Stand-in for the laser library's suppercore BaseDomain (com.yqbsoft.laser), which can't be had:
 * the base of the domain classes. The project's subclasses declare every field they use, so it holds none.
 */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {

	private static final long serialVersionUID = -1743716583256371263L;
}
