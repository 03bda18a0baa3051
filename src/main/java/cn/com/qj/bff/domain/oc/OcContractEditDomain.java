/*
 * Holds one edit record as five nullable String properties. Each has a plain get/set pair that
 * stores and returns the value unchanged, with no check on empty or null input. It extends
 * AnyFieldsDomain and is Serializable under a fixed serialVersionUID.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单修改记录
 */
public class OcContractEditDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5095412690098902065L;

	private String contractBillcode;
	/**
	 * The old and new values share the String type, so a caller must turn numeric or date values
	 * into text before setting them and parse them back when reading.
	 */
	private String contractEditOldvalue;
	private String contractEditTbno;
	private String contractEditValue;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractEditOldvalue() {
		return contractEditOldvalue;
	}

	public void setContractEditOldvalue(String contractEditOldvalue) {
		this.contractEditOldvalue = contractEditOldvalue;
	}

	public String getContractEditTbno() {
		return contractEditTbno;
	}

	public void setContractEditTbno(String contractEditTbno) {
		this.contractEditTbno = contractEditTbno;
	}

	public String getContractEditValue() {
		return contractEditValue;
	}

	public void setContractEditValue(String contractEditValue) {
		this.contractEditValue = contractEditValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
