/*
 * Request for a sales quota check: a tenant code, a member code, a quota flag and the GoodsDomain
 * items to check. The goods list is stored and returned by reference, with no copy and no
 * empty-list default.
 */
package cn.com.qj.bff.domain.st;

import java.io.Serializable;
import java.util.List;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 销售配额校验
 */
public class SalequotaGoods extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 297844354529467058L;

	private String tenantCode;
	private String memberBcode;
	/**
	 * A Boolean wrapper, so it has three states: true, false and null. Unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean quotaflag;
	private List<GoodsDomain> goodsDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * The get prefix is needed here: JavaBeans recognises the is prefix only for a primitive
	 * boolean, so getQuotaflag is what exposes the quotaflag property.
	 */
	public Boolean getQuotaflag() {
		return quotaflag;
	}

	public void setQuotaflag(Boolean quotaflag) {
		this.quotaflag = quotaflag;
	}

	public List<GoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}

	public void setGoodsDomainList(List<GoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}

}
