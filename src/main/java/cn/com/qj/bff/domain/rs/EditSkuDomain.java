/*
 * Carries one SKU's price and stock edit: two identifiers to pick the SKU, a tenant code, six
 * price values and two quantity values, all read and written through plain getters and setters.
 * Every field is a wrapper or reference type, so a field the caller never sets stays null rather
 * than zero.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * SKU价格库存修改
 */
public class EditSkuDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1181798295291294373L;

	/**
	 * Both a numeric id and a string code are held; nothing here checks that they agree or that
	 * either is present.
	 */
	private Integer skuId;

	private String skuCode;

	/**
	 * Tenant code is stored as given; the same field name appears on the goods, SKU, image and
	 * warehouse types in this package.
	 */
	private String tenantCode;

	/**
	 * Prices use BigDecimal so decimal amounts keep their exact scale; the six names match those
	 * on RsSkuDomain and RsResourceGoodsDomain, so a property-by-name copy lines up without
	 * renaming.
	 */
	private BigDecimal pricesetNprice;

	private BigDecimal pricesetMakeprice;

	private BigDecimal pricesetBaseprice;

	private BigDecimal pricesetAsprice;

	private BigDecimal pricesetInsideprice;

	private BigDecimal pricesetPrefprice;

	/**
	 * Quantities are BigDecimal too, so fractional stock values are kept rather than truncated.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsSupplynum;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

}
