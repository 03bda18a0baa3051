/*
 * Carries one audit step on a refunded goods line: the goods line and refund codes, the warehouse
 * under audit, the current and previous data state, and a free-form map. Accessors only assign and
 * return fields.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class OcRefundGoodsAuBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 45181117262177803L;
	
	@ColumnName(value="退款商品单号")
	private String refundGoodsCode;
	
	@ColumnName(value="退款单号")
	private String refundCode;
	
	/**
	 * Package-private, as is map, so classes in this package can read or write it directly,
	 * bypassing the accessors.
	 */
	String tenantCode;

	@ColumnName(value="当前审核的仓库信息")
	private String refundWhCode;
	private Integer dataState;
	/**
	 * Held beside dataState so a caller can pass both the earlier and the new state; nothing in
	 * this class compares them.
	 */
	private Integer oldDataState;
	
	Map<String, Object> map;
	
	
	public String getRefundWhCode() {
		return refundWhCode;
	}
	public void setRefundWhCode(String refundWhCode) {
		this.refundWhCode = refundWhCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getOldDataState() {
		return oldDataState;
	}
	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}
	public  String getRefundGoodsCode() {
		return refundGoodsCode;
	}
	public  void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}
	public  String getRefundCode() {
		return refundCode;
	}
	public  void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
	public  Integer getDataState() {
		return dataState;
	}
	public  void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public Map<String, Object> getMap() {
		return map;
	}
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

}
