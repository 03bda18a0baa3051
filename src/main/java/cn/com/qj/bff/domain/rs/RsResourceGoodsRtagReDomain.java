/*
 * Adds tag data to the full return-side goods record: a list of goods-tag links and a single tag
 * string.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.util.List;

/**
 * 商品与标签（平台返回）：商品的各字段，加标签
 */
public class RsResourceGoodsRtagReDomain extends RsResourceGoodsReDomain implements Serializable {

	private static final long serialVersionUID = 2362356556159150467L;

	private List<RsGoodsRtagReDomain> rsGoodsRtagReDomains;
	/**
	 * rtag is held apart from the list; nothing here keeps it in step with the list's rtagCode
	 * values.
	 */
	private String rtag;

	public List<RsGoodsRtagReDomain> getRsGoodsRtagReDomains() {
		return rsGoodsRtagReDomains;
	}

	public void setRsGoodsRtagReDomains(List<RsGoodsRtagReDomain> rsGoodsRtagReDomains) {
		this.rsGoodsRtagReDomains = rsGoodsRtagReDomains;
	}

	public String getRtag() {
		return rtag;
	}

	public void setRtag(String rtag) {
		this.rtag = rtag;
	}

}
