package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.util.List;

/**
 * 购物单
 */
public class OcShoppingDomain implements Serializable {

	private static final long serialVersionUID = 4614297245840150586L;

	private String shoppingType;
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
