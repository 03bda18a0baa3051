package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cm.CmFchannelBank;
import cn.com.qj.bff.domain.cm.CmFchannelBankconfig;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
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
public class ContractCon  extends ContractComCon {
    @Autowired
    private UserService userService;

	@Autowired
	private OcCflowPprocessService ocCflowPprocessService;//流程信息服务
	@Autowired
	private SgSendgoodsLogService sgSendgoodsLogService;
	

    
    private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
        if (StringUtils.isBlank(fchannelCode) || null == userinfoDomainBean) {
            logger.error("web.pay.PayService.makeCmFchannelBack", "is null");
            return null;
        }
        List<CmFchannelBank> cmFchannelBankList = DisUtil.getMapListJson("Fchannel_bank", fchannelCode + "-" + userinfoDomainBean.getTenantCode(), CmFchannelBank.class);
        logger.error("web.pay.PayService.cmFchannelBankList", "ddMap" + JsonUtil.buildNormalBinder().toJson(cmFchannelBankList) + "CACHE_KEY_BANK" + "Fchannel_bank" + "fchannelCode" + fchannelCode + "tenantCode" + userinfoDomainBean.getTenantCode());
        if (ListUtil.isNotEmpty(cmFchannelBankList)) {
            for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
                List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
                boolean falg =   makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
                logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank.falg", "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
                if (falg) {
                    logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank", JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
                    return cmFchannelBank;
                }
            }

        }
        return null;
    }


    private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (null == umUserinfoDomainBean || ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return false;
        }
        boolean falg = false;
        if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
            Map<String, List<String>> map = null;
            map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error( ".makeCheckConf"+map+".umUserinfoDomainBean"+JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
            if (checkConf(map, umUserinfoDomainBean)) {
                falg = true;
                return falg;
            }
        }
        return falg;
    }


    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            //逗号分隔的多值属性逐个比较
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
                continue;
            }
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        String value = valueList.get(0);
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) objValue = "";
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) objValue = "";
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }


    private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
            if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm()))
                cmFchannelBankconfig.setFchannelBankconfigTerm("=");
            List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm());

            if (null == list) {
                list = new ArrayList<>();
                map.put(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
            }
            list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
        }
        return map;
    }


    @RequestMapping(value = "queryCflowPprocessPageWrite.json", name = "查询")
    @ResponseBody
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(HttpServletRequest request, String contractBillcode) {
        Map<String, Object> param = makeMapParam(request);
        logger.error("param is ------>", param);
        if (null != param) {
            param.put("cflowNodeCode", "00102,00105,00136,01128,00108,00113,00116,00124,00109,00115,00114,001456");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcCflowPprocessReDomain> oc = ocCflowPprocessService.queryCflowPprocessPageWrite(param, this.getTenantCode(request), contractBillcode);
        logger.error("oc.contract.con.queryCflowPprocessPageWrite IS  ==", JsonUtil.buildNormalBinder().toJson(oc));
        return oc;
    }

    /**
     * 获取订单信息(购买人查询)
     */
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        return ocContractReDomain;
    }

    /**
     * 获取订单信息
     */
    @RequestMapping(value = "getContractByBillcode.json", name = "获取订单详情（sort=1）")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (MapUtil.isEmpty(param) || null == param.get("contractBillcode")) {
            logger.error("oc.contract.con.getContractByBillcode.param:", param);
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.getContractByBillcode.ocContractReDomain:", "无此订单" + param);
            return null;
        }


        this.makeExpressCode(ocContractReDomain);
        makeContractReDomain(ocContractReDomain);


        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(),
                ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        String recaccount = "";
        CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractReDomain.getFchannelCode(), userinfoReDomainBean);

        if (null != cmFchannelBank) {
            recaccount = cmFchannelBank.getBankCode();
            ocContractReDomain.setReceiptNo(recaccount);
        } else {
            recaccount = "912043189011";//收款账号
            ocContractReDomain.setReceiptNo(recaccount);
            logger.error("web.pay.PayService收款账号数据为空");
        }


        if (userSession.getUserPcode().equals(this.getTeananMemberCode(request))) {
            return ocContractReDomain;
        } else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
            return ocContractReDomain;
        }
        return null;
    }

    private void makeContractReDomain(OcContractReDomain ocContractReDomain){
        if (null==ocContractReDomain){
            return;
        }
        BigDecimal contractSendnum = BigDecimal.ZERO;
        BigDecimal contractSendnumMoney= BigDecimal.ZERO;
        BigDecimal contractOremoney= BigDecimal.ZERO;

        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        if (ListUtil.isNotEmpty(goodsList)){
            for (OcContractGoodsDomain ocContractGoodsDomain:goodsList){
                if (null!=ocContractGoodsDomain.getContractGoodsSendnum()){
                    contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());

                    contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.
                            getContractGoodsPrice().
                            multiply(ocContractGoodsDomain.getContractGoodsSendnum()));

                    contractOremoney = contractOremoney.add(ocContractGoodsDomain.
                            getContractGoodsMoney().
                            subtract(ocContractGoodsDomain.
                                    getContractGoodsPrice().
                                    multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                }
            }
        }
        ocContractReDomain.setContractSendnum(contractSendnum);
        ocContractReDomain.setContractOremoney(contractOremoney);
        ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
    }


    private void makeExpressCode(OcContractReDomain ocContractReDomain){
        if (ListUtil.isEmpty(ocContractReDomain.getPackageList())){
            return;
        }
        for (OcPackageDomain ocPackageDomain:ocContractReDomain.getPackageList()){
            if (StringUtils.isNotBlank(ocPackageDomain.getExpressCode())){
                continue;
            }
            Map<String,Object> map = new HashMap<>();
            map.put("order",true);
            map.put("tenantCode",ocContractReDomain.getTenantCode());
            map.put("contractBillcode",ocPackageDomain.getContractBillcode());
            SupQueryResult<SgSendgoodsLogReDomain> queryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
            if (null==queryResult||ListUtil.isEmpty(queryResult.getList())){
                return;
            }
            SgSendgoodsLogReDomain sgSendgoodsLogReDomain=getSgSendgoodsLogReDomain(queryResult.getList());
            if (null==sgSendgoodsLogReDomain){
                return;
            }

            ocPackageDomain.setExpressCode(sgSendgoodsLogReDomain.getExpressCode());
            ocPackageDomain.setExpressName(sgSendgoodsLogReDomain.getExpressName());
            ocPackageDomain.setPackageBillno(sgSendgoodsLogReDomain.getPackageBillno());
            ocPackageDomain.setPackageMode(sgSendgoodsLogReDomain.getPackageMode());
        }
    }

    private SgSendgoodsLogReDomain getSgSendgoodsLogReDomain(List<SgSendgoodsLogReDomain> sendgoodsLogReDomainList){
        if (ListUtil.isEmpty(sendgoodsLogReDomainList)){
            return null;
        }
        for (SgSendgoodsLogReDomain sgSendgoodsLogReDomain:sendgoodsLogReDomainList){
            if (StringUtils.isNotBlank(sgSendgoodsLogReDomain.getExpressCode())&&StringUtils.isNotBlank(sgSendgoodsLogReDomain.getPackageBillno())){
                return sgSendgoodsLogReDomain;
            }
        }
        return null;
    }



    @RequestMapping(value = "getContractByCodeNo.json", name = "获取订单详情（不校验登录者）")
    @ResponseBody
    public OcContractReDomain getContractByCodeNo(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        String fileName = "销售维度(订单)";
        param.put("excelTemplate","dimension");
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = queryContractPageComes(request, fileName, param);
        return ocContractReDomain;

    }

    @RequestMapping(value = "getContractByCodeForGroup.json", name = "团长获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForGroup(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;

    }

    @RequestMapping(value = "getContractByCodeByPlat.json", name = "获取订单详情(平台)")
    @ResponseBody
    public OcContractReDomain getContractByCodeByPlat(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;
    }

    @RequestMapping(value = "getContractByCodeForService.json", name = "服务获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForService(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;

    }


    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
        if (contractId == null ||
                StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error("oc.contract.con.saveContracNext", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {
        return getContrant(request, contractBillcode, -1, 1);

    }


    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        return syncContractBatchStateCom(request, contractBbillcode);
    }

    @RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode, String contractSubCode) {
        return syncContractPayStateCom(request, contractBillcode, contractSubCode);
    }


    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        return syncContractBatchPayStateCom(request, contractBbillcode);
    }


    @RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
    @ResponseBody
    public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error("oc.contract.con.checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkContractPayCom(request, contractBillcode);
    }

}
