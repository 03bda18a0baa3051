/*
 * Serves the member-side refund endpoints under /web/oc/refundclsmem2 as JSON handlers. Most of
 * them pass their input straight to helpers inherited from RefundClsCommon. Saving adds the member
 * refund type code, approval adds a fixed true flag, and the two list queries pass the request on
 * unchanged. The single lookup calls the inherited ocRefundService directly. Export builds a
 * parameter map, adds flags and a default template, checks the session, then hands off to the
 * inherited export helper.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RefundType;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 理赔退款服务
 */
@Controller
@RequestMapping(value = "/web/oc/refundclsmem2", name = "理赔退款服务")
public class RefundClsMem2Con extends RefundClsCommon {

    /**
     * Log key prefix; a blank-id lookup logs under "oc.refundclsmem2.con.getRefund".
     */
    private static final String CODE = "oc.refundclsmem2.con";

    @Override
    protected String getContext() {
        return "refund";
    }


    /**
     * 商家增加退款服务
     */
    @RequestMapping(value = "saveRefundForMem.json", name = "商家增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundForBus(HttpServletRequest request, String params) {
        // The RefundType.MEM code is what marks the saved refund as a member refund.
        return saveRefund(request, params, RefundType.MEM.getCode());
    }


    /**
     * 获取退款服务信息
     */
    @RequestMapping(value = "getRefundForMem.json", name = "获取退款服务信息")
    @ResponseBody
    public OcRefundReDomain getRefundForPlat(Integer refundId) {
        // When the id is judged blank, the service is not called and the caller gets null, not an
        // error bean.
        if (StringUtils.isBlank(refundId)) {
            logger.error(CODE + ".getRefund", "param is null");
            return null;
        }
        return ocRefundService.getRefund(refundId);
    }


    /**
     * 商家查询退款列表
     */
    @RequestMapping(value = "queryRefundPageForMem.json", name = "商家查询退款列表-商家退单列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundForMem(HttpServletRequest request) {
        return queryRefund(request);
    }

    /**
     * 商家查询退单明细列表
     */
    @RequestMapping(value = "queryRefundGoodsPageForMem.json", name = "商家查询退款明细列表-商家退单明细列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundGoodsPageForMem(HttpServletRequest request) {
        return queryRefundOrGoods(request);
    }


    /**
     * 审核通过退款服务
     */
    @RequestMapping(value = "auRefundByOkForMem.json", name = "商家审核通过")
    @ResponseBody
    public HtmlJsonReBean auRefundByOkForPlat(HttpServletRequest request, String params) {
        // true selects the approve branch of the shared audit helper.
        return auRefund(request, params, true);
    }

    /**
     * 退单导出
     */
    @RequestMapping(value = "refundExcel.json", name = "退单导出")
    @ResponseBody
    public HtmlJsonReBean refundExcel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName = "refundList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Only an absent or empty excelTemplate is replaced with "retailerOut"; a
            // caller-supplied template is kept.
            if (EmptyUtil.isEmpty(param.get("excelTemplate")))
                param.put("excelTemplate", "retailerOut");
        }
        UserSession userSession = getUserSession(request);
        // With no session, the "未登录" message bean is returned and no export starts.
        if (null == userSession) {
            return new HtmlJsonReBean("未登录");
        }
        exportExcelAsy(param, request, fileName, "oc.refund.queryRefundReDomainPage");
        return new HtmlJsonReBean();
    }
}
