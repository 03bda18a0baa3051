/*
 * A serializable bean with one BigDecimal, skuOneNum, used as the element type of RsSkuOneDomain's
 * detail list; it stays null until set.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * SKU起订明细
 */
public class RsSkuOnelistDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7841426096627179532L;

	private BigDecimal skuOneNum;

	public BigDecimal getSkuOneNum() {
		return skuOneNum;
	}

	public void setSkuOneNum(BigDecimal skuOneNum) {
		this.skuOneNum = skuOneNum;
	}

}
