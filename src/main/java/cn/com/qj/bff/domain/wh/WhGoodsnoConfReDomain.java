/*
 * Extends the goods code setting with a list of SKU return objects.
 */
package cn.com.qj.bff.domain.wh;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 商品喷码设置（返回）
 */
public class WhGoodsnoConfReDomain extends WhGoodsnoConfDomain implements Serializable {

	private static final long serialVersionUID = 6623898586189567677L;

	/**
	 * Null until set; the setter stores the given list itself, not a copy, so the caller's later
	 * changes show here.
	 */
	private List<RsSkuReDomain> rsSkuReDomainList;

	public List<RsSkuReDomain> getRsSkuReDomainList() {
		return rsSkuReDomainList;
	}

	public void setRsSkuReDomainList(List<RsSkuReDomain> rsSkuReDomainList) {
		this.rsSkuReDomainList = rsSkuReDomainList;
	}

}
