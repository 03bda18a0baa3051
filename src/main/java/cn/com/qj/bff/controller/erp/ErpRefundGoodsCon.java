/*
 * Serves JSON endpoints under /web/erp/refundGoods for the goods lines of ERP refunds, following
 * the same request shapes as the refund controller but backed by ErpRefundGoodsService. Spring
 * binds request parameters into an Integer or String id, or into an ErpRefundGoodsDomain. Writes
 * take their tenant from the request, not from the client's fields. Listing builds a parameter map
 * from the request, forces ordered fuzzy matching, and passes it on. Every handler returns the
 * service's answer directly, or an error bean with the message "null" when its required input is
 * missing.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpRefundGoodsDomain;
import cn.com.qj.bff.domain.erp.ErpRefundGoodsReDomain;
import cn.com.qj.bff.service.erp.ErpRefundGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * erp退单商品表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/erp/refundGoods", name = "erp退单商品服务")
public class ErpRefundGoodsCon extends SpringmvcController {

    /**
     * Log-location prefix; for example a missing id in the delete handler is logged as
     * erp.refundGoods.con.deleteRefundGoods.
     */
    private static String CODE = "erp.refundGoods.con";

    /**
     * Injected service that performs all storage and state logic for refund goods.
     */
    @Autowired
    private ErpRefundGoodsService erpRefundGoodsService;

    @Override
    protected String getContext() {
        return "refundGoods";
    }

    /**
     * 增加erp退单商品服务
     *
     * @param request
     * @param erpRefundGoodsDomain
     * @return
     */
    @RequestMapping(value = "saveRefundGoods.json", name = "增加erp退单商品服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundGoods(HttpServletRequest request, ErpRefundGoodsDomain erpRefundGoodsDomain) {
        if (null == erpRefundGoodsDomain) {
            logger.error(CODE + ".saveRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The tenant must be set before the service call, because it replaces whatever tenantCode
        // the form binding put on the domain.
        erpRefundGoodsDomain.setTenantCode(getTenantCode(request));
        return erpRefundGoodsService.saveRefundGoods(erpRefundGoodsDomain);
    }

    /**
     * 获取erp退单商品服务信息
     *
     * @param pRefundGoodsId
     * @return
     */
    @RequestMapping(value = "getRefundGoods.json", name = "获取erp退单商品服务信息")
    @ResponseBody
    public ErpRefundGoodsReDomain getRefundGoods(Integer pRefundGoodsId) {
        // Unlike the delete handler, a missing id yields a null body here, not an error bean.
        if (StringUtils.isBlank(pRefundGoodsId)) {
            logger.error(CODE + ".getRefundGoods", "param is null");
            return null;
        }
        return erpRefundGoodsService.getRefundGoods(pRefundGoodsId);
    }

    /**
     * 更新erp退单商品服务
     *
     * @param request
     * @param erpRefundGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateRefundGoods.json", name = "更新erp退单商品服务")
    @ResponseBody
    public HtmlJsonReBean updateRefundGoods(HttpServletRequest request, ErpRefundGoodsDomain erpRefundGoodsDomain) {
        if (null == erpRefundGoodsDomain) {
            logger.error(CODE + ".updateRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Same tenant overwrite as on save, so an update cannot move a line to a tenant named in
        // the request body.
        erpRefundGoodsDomain.setTenantCode(getTenantCode(request));
        return erpRefundGoodsService.updateRefundGoods(erpRefundGoodsDomain);
    }

    /**
     * 删除erp退单商品服务
     *
     * @param pRefundGoodsId
     * @return
     */
    @RequestMapping(value = "deleteRefundGoods.json", name = "删除erp退单商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteRefundGoods(Integer pRefundGoodsId) {
        if (StringUtils.isBlank(pRefundGoodsId)) {
            logger.error(CODE + ".deleteRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return erpRefundGoodsService.deleteRefundGoods(pRefundGoodsId);
    }

    /**
     * 查询erp退单商品服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRefundGoodsPage.json", name = "查询erp退单商品服务分页列表")
    @ResponseBody
    public SupQueryResult<ErpRefundGoodsReDomain> queryRefundGoodsPage(HttpServletRequest request) {
        // The flags are set only on a non-null map; a null map goes to the service as is.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            // These put calls override client-sent order and fuzzy keys, making both true for
            // every non-null query.
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return erpRefundGoodsService.queryRefundGoodsPage(param);
    }

    /**
     * 更新erp退单商品服务状态
     *
     * @param pRefundGoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRefundGoodsState.json", name = "更新erp退单商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRefundGoodsState(String pRefundGoodsId, Integer dataState, Integer oldDataState) {
        // The String id is blank-checked first; Integer.valueOf then throws NumberFormatException
        // for text like "abc" rather than returning an error bean.
        if (StringUtils.isBlank(pRefundGoodsId)) {
            logger.error(CODE + ".updateRefundGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The state values are passed through without checks, and the last argument is null.
        return erpRefundGoodsService.updateRefundGoodsState(Integer.valueOf(pRefundGoodsId), dataState,oldDataState, null);
    }
    
}
