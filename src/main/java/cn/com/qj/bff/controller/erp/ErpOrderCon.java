/*
 * Maps JSON endpoints under /web/erp/order onto ErpOrderService, with one handler each for save,
 * get, update, delete, paged query and state change. Each handler validates its argument, logs
 * failures under the CODE prefix and returns an error HtmlJsonReBean (null for getOrder);
 * otherwise it returns the service result as is. Save and update first stamp the request's tenant
 * code onto the bound order.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrderDomain;
import cn.com.qj.bff.domain.erp.ErpOrderReDomain;
import cn.com.qj.bff.service.erp.ErpOrderService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/erp/order", name = "erp订单服务")
public class ErpOrderCon extends SpringmvcController {

	/**
	 * Log key prefix, for example "erp.order.con.deleteOrder" for a failed delete.
	 */
	private static String CODE = "erp.order.con";

	@Autowired
	private ErpOrderService erpOrderService;

	@Override
	protected String getContext() {
		return "order";
	}

	@RequestMapping(value = "saveOrder.json", name = "增加erp订单服务")
	@ResponseBody
	public HtmlJsonReBean saveOrder(HttpServletRequest request, ErpOrderDomain erpOrderDomain) {
		if (null == erpOrderDomain) {
			logger.error(CODE + ".saveOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The tenant comes from the request, not from client input; a tenantCode form field bound
		// into the domain is overwritten here.
		erpOrderDomain.setTenantCode(getTenantCode(request));
		return erpOrderService.saveOrder(erpOrderDomain);
	}

	@RequestMapping(value = "getOrder.json", name = "获取erp订单服务信息")
	@ResponseBody
	public ErpOrderReDomain getOrder(Integer pOrderId) {
		if (StringUtils.isBlank(pOrderId)) {
			logger.error(CODE + ".getOrder", "param is null");
			return null;
		}
		return erpOrderService.getOrder(pOrderId);
	}

	@RequestMapping(value = "updateOrder.json", name = "更新erp订单服务")
	@ResponseBody
	public HtmlJsonReBean updateOrder(HttpServletRequest request, ErpOrderDomain erpOrderDomain) {
		if (null == erpOrderDomain) {
			logger.error(CODE + ".updateOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		erpOrderDomain.setTenantCode(getTenantCode(request));
        return erpOrderService.updateOrder(erpOrderDomain);
	}

	@RequestMapping(value = "deleteOrder.json", name = "删除erp订单服务")
	@ResponseBody
	public HtmlJsonReBean deleteOrder(Integer pOrderId) {
		// A missing id is answered with an error bean, and no service call is made.
		if (StringUtils.isBlank(pOrderId)) {
			logger.error(CODE + ".deleteOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpOrderService.deleteOrder(pOrderId);
	}

	@RequestMapping(value = "queryOrderPage.json", name = "查询erp订单服务分页列表")
	@ResponseBody
	public SupQueryResult<ErpOrderReDomain> queryOrderPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            // Marks the query for ordered, fuzzy matching before it reaches the service. This is
            // skipped if assemMapParam returned null, and the null map is then passed on as is.
            param.put("order",true);
            param.put("fuzzy",true);
        }
		return erpOrderService.queryOrderPage(param);
	}

    @RequestMapping(value = "updateOrderState.json", name = "更新erp订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOrderState(String pOrderId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pOrderId)) {
            logger.error(CODE + ".updateOrderState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Integer.valueOf turns "7" into 7; non-numeric ids pass the blank check and throw
        // NumberFormatException here.
        return erpOrderService.updateOrderState(Integer.valueOf(pOrderId), dataState, oldDataState,null);
    }

}
