/*
 * Channel with channel and member codes and names as strings; other properties go to the inherited
 * field map and are written back unchanged.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 渠道（平台返回）
 */
public class DisChannelReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 7765493810270152328L;

	/**
	 * Both channel fields stay null if the incoming JSON omits them.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * memberCode, memberMcode, memberMname and memberName are four independent strings; the bean
	 * does not pair codes with names or check them.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;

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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
