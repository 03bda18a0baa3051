/*
 * Has exactly one constant, MEM, whose code "0" is a String; match incoming values with equals on
 * getCode(), not numerically.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 退单发起方(refundUsertype)：0用户 1平台 2商家
 */
public enum RefundType {

	/** 用户(会员)发起 */
	MEM("0", "用户");

	private final String code;
	private final String name;

	RefundType(String code, String name) {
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
