/*
 * Holds two string settings, blance and pmode, beside whatever AnyFieldsDomain supplies, with
 * plain accessors.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单类型设置
 */
public class TypeBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7895265284441341247L;

	/**
	 * Both stored as given; no numeric parsing or allowed-value check applies.
	 */
	private String blance;
	private String pmode;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

}
