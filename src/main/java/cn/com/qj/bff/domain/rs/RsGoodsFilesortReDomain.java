/*
 * Returns one goods image category: its sort code, display name and a minimum count.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品图片分类（平台返回）
 */
public class RsGoodsFilesortReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6256413389344166674L;

	/**
	 * goodsFileMinnum is an Integer, so an unset value is null rather than zero and callers must
	 * tell the two apart.
	 */
	private Integer goodsFileMinnum;
	private String goodsFileSort;
	private String goodsFilesortName;

	public Integer getGoodsFileMinnum() {
		return goodsFileMinnum;
	}

	public void setGoodsFileMinnum(Integer goodsFileMinnum) {
		this.goodsFileMinnum = goodsFileMinnum;
	}

	public String getGoodsFileSort() {
		return goodsFileSort;
	}

	public void setGoodsFileSort(String goodsFileSort) {
		this.goodsFileSort = goodsFileSort;
	}

	public String getGoodsFilesortName() {
		return goodsFilesortName;
	}

	public void setGoodsFilesortName(String goodsFilesortName) {
		this.goodsFilesortName = goodsFilesortName;
	}

}
