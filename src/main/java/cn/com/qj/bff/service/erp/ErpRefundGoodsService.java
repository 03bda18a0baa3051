/*
 * Forwards refundGoods requests to remote erp.refundGoods operations and passes back whatever they
 * return. Each method builds a fresh PostParamMap keyed by the operation name and fills it with
 * ids, tenant-scoped codes, domain objects or lists. The map goes through the inherited
 * htmlIBaseService, which returns an HtmlJsonReBean for writes, a cast ErpRefundGoodsReDomain for
 * lookups, or a SupQueryResult for paged queries. No data is kept between calls, so no calling
 * order is required.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpRefundGoodsDomain;
import cn.com.qj.bff.domain.erp.ErpRefundGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ErpRefundGoodsService extends SupperFacade {
	/**
	 * The pair tenantCode and refundGoodsCode takes the place of the numeric refundGoodsId used by
	 * deleteRefundGoods.
	 */
	public HtmlJsonReBean deleteRefundGoodsByCode(String tenantCode, String refundGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.deleterefundGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundGoodsCode", refundGoodsCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public ErpRefundGoodsReDomain getRefundGoodsByCode(String tenantCode, String refundGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.getrefundGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundGoodsCode", refundGoodsCode);
		// senReObject is told the result class, and the value is cast to that same class, so the
		// two must stay in step.
		return (ErpRefundGoodsReDomain) htmlIBaseService.senReObject(pmap, ErpRefundGoodsReDomain.class);
	}

	/**
	 * The caller's paramMap is the sole source of filters and paging, sent as JSON under map. The
	 * result is typed with ErpRefundGoodsReDomain.
	 */
	public SupQueryResult<ErpRefundGoodsReDomain> queryRefundGoodsPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.queryrefundGoodsPage");
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, ErpRefundGoodsReDomain.class);
	}

	/**
	 * Forwards the target dataState and the expected oldDataState unchecked. Any enforcement of
	 * the transition is left to the remote operation.
	 */
	public HtmlJsonReBean updateRefundGoodsStateByCode(String tenantCode, String refundGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.updaterefundGoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundGoodsCode", refundGoodsCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The list goes out as one JSON parameter, so a batch save is a single request.
	 */
	public HtmlJsonReBean saveRefundGoodsBatch(List<ErpRefundGoodsDomain> erpRefundGoodsDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.saverefundGoodsBatch");
		pmap.putParamToJson("erpRefundGoodsDomainList", erpRefundGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same state-change parameters as the by-code form, but the record is addressed by
	 * refundGoodsId.
	 */
	public HtmlJsonReBean updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.updaterefundGoodsState");
		pmap.putParam("refundGoodsId", refundGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 退款订单商品信息 修改
	 */
	public HtmlJsonReBean updateRefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) {
		// Shares the erpRefundGoodsDomain key with saveRefundGoods. The operation string alone
		// selects update over save.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.updaterefundGoods");
		pmap.putParamToJson("erpRefundGoodsDomain", erpRefundGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 退款订单商品信息 删除
	 */
	public HtmlJsonReBean deleteRefundGoods(Integer refundGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.deleterefundGoods");
		pmap.putParam("refundGoodsId", refundGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 退款订单商品信息 获取
	 */
	public ErpRefundGoodsReDomain getRefundGoods(Integer refundGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.getrefundGoods");
		pmap.putParam("refundGoodsId", refundGoodsId);
		return (ErpRefundGoodsReDomain) htmlIBaseService.senReObject(pmap, ErpRefundGoodsReDomain.class);
	}

	/**
	 * 退款订单商品信息 保存
	 */
	public HtmlJsonReBean saveRefundGoods(ErpRefundGoodsDomain erpRefundGoodsDomain) {
		// The object is serialized under erpRefundGoodsDomain, the key the remote save operation
		// reads.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.refundGoods.saverefundGoods");
		pmap.putParamToJson("erpRefundGoodsDomain", erpRefundGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
