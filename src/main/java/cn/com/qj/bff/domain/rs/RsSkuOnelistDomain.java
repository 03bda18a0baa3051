package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SKU起订明细
 */
public class RsSkuOnelistDomain implements Serializable {

	private static final long serialVersionUID = 7841426096627179532L;

	private BigDecimal skuOneNum;

	public BigDecimal getSkuOneNum() {
		return skuOneNum;
	}

	public void setSkuOneNum(BigDecimal skuOneNum) {
		this.skuOneNum = skuOneNum;
	}

}
