/*
 * Stand-in for the laser library's ColumnName annotation (com.yqbsoft.laser), which can't be had:
 * the column title that a domain field carries, kept at run time.
 */
package com.yqbsoft.laser.service.esb.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface ColumnName {

	/** the column title **/
	String value();
}
