/*
 * Sends orders to remote erp.order operations and returns their replies. Writes (save, batch save,
 * update, delete, state change) return an HtmlJsonReBean. Single lookups return an
 * ErpOrderReDomain, and paged queries return a SupQueryResult. Records are addressed either by
 * orderId or by the pair tenantCode and orderCode. In every method a new PostParamMap is named
 * after the operation, filled, and handed to the inherited htmlIBaseService. Nothing is shared
 * between calls apart from that sender.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrderDomain;
import cn.com.qj.bff.domain.erp.ErpOrderReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ErpOrderService extends SupperFacade  {
    /**
     * Both states are forwarded as given, so the caller must pass the state it expects the order
     * to be in as oldDataState. Any comparison between the two happens on the remote side.
     */
    public HtmlJsonReBean updateOrderStateByCode(String tenantCode,String orderCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.updateorderStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderCode", orderCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean updateOrderState(Integer orderId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.updateorderState");
		pmap.putParam("orderId", orderId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * paramMap becomes one JSON parameter named map. The returned page is typed with
     * ErpOrderReDomain because that class is passed to sendReSupObject.
     */
    public SupQueryResult<ErpOrderReDomain> queryOrderPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.queryorderPage");
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, ErpOrderReDomain.class);
    }
    /**
     * A single JSON parameter carries the whole list, so the batch costs one remote request.
     */
    public HtmlJsonReBean saveOrderBatch(List<ErpOrderDomain> erpOrderDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.saveorderBatch");
		pmap.putParamToJson("erpOrderDomainList", erpOrderDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
   	 * 保存订单流水信息 保存
   	 */
    public HtmlJsonReBean saveOrder(ErpOrderDomain erpOrderDomain) {
		// The domain object is serialized to JSON under erpOrderDomain. updateOrder uses the same
		// key, and only the operation string separates them.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.saveorder");
		pmap.putParamToJson("erpOrderDomain", erpOrderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单流水信息 删除
   	 */
    public HtmlJsonReBean deleteOrder(Integer orderId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.deleteorder");
		pmap.putParam("orderId", orderId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * This is the code-based counterpart of deleteOrder. It needs both tenantCode and orderCode,
     * each sent as its own parameter.
     */
    public HtmlJsonReBean deleteOrderByCode(String tenantCode,String orderCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.deleteorderByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderCode", orderCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单流水信息 修改
   	 */
    public HtmlJsonReBean updateOrder(ErpOrderDomain erpOrderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.updateorder");
		pmap.putParamToJson("erpOrderDomain", erpOrderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存订单流水信息 获取
   	 */
    public ErpOrderReDomain getOrder(Integer orderId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.getorder");
		pmap.putParam("orderId", orderId);
        // The result is cast to the class handed to senReObject, so changing one without the other
        // fails at run time.
        return (ErpOrderReDomain) htmlIBaseService.senReObject(pmap, ErpOrderReDomain.class);
    }
    public ErpOrderReDomain getOrderByCode(String tenantCode,String orderCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.order.getorderByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orderCode", orderCode);
        return (ErpOrderReDomain) htmlIBaseService.senReObject(pmap, ErpOrderReDomain.class);
    }

}
