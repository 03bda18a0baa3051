/*
 * Return-side subtype of RebUpointsDomain that adds no fields, only its own serialization version
 * number.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 用户返利（返回）
 */
public class RebUpointsReDomain extends RebUpointsDomain implements Serializable {

	private static final long serialVersionUID = 2438384909368939576L;


}
