package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 发货单（页面提交）
 */
public class SgSendgoodsBean implements Serializable {

	private static final long serialVersionUID = 1974478028144524238L;

	private String tenantCode;
	private List<SgOccontractSettlDomain> sgSendgoodsSettlDomainList;
	private List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList;
	private String warehouseName;
	private BigDecimal goodsCweight;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<SgOccontractSettlDomain> getSgSendgoodsSettlDomainList() {
		return sgSendgoodsSettlDomainList;
	}

	public void setSgSendgoodsSettlDomainList(List<SgOccontractSettlDomain> sgSendgoodsSettlDomainList) {
		this.sgSendgoodsSettlDomainList = sgSendgoodsSettlDomainList;
	}

	public List<SgSendgoodsGoodsBean> getSgSendgoodsGoodsBeanList() {
		return sgSendgoodsGoodsBeanList;
	}

	public void setSgSendgoodsGoodsBeanList(List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList) {
		this.sgSendgoodsGoodsBeanList = sgSendgoodsGoodsBeanList;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

}
