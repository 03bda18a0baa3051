package cn.com.qj.bff.domain.sg;

import java.io.Serializable;

/**
 * 发货日志（返回）
 */
public class SgSendgoodsLogReDomain extends SgSendgoodsLogDomain implements Serializable {

	private static final long serialVersionUID = 7210817165536941048L;

	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

}
