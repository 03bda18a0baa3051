/*
 * Return-side subtype of RsGoodsRelDomain adding no fields, only its own serialization version.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 关联商品（平台返回）
 */
public class RsGoodsRelReDomain extends RsGoodsRelDomain implements Serializable {

	private static final long serialVersionUID = 2335966680646590403L;


}
