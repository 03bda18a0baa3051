package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 商品发货数量
 */
public class GoodsSendNumBean implements Serializable {

	private static final long serialVersionUID = 3483462905086582023L;

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
