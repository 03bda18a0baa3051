/*
 * Describes one related-goods entry: the goods it belongs to, the related goods code, a number
 * unit, SKU identity and display strings, and optionally the full related goods object.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 关联商品
 */
public class RsGoodsRelDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 6246576478764316980L;

	private String dataPic;
	private String goodsCode;
	private String goodsRelGcode;
	private String goodsRelNumunit;
	/**
	 * Holds a whole RsResourceGoodsReDomain, while that type's parent keeps a list of
	 * RsGoodsRelDomain, so the two types nest into each other and a graph can point back to its
	 * own goods object if a caller sets it that way.
	 */
	private RsResourceGoodsReDomain rsResourceGoods;
	private String skuCode;
	private String skuName;
	private String skuNo;
	/**
	 * skuNo and skuShowno are separate strings; nothing here derives one from the other.
	 */
	private String skuShowno;

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsRelGcode() {
		return goodsRelGcode;
	}

	public void setGoodsRelGcode(String goodsRelGcode) {
		this.goodsRelGcode = goodsRelGcode;
	}

	public String getGoodsRelNumunit() {
		return goodsRelNumunit;
	}

	public void setGoodsRelNumunit(String goodsRelNumunit) {
		this.goodsRelNumunit = goodsRelNumunit;
	}

	public RsResourceGoodsReDomain getRsResourceGoods() {
		return rsResourceGoods;
	}

	public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
		this.rsResourceGoods = rsResourceGoods;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

}
