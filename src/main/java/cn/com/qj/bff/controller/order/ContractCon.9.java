package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    /**
     * 条件查询报表数据直播-平台
     */
    @RequestMapping(value = "queryOcTatalPlatShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        // 2.2.店铺总数 = 以选择时间范围内的店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(storeMap);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal", "storeList is" + storeList);
        // 2.3.动销sku = 订单明细skuNo去重数量
        List skuNoList = new ArrayList<>();
        // 2.8.非直营动销SKU = 非直营订单明细skuNo去重数量
        List skuNoNotSupList = new ArrayList<>();
        // 2.8.直营动销SKU = 直营订单明细skuNo去重数量
        List skuNoSupList = new ArrayList<>();
        List singleStoreList = new ArrayList<>();
        // 2.1.1.商品总额
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        // 2.1.3.优惠总金额 = （直营+非直营）
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        // 2.1.4.实收 = （直营+非直营）
        BigDecimal GIV = new BigDecimal(0);
        // 2.2.1.单次下单店铺总数
        int singleStoreNum = 0;
        // 2.2.2.复购店铺总数
        int buyBackStore = 0;
        // 2.3.1.单次下单店铺总数(直营)
        int singleStoreSupNum = 0;
        // 2.3.2.单次下单店铺总数(非直营)
        int singleStoreNotSupNum = 0;
        // 2.3.1.复购店铺总数(直营)
        int buyBackSupStore = 0;
        // 2.3.2.复购店铺总数(非直营)
        int buyBackNotSupStore = 0;
        // 2.3.1.实收(直营)
        BigDecimal givSup = new BigDecimal(0);
        // 2.3.2.实收(非直营)
        BigDecimal givNotSup = new BigDecimal(0);
        // 2.3.1.商品总额(直营)
        BigDecimal orderSupMoney = new BigDecimal(0);
        // 2.3.2.商品总额(非直营)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        // 2.3.1.优惠总额(直营)
        BigDecimal discountSupPrice = new BigDecimal(0);
        // 2.3.2.优惠总额(非直营)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        // 2.3.1.实付(直营)
        BigDecimal contractSupMoney = new BigDecimal(0);
        // 2.3.1.实付(非直营)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        // 2.3.1.订单数(直营)
        int orderSupNum = 0;
        // 2.3.1.订单数(非直营)
        int orderNotSupNum = 0;


            for (OcContractReDomain ocContractReDomain : allOcList) {
                // 1.商品总额
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                        orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        // 2.3.1.商品总额(直营)
                        if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            orderSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        } else {
                            // 2.3.2.商品总额(非直营)
                            orderNotSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        }
                // 1.3.优惠总金额
                        BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                        discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        // 2.3.1.优惠总额(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            discountSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        } else {
                            // 2.3.2.优惠总额(非直营)
                            discountNotSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        }
                // 1.4.实收 = 数量 * 结算单价
                        GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        // 2.3.1.实收(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        } else {
                            // 2.3.2.实收(非直营)
                            givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        }
                // 2.2.单次下单店铺总数
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                        if (!singleStoreList.contains(memberBcode)) {
                            singleStoreList.add(memberBcode);
                            // 2.3.1.单次下单店铺总数(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                                singleStoreSupNum = singleStoreSupNum + 1;
                            } else {
                                // 2.3.2.单次下单店铺总数(非直营)
                                singleStoreNotSupNum = singleStoreNotSupNum + 1;
                            }
                            singleStoreNum = singleStoreNum + 1;
                        }
                // 2.3.2.复购店铺总数
                if (singleStoreList.contains(memberBcode)) {
                            buyBackStore = buyBackStore + 1;
                            // 2.3.1.复购店铺总数(直营)
                            if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                                buyBackSupStore = buyBackSupStore + 1;
                            } else {
                                // 2.3.2.复购店铺总数(非直营)
                                buyBackNotSupStore = buyBackNotSupStore + 1;
                            }
                        }
                // 2.1.动销SKU
                if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                            skuNoList.add(ocContractGoodsDomain.getSkuNo());
                            if (ocContractGoodsDomain.getMemberCcode()!= null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                                skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                            } else {
                                skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                            }
                        }
                // 实付
                contractMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            contractSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        } else {
                            contractNotSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        }
                }
                // 订单数
                orderNum = orderNum + 1;
                // 2.3.2.订单数(直营)
                if (ocContractReDomain.getMemberCcode() != null && ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    orderSupNum = orderSupNum + 1;
                } else {
                    // 2.3.2.订单数(非直营)
                    orderNotSupNum = orderNotSupNum + 1;
                }
            }

        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        // 2.11.复购店铺数
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        // 2.14.店铺总数
        contractStatisticsDomain.setStoreNum(storeNum);
        // 2.9.单次下单店铺数
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        // 2.2.合计实收
        contractStatisticsDomain.setGIV(GIV);
        // 2.2.4.合计优惠金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        // 2.2.2.合计订单实付
        contractStatisticsDomain.setContractMoney(contractMoney);
        // 2.2.1.合计订单数量
        contractStatisticsDomain.setOrderNum(orderNum);
        // 2.3.1.单次下单店铺总数(直营)
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        // 2.3.2.单次下单店铺总数(非直营)
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        // 2.3.6.复购店铺总数(直营)
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        // 2.3.7.复购店铺总数(非直营)
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        // 2.3.8.实收(直营)
        contractStatisticsDomain.setGivSup(givSup);
        // 2.3.9.实收(非直营)
        contractStatisticsDomain.setGivNotSup(givNotSup);
        // 2.3.10.商品总额(直营)
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        // 2.3.11.商品总额(非直营)
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);

        // 2.3.15.实付(直营)
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        // 2.3.16.实付(非直营)
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.26.订单数(直营)
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        // 2.3.27.订单数(非直营)
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        // 2.3.4.客单价(直营)
        if (orderSupNum != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        // 2.3.4.客单价(非直营)
        if (orderNotSupNum != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        // 10.单次下单店铺占比
        if ( singleStoreNum != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        // 9.复购率
        if (buyBackStore != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        // 10.客单价
        if (orderNum != 0 ) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        // 13.动销SKU
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    /**
     * 条件查询报表数据直播-平台
     */
    @RequestMapping(value = "queryOcTatalRetailShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        // 2.2.店铺总数 = 以选择时间范围内的店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(storeMap);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal", "storeList is" + storeList);
        // 2.3.动销sku = 订单明细skuNo去重数量
        List skuNoList = new ArrayList<>();
        // 2.8.非直营动销SKU = 非直营订单明细skuNo去重数量
        List skuNoNotSupList = new ArrayList<>();
        // 2.8.直营动销SKU = 直营订单明细skuNo去重数量
        List skuNoSupList = new ArrayList<>();
        List singleStoreList = new ArrayList<>();
        // 2.1.1.商品总额
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        // 2.1.3.优惠总金额 = （直营+非直营）
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        // 2.1.4.实收 = （直营+非直营）
        BigDecimal GIV = new BigDecimal(0);
        // 2.2.1.单次下单店铺总数
        int singleStoreNum = 0;
        // 2.2.2.复购店铺总数
        int buyBackStore = 0;
        // 2.3.1.单次下单店铺总数(直营)
        int singleStoreSupNum = 0;
        // 2.3.2.单次下单店铺总数(非直营)
        int singleStoreNotSupNum = 0;
        // 2.3.1.复购店铺总数(直营)
        int buyBackSupStore = 0;
        // 2.3.2.复购店铺总数(非直营)
        int buyBackNotSupStore = 0;
        // 2.3.1.实收(直营)
        BigDecimal givSup = new BigDecimal(0);
        // 2.3.2.实收(非直营)
        BigDecimal givNotSup = new BigDecimal(0);
        // 2.3.1.商品总额(直营)
        BigDecimal orderSupMoney = new BigDecimal(0);
        // 2.3.2.商品总额(非直营)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        // 2.3.1.优惠总额(直营)
        BigDecimal discountSupPrice = new BigDecimal(0);
        // 2.3.2.优惠总额(非直营)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        // 2.3.1.实付(直营)
        BigDecimal contractSupMoney = new BigDecimal(0);
        // 2.3.1.实付(非直营)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        // 2.3.1.订单数(直营)
        int orderSupNum = 0;
        // 2.3.1.订单数(非直营)
        int orderNotSupNum = 0;


            for (OcContractReDomain ocContractReDomain : allOcList) {
                // 1.商品总额
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                    orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    // 2.3.1.商品总额(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        orderSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    } else {
                        // 2.3.2.商品总额(非直营)
                        orderNotSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    }
                    // 1.3.优惠总金额
                    BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                    discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    // 2.3.1.优惠总额(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        discountSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    } else {
                        // 2.3.2.优惠总额(非直营)
                        discountNotSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    }
                    // 1.4.实收 = 数量 * 结算单价
                    GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    // 2.3.1.实收(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    } else {
                        // 2.3.2.实收(非直营)
                        givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    }
                    // 2.2.单次下单店铺总数
                    String memberBcode = ocContractGoodsDomain.getMemberBcode();
                    if (!singleStoreList.contains(memberBcode)) {
                        singleStoreList.add(memberBcode);
                        // 2.3.1.单次下单店铺总数(直营)
                        if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                            singleStoreSupNum = singleStoreSupNum + 1;
                        } else {
                            // 2.3.2.单次下单店铺总数(非直营)
                            singleStoreNotSupNum = singleStoreNotSupNum + 1;
                        }
                        singleStoreNum = singleStoreNum + 1;
                    }
                    // 2.3.2.复购店铺总数
                    if (singleStoreList.contains(memberBcode)) {
                        buyBackStore = buyBackStore + 1;
                        // 2.3.1.复购店铺总数(直营)
                        if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                            buyBackSupStore = buyBackSupStore + 1;
                        } else {
                            // 2.3.2.复购店铺总数(非直营)
                            buyBackNotSupStore = buyBackNotSupStore + 1;
                        }
                    }
                    // 2.1.动销SKU
                    if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                        skuNoList.add(ocContractGoodsDomain.getSkuNo());
                        // 2.5.动销SKU(直营)
                        if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                        } else {
                            // 2.5.动销SKU(非直营)
                            skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                        }
                    }
                    // 实付
                    contractMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    // 2.6.实付(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        contractSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    } else {
                        // 2.6.实付(非直营)
                        contractNotSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    }
                }
                // 订单数
                orderNum = orderNum + 1;
                // 2.7.订单数(直营)
                if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    orderSupNum = orderSupNum + 1;
                } else {
                    // 2.7.订单数(非直营)
                    orderNotSupNum = orderNotSupNum + 1;
                }
            }

        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        // 2.11.复购店铺数
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        // 2.14.店铺总数
        contractStatisticsDomain.setStoreNum(storeNum);
        // 2.9.单次下单店铺数
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        // 2.2.合计实收
        contractStatisticsDomain.setGIV(GIV);
        // 2.2.4.合计优惠金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        // 2.2.2.合计订单实付
        contractStatisticsDomain.setContractMoney(contractMoney);
        // 2.2.1.合计订单数量
        contractStatisticsDomain.setOrderNum(orderNum);
        // 2.3.1.单次下单店铺总数(直营)
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        // 2.3.2.单次下单店铺总数(非直营)
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        // 2.3.6.复购店铺总数(直营)
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        // 2.3.7.复购店铺总数(非直营)
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        // 2.3.8.实收(直营)
        contractStatisticsDomain.setGivSup(givSup);
        // 2.3.9.实收(非直营)
        contractStatisticsDomain.setGivNotSup(givNotSup);
        // 2.3.10.商品总额(直营)
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        // 2.3.11.商品总额(非直营)
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);

        // 2.3.15.实付(直营)
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        // 2.3.16.实付(非直营)
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.26.订单数(直营)
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        // 2.3.27.订单数(非直营)
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.4.客单价(直营)
        if (orderSupNum != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        // 2.3.4.客单价(非直营)
        if (orderNotSupNum != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        // 10.单次下单店铺占比
        if ( singleStoreNum != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        // 9.复购率
        if (buyBackStore != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        // 10.客单价
        if (orderNum != 0 ) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        // 13.动销SKU
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

}
