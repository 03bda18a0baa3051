package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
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

/**
 * 订单信息接口
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private RsSkuService rsSkuService;

    @RequestMapping(value = "saveContractsaleStoreEditBatch.json", name = "订单修改(直营店)")
    @ResponseBody
    public HtmlJsonReBean saveContractsaleStoreEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<String> stringList = new ArrayList<>();
        List<OcContractGoodsDomain> ocContractGoodsReDomainList = new ArrayList<>();
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {

            Map<String, Object> params = new HashMap<>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());

            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            contractGoodsByCode.setGoodsCamount(new BigDecimal(editDomain.getContractEditValue()));
            ocContractGoodsReDomainList.add(contractGoodsByCode);


            //查询商品
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo", contractGoodsByCode.getSkuNo());
            skuMap.put("tenantCode", editDomain.getTenantCode());

            DisChannel disChannel = getChannel(contractGoodsByCode.getMemberBcode(), "6", contractGoodsByCode.getTenantCode());
            if (null == disChannel) {
                logger.error("oc.contract.con.saveContractsaleStoreEditBatch.disChannel====", contractGoodsByCode.getMemberBcode());
                stringList.add("商品数据" + contractGoodsByCode.getSkuNo() + "有问题，请将该商品重新上下架");
                continue;
            }
            skuMap.put("channelCode", disChannel.getChannelCode());
            SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(skuMap);
            if (ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                logger.error("oc.contract.con.saveContractsaleStoreEditBatch.rsSkuReDomainSupQueryResult====", skuMap);

                stringList.add("订单商品数据" + contractGoodsByCode.getSkuNo() + "有问题，请查看商品列表是否存在该商品");
                continue;
            } else {
                RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                //订单数量 大于 商品 数量 错误
                if (rsSkuReDomain.getGoodsSupplynum().compareTo(new BigDecimal(editDomain.getContractEditValue())) == -1) {
                    logger.error("oc.contract.con.saveContractsaleStoreEditBatch.当前商品库存不足", contractGoodsByCode.getGoodsSupplynum());
                    stringList.add("订单商品数据" + contractGoodsByCode.getSkuNo() + "当前商品库存不足，请添加数据后在做修改");
                    continue;
                }

            }


        }
        //有问题输出
        if (ListUtil.isNotEmpty(stringList)) {
            return new HtmlJsonReBean(stringList);
        }
        if (ListUtil.isNotEmpty(ocContractGoodsReDomainList)) {
            logger.error("oc.contract.con.saveContractsaleStoreEditBatch.ocContractGoodsReDomainList====", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));
            ocContractService.updateContractNum(ocContractGoodsReDomainList);
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    protected DisChannel getChannel(String memberCode, String channelSort , String tenantCode) {
    	if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    
    
    @RequestMapping(value = "saveContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            Map<String, Object> params = new HashMap<>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;
            }
            //查询商品
            OcContractGoodsDomain checkSalequota = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkSalequota));
            //下限
            BigDecimal goodsMinnum = checkSalequota.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            //上限
            BigDecimal goodsTopweight = checkSalequota.getGoodsTopweight();
            BigDecimal cheangeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));

            logger.error("oc.contract.con.checkContractEditBatch.goodsTopweight", goodsTopweight + "-" + cheangeNum);
            if (goodsTopweight != null && cheangeNum.compareTo(goodsTopweight) > 0) {
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            //调整的不能小于 商品 数量
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();
            if (goodsNumSum == null) {
                goodsNumSum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0) {
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = "saveContractEditList.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditList(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
      
       
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = "updateContractByCode.json", name = "更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractByCode(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error("oc.contract.con.updateContractByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> param = assemMapParam(request);
        String memo =null;
        if (null != param ) {
            if(null != param.get("memo")){
            memo = (String)param.get("memo");
            }
        }
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());
        map.put("contractInvoicedate", new Date());
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", contractBillcode);
        map.put("memo", memo);
        return updateContractByCode(map);
    }

    @RequestMapping(value = "saveContractEditBatchNew.json", name = "订单修改优惠券记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatchNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.saveContractEditBatchNew", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.saveContractEditBatchNew.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = "checkContractEditBatch.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        for (OcContractEditDomain editDomain : ocContractEditDomainList) {

            Map<String, Object> params = new HashMap<>();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            params.put("tenantCode", editDomain.getTenantCode());

            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditBatch.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            if (contractGoodsByCode.getGoodsCamount().compareTo(new BigDecimal(editDomain.getContractEditValue())) == 0) {
                continue;
            }
            //查询商品
            OcContractGoodsDomain checkSalequota = checkContractGoodsPm(contractGoodsByCode, getUserSession(request));
            logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(checkSalequota));
            //下限
            BigDecimal goodsMinnum = checkSalequota.getGoodsMinnum();
            if (goodsMinnum == null) {
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }

            //上限
            BigDecimal goodsTopweight = checkSalequota.getGoodsTopweight();
            BigDecimal changeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            logger.error("oc.contract.con.checkContractEditBatch", goodsTopweight + "+" + changeNum);

            if (goodsTopweight != null && changeNum.compareTo(goodsTopweight) > 0) {
                logger.error("oc.contract.con.checkContractEditBatch1111", goodsTopweight + "+" + changeNum);

                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }

            //调整的不能小于 商品 数量
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();
            if (goodsNumSum == null) {
                goodsNumSum = BigDecimal.ZERO;
            }
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0) {
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }

        }
        return new HtmlJsonReBean();
    }


}
