package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

    @Autowired
    protected OcContractService ocContractService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    /**
     * 封面代入拿货单数据
     */
    protected Map<String, Object> coverOrderInfoListStateToYg(Map<String, Object> map,OcContractReDomain oc, OcContractGoodsDomain ocContractGoodsDomain) {
        if (null != map && null != oc && null != ocContractGoodsDomain) {
            BigDecimal goodsCamount =  null==ocContractGoodsDomain.getGoodsCamount() ?
                    BigDecimal.ZERO : ocContractGoodsDomain.getGoodsCamount();
            BigDecimal contractGoodsSendnum = null== ocContractGoodsDomain.getContractGoodsSendnum() ?
                    BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsSendnum();
            BigDecimal contractGoodsRefnum = null==ocContractGoodsDomain.getContractGoodsRefnum() ?
                    BigDecimal.ZERO :ocContractGoodsDomain.getContractGoodsRefnum();
            BigDecimal contractGoodsPrice = null==ocContractGoodsDomain.getContractGoodsPrice()?
                    BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsPrice();
            BigDecimal contractGoodsMoney = null==ocContractGoodsDomain.getContractGoodsMoney()?
                    BigDecimal.ZERO: ocContractGoodsDomain.getContractGoodsMoney();
            String goodsNo = StringUtils.isBlank(ocContractGoodsDomain.getGoodsNo())?ocContractGoodsDomain.getSkuNo() :ocContractGoodsDomain.getGoodsNo();
            map.put("goodsNo", goodsNo);
            map.put("goodsName", ocContractGoodsDomain.getGoodsName());
            map.put("goodsCamount", goodsCamount);
            map.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
            map.put("contractGoodsPrice", contractGoodsPrice);
            map.put("contractGoodsMoney", contractGoodsMoney);
            map.put("goodsDay", DateUtils.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
            if(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise() == 1){
                map.put("contractGoodsAppraise", "是");
            } else {
                map.put("contractGoodsAppraise", "否");
            }
            map.put("warehouseName", ocContractGoodsDomain.getWarehouseName());
            BigDecimal dGoodsCamount = BigDecimal.ZERO;
            BigDecimal dContractGoodsMoney = BigDecimal.ZERO;
            if(oc.getDataState() == 2){
                //待提货数量
                dGoodsCamount = goodsCamount.subtract(contractGoodsSendnum).subtract(contractGoodsRefnum);
                dContractGoodsMoney = dGoodsCamount.multiply(contractGoodsPrice);
            }
            map.put("dGoodsCamount", dGoodsCamount);
            map.put("dContractGoodsMoney", dContractGoodsMoney);

            BigDecimal dcGoodsCamount = BigDecimal.ZERO;
            BigDecimal dcContractGoodsMoney = BigDecimal.ZERO;
            {//待拆数量
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 10);//待拆
                SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(sgSendgoodsReDomainSupQueryResult) && !ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    dcGoodsCamount = dcGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    dcContractGoodsMoney = dcContractGoodsMoney.add(
                                            (sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsPrice())
                                                    .multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("dcGoodsCamount", dcGoodsCamount);
            map.put("dcContractGoodsMoney", dcContractGoodsMoney);

            BigDecimal dfhGoodsCamount = BigDecimal.ZERO;
            BigDecimal dfhContractGoodsMoney = BigDecimal.ZERO;
            {//待发货数量
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 8);//待发货
                SupQueryResult<SgSendgoodsReDomain> dfsendgoodsPage =
                        sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(dfsendgoodsPage) && !ListUtil.isEmpty(dfsendgoodsPage.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : dfsendgoodsPage.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage =
                                sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    dfhGoodsCamount = dfhGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    dfhContractGoodsMoney = dfhContractGoodsMoney.add((sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsPrice()).multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("dfhGoodsCamount", dfhGoodsCamount);
            map.put("dfhContractGoodsMoney", dfhContractGoodsMoney);

            BigDecimal yGoodsCamount = BigDecimal.ZERO;
            BigDecimal yContractGoodsMoney = BigDecimal.ZERO;
            {//已发货数量
                Map<String, Object> querySendContractMap = new HashMap<>();
                querySendContractMap.put("tenantCode", oc.getTenantCode());
                querySendContractMap.put("contractBillcode", oc.getContractBillcode());
                querySendContractMap.put("dataState", 9);
                SupQueryResult<SgSendgoodsReDomain> sendgoodsPage =
                        sgSendgoodsService.querySendgoodsPage(querySendContractMap);
                if (!EmptyUtil.isEmpty(sendgoodsPage) && !ListUtil.isEmpty(sendgoodsPage.getList())) {
                    for (SgSendgoodsReDomain sgSendgoodsReDomain : sendgoodsPage.getList()) {
                        Map<String, Object> querySendGoodsMap = new HashMap<>();
                        querySendGoodsMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                        querySendGoodsMap.put("tenantCode", oc.getTenantCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage =
                                sgSendgoodsService.querySendgoodsGoodsPage(querySendGoodsMap);
                        if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage) && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                                if (StringUtils.equals(sgSendgoodsGoodsReDomain.getGoodsNo(), goodsNo) || StringUtils.equals(sgSendgoodsGoodsReDomain.getSkuNo(), goodsNo)) {
                                    yGoodsCamount = yGoodsCamount.add(null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount());
                                    yContractGoodsMoney = yContractGoodsMoney.add((sgSendgoodsGoodsReDomain.getContractGoodsPrice()==null ? BigDecimal.ZERO :sgSendgoodsGoodsReDomain.getContractGoodsPrice()).multiply(null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount()));
                                }
                            }
                        }
                    }
                }
            }
            map.put("yGoodsCamount", yGoodsCamount);
            map.put("yContractGoodsMoney", yContractGoodsMoney);

            BigDecimal oaGoodsCamount = BigDecimal.ZERO;
            BigDecimal oaContractGoodsMoney = BigDecimal.ZERO;
            if(oc.getDataState() == 15){
                oaGoodsCamount = goodsCamount;
                oaContractGoodsMoney = contractGoodsMoney;
            }
            map.put("oaGoodsCamount", oaGoodsCamount);
            map.put("oaContractGoodsMoney", oaContractGoodsMoney);

            BigDecimal yfGoodsCamount = BigDecimal.ZERO;
            BigDecimal yfContractGoodsMoney = BigDecimal.ZERO;
            if(oc.getDataState() == 17){
                yfGoodsCamount = goodsCamount;
                yfContractGoodsMoney = contractGoodsMoney.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            map.put("yfGoodsCamount", yfGoodsCamount);
            map.put("yfContractGoodsMoney", yfContractGoodsMoney);

            map.put("gmtCreate", DateUtils.getDateString(oc.getGmtCreate(), "yyyy-MM-dd"));
            return map;
        }
        return null;
    }


    /**
     * 预售账目
     */
    protected Map<String, Object> coverPreSaleReportExport(Map<String, Object> map, OcContractReDomain oc) {
        //商品款待付款合计
        BigDecimal contractMoneyNo = BigDecimal.ZERO;

        //已到货总额合计
        BigDecimal contractMoneys = BigDecimal.ZERO;

        //已批待付款数量合计
        BigDecimal goodsNumSumBefore = BigDecimal.ZERO;

        //已批待发货数量合计
        BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;

        //已发数量合计
        BigDecimal goodsSendNumSum = BigDecimal.ZERO;

        //待发数量合计
        BigDecimal goodsNumSumNo = BigDecimal.ZERO;

        //支付款待付款合计
        BigDecimal contractPmoneyNo = BigDecimal.ZERO;

        //已付款合计
        BigDecimal contractPmoney = BigDecimal.ZERO;


        //查询子合同
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("contractType", "85,86,67");
        ocParam.put("childFlag", true);
        ocParam.put("contractBbillcode", oc.getContractBillcode());
        ocParam.put("tenantCode", oc.getTenantCode());

        SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
        logger.error("coverPreSaleReportExport.ocContractResult====", JsonUtil.buildNormalBinder().toJson(ocContractResult));
        if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
            for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                if (contractReDomain.getContractPayamoney() != null) {
                    contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                }
                //商品款待付款合计   获取未付款的合同
                if (contractReDomain.getDataState().intValue() == 1 ||
                        contractReDomain.getDataState().compareTo(1) == 0 ||
                        contractReDomain.getDataState().compareTo(-1) == 0 ||
                        contractReDomain.getDataState().compareTo(-1) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已批待款数量合计
                            goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待付款数量====" + contractReDomain.getDataState(), (goodsNumSumBefore + "====" + contractMoneys));
                }
                //已批准待发货
                if (contractReDomain.getDataState().intValue() == 2 ||
                        contractReDomain.getDataState().compareTo(2) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已批待发货数量合计
                            goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getGoodsCamount().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已批待发货数量====" + contractReDomain.getDataState(), (goodsSendNumSumNo + "====" + contractMoneys));
                }
                //已发货合同
                if (contractReDomain.getDataState().intValue() == 3 ||
                        contractReDomain.getDataState().intValue() == 4 ||
                        contractReDomain.getDataState().compareTo(3) == 0 ||
                        contractReDomain.getDataState().compareTo(4) == 0) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                            //已发数量合计
                            goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                            contractMoneys = contractMoneys.add(contractGoodsDomain.getContractGoodsSendnum().multiply(contractGoodsDomain.getPricesetNprice()));
                        }
                    }
                    logger.error("coverPreSaleReportExport.已发数量====" + contractReDomain.getDataState(), (goodsSendNumSum + "====" + contractMoneys));
                }
            }
        }
        if (oc.getContractPayamoney() != null) {
            contractPmoneyNo = contractPmoneyNo.add(
                    oc.getContractPayamoney().subtract(contractPmoney));
        }
        //待发数量合计
        goodsNumSumNo = goodsNumSumNo.add((oc.getDataBnum().subtract(goodsNumSumBefore)
                .subtract(goodsSendNumSumNo).subtract(goodsSendNumSum)));
        //商品款待付款合计
        contractMoneyNo = (oc.getContractMoney().subtract(contractMoneys));
        map.put("contractPmoneyNo", contractPmoneyNo);
        map.put("contractMoneyNo", contractMoneyNo);
        map.put("contractMoneys", contractMoneys);
        map.put("goodsNumSumBefore", goodsNumSumBefore);
        map.put("goodsSendNumSumNo", goodsSendNumSumNo);
        map.put("goodsSendNumSum", goodsSendNumSum);
        map.put("goodsNumSumNo", goodsNumSumNo);
        map.put("contractPmoney", contractPmoney);

        if (StringUtils.isNotBlank(oc.getGoodsSupplierCode())) {
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(oc.getTenantCode(),
                    oc.getGoodsSupplierCode());
            if (promotionByCode != null) {
                map.put("invUrl", promotionByCode.getPromotionActcode());
            }
        }
        BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
        if (goodsAssistweight == null) {
            goodsAssistweight = BigDecimal.ZERO;
        }
        map.put("goodsAssistweight", goodsAssistweight + "%");
        if(BigDecimal.ZERO.compareTo(goodsAssistweight)==0){
            map.put("goodsAssistweight", "无");
        }

        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "已确认");
                break;
            case -1:
                map.put("dataState", "已关闭");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
        }


        return map;
    }


}
