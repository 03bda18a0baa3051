/*
 * Flag setting that declares only flagSettingPro; other properties land in the inherited field
 * map.
 */
package cn.com.qj.bff.domain.dd;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 标记设置(平台返回)
 */
public class DdFalgSettingReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5615616129111280109L;

	/**
	 * Kept as an unparsed string.
	 */
	private String flagSettingPro;

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

}
