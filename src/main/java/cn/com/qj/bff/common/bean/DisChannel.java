/*
 * Holds a distribution channel's code, name and goods class as plain strings. Each setter stores
 * its argument unchanged, null included, and each getter returns that same value.
 */
package cn.com.qj.bff.common.bean;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 分销渠道（缓存）
 */
public class DisChannel extends AnyFieldsDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 2472213900146122131L;

	private String channelCode;
	private String channelName;
	private String goodsClass;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

}
