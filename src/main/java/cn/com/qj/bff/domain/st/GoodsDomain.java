package cn.com.qj.bff.domain.st;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 配额校验商品
 */
public class GoodsDomain implements Serializable {

	private static final long serialVersionUID = 3701135165396797543L;

	private BigDecimal salequotaNums;

	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}

	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}

}
