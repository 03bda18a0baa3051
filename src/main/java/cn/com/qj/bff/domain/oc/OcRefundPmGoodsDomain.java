/*
 * Holds a single BigDecimal amount per refunded goods discount entry, beside whatever
 * AnyFieldsDomain supplies; it is stored and returned with no checks.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退单商品优惠
 */
public class OcRefundPmGoodsDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3468529774096802162L;

	/**
	 * Null until set; BigDecimal equality is scale-sensitive, so compare amounts with compareTo.
	 */
	private BigDecimal refundPmgoodsRepmoney;

	public BigDecimal getRefundPmgoodsRepmoney() {
		return refundPmgoodsRepmoney;
	}

	public void setRefundPmgoodsRepmoney(BigDecimal refundPmgoodsRepmoney) {
		this.refundPmgoodsRepmoney = refundPmgoodsRepmoney;
	}

}
