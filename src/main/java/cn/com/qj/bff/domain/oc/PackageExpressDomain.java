/*
 * Pairs an express code with a package bill number, beside whatever AnyFieldsDomain supplies; it
 * shares these two names with OcPackageDomain but does not extend it.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 包裹物流
 */
public class PackageExpressDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 917721989574853576L;

	/**
	 * Both stored as given; packageBillno as a String keeps leading zeros.
	 */
	private String expressCode;
	private String packageBillno;

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

}
