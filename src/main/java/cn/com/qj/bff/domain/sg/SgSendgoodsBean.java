/*
 * Extends SgSendgoodsDomain with a list of SgSendgoodsGoodsBean rows and a BigDecimal
 * goodsCweight, both stored as given with no checks.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 发货单（页面提交）：发货单的各字段，加发货商品与发货重量
 */
public class SgSendgoodsBean extends SgSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1974478028144524238L;

	/**
	 * Separate from the inherited sgSendgoodsGoodsDomainList; setting one list leaves the other
	 * untouched.
	 */
	private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
	/**
	 * Independent of the inherited goodsWeight; neither field updates the other.
	 */
	private BigDecimal goodsCweight;

	public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
		return sgSendgoodsGoodsBeanList;
	}

	public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
		this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

}
