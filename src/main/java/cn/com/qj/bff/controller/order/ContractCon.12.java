package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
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
    private UserService userService;
    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private WhOpstoreService whOpstoreService;
    @Autowired
    private RsSkuService rsSkuService;

    @RequestMapping(value = "queryContractPages.json", name = "新订单服务分页列表(库存占用)")
    @ResponseBody
    public SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype","X3");
        }
        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        Map<String, Object> contract=new HashMap<>();
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())){
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain:whOpstoreSkuReDomainSupQueryResult.getList()){
                contract.put("contractBillcode",whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode",whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if (null != contractByCode){
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }
        return whOpstoreSkuReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryOcContractPageOrdinary.json", name = "普通订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        String fileName = null;
        String exportFlag = "false";
        String excelTemplate = "customercustomer";
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","00,65,86,85,66,67,zy00");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
            excelTemplate =(null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
        }
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isNotBlank(param.get("fileName") + "")) {
                fileName = param.get("fileName") + "";
            } else {
                fileName = "orderContract";
            }
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate)&&"ag".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderNewHeadExcelParam());
            }else if("ms".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderMsHeadExcelParam());
            }else if("retailer".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxHeadExcelParam());
            }else if("retailerDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("customercustomer".equals(excelTemplate)) {
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if("pg".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgHeadExcelParam());
            }else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            }else if ("retailerPacketsDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            }else if ("pt".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }else if ("ptD".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }else if ("dimensionGoods".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            }else if ("FreightOrderExport".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            }else if ("OrderExport".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if ("OcContractPreSaleExport".equals(excelTemplate)){
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)){
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            }
            else {
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error("oc.contract.con.queryContractPageCom.query", param.toString());
            param.put("excelTemplate",excelTemplate);
            exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        return getOcContractReDomainSupQueryResult(request, param);
    }
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.remove("dataTab");
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        result.remove("dataTab");
        this.setMap(result, request);
        UserSession userSession = getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = "false";
        exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try {
                exportComExcel(request,param,infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
            } catch (Exception e) {
                this.logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return new SupQueryResult<>();
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                //商品总数
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                //发货池总件数
                BigDecimal contractSendnum = BigDecimal.ZERO;
                //发货池总件数金额
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                //可采总金额
                BigDecimal contractOremoney = BigDecimal.ZERO;
                //商品数量
                BigDecimal sendgoodsNums = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
                        }
                        sendgoodsNums = sendgoodsNums.add(SgSendgoodsGoodsReDomain.getGoodsCamount());
                    }
                }
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                // 用户定级,和用户所属机构
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null){
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryChangedOrder.json", name = "选择切换订单")
    @ResponseBody
    public SupQueryResult<? extends BaseDomain>  queryChangedOrder(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("excelTemplate","ordinary");
        String dataTab = (String) param.get("dataTab");
        if ("1".equals(dataTab)){
           return queryOcContractPageOrdinary(request);
        }
        if ("2".equals(dataTab)){
            return querySendgoodsAuthPage(request);
        }
        if ("3".equals(dataTab)){
            return queryOcContractPageOfficialOrders(request);
        }
        return queryOcContractPageOfficialOrders(request);
    }

    @RequestMapping(value = "queryOcContractPagePreSale.json", name = "预售订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获取预售模式
        param.put("contractType","80");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPagePreSaleOfficial.json", name = "预售转正式订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","85,86,67");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageReservation.json", name = "预订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","87");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageOfficialOrders.json", name = "正式订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageOfficialOrderGoods.json", name = "正式订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");
        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);
        List<OcContractGoodsReDomain> goodsList= new ArrayList<>();
        if (supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
            for (OcContractReDomain list : supQueryResult.getList()){
                param.put("contractBillcode",list.getContractBillcode());
                param.put("tenantCode",getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if (ListUtil.isNotEmpty(list1)){
                    for (OcContractGoodsReDomain oc : list1){
                        Map<String,Object> map=new HashMap<>();
                        map.put("skuCode",oc.getSkuCode());
                        map.put("tenantCode",getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                    }
                    goodsList.addAll(list1);
                }
            }
        }
        SupQueryResult<OcContractGoodsReDomain> supQueryResult1= new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());
        return supQueryResult1;
    }

}
