/*
 * Stand-in for the laser library's esb BaseDomain (com.yqbsoft.laser), which can't be had:
 * the base of the domain classes. The project's subclasses declare every field they use, so it holds none.
 */
package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

public class BaseDomain implements Serializable {

	private static final long serialVersionUID = 6208345873546148725L;
}
