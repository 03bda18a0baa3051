/*
 * Names a user's warehouse by a single code; the warehouse helper in this package fills it with
 * the user's code.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 用户仓库
 */
public class WhUserwhDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 962324672966218321L;

	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

}
