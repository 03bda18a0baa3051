/*
 * Extends the goods record with return-side extras: a picture, extra property and unit strings, a
 * supply quantity, a show flag, member price and promotion objects from other packages, warehouse
 * entries, a single SKU object, a list of return-side SKUs and an spuCode. All are plain fields
 * with getters and setters and no logic.
 */
package cn.com.qj.bff.domain.rs;

import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品（平台返回）
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {

	private static final long serialVersionUID = 7082192817889934875L;

	/**
	 * dataPic has the same name as the picture field of RsGoodsRelDomain, so a related-goods entry
	 * can take it by property name.
	 */
	private String dataPic;
	private String ginfoCode;
	private String goodsProperty;
	private String goodsProperty3;
	/**
	 * goodsSupplynum is BigDecimal, with the same name and type as on RsSkuDomain and
	 * EditSkuDomain.
	 */
	private BigDecimal goodsSupplynum;
	/**
	 * isShow is an Integer, so null is possible besides whatever numeric values callers use.
	 */
	private Integer isShow;
	private List<MpMpriceReDomain> mpMpriceReDomainList;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * Holds a single promotion range object, not a list.
	 */
	private PmPromotionRangelistDomain pmPromotionRangelistDomain;
	private String pricesetType;
	private List<RsGoodsWhDomain> rsGoodsWhDomainList;
	/**
	 * rsSkuOneDomain shares its name and type with the field on RsSkuDomain.
	 */
	private RsSkuOneDomain rsSkuOneDomain;
	/**
	 * skuList holds RsSkuReDomain items and sits beside the inherited rsSkuDomainList of
	 * RsSkuDomain; a reader must know which of the two a given producer fills.
	 */
	private List<RsSkuReDomain> skuList;
	private String spuCode;

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public List<MpMpriceReDomain> getMpMpriceReDomainList() {
		return mpMpriceReDomainList;
	}

	public void setMpMpriceReDomainList(List<MpMpriceReDomain> mpMpriceReDomainList) {
		this.mpMpriceReDomainList = mpMpriceReDomainList;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public PmPromotionRangelistDomain getPmPromotionRangelistDomain() {
		return pmPromotionRangelistDomain;
	}

	public void setPmPromotionRangelistDomain(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
		this.pmPromotionRangelistDomain = pmPromotionRangelistDomain;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}

	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}

	public RsSkuOneDomain getRsSkuOneDomain() {
		return rsSkuOneDomain;
	}

	public void setRsSkuOneDomain(RsSkuOneDomain rsSkuOneDomain) {
		this.rsSkuOneDomain = rsSkuOneDomain;
	}

	/**
	 * Returns the stored list reference, which may be null.
	 */
	public List<RsSkuReDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuReDomain> skuList) {
		this.skuList = skuList;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

}
