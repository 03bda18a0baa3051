/*
 * Extends an account entry with the related user's company name and code, plus two user beans of
 * different types, one from the user-centre package and one from this package. The two beans are
 * independent fields, so setting one leaves the other null.
 */
package cn.com.qj.bff.domain.vd;

import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import java.io.Serializable;

/**
 * 外部账户流水（返回）
 */
public class VdFaccountOuterDtReDomain extends VdFaccountOuterDtDomain implements Serializable {

	private static final long serialVersionUID = 5329845218357373830L;

	private String userinfoCompname;
	private String userOcode;
	private UmUserinfoReDomainBean userinfoReDomainBean;
	/**
	 * Holds this package's user bean type; its accessors are getUmUserinfoReDomainBean and
	 * setUmUserinfoReDomainBean.
	 */
	private UmUserinfoDomainBean umUserinfoReDomainBean;

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public UmUserinfoReDomainBean getUserinfoReDomainBean() {
		return userinfoReDomainBean;
	}

	public void setUserinfoReDomainBean(UmUserinfoReDomainBean userinfoReDomainBean) {
		this.userinfoReDomainBean = userinfoReDomainBean;
	}

	public UmUserinfoDomainBean getUmUserinfoReDomainBean() {
		return umUserinfoReDomainBean;
	}

	public void setUmUserinfoReDomainBean(UmUserinfoDomainBean umUserinfoReDomainBean) {
		this.umUserinfoReDomainBean = umUserinfoReDomainBean;
	}

}
