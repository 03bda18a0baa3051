/*
 * Extends PackageDomain, and so all OcPackageDomain package fields, with a list of shopping goods
 * held as untyped maps rather than goods objects.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 购物单包裹：下单包裹的各字段，加购物商品
 */
public class OcShoppingpackgeDomain extends PackageDomain implements Serializable {

	private static final long serialVersionUID = 1600092482580303513L;

	/**
	 * Each entry is a Map<String, Object>, so keys are unchecked and values must be cast by the
	 * reader; a missing key yields null.
	 */
	private List<Map<String, Object>> shoppingGoodsList;

	public List<Map<String, Object>> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<Map<String, Object>> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}

}
