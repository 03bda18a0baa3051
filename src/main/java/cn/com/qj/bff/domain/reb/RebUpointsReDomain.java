package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 用户返利（返回）
 */
public class RebUpointsReDomain extends RebUpointsDomain implements Serializable {

	private static final long serialVersionUID = 6617954409008963281L;

	private String memberCode;
	private String userinfoPhone;
	private String channelCode;
	private String channelName;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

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

}
