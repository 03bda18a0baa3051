/*
 * Returns a warehouse's area name, phone, code, name and URL as plain strings with no checks or
 * formatting.
 */
package cn.com.qj.bff.domain.wh;

import java.io.Serializable;

import cn.com.qj.bff.core.bean.AnyFieldsDomain;

/**
 * 仓库（返回）
 */
public class WhWarehouseReDomain extends AnyFieldsDomain implements Serializable {

	private static final long serialVersionUID = 5960247539275090884L;

	private String areaName;
	/**
	 * Kept as text, so a phone number with a leading zero or a plus sign stays intact.
	 */
	private String warehousePhone;
	/**
	 * Shares its name with the user warehouse code field, so the two can be matched or copied by
	 * name.
	 */
	private String warehouseCode;
	private String warehouseName;
	private String warehouseUrl;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getWarehousePhone() {
		return warehousePhone;
	}

	public void setWarehousePhone(String warehousePhone) {
		this.warehousePhone = warehousePhone;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getWarehouseUrl() {
		return warehouseUrl;
	}

	public void setWarehouseUrl(String warehouseUrl) {
		this.warehouseUrl = warehouseUrl;
	}

}
