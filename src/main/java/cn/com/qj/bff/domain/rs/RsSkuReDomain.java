/*
 * Extends RsSkuDomain with nine String fields: channelCode, goodsCode, goodsName, goodsShowno,
 * goodsType, dataPic, skuBarcode, skuEocode and skuShowno. Each accessor only reads or replaces
 * its own field, with no validation and no derived values.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品SKU（平台返回）
 */
public class RsSkuReDomain extends RsSkuDomain implements Serializable {

	/**
	 * Serialization id of this class alone; changing it stops instances serialized before the
	 * change from being read back.
	 */
	private static final long serialVersionUID = 6763906483639340211L;

	private String channelCode;
	private String dataPic;
	private String goodsCode;
	private String goodsName;
	private String goodsShowno;
	private String goodsType;
	/**
	 * skuBarcode, skuEocode and skuShowno are independent Strings; setting one never updates
	 * another.
	 */
	private String skuBarcode;
	private String skuEocode;
	private String skuShowno;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

}
