package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    /**
     * 获取订单商品数据信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsSum.json", name = "订单数据信息")
    @ResponseBody
    public HtmlJsonReBean queryContractGoodsSum(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsSum(param);
    }

    /**
      * 增加订单商品数据
      * @param request
      * @param orderDomainStr
      * @return
      */
    @RequestMapping(value = "addContract.json", name = "增加订单商品服务")
    @ResponseBody
    public HtmlJsonReBean addContract(HttpServletRequest request,String orderDomainStr){
        if(StringUtils.isEmpty(orderDomainStr)){
            logger.error("oc.contract.con.addContract","param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsBean> ocContractGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToList(orderDomainStr, OcContractGoodsBean.class);
         ocContractService.saveContGoods(ocContractGoodsDomain,getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateOcontractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOcontractState(HttpServletRequest request, String orderDomainStr){
        if(orderDomainStr==null){
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractEngineService.sendUpdateContract(ocContractDomain,true);
    }


    /**
      * 条件查询报表数据
      * @param request
      * @return
      */
    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request){
        //获取条件参数
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode", getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        //店铺总数
        int storeNum = queryStoreNum(request, paramMap);
        List skuNoSupList = new ArrayList();
        List skuNoNotSupList = new ArrayList();
        List<String> singleStoreList = new ArrayList<>();
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        BigDecimal GIV = new BigDecimal(0);
        int singleStoreNum = 0;
        int buyBackStore = 0;
        int singleStoreSupNum = 0;
        int singleStoreNotSupNum = 0;
        BigDecimal orderSupMoney = new BigDecimal(0);
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        BigDecimal discountSupPrice = new BigDecimal(0);
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        BigDecimal contractSupMoney = new BigDecimal(0);
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        int buyBackSupStore = 0;
        int buyBackNotSupStore = 0;
        BigDecimal givSup = new BigDecimal(0);
        BigDecimal givNotSup = new BigDecimal(0);
        int orderSupNum = 0;
        int orderNotSupNum = 0;
        List goodsStoreList =null;
        for (OcContractReDomain ocContractReDomain : allOcList) {
             goodsStoreList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //订单金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                Map<String, Object> orderMap = checkSup(orderSupMoney, orderNotSupMoney, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), ocContractGoodsDomain.getContractGoodsInmoney());
                orderSupMoney = (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney = (BigDecimal) orderMap.get("notSupObj");
                //商品毛利=∑（原价-进货价）*商品数量
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                BigDecimal discountAdd = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                discountPrice = discountPrice.add(discountAdd);
                Map<String, Object> disMap = checkSup(discountSupPrice, discountNotSupPrice, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), discountAdd);
                discountSupPrice = (BigDecimal) disMap.get("supObj");
                discountNotSupPrice = (BigDecimal) disMap.get("notSupObj");
                //挪货金额
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                GIV = GIV.add(givAdd);
                Map<String, Object> givMap = checkSup(givSup, givNotSup, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), givAdd);
                givSup = (BigDecimal) givMap.get("supObj");
                givNotSup = (BigDecimal) givMap.get("notSupObj");
                //有订单的店铺去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    singleStoreNum++;
                    //统计供应商与非供应商店铺数量
                    Map<String, Object> anIntMap = checkSup(singleStoreSupNum, singleStoreNotSupNum, "int", ocContractGoodsDomain.getMemberBcode(), null);
                    singleStoreSupNum = (int) anIntMap.get("supObj");
                    singleStoreNotSupNum = (int) anIntMap.get("notSupObj");
                }
                 //复购店铺统计，每个订单内同一店铺只计一次
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)){
                    buyBackStore++;
                    goodsStoreList.add(memberBcode);
                    Map<String, Object> backMap = checkSup(buyBackSupStore, buyBackNotSupStore, "int", ocContractGoodsDomain.getMemberBcode(), null);
                    buyBackSupStore = (int) backMap.get("supObj");
                    buyBackNotSupStore = (int) backMap.get("notSupObj");
                }

                //供应商与非供应商SKU有效数
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                //计算合同总金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String, Object> contractMoneyMap = checkSup(contractSupMoney, contractNotSupMoney, "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(), ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney = (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney = (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //订单数量
            orderNum++;
            //供应商和非供应商订单数量
            Map<String, Object> orderMap = checkSup(orderSupNum, orderNotSupNum,
                    "int", ocContractReDomain.getGoodsList().get(0).getMemberBcode(), null);
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");
        }
        //组装返回对象
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        //单次购买使用量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        //供应商订单金额
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        //供应商订单金额
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);
        //计算店铺比例
        if (singleStoreNum != 0 & storeNum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        if (buyBackStore != 0 & storeNum != 0) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //计算平均值
        if (orderNum > 0) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());
        }
        if (orderNotSupNum > 0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());
        }
        if (orderSupMoney.compareTo(new BigDecimal(0))==1){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(orderSupMoney,2).doubleValue());
        }
        //计算有效sku数量
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size() + skuNoNotSupList.size());
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    //店铺使用数量
    public int queryStoreNum(HttpServletRequest request, Map paramMap) {
        //==查询用户使用数量====
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        }
        return 0;
    }

    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode,Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.info("oc.contract.con.checkSup", "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is" + memberBcode + "num is" + num);
        if ("int".equals(condition)) {
            if (flag) {
                supObj = (int) supObj + 1;
            } else {
                notSupObj = (int) notSupObj + 1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                supObj = ((BigDecimal) supObj).add(num1);
            } else {
                notSupObj = ((BigDecimal) notSupObj).add(num1);
            }
        }
        logger.info("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        Map map = new HashMap();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;
    }
    
    /**
     * 订单列表   查询订单金额  国内汇率
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //如果有部门code  需要根据部门code 查询这个部门下所有用户编码
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null){
        	//用户扩展表 取这个部门下所有用户  (部门类型)
        	SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"), getTenantCode(request)));
        	List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
        	for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
        		 sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
        	}
        	//这个部门所有用户code
        	param.put("memberBcode", sb);
        	logger.info("oc.contract.conuser",JsonUtil.buildNormalBinder().toJson(user));
		}
        logger.info("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        param.remove("departCode");
        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if(supQueryResult == null){
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }
        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();
        for (OcContractReDomain oc : ocContractReDomains) {
        	if(StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
        		BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
        		BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
        		BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
        		oc.setContractMoney(bigDecimal3);
        	}
		}
        return supQueryResult;
    }

}
