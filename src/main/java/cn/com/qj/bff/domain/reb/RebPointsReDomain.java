/*
 * Carries four Strings, a member code and name plus pointsUserqua and pointsPvalue, behind plain
 * accessors.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 返利积分规则（返回）
 */
public class RebPointsReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3962657530528829369L;

	/**
	 * memberCode and memberName are set separately; nothing keeps a name matched to its code.
	 */
	private String memberCode;
	private String pointsUserqua;
	private String memberName;
	/**
	 * pointsPvalue is a String, not a number. Any numeric use needs parsing, which fails on null
	 * or non-numeric text.
	 */
	private String pointsPvalue;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}

	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPointsPvalue() {
		return pointsPvalue;
	}

	public void setPointsPvalue(String pointsPvalue) {
		this.pointsPvalue = pointsPvalue;
	}

}
