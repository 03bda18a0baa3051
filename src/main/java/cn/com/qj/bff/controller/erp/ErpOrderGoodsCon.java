/*
 * Serves order-goods records over JSON under /web/erp/orderGoods, delegating every handler to
 * ErpOrderGoodsService after a null or blank check. Writes (save, update) carry a domain bound
 * from the request plus the tenant code the controller sets. Reads, deletes and state updates
 * carry only an id. The paged query turns request parameters into a map and asks for ordered,
 * fuzzy results.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrderGoodsDomain;
import cn.com.qj.bff.domain.erp.ErpOrderGoodsReDomain;
import cn.com.qj.bff.service.erp.ErpOrderGoodsService;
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
@RequestMapping(value = "/web/erp/orderGoods", name = "erp订单商品服务")
public class ErpOrderGoodsCon extends SpringmvcController {

	/**
	 * Combined with a method name to form log keys such as "erp.orderGoods.con.updateOrderGoods".
	 */
	private static String CODE = "erp.orderGoods.con";

	@Autowired
	private ErpOrderGoodsService erpOrderGoodsService;

	@Override
	protected String getContext() {
		return "orderGoods";
	}

	@RequestMapping(value = "saveOrderGoods.json", name = "增加erp订单商品服务")
	@ResponseBody
	public HtmlJsonReBean saveOrderGoods(HttpServletRequest request, ErpOrderGoodsDomain erpOrderGoodsDomain) {
		if (null == erpOrderGoodsDomain) {
			logger.error(CODE + ".saveOrderGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The tenant code is set before the service call and replaces any value bound from the
		// request fields.
		erpOrderGoodsDomain.setTenantCode(getTenantCode(request));
		return erpOrderGoodsService.saveOrderGoods(erpOrderGoodsDomain);
	}

	@RequestMapping(value = "getOrderGoods.json", name = "获取erp订单商品服务信息")
	@ResponseBody
	public ErpOrderGoodsReDomain getOrderGoods(Integer pOrderGoodsId) {
		// With no id the handler returns null, not an error bean, so the client gets an empty body
		// instead of an error code.
		if (StringUtils.isBlank(pOrderGoodsId)) {
			logger.error(CODE + ".getOrderGoods", "param is null");
			return null;
		}
		return erpOrderGoodsService.getOrderGoods(pOrderGoodsId);
	}

	@RequestMapping(value = "updateOrderGoods.json", name = "更新erp订单商品服务")
	@ResponseBody
	public HtmlJsonReBean updateOrderGoods(HttpServletRequest request, ErpOrderGoodsDomain erpOrderGoodsDomain) {
		if (null == erpOrderGoodsDomain) {
			logger.error(CODE + ".updateOrderGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Same tenant stamping as in save, so the domain passed on always holds the request's
		// tenant code.
		erpOrderGoodsDomain.setTenantCode(getTenantCode(request));
        return erpOrderGoodsService.updateOrderGoods(erpOrderGoodsDomain);
	}

	@RequestMapping(value = "deleteOrderGoods.json", name = "删除erp订单商品服务")
	@ResponseBody
	public HtmlJsonReBean deleteOrderGoods(Integer pOrderGoodsId) {
		if (StringUtils.isBlank(pOrderGoodsId)) {
			logger.error(CODE + ".deleteOrderGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpOrderGoodsService.deleteOrderGoods(pOrderGoodsId);
	}

	@RequestMapping(value = "queryOrderGoodsPage.json", name = "查询erp订单商品服务分页列表")
	@ResponseBody
	public SupQueryResult<ErpOrderGoodsReDomain> queryOrderGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Null maps from assemMapParam skip the flags and reach the service unchanged.
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
		return erpOrderGoodsService.queryOrderGoodsPage(param);
	}

    @RequestMapping(value = "updateOrderGoodsState.json", name = "更新erp订单商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOrderGoodsState(String pOrderGoodsId, Integer dataState, Integer oldDataState) {
        // The id is a String here. The blank check runs on the text, then Integer.valueOf converts
        // it, throwing NumberFormatException for text like "x1".
        if (StringUtils.isBlank(pOrderGoodsId)) {
            logger.error(CODE + ".updateOrderGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return erpOrderGoodsService.updateOrderGoodsState(Integer.valueOf(pOrderGoodsId), dataState, oldDataState,null);
    }

}
