/*
 * Describes one goods image record: its id, file URL, owning goods code, image category code and
 * name, and tenant, with plain getters and setters; RsResourceGoodsDomain and RsSkuDomain each
 * hold a list of it.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 商品图片
 */
public class RsGoodsFileDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3235936218029588632L;

	/**
	 * Id is an Integer and stays null until set.
	 */
	private Integer goodsFileId;
	private String goodsFileUrl;
	private String goodsCode;
	/**
	 * goodsFileSort and goodsFilesortName share names with the fields of RsGoodsFilesortReDomain,
	 * so an image can be matched to its category by comparing the goodsFileSort strings.
	 */
	private String goodsFileSort;
	private String goodsFilesortName;
	private String tenantCode;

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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
