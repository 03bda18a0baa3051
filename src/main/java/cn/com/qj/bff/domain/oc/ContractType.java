/*
 * Lists four order types, each pairing a two-digit string code with a Chinese display name; for
 * example GIFT.getCode() returns "04".
 */
package cn.com.qj.bff.domain.oc;

/**
 * 订单类型(contractType)
 */
public enum ContractType {

	/** 普通订单 */
	CON("00", "普通订单"),
	/** 简易订单 */
	PROJECT("03", "简易订单"),
	/** 礼包购买 */
	GIFT("04", "礼包购买"),
	/** 礼包兑换 */
	GIFTEX("05", "礼包兑换");

	private final String code;
	private final String name;

	ContractType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
