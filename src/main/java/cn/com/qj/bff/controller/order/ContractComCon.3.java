package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.order.FareBean;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
    private static String CODE = "oc.contractcom.con";
    //合同
    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    protected OcContractEngineService ocContractEngineService;

    /**
     * 计算运费
     *
     * @param request
     * @param paramStr
     * @param memberBcode
     * @return
     */
    public HtmlJsonReBean calculateFreightFareBatchCom(HttpServletRequest request, String paramStr, String memberBcode) {
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<FareBean> fareBeanList = (List<FareBean>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, FareBean.class);
        if (ListUtil.isEmpty(fareBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        String areaCode = null;
        String shoppingGoodsIdStr = null;
        String skuIdStr = null;
        BigDecimal fare = new BigDecimal(0);
        BigDecimal fare_temp = new BigDecimal(0);
        HtmlJsonReBean htmlJsonReBean = null;
        for (FareBean fareBean : fareBeanList) {
            areaCode = fareBean.getAreaCode();
            if (StringUtils.isNotBlank(fareBean.getShoppingGoodsIdStr())) {
                shoppingGoodsIdStr = fareBean.getShoppingGoodsIdStr();
            } else {
                shoppingGoodsIdStr = null;
                skuIdStr = fareBean.getSkuIdStr();
            }
            htmlJsonReBean = this.calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode, memberBcode);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                fare_temp = (BigDecimal) htmlJsonReBean.getDataObj();
                fare = fare.add(fare_temp);
            } else {
                logger.error(CODE + ".calculateFreightFareBatch", "param is null");
                return htmlJsonReBean;
            }
        }
        return new HtmlJsonReBean(fare);
    }

    /**
     * 下单计算运费
     *
     * @param request
     * @param shoppingGoodsIdStr
     * @param skuIdStr
     * @param areaCode
     * @param memberBcode
     * @return
     */
    public HtmlJsonReBean calculateFreightFareCom(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode, String memberBcode) {
        if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
            logger.error(CODE + ".calculateFreightFare", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<Integer> shoppingGoodsIdList = null;
        List<SkuDomain> skuIdList = null;
        if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
            shoppingGoodsIdList = (List<Integer>) JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
        } else {
            skuIdList = (List<SkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
            if (null == skuIdList || skuIdList.isEmpty()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
            }
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        OcContractDomain ocContractDomain = new OcContractDomain();
        ocContractDomain.setMemberBcode(StringUtils.isBlank(memberBcode) ? userSession.getUserPcode() : memberBcode);
        ocContractDomain.setTenantCode(this.getTenantCode(request));
        BigDecimal fare;
        try {
            fare = ocContractService.getFreightFare(ocContractService.makeContractGoodsDomainList("", shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
        } catch (Exception e) {
            logger.error(CODE + ".calculateFreightFare.ex", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        logger.info(CODE + ".calculateFreightFare.json" + fare);
        return new HtmlJsonReBean(fare);
    }

    //发送合同下一步
    protected HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    /**
     * ca状态验证
     *
     * @param request
     * @param contractBillcode
     * @param CallbackURL
     * @return
     */
    public HtmlJsonReBean caExistenceCom(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception {
        if (StringUtils.isBlank(CallbackURL)) {
            logger.info(CODE + ".CaExistenceCom", "CallbackURL is===-===" + contractBillcode);
        }
        if (StringUtils.isBlank(contractBillcode)) {
            logger.info(CODE + ".CaExistenceCom", "contractBillcode is==-===" + contractBillcode);
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        String userCode = userSession.getUserCode();
        String tenanrCode = this.getTenantCode(request);
        return ocContractService.CaFollowupoperation(contractBillcode, userCode, CallbackURL, tenanrCode);
    }

    // 导出时返回null,否则按单号查询合同
    protected OcContractReDomain queryContractPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            Map<String, Object> infoMap = new HashMap<String, Object>();
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            if ("dimension".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.info(CODE + ".queryContractPageComse.1111", param + "=:=" + infoMap + excelTemplate);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.getContractByCode", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComsee.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return ocContractService.getContractByCode(param);
    }

    protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // 用来接收传递过来的参数(limit、page),如果为空设置为默认值
        makeDefPage(param);
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
            } else if ("retailer".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
            } else if ("retailerDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("pg".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
            } else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if ("retailerPacketsDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if ("pt".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if ("FreightOrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            } else if ("OrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("OcContractPreSaleExport".equals(excelTemplate)) {
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)) {
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.info(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
            }
            return null;
        }
        logger.error(CODE + ".queryContractPageCom.query", param.toString());
        return ocContractService.queryContractPageReDomain(param);
    }

    protected SupQueryResult<OcContractReDomain> queryContractPageNewCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // 用来接收传递过来的参数(limit、page),如果为空设置为默认值
        makeDefPage(param);
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());
            } else if ("retailer".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());
            } else if ("retailerDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("customercustomer".equals(excelTemplate)) {
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("pg".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());
            } else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if ("retailerPacketsDetail".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if ("pt".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if ("FreightOrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            } else if ("OrderExport".equals(excelTemplate)) {

                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if ("OcContractPreSaleExport".equals(excelTemplate)) {
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)) {
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error(CODE + ".queryContractPageCom.query", param.toString());
            param.put("excelTemplate", excelTemplate);
            this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        logger.error(CODE + ".queryContractPageCom.query", param.toString());
        return ocContractService.queryContractNewPageReDomain(param);
    }

}
