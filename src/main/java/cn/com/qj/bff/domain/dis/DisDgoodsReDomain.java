/*
 * Distribution goods setting that declares only dgoodsCode; other properties are kept in the
 * inherited field map and written back out.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 分销商品设置（平台返回）
 */
public class DisDgoodsReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5805713259033614646L;

	private String dgoodsCode;

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

}
