/*
 * Carries one goods item for a sales quota check; salequotaNums, a BigDecimal, is the only field
 * it declares beyond what AnyFieldsDomain supplies.
 */
package cn.com.qj.bff.domain.st;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 配额校验商品
 */
public class GoodsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3701135165396797543L;

	/**
	 * No sign or null check, so zero, negative values and null are all stored as given.
	 */
	private BigDecimal salequotaNums;

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

}
