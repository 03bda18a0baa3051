package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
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

/**
 * <p>Title: 发送商品接口</p>
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods",name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    private static String CODE = "sg.sendgoods.con";


    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private SgOcContractBaseService sgOcContractBaseService;

    @Autowired
    private OcContractService ocContractService;

    @Autowired
    SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private UserService userService;

    /**
     * 生成发货单
     */
    @RequestMapping(value = "sendSgOccontractPoolSendgoods.json", name = "生成发货单")
    @ResponseBody
    public HtmlJsonReBean sendSgOccontractPoolSendgoods(HttpServletRequest request, final String paramStr) {

        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);

        if (null == ocContractReDomain) {
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
        }

        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode())|| ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods.contractBillcode", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));
        map.put("contractBillcode", ocContractReDomain.getContractBillcode());
        OcContractReDomain ocContractReD = ocContractService.getContractByCode(map);
        if(null == ocContractReD){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractReD is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
        }

        if(ListUtil.isEmpty(ocContractReD.getGoodsList())){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
        }

        Map<String, Object> map1 = new HashMap<>();
        for (OcContractGoodsDomain goods : ocContractReD.getGoodsList()) {
            map1.put(goods.getSkuCode(), goods);
        }

        if(ListUtil.isNotEmpty(ocContractReD.getOcContractSettlList())){
            for (OcContractSettlDomain settlDomain : ocContractReD.getOcContractSettlList()) {
                map1.put(settlDomain.getContractSettlBlance(), settlDomain);
            }
        }
        ocContractReDomain.setContractRemark(request.getParameter("sendgoodsRemark"));
        ocContractReDomain.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
        HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSgOccontractPoolSendgoods(ocContractReDomain);

        return htmlJsonReBean;
    }


    /**
     * 查询托管供应商发货单分页列表，exportFlag为true时改为导出Excel
     */
    @RequestMapping(value = "querySendgoodsAudiPages.json", name = "托管供应商发货分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPages(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // 设置排序参数
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        this.setMap(result, request);
        // 设置查询条件
        UserSession userSession = this.getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", this.getTenantCode(request));

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            param.put("excelTemplate", "supplierSengGoods");
            String fileName = "supplierSengGoods";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.supplierSengGoodsHeadExcelParam());
            try {
                this.exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", "supplierSengGoods");
            } catch (Exception e) {
                this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
            }
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));

        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);

        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {

                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                // 查询发货单日志
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }

                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;

                if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());

                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                        if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) {
                            // 可退货数量
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                            // 可退商品金额=单价*可退货数量
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
                            // 可退货商品差额=商品金额-单价*可退货数量
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
                        }
                    }
                }

                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), this.getTenantCode(request));
                if (userinfoByCode != null) {
                    sgSendgoodsReDomain.setAppmanageIcode(String.valueOf(userinfoByCode.getCompanyType()));
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = "querySendgoodsAudiSum.json", name = "托管供应商发货总金额")
    @ResponseBody
    public HtmlJsonReBean querySendgoodsAudiSum(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // 设置排序参数
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        this.setMap(result, request);
        // 设置查询条件
        UserSession userSession = this.getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", this.getTenantCode(request));

        if (null != param) {
            param.put("fuzzy", true);
        }

        BigDecimal contractSendnumMoneySum = BigDecimal.ZERO;
        String sum = sgSendgoodsService.querySendgoodsSum(param);
        logger.error(CODE + "querySendgoodsAudiSum======sum",sum);
        BigDecimal audiSum = new BigDecimal(sum);
        if(audiSum.compareTo(contractSendnumMoneySum) == 1){
            contractSendnumMoneySum= audiSum;
        }
        return new HtmlJsonReBean(contractSendnumMoneySum);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject((String) json, SupQueryResult.class);
        logger.error(CODE+"-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        // 将查询结果转换为发货单列表，再按导出模板逐条转换为导出行
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsReDomain.class);
            if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
                this.logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            } else {
                List<Map<String, Object>> mapList = new ArrayList();
                if ("supplierSengGoods".equals(excelTemplate)) {
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {

                        Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        Map<String, Object> stringObjectMap = this.coverUserState(objectToMap,ur.getDataState());
                        logger.error(CODE+"-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                        mapList.add(stringObjectMap);
                    }
                }else if("SendgoodsAudiExport".equals(excelTemplate)){
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {

                        Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        Map<String, Object> stringObjectMap = this.coverSendGoodsInfo(objectToMap,ur);
                        logger.error(CODE+"-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                        mapList.add(stringObjectMap);
                    }

                }else if("SendOutGoodsOrderExcel".equals(excelTemplate)){
                    Map<String, Object> sgMap = new HashMap<>();
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                        sgMap.put("sendgoodsCode", ur.getSendgoodsCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                        if (!EmptyUtil.isEmpty(querySendgoodsGoodsPage) && ListUtil.isNotEmpty(querySendgoodsGoodsPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : querySendgoodsGoodsPage.getList()) {
                                Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                                Map<String, Object> stringObjectMap = this.coverSendOutGoodsOrder(objectToMap, ur, sgSendgoodsGoodsReDomain);
                                mapList.add(stringObjectMap);
                            }
                        }
                    }
                }
                return mapList;
            }
        } else {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
    }


    private Map<String, Object> coverSendOutGoodsOrder(Map<String, Object> map, SgSendgoodsReDomain ur, SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain) {

        BigDecimal goodsCamount = null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount();
        BigDecimal contractGoodsPrice = null == sgSendgoodsGoodsReDomain.getContractGoodsPrice() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsPrice();
        BigDecimal contractGoodsMoney = null == sgSendgoodsGoodsReDomain.getContractGoodsMoney() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsMoney();
        BigDecimal pricesetNprice = null == sgSendgoodsGoodsReDomain.getPricesetNprice() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getPricesetNprice();

        map.put("goodsNo", StringUtils.isBlank(sgSendgoodsGoodsReDomain.getGoodsNo())?sgSendgoodsGoodsReDomain.getSkuNo():sgSendgoodsGoodsReDomain.getGoodsNo());
        map.put("goodsName", sgSendgoodsGoodsReDomain.getGoodsName());
        map.put("goodsCamount", goodsCamount);
        map.put("partsnameNumunit", sgSendgoodsGoodsReDomain.getPartsnameNumunit());
        map.put("contractGoodsPrice", contractGoodsPrice);
        map.put("pricesetNprice", pricesetNprice);
        map.put("contractGoodsMoney", contractGoodsMoney);
        map.put("contractGoodsAllprice", contractGoodsMoney);
        if (null != sgSendgoodsGoodsReDomain.getContractGoodsAppraise() && sgSendgoodsGoodsReDomain.getContractGoodsAppraise() == 1) {
            map.put("contractGoodsAppraise", "是");
        }else {
            map.put("contractGoodsAppraise", "否");
        }

        map.put("warehouseName", sgSendgoodsGoodsReDomain.getWarehouseName());
        map.put("gmtCreate", DateUtils.getDateString(ur.getGmtCreate(),"yyyy-MM-dd"));
        map.put("goodsSpec4", sgSendgoodsGoodsReDomain.getGoodsSpec4());
        switch (ur.getDataState()) {
            case 8:
                map.put("dataState", "待发货");
                break;
            case 9:
                map.put("dataState", "已发货");
                break;
            case 10:
                map.put("dataState", "待财务审核");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    private Map<String, Object> coverUserState(Map<String, Object> map, Integer dataState) {

        logger.error(CODE+"-======coverUserState.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));

        Integer appmanageIcode = null == map.get("appmanageIcode") ? 8888 :Integer.valueOf(map.get("appmanageIcode").toString());
        switch (appmanageIcode){
            case 1:
                map.put("appmanageIcode","加盟店");
                break;
            case 2:
                map.put("appmanageIcode","直营店");
                break;
            default:
                map.put("appmanageIcode","未知类型:"+map.get("appmanageIcode"));
                break;
        }

        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        Map<String,Object> goodsMap = new HashMap<>();
        goodsMap.put("tenantCode",map.get("tenantCode"));
        goodsMap.put("sendgoodsCode",map.get("sendgoodsCode"));
        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(goodsMap);
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
            for(SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()){
                map.put("goodsName",SgSendgoodsGoodsReDomain.getGoodsName());
                map.put("goodsNum",SgSendgoodsGoodsReDomain.getGoodsNum());
                map.put("sendgoodsGoodsCamount",SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                map.put("contractGoodsPrice",SgSendgoodsGoodsReDomain.getContractGoodsPrice());
                map.put("sendTime",DateUtil.parseDateTime(SgSendgoodsGoodsReDomain.getGmtCreate()));
            }
        }
        return map;
    }

    private Map<String, Object> coverSendGoodsInfo(Map<String, Object> map, SgSendgoodsReDomain sg) {

        String tranType = StringUtils.isEmpty(sg.getTranType()) ? "0" : sg.getTranType();
        String contractType = sg.getContractType();
        String dataState = String.valueOf(sg.getDataState());


        switch (tranType){
            case "1":
                map.put("tranType","1");
                break;
            default:
                map.put("tranType","晨光园配送");
                break;
        }

        switch (contractType){
            case "00":
                map.put("contractType","加盟店");
                break;
            case "zy00":
                map.put("contractType","直营店");
                break;
            default:
                map.put("contractType","unknow:"+contractType);
                break;
        }

        switch (dataState) {
            case "-1":
                map.put("dataState", "已取消");
                break;
            case "2":
                map.put("dataState", "已发货");
                break;
            case "3":
                map.put("dataState", "待收货");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "unknow:" + map.get("dataState"));
                break;
        }
        return map;
    }




}
