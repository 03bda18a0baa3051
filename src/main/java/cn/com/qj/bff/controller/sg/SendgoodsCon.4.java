package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController{

    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private SgOcContractBaseService sgOcContractBaseService;

    @Autowired
    private DaOrderLogService daOrderLogService;

    /**
     * 商发货接口
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveSendGoods(request, paramStr);
    }

    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".getAudiSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
    }

    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
    }

    /**
     * 换货
     * @param sgGoodsDomainStr
     * @return
     */
    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList=JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
        if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsGoodsDomainList) {
            if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())) {
                logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }
            sgSendgoodsGoodsDomain.setTenantCode(getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
        return htmlJsonReBean;
    }

    /**
     * 回写订单池和订单的发货商品信息
     * @param sgGoodsDomainStr
     * @return
     */
    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain=JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
     if(sgSendgoodsDomain==null){
         logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
     }
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }

    /**
     * 更新发货单打印次数   自动
     * @param request
     * @return
     */
    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    /**
     * 更新发货单打印次数    手动
     * @param request
     * @return
     */
    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        Map<String, Object> param=assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String,Object> map=new HashMap<>();

        param.put("memberCcode",userSession.getUserPcode());
        //查询退单数量
        param.put("dataState", "0");
        String ocRefundCount=sgSendgoodsService.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);

        //查询订单数量
        param.put("dataState", "2");
        String sgContractCount=sgSendgoodsService.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);

        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());

        //查询发货单 待拣货状态数量
        param.put("dataState", "9,-2");
        String sgSendgoodsPickCount=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);
        //查询发货单 待出库状态数量
        param.put("dataState", "10,11");
        param.put("contractPumode", "0,2");
        String sgSendgoodsWaitingCount=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);

        //查询配送中
        param.put("dataState", "3");
        String sgSendgoods=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);

        //查询已完成
        achieveflag = null == param.get("achieveflag") ? "" : param.get("achieveflag").toString();
        if (StringUtils.isNotBlank(achieveflag)) {
            param.put("dataState", "7");
            param.remove("contractPumode");
            String sgSendgoodsComCount=sgSendgoodsService.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }

        // 查询自提发货单 待自提
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState", "10");
        param.put("contractPumode", "1");
        String sgSendgoodsSelfDel=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);

        //查询当天的调度数量
        String excOrderflag = null == param.get("excOrderflag") ? "" : param.get("excOrderflag").toString();
        if (StringUtils.isNotBlank(excOrderflag)) {
            param.put("contractSendstate", "0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            String startDate=format+" 00:00:00";
            String endDate=format+" 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount=sgSendgoodsService.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);
        }

        return new HtmlJsonReBean("success", "", map);
    }

    /**
     * 发货调度
     * @return
     */
    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        return sgSendgoodsService.autoSend();
    }

    //下一步操作
    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);

    }

    //下一步操作
    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);
    }

    //支付
    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request, SgSendgoodsDomain sgSendgoodsDomain) {
        logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
        if (null == sgSendgoodsDomain) {
            logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }

    /**
     * 发货单获取报表的数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        Map<String, Object> param=assemMapMemberParam(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataOpnextbillstate",1);
        int shelveOreder=0;
        int failOreder=0;

        logger.error(CODE + ".queryReportData.param.1", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult=sgSendgoodsService.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            shelveOreder = sgSendgoodsReDomainSupQueryResult.getList().size();
        }
        param.put("dataOpnextbillstate",-60);

        logger.error(CODE + ".queryReportData.param.-60", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1=sgSendgoodsService.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())){
            failOreder = sgSendgoodsReDomainSupQueryResult1.getList().size();
        }
        SgReportData sgReportData = new SgReportData();
        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList();
        list.add(sgReportData);
        supQueryResult.setList(list);

        return supQueryResult;
    }

    @RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
        Map<String, Object> param=assemMapParam(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult=sgSendgoodsService.querySendgoodsPage(param);
        List<SgSendgoodsReDomain> sgSendgoodsReDomains=sgSendgoodsReDomainSupQueryResult.getList();
        for(SgSendgoodsReDomain sg:sgSendgoodsReDomains) {
            if (StringUtils.isNotBlank(sg.getPricesetCurrency())){
                BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                BigDecimal bigDecimal3=bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);
            }

        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    //更新状态
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode,Integer dataState,Integer oldDataState){

        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map=assemMapParam(request);
        //判断是否更新订单日志状态
        if (map.containsKey("orderLog")){
            if (map.get("orderLog").equals("true")){
                //查询订单日志
                Map queryMap = new HashMap();
                queryMap.put("tenantCode",getTenantCode(request));
                queryMap.put("contractBillCode",sendgoodsCode);
                SupQueryResult<DaOrderLogReDomain> supQueryResult = daOrderLogService.queryOrderLogPage(queryMap);
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                    logger.error(CODE + ".updateCflowPprocessStateByCode.supQueryResult", queryMap.toString());
                    return new HtmlJsonReBean("error","数据异常");
                }
                DaOrderLogReDomain daOrderLogReDomain = supQueryResult.getList().get(0);
                daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),
                        daOrderLogReDomain.getLogCode(),-1,0,null);
            }
        }

        Map<String, Object> pmap = new HashMap<>();
        pmap.put("sendgoodsCode",sendgoodsCode);
        pmap.put("tenantCode", getTenantCode(request));
        pmap.put("cflowNodeCode","002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult=sgSendgoodsService.queryCflowPprocessPage(pmap);
        logger.error(CODE + ".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));

        if(ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap", pmap);
            return null;
        }

        SgCflowPprocessReDomain sgCflowPprocessReDomain=sgCflowPprocessReDomainSupQueryResult.getList().get(0);

        return sgSendgoodsService.updateCflowPprocessStateByCode(getTenantCode(request),sgCflowPprocessReDomain.getCflowPprocessCode(),dataState,oldDataState,null);
    }


    @RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {

        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return sgSendgoodsService.queryOccontractGoodsPage(param);
    }

    //发货单发货
    @RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
    @ResponseBody
    public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsLogDomain.class);
        if (null == sgSendgoodsLogDomain || StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())||
                StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())|| StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())||
                StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())
        ) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
        sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
        sgSendgoodsLogDomain.setGmtUse(new Date());
        sgSendgoodsLogDomain.setTenantCode(getTenantCode(request));
        return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
    }
}
