/*
 * Defines the two member qualifications, each pairing a lowercase code with a Chinese display
 * name: getCode gives the value to compare or send, getName the label.
 */
package cn.com.qj.bff.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {
	PLAT("plat", "平台"), MERCHANT("merchant", "商家");

	private final String code;
	private final String name;

	MemQua(String code, String name) {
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
