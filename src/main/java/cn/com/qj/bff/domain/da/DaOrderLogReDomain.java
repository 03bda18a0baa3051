/*
 * Order log entry that names only tenantCode and logCode; other properties go to the inherited
 * field map and are written back in arrival order.
 */
package cn.com.qj.bff.domain.da;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 订单日志(平台返回)
 */
public class DaOrderLogReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 1617575108402217896L;

	private String tenantCode;
	private String logCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getLogCode() {
		return logCode;
	}

	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}

}
