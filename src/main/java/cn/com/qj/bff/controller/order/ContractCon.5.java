package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户端订单服务
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    

    @RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode, String memberBcode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr) || StringUtils.isBlank(memberBcode)) {
            logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
            return null;
        }
        return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
    }

    /**
     * 查询竞拍订单--个人
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询竞拍订单--所有
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询竞拍订单--平台所有
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "ag");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 订单导出--Pg
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "pg");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 订单导出--分销商
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "retailer");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 获取订单服务信息--平台所有
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasPlatformAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 获取订单服务信息--个人
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
    @ResponseBody
    public OcContractReDomain getContractForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 获取订单服务信息--所有
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 买家查询订单服务分页列表--竞价
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageCForAt.json", name = "买家查询订单服务分页列表--竞价")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 获取订单服务信息--竞价
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
    @ResponseBody
    public OcContractReDomain getContractCForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }
    
    
    /**
     * 竞拍更新订单
     * 
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateContractForAt.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContractForAt(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        return updateContractCom(request, occontractDomain);
    }    
    

    /**
     * 查看用户订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractByUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看订单详情
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
    @ResponseBody
    public OcContractReDomain getContractCForUser(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 查看用户商品
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsByUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractForUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * 查看用户订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看用户订单通过配送商代码
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForUserBySupplierCode.json", name = "查看用户订单通过配送商代码")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUserBySupplierCode(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        param.put("goodsSupplierCode", userSession.getUserPcode());
        param.put("dataState", "3");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看用户商品
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsForUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * 门店订单服务分页列表过滤当前登录者
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBuiMatsBymemForStore.json", name = "门店订单服务分页列表过滤当前登录者")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymemForStore(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        return queryContractPageCom(request, null, param);
    }

    /** 查询用户订单消费统计信息 **/
    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return queryAllUserOcConsumeBigDataPageCom(request);
    }

    /** 查询平台每日统计信息 **/
    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return queryAllOcConsumeBigDataByDayCom(request);
    }

    /** 查询卖方销售统计信息 **/
    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    @RequestMapping(value = "getOrderInvUrl.json", name = "获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return getOrderInvUrlCom(request);
    }

    @RequestMapping(value = "getOrderInvUrlForPlat.json", name = "平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return getOrderInvUrlForPlatCom(request);
    }

    /**
     * 查询订单服务分页列表-团购
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByABulk.json", name = "查询订单服务分页列表-团购")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByAbulk(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_Abulk);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-拼团
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBySpellGroup.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySpellGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-秒杀
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBySecKill.json", name = "查询订单服务分页列表-秒杀")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySecKill(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SecKill);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-拼团
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForPm.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPm(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
            param.put("goodsPmbillno", promotionCode);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询团长业绩
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractNumPageForGroup.json", name = "查询团长业绩")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractNumPageForGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询团长订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForGroup.json", name = "查询团长订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询服务
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForService.json", name = "查询服务")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForService(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsSupplierCode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 核提货码
     * 
     * @param request
     * @param contractBillcode
     * @param contractDelcode
     * @return
     */
    @RequestMapping(value = "updateContractDelcode.json", name = "核提货码")
    @ResponseBody
    public HtmlJsonReBean updateContractDelcode(HttpServletRequest request, String contractBillcode, String contractDelcode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
            logger.error("oc.contract.con.updateContractDelcode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> paramStr = assemMapBuyParam(request);
        paramStr.put("contractBillcode", contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(paramStr);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractDelcode", "ocContractReDomainSupQueryResult is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String userinfoCode = getUserSession(request).getUserPcode();
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode()) && !userinfoCode.equals(ocContractReDomain.getMemberCode()) && !userinfoCode.equals(ocContractReDomain.getMemberGcode()) && !userinfoCode.equals(ocContractReDomain.getMemberMcode()) && !userinfoCode.equals(ocContractReDomain.getGoodsSupplierCode())) {
            logger.error("oc.contract.con.updateContractDelcode.error", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode");
        }
        return updateContractDelcodeCom(request, contractBillcode, contractDelcode);
    }

    /**
     * 批量核销提货码
     * 
     * @param request
     * @param contractBillcodes
     * @param userinfoCode
     * @return
     */
    @RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
    @ResponseBody
    public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
        return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
    }

    /**
     * 取消订单
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "cancelContractForAt.json", name = "取消订单")
    @ResponseBody
    public HtmlJsonReBean cancelContractForAt(Integer contractId, Integer oldDataState) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractStateExtendCom(contractId, -1, oldDataState);
    }

    /**
     * 搜索订单列表-团长
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // 商户代码
        param.put("memberCcode", getMerchantCode(request));
        return ocContractService.queryContractPageBySearchParam(param);
    }

    /**
     * 搜索订单列表-用户
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        return ocContractService.queryContractPageBySearchParam(param);
    }
}
