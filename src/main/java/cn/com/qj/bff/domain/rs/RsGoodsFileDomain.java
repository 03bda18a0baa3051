package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品图片
 */
public class RsGoodsFileDomain implements Serializable {

	private static final long serialVersionUID = 3235936218029588632L;

	private Integer goodsFileId;
	private String goodsFileUrl;

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

}
