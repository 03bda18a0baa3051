/*
 * Exposes JSON endpoints under /web/erp/refund to save, fetch, update, delete, page through and
 * change the state of ERP refund records. Each handler does a light argument check and then hands
 * off to ErpRefundService, returning its result unchanged. Save and update stamp the request's
 * tenant code onto the bound domain first, and the page query adds ordering and fuzzy-match flags
 * to the parameter map built from the request. A failed check is logged under the CODE prefix and
 * answered with an error HtmlJsonReBean, except in getRefund, which answers null.
 */
package cn.com.qj.bff.controller.erp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpRefundDomain;
import cn.com.qj.bff.domain.erp.ErpRefundReDomain;
import cn.com.qj.bff.service.erp.ErpRefundService;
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
 * erp退单表 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/erp/refund", name = "erp退单服务")
public class ErpRefundCon extends SpringmvcController {

    /**
     * Prefix for log locations; each handler appends its own name, giving for example
     * erp.refund.con.saveRefund.
     */
    private static String CODE = "erp.refund.con";

    /**
     * Spring injects this; every endpoint forwards to it.
     */
    @Autowired
    private ErpRefundService erpRefundService;

    @Override
    protected String getContext() {
        return "refund";
    }

    /**
     * 增加erp退单服务
     *
     * @param request
     * @param erpRefundDomain
     * @return
     */
    @RequestMapping(value = "saveRefund.json", name = "增加erp退单服务")
    @ResponseBody
    public HtmlJsonReBean saveRefund(HttpServletRequest request, ErpRefundDomain erpRefundDomain) {
        if (null == erpRefundDomain) {
            logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Overwrites any tenantCode bound from request parameters with the one resolved by the
        // base controller, so the stored record carries that tenant.
        erpRefundDomain.setTenantCode(getTenantCode(request));
        return erpRefundService.saveRefund(erpRefundDomain);
    }

    /**
     * 获取erp退单服务信息
     *
     * @param pRefundId
     * @return
     */
    @RequestMapping(value = "getRefund.json", name = "获取erp退单服务信息")
    @ResponseBody
    public ErpRefundReDomain getRefund(Integer pRefundId) {
        // A missing id ends here with a null result rather than an error bean, so callers cannot
        // tell it apart from a lookup that found nothing.
        if (StringUtils.isBlank(pRefundId)) {
            logger.error(CODE + ".getRefund", "param is null");
            return null;
        }
        return erpRefundService.getRefund(pRefundId);
    }

    /**
     * 更新erp退单服务
     *
     * @param request
     * @param erpRefundDomain
     * @return
     */
    @RequestMapping(value = "updateRefund.json", name = "更新erp退单服务")
    @ResponseBody
    public HtmlJsonReBean updateRefund(HttpServletRequest request, ErpRefundDomain erpRefundDomain) {
        if (null == erpRefundDomain) {
            logger.error(CODE + ".updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        erpRefundDomain.setTenantCode(getTenantCode(request));
        return erpRefundService.updateRefund(erpRefundDomain);
    }

    /**
     * 删除erp退单服务
     *
     * @param pRefundId
     * @return
     */
    @RequestMapping(value = "deleteRefund.json", name = "删除erp退单服务")
    @ResponseBody
    public HtmlJsonReBean deleteRefund(Integer pRefundId) {
        if (StringUtils.isBlank(pRefundId)) {
            logger.error(CODE + ".deleteRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return erpRefundService.deleteRefund(pRefundId);
    }

    /**
     * 查询erp退单服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRefundPage.json", name = "查询erp退单服务分页列表")
    @ResponseBody
    public SupQueryResult<ErpRefundReDomain> queryRefundPage(HttpServletRequest request) {
        // The map comes from the base controller's request parsing; the flags are added only when
        // it is non-null, and a null map is still passed to the service.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            // Map.put replaces any order or fuzzy value the client sent, so both reach the service
            // as true.
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return erpRefundService.queryRefundPage(param);
    }

    /**
     * 更新erp退单服务状态
     *
     * @param pRefundId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRefundState.json", name = "更新erp退单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRefundState(String pRefundId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String here, unlike the Integer ids of the other handlers, and is
        // parsed only after the blank check; a value such as "12a" makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(pRefundId)) {
            logger.error(CODE + ".updateRefundState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // dataState and oldDataState are forwarded unchecked and may be null; the fourth argument
        // is always null.
        return erpRefundService.updateRefundState(Integer.valueOf(pRefundId), dataState,oldDataState, null);
    }
    
}
