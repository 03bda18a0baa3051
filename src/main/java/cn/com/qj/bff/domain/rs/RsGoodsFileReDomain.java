/*
 * Return-side subtype of RsGoodsFileDomain with no fields beyond its own serialization version.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品图片（平台返回）
 */
public class RsGoodsFileReDomain extends RsGoodsFileDomain implements Serializable {

	private static final long serialVersionUID = 5752666321866921615L;


}
