package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 营销校验单品
 */
public class SkuBean extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 3133044630717756678L;

	private String tenantCode;
	private String skuNo;
	/**
	 * memberCode and memberCcode are independent fields; setting one leaves the other unchanged.
	 */
	private String memberCode;
	private String memberCcode;
	private String brandCode;
	private String classtreeCode;
	private String pntreeCode;
	/**
	 * tenantCode appears on SkuBean, on PmCheckBean and on UserBean. Nothing copies it down the
	 * nesting, so each level must be set on its own.
	 */
	private PmCheckBean pmCheckBean;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

}
