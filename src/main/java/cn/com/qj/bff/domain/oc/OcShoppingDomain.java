/*
 * Extends OrderDomain with a shopping type string and a list of OcShoppingpackgeDomain packages.
 * No logic runs on either field.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.util.List;

/**
 * 购物单：下单数据的各字段，加购物类型与购物包裹
 */
public class OcShoppingDomain extends OrderDomain implements Serializable {

	private static final long serialVersionUID = 4614297245840150586L;

	private String shoppingType;
	/**
	 * Kept apart from the inherited packageList: a List<OcShoppingpackgeDomain> cannot be assigned
	 * to List<PackageDomain> because generics are invariant, and nothing here copies entries
	 * between the two lists.
	 */
	private List<OcShoppingpackgeDomain> shoppingpackageList;

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	public List<OcShoppingpackgeDomain> getShoppingpackageList() {
		return shoppingpackageList;
	}

	public void setShoppingpackageList(List<OcShoppingpackgeDomain> shoppingpackageList) {
		this.shoppingpackageList = shoppingpackageList;
	}

}
