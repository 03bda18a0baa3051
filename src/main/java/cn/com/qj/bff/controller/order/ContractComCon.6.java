package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 将合同/订单数据整理为导出和展示用 Map 的辅助方法
 */
public class ContractComCon extends SpringmvnNewController {

    @Autowired
    protected OcContractService ocContractService;



    /**
     * 预售订单导出
     */
    protected List<Map<String, Object>> coverOcContractPreSaleExport(Map<String, Object> map, OcContractReDomain oc) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (null != map && null != oc) {
            BigDecimal goodsAssistweight = oc.getGoodsAssistweight();
            if (goodsAssistweight == null) {
                goodsAssistweight = BigDecimal.ZERO;
            }
            map.put("goodsAssistweight", goodsAssistweight + "%");
            if (BigDecimal.ZERO.compareTo(goodsAssistweight) == 0) {
                map.put("goodsAssistweight", "无");
            }
            Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
            switch (dataState) {
                case -1:
                    map.put("dataState", "已关闭");
                    break;
                case 1:
                    map.put("dataState", "待付款");
                    break;
                case 2:
                    map.put("dataState", "已确认");
                    break;
                default:
                    map.put("dataState", "未知状态:" + map.get("dataState"));
                    break;
            }

            BigDecimal goodsNumSumNo = BigDecimal.ZERO;
            HashMap<String, Object> ocParam = new HashMap<>();
            ocParam.put("contractType", "85,86,67");
            ocParam.put("childFlag", true);
            ocParam.put("contractBbillcode", oc.getContractBillcode());
            ocParam.put("tenantCode", oc.getTenantCode());
            SupQueryResult<OcContractReDomain> ocContractResult = ocContractService.queryContractPageReDomain(ocParam);
            if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                    if (contractReDomain.getDataState()==1 ||  ((contractReDomain.getDataState()).compareTo(1) == 0 || (contractReDomain.getDataState()).compareTo(-1) == 0)|| ((contractReDomain.getDataState()).compareTo(-1) == 0)) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                    }
                    if (contractReDomain.getDataState()==2 || ((contractReDomain.getDataState()).compareTo(2) == 0)) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                            }
                        }
                    }
                    if (( contractReDomain.getDataState()==3||contractReDomain.getDataState()==4) ||(contractReDomain.getDataState()).compareTo(3) == 0 || (contractReDomain.getDataState()).compareTo(4) == 0) {
                        if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                            for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                goodsNumSumNo = goodsNumSumNo.add(contractGoodsDomain.getContractGoodsSendnum());
                            }
                        }
                    }
                }
            }
            map.put("goodsNumSumNo", goodsNumSumNo);
            String payType = "";
            List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
                        if (StringUtils.isNotBlank(payType)) {
                            payType += "、";
                        }
                        HashMap<String, String> payMap = new HashMap<>();
                        payMap.put("CRP", "信用支付");
                        payMap.put("VD", "支付账户支付");
                        payMap.put("ylwallet", "银联钱包");
                        payMap.put("ylcashier", "银联收银台");
                        payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) + ocContractSettlDomain.getContractSettlGmoney() : "";
                    }
                }
            }
            map.put("cashback", payType);

            List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
            if (ListUtil.isNotEmpty(goodsList)) {
                for (OcContractGoodsDomain goods : goodsList) {
                    Map<String, Object> goodsMap = new HashMap<>();
                    goodsMap.putAll(map);
                    goodsMap.put("pntreeName", goods.getPntreeName());
                    goodsMap.put("goodsCamount", goods.getGoodsCamount());
                    goodsMap.put("contractGoodsPrice", goods.getContractGoodsPrice());
                    goodsMap.put("brandName", goods.getBrandName());
                    goodsMap.put("skuBarcode",  goods.getSkuBarcode());
                    goodsMap.put("goodsName", goods.getGoodsName());
                    goodsMap.put("partsnameNumunit", goods.getPartsnameNumunit());
                    mapList.add(goodsMap);
                }
            }
            return mapList;
        }
        return null;
    }

    /**
     * 运费明细
     */
    protected List<Map<String, Object>> coverFreightDetails(Map<String, Object> map, OcContractReDomain oc) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (null != map && null != oc) {
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = oc.getSgSendgoodsReDomainList();
            if (ListUtil.isNotEmpty(sgSendgoodsReDomainList)){
                for(SgSendgoodsReDomain sgSendgoodsReDomain :sgSendgoodsReDomainList){
                    Map<String, Object> sgMap = new HashMap<>();
                    sgMap.putAll(map);
                    sgMap.put("sendgoodsGetdate",DateUtils.getDateString(sgSendgoodsReDomain.getSendgoodsGetdate(), "yyyy-MM-dd HH:mm:ss"));
                    sgMap.put("sgDataBmoney", sgSendgoodsReDomain.getContractMoney());
                    sgMap.put("sgContractBillcode", sgSendgoodsReDomain.getContractBillcode());
                    sgMap.put("sgPackageBillno", sgSendgoodsReDomain.getPackageBillno());
                    sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                    sgMap.put("sgGmtCreate",DateUtils.getDateString(sgSendgoodsReDomain.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
                    mapList.add(sgMap);
                }
            }else{
                mapList.add(map);
            }
            return mapList;
        }
        return null;
    }

    /**
     * 订单信息
     */
    protected Map<String, Object> coverOrderInfoState(Map<String, Object> map, OcContractReDomain oc) {
        if (null != map && null != oc) {
            Integer dataState = oc.getDataState();
            String contractType = String.valueOf(oc.getContractType());
            String contractPmode = String.valueOf(oc.getContractPmode());
            String payType = "";
            List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
            if (ListUtil.isNotEmpty(ocContractSettlList)) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())) {
                        if (StringUtils.isNotBlank(payType)) {
                            payType += "、";
                        }
                        HashMap<String, String> payMap = new HashMap<>();
                        payMap.put("CRP", "信用支付");
                        payMap.put("VD", "支付账户支付");
                        payMap.put("ylwallet", "银联钱包");
                        payMap.put("ylcashier", "银联收银台");
                        payType += payMap.containsKey(ocContractSettlDomain.getContractSettlBlance()) ? payMap.get(ocContractSettlDomain.getContractSettlBlance()) : "";
                    }
                }
            }
            map.put("contractPmode", payType);
            switch (contractType) {
                case "00":
                    map.put("contractType", "加盟店");
                    break;
                case "zy00":
                    map.put("contractType", "直营店");
                    break;
                default:
                    break;
            }
            switch (contractType) {
                case "00":
                    map.put("orderType", "实物订单");
                    break;
                case "26":
                    map.put("orderType", "秒杀订单");
                    break;
                case "06":
                    map.put("orderType", "积分订单");
                    break;
                case "30":
                    map.put("orderType", "预售订单");
                    break;
                default:
                    map.put("orderType", "其他");
                    break;
            }
            if ("zy00".equals(contractType) && 1 == dataState){
                map.put("dataState", "待审核");
            }else{
                switch (dataState) {
                    case -1:
                        map.put("dataState", "已取消");
                        break;
                    case 0:
                        map.put("dataState", "审核");
                        break;
                    case 1:
                        map.put("dataState", "待付款");
                        break;
                    case 2:
                        map.put("dataState", "待发货");
                        break;
                    case 3:
                        map.put("dataState", "待收货");
                        break;
                    case 4:
                        map.put("dataState", "已完成");
                        break;
                    case 5:
                        map.put("dataState", "交易完成");
                        break;
                    default:
                        map.put("dataState", "其他");
                        break;
                }
            }

            BigDecimal contractSendnumMoney = BigDecimal.ZERO;
            BigDecimal contractOremoney = BigDecimal.ZERO;
            if(ListUtil.isNotEmpty(oc.getGoodsList())){
                for(OcContractGoodsDomain ocContractGoodsDomain: oc.getGoodsList()){
                    if(null != ocContractGoodsDomain.getContractGoodsSendnum()){
                        //待发数量 * 成交金额
                        contractSendnumMoney =contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply (ocContractGoodsDomain.getContractGoodsSendnum()));
                        //原订购金额  - （待发数量*成交金额）
                        contractOremoney =contractOremoney.add( ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                    }
                }
            }
            map.put("contractSendnumMoney", contractSendnumMoney);
            map.put("contractOremoney", contractOremoney);
            return map;
        }
        return null;
    }

    /**
     * 按订单商品整理订单信息及状态
     */
    protected Map<String, Object> coverOrderInfoStateToYgYs(Map<String, Object> map, OcContractReDomain oc, OcContractGoodsDomain ocContractGoodsDomain) {
        if (null != map && null != oc && null != ocContractGoodsDomain) {
            map.put("goodsNo", StringUtils.isBlank(ocContractGoodsDomain.getGoodsNo()) ? ocContractGoodsDomain.getSkuNo():ocContractGoodsDomain.getGoodsNo());
            map.put("goodsName", ocContractGoodsDomain.getGoodsName());
            map.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());
            map.put("partsnameNumunit", ocContractGoodsDomain.getPartsnameNumunit());
            map.put("contractGoodsPrice", null == ocContractGoodsDomain.getContractGoodsPrice() ?BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsPrice());
            map.put("pricesetNprice", null == ocContractGoodsDomain.getPricesetNprice() ?BigDecimal.ZERO:ocContractGoodsDomain.getPricesetNprice());
            map.put("goodsAhnum",  null == ocContractGoodsDomain.getGoodsAhnum() ?BigDecimal.ZERO:ocContractGoodsDomain.getGoodsAhnum());
            map.put("contractGoodsMoney",  null == ocContractGoodsDomain.getContractGoodsMoney() ?BigDecimal.ZERO:ocContractGoodsDomain.getContractGoodsMoney());
            map.put("goodsDay",DateUtils.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
            map.put("productareaName",  ocContractGoodsDomain.getProductareaName());
            if(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise().intValue() == 1){
                map.put("contractGoodsAppraise",  "是");
            }else{
                map.put("contractGoodsAppraise",  "否");
            }

            map.put("warehouseName",  ocContractGoodsDomain.getWarehouseName());
            map.put("gmtCreate",DateUtils.getDateString(oc.getGmtCreate(), "yyyy-MM-dd"));
            if(oc.getDataState()==1){
                map.put("gmtModified","");
            }else{
                map.put("gmtModified",DateUtils.getDateString(oc.getGmtModified(), "yyyy-MM-dd"));
            }
            Integer dataState = oc.getDataState();
            switch (dataState) {
                case -2:
                    map.put("dataState", "已关闭");
                    break;
                case -1:
                    map.put("dataState", "已取消");
                    break;
                case 1:
                    map.put("dataState", "待审核");
                    break;
                case 2:
                    map.put("dataState", "已通过");
                    break;
                default:
                    map.put("dataState", "其他");
                    break;
            }
            return map;
        }
        return null;
    }
    /**
     * 整理订单状态
     */
    protected Map<String, Object> coverOrderInfoStateToYg(Map<String, Object> map, OcContractReDomain oc) {
        if (null != map && null != oc) {
            Integer dataState = oc.getDataState();
            switch (dataState) {
                case -1:
                    map.put("dataState", "已取消");
                    break;
                case 2:
                    map.put("dataState", "待发货申请");
                    break;
                case 15:
                    map.put("dataState", "待OA审核");
                    break;
                default:
                    map.put("dataState", "其他");
                    break;
            }
            return map;
        }
        return null;
    }

    /**
     * 平台订单整理状态
     */
    protected Map<String, Object> coverOrderStatePtD(Map<String, Object> map) {
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));
        }

        map.put("contractValidate", map.get("gmtCreate"));
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "审核");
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
                map.put("dataState", "交易成功");
                break;
            case 5:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * 平台订单整理状态
     */
    protected Map<String, Object> coverOrderStatePt(Map<String, Object> map) {
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));
        }

        map.put("contractValidate", map.get("gmtCreate"));
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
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
            case 30:
                map.put("dataState", "待成团");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }


}
