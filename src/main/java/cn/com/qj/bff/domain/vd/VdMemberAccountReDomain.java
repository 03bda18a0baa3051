/*
 * Returns a member account with a string account id and a boxed data state, through plain
 * accessors with no checks.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 会员账户（返回）
 */
public class VdMemberAccountReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3535156239440761939L;

	/**
	 * Kept as a String, not a number, so any id format passes through.
	 */
	private String accountId;
	private Integer dataState;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
