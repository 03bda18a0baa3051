/*
 * A serializable pair of String codes, pntreeCode and specGroupCode, with plain getters and
 * setters; both start null and nothing here checks or derives them.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 规格组（平台返回）
 */
public class RsSpecGroupReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5013720333726052728L;

	private String pntreeCode;
	private String specGroupCode;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

}
