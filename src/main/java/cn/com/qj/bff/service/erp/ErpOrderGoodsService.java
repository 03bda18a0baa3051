/*
 * Passes operations on orderGoods records to remote operations: single and batch save, update,
 * delete and state change by id or by tenant and code, lookup, and paged query. Each method builds
 * a new PostParamMap named after an erp.orderGoods operation and fills it with the caller's
 * arguments. It sends the map through htmlIBaseService, which is inherited from SupperFacade. The
 * reply comes back as HtmlJsonReBean, as a cast ErpOrderGoodsReDomain, or as a SupQueryResult
 * page. No fields are declared and no call depends on an earlier one.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrderGoodsDomain;
import cn.com.qj.bff.domain.erp.ErpOrderGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ErpOrderGoodsService extends SupperFacade  {
    /**
     * The list is serialized as one JSON value under erpOrderGoodsDomainList, so all elements
     * reach the remote operation in a single request.
     */
    public HtmlJsonReBean saveOrderGoodsBatch(List<ErpOrderGoodsDomain> erpOrderGoodsDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.saveorderGoodsBatch");
		pmap.putParamToJson("erpOrderGoodsDomainList", erpOrderGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * The record is addressed by tenantCode plus orderGoodsCode. Both the target dataState and the
     * expected oldDataState are forwarded without any check here. paramMap is sent as JSON under
     * map.
     */
    public HtmlJsonReBean updateOrderGoodsStateByCode(String tenantCode,String orderGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.updateorderGoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderGoodsCode", orderGoodsCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean updateOrderGoodsState(Integer orderGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.updateorderGoodsState");
		pmap.putParam("orderGoodsId", orderGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Filters and paging options are whatever the caller puts in paramMap.
     * ErpOrderGoodsReDomain.class tells sendReSupObject how to type the returned rows.
     */
    public SupQueryResult<ErpOrderGoodsReDomain> queryOrderGoodsPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.queryorderGoodsPage");
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, ErpOrderGoodsReDomain.class);
    }
    public HtmlJsonReBean deleteOrderGoodsByCode(String tenantCode,String orderGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.deleteorderGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderGoodsCode", orderGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * The cast relies on senReObject returning an instance of the class it was given.
     */
    public ErpOrderGoodsReDomain getOrderGoodsByCode(String tenantCode,String orderGoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.getorderGoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderGoodsCode", orderGoodsCode);
        return (ErpOrderGoodsReDomain) htmlIBaseService.senReObject(pmap, ErpOrderGoodsReDomain.class);
    }
    /**
   	 * 保存订单商品 删除
   	 */
    public HtmlJsonReBean deleteOrderGoods(Integer orderGoodsId) {
		// Only the numeric id is sent. The code-based deleteOrderGoodsByCode is a separate remote
		// operation.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.deleteorderGoods");
		pmap.putParam("orderGoodsId", orderGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单商品 保存
   	 */
    public HtmlJsonReBean saveOrderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain) {
		// saveOrderGoods and updateOrderGoods send the same key with the same object. Only the
		// operation string decides which remote action runs.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.saveorderGoods");
		pmap.putParamToJson("erpOrderGoodsDomain", erpOrderGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单商品 修改
   	 */
    public HtmlJsonReBean updateOrderGoods(ErpOrderGoodsDomain erpOrderGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.updateorderGoods");
		pmap.putParamToJson("erpOrderGoodsDomain", erpOrderGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单商品 获取
   	 */
    public ErpOrderGoodsReDomain getOrderGoods(Integer orderGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orderGoods.getorderGoods");
		pmap.putParam("orderGoodsId", orderGoodsId);
        return (ErpOrderGoodsReDomain) htmlIBaseService.senReObject(pmap, ErpOrderGoodsReDomain.class);
    }

}
