package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    @Autowired
    private UserService userService;
    @Autowired
    private CmChannelClearService cmChannelClearService;

    /**
	* 自提点搜索订单列表
	*/
    @RequestMapping(value = "queryContractPageByTakeTheir.json", name = "搜索订单列表-自提点")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBy(HttpServletRequest request, String goodsSupplierCode) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractPumode", "1");
        if(StringUtils.isNotBlank(goodsSupplierCode)){
            param.put("goodsSupplierCode", goodsSupplierCode);
        }
        return ocContractService.queryContractPageBySearchParam(param);
    }

    /**
     * 确认收款(凭证)
     */
    @RequestMapping(value = "confirmNew.json", name = "确认收款(凭证)")
    @ResponseBody
    public HtmlJsonReBean confirmNew(HttpServletRequest request, String ocContractSettlDomainStr) {
        if (StringUtils.isBlank(ocContractSettlDomainStr)) {
            this.logger.error("oc.contract.con.confirmNew.ocContractSettlDomainStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
        return sendContractPay(request, OcContractService.dataState_1, ocContractSettlDomain);
    }

    /**
     * 批量确认收款(凭证)，凭证已存在时不处理
     */
    @RequestMapping(value = "confirmBatchNew.json", name = "批量确认收款(凭证)")
    @ResponseBody
    public HtmlJsonReBean confirmBatchNew(HttpServletRequest request,  String ocContractSettlDomainStr) {
        if (StringUtils.isBlank(ocContractSettlDomainStr)) {
            logger.error("oc.contract.con.confirmBatchNew.ocContractSettlDomainStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        List<OcContractSettlDomain> ocContractSettlDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlDomainStr, OcContractSettlDomain.class);
        if (ListUtil.isNotEmpty(ocContractSettlDomainList)) {
            Map<String, Object> param = new HashMap<String, Object>();
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
                param.put("tenantCode", ocContractSettlDomain.getTenantCode());
                param.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
                if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证以存在");
                }
            }
        }
        return sendContractPayBatch(request,  OcContractService.dataState_1, ocContractSettlDomainList);
    }

    /**
     * 搜索订单Paas平台专用
     */
    @RequestMapping(value = "queryContractForPaasPlatformHy.json", name = "订单导出")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformHy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (null == param.get("excelTemplate")) {
                param.put("excelTemplate", "ag");
            }
        }
        return queryContractPageComHy(request, null, param);
    }

    protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request, String fileName, Map<String, Object> param) {
        String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
        String template = null != param && null != param.get("template") ? (String)param.get("template") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }

            UserSession userSession = this.getUserSession(request);
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap();
            if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "bp".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "sc".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScHeadExcelParam());
                excelTemplate = "sc";
                fileName = "生产计划";
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "xs".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertXsHeadExcelParam());
                excelTemplate = "xs";
                fileName = "销售计划";
            }

            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractReDomainModelNewPage", excelTemplate);
            } catch (Exception e) {
                this.logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
            }

            return null;
        } else {
            return this.ocContractService.queryContractNewPageReDomain(param);
        }
    }

    /**
     * 实发数量回调
     */
    @RequestMapping(value = "sendUpdateTopNum.json", name = "实发数量回调")
    @ResponseBody
    public HtmlJsonReBean sendUpdateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
        if (StringUtils.isBlank(goodsSendNumBeanList)) {
            logger.error("oc.contract.con.updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<GoodsSendNumBean> goodsSendNumBeans = (List) JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeans) {
            goodsSendNumBean.setTenantCode(this.getTenantCode(request));
        }
        ocContractService.sendUpdateTopNum(goodsSendNumBeans);
        return new HtmlJsonReBean();
    }

    /**
     * 根据条件更新订单
     */
    @RequestMapping(value = "updateContractBatch.json", name = "更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractBatch(HttpServletRequest request, String mapList) {
        if (StringUtils.isBlank(mapList)) {
            logger.error("oc.contract.con.updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(mapList, Map.class);
        ocContractService.updateContractBatch(list);
        return new HtmlJsonReBean();
    }

    /**
     * 获取订单设置优惠占比
     */
    @RequestMapping(value = "getContractDiscountRatio.json", name = "订单优惠占比控制")
    @ResponseBody
    public HtmlJsonReBean getContractDiscountRatio(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<>();
        map.put("flagSettingCode", "contractDiscountRatio");
        map.put("flagSettingType", "contractDiscountRatio");
        map.put("dataState", "1");
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())){
            htmlJsonReBean.setDataObj(qlist.getList().get(0));
        }
        return htmlJsonReBean;
    }
    /**
     * 扫码下单-保存订单
     */
    @RequestMapping(value = "saveQcodeOrder.json", name = "扫码下单")
    @ResponseBody
    public HtmlJsonReBean saveQcodeOrder(HttpServletRequest request, String goodsBeanStr) {
        if (StringUtils.isBlank(goodsBeanStr)) {
            logger.error("oc.contract.con.saveQcodeOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //租户标识
        String tenantCode = this.getTenantCode(request);
        GoodsBean goodsBean = (GoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanStr, GoodsBean.class);
        if (null == goodsBean) {
            logger.error("oc.contract.con.saveQcodeOrder.goodsBean", "goodsBean is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.saveQcodeOrder.userSession", "userSession is null");
            return null;
        }
        //订单数据入库
        return saveOrder(request, goodsBean, userSession, tenantCode);
    }


    private HtmlJsonReBean saveOrder(HttpServletRequest request, GoodsBean goodsBean, UserSession userSession, String tenantCode) {
        if (null == userSession || null == goodsBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //组装购物数据
        OcShoppingDomain ocShoppingDomain = null;
        try {
            ocShoppingDomain = ocContractService.makeOcShoppingDomain(userSession, goodsBean, null);
        } catch (Exception e) {
            logger.error("oc.contract.con.saveOrder.ex", e);
            return new HtmlJsonReBean("oc.contract.con.saveContract.ex", e.getMessage());
        }
        if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
        }

        OrderDomain orderDomain = new OrderDomain();
        try {
            BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
        } catch (Exception e) {
        }
        this.logger.info("oc.contract.con.saveOrder", "orderDomain" + JsonUtil.buildNormalBinder().toJson(orderDomain) + "ocShoppingDomain" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
        orderDomain.setContractType(ocShoppingDomain.getShoppingType());

        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
            PackageDomain packageDomain = new PackageDomain();
            try {
                BeanUtils.copyAllPropertys(packageDomain, ocShoppingpackgeDomain);
            } catch (Exception e) {
            }
            packageList.add(packageDomain);
            packageDomain.setContractGoodsList((List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()), OcContractGoodsDomain.class));
        }
        Map<String, Object> map = new HashMap();
        TypeBean typeBean = ocContractService.getOcSetting(orderDomain.getContractType(), tenantCode);
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance",typeBean.getBlance());
            map.put("contractPmode",typeBean.getPmode());
        }
        orderDomain.setChannelCode(getNowChannel(request));
        orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
        orderDomain.setGoodsReceiptMem(userSession.getMerberCompname());
        orderDomain.setGoodsReceiptPhone(userSession.getUserPhone());
        orderDomain.setContractTypepro("08");

        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);

        map.put("contractType",orderDomain.getContractType());

        OrgUserBean orgUserBean = null;
        try {
            orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()){
            map.put("dataBmoney",orderDomain.getContractInmoney());
            map.put("contractBillcode",htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        }

        return htmlJsonReBean;
    }

    /**
     * 获取订单信息-分销商
     */
    @RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
    @ResponseBody
    public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getOcContract", "param is null");
            return null;
        }
        return ocContractService.getContract(contractId);
    }

    /**
     * 查询订单分页列表-分销商
     */
    @RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName = null;
        if (null != param) {
            //模糊查询
            param.put("fuzzy", true);
            param.put("order", true);
            UserSession userSession = this.getUserSession(request);
            param.put("memberCode", userSession.getUserPcode());
            String contractType = null == param.get("contractType") ? null : (String) param.get("contractType");

            if(StringUtils.isBlank(contractType)){
                param.put("contractType", "00,06,26,30");
            }

            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.ocContractService.queryContractPageReDomain(param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                //给返回的供应商名称赋值
                UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
                if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
                    ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
                }
                //业务员
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = this.ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);

                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                queryCmMap.put("ptradpdeCode", "PAYMENT");
                queryCmMap.put("dataState", 2);
                SupQueryResult<CmChannelClearReDomain> cmResult = this.cmChannelClearService.querychannelClearPage(queryCmMap);
                logger.error("oc.contract.con.queryOcContractPageForRetailer.queryCmMap", queryCmMap.toString());
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    //给回参赋值
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                    continue;
                }
                logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
            }
            ocContractReDomainSupQueryResult.setList(list);
            ocContractReDomainSupQueryResult.setRows(list);
            return ocContractReDomainSupQueryResult;
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.queryContractPageCom(request, null, param);
        List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
            return null;
        }
        Map queryCmMap = new HashMap<>();
        for (OcContractReDomain ocContractReDomain : list) {
            //业务员
            String employeeCode = ocContractReDomain.getEmployeeCode();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("employeeCode", employeeCode);
            paramMap.put("tenantCode", param.get("tenantCode"));
            List<OrgEmployeeReDomain> emploeeList = this.ocContractService.queryEmployeePage(paramMap).getList();
            ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
            queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
            queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
            SupQueryResult<CmChannelClearReDomain> cmResult = this.cmChannelClearService.querychannelClearPage(queryCmMap);
            if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                //给回参赋值
                ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                continue;
            }
            logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
        }
        return ocContractReDomainSupQueryResult;
    }
}
