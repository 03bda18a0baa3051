package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private UserService userService;
    @Autowired
    private RsSkuService rsSkuService;
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;
	@Autowired
	private PmPromotionService pmPromotionService ;

    /**
     * <p>
     * Description:预售订单列表
     * </p>
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcContractPagePreSales.json", name = "预售订单跟踪报表分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSales(HttpServletRequest request) {
        Map<String, Object> ocParam = assemMapParam(request);
        if (null != ocParam) {
            ocParam.put("order", true);
            ocParam.put("fuzzy", true);
        }
        ocParam.put("contractType", "80");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request,
                ocParam);
        if (ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
                BigDecimal contractMoneyNo = BigDecimal.ZERO;
                BigDecimal contractMoneys = BigDecimal.ZERO;
                // 预售数量
                BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
                // 未发数量
                BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
                // 已发数量
                BigDecimal goodsSendNumSum = BigDecimal.ZERO;
                // 剩余数量
                BigDecimal goodsNumSumNo = BigDecimal.ZERO;
                // 待付款
                BigDecimal contractPmoneyNo = BigDecimal.ZERO;
                // 已付款
                BigDecimal contractPmoney = BigDecimal.ZERO;
                // 查询该预售订单下的正式订单
                ocParam.put("contractType", "85,86,67");
                ocParam.put("childFlag", true);
                ocParam.put("contractBbillcode", ocContractReDomain.getContractBillcode());
                ocParam.remove("contractBillcode");
                SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request,
                        ocParam);
                logger.error("预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
                // 待发数量,已发数量计算
                if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                    for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                        // 已支付金额
                        if (contractReDomain.getContractPayamoney() != null) {
                            contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());
                        }
                        // 待付款
                        if (contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1)==0
                                || contractReDomain.getDataState().compareTo(-1)==0) {
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待付款数量====" + contractReDomain.getDataState(),
                                    goodsNumSumBefore + "====" + contractMoneys);
                        }
                        // 已批待发货
                        if (contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0) {
                            // 未发
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待发货数量====" + contractReDomain.getDataState(),
                                    goodsSendNumSumNo + "====" + contractMoneys);
                        }
                        // 已发货，已签收
                        if (contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4
                                || contractReDomain.getDataState().compareTo(3) == 0
                                || contractReDomain.getDataState().compareTo(4) == 0) {
                            // 已发
                            if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                for (OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()) {
                                    goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());
                                    // 待发
                                    goodsSendNumSumNo = goodsSendNumSumNo
                                            .add(contractGoodsDomain.getGoodsCamount().subtract(goodsSendNumSum));
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已发数量====" + contractReDomain.getDataState(), goodsSendNumSum + "====" + contractMoneys);
                        }
                    }
                }
                // 得到待付款
                if (ocContractReDomain.getContractPayamoney() == null) {
                    ocContractReDomain.setContractPayamoney(BigDecimal.ZERO);
                }
                if (ocContractReDomain.getDataBmoney() == null) {
                    ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
                }
                contractPmoneyNo = contractPmoneyNo
                        .add(ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getContractPayamoney()));
                // 计算剩余 = 总 - 待付 - 未发 - 已发
                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore)
                        .subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));

                ocContractReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractReDomain.setContractMoneyNo(ocContractReDomain.getContractMoney().subtract(contractMoneys));
                ocContractReDomain.setContractMoneys(contractMoneys);
                ocContractReDomain.setContractPmoneyNo(contractPmoneyNo);
                ocContractReDomain.setContractPmoney(contractPmoney);
                // 查询促销活动
                if (StringUtils.isNotBlank(ocContractReDomain.getGoodsSupplierCode())) {
                	PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), ocContractReDomain.getGoodsSupplierCode());
                	if (promotionByCode!=null) {
                		ocContractReDomain.setInvUrl(promotionByCode.getPromotionActcode());
					}
				}
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * <p>
     * Description:预售订单详情
     * </p>
     * 
     * @param request
     * @param contractBillcode
     * @return
     */
    @RequestMapping(value = "getContractByCodeYs.json", name = "查询预售订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeYs(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("contractBillcode", contractBillcode);
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain)
            return null;
        makeExpressCode(ocContractReDomain);
        UmUserinfoReDomainBean userinfoReDomainBean = this.userService
                .getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        // 查询预售商品活动编码
        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractReDomain.getGoodsList()) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("tenantCode", ocContractReDomain.getTenantCode());
            map1.put("promotionCode", ocContractReDomain.getGoodsSupplierCode());
            map1.put("rangeCode", ocContractGoodsReDomain.getSkuNo());
            SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
            if (rangelistPage != null && ListUtil.isNotEmpty(rangelistPage.getList())) {
                ocContractGoodsReDomain.setContractPaydate(rangelistPage.getList().get(0).getPprlOpcode());
            }
            BigDecimal contractMoneys = BigDecimal.ZERO;
            // 预售数量
            BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
            // 未发数量
            BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
            // 已发数量
            BigDecimal goodsSendNumSum = BigDecimal.ZERO;
            // 剩余数量
            BigDecimal goodsNumSumNo = BigDecimal.ZERO;
            // 根据sku编码统计下面正式订单数量,待发货数量,已发数量,剩余数量
            // 查询预售订单下所有正式订单
            param.put("contractType", "85,86,67");
            param.put("contractBbillcode", ocContractReDomain.getContractBillcode());
            param.remove("contractBillcode");
            SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, param);
            logger.error("getContractByCodeYs.预售转正式订单====", JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));
            if (ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())) {
                for (OcContractReDomain contractReDomain : ocContractResult.getList()) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()) {
                            if (ocContractGoodsDomain.getSkuNo().equals(ocContractGoodsReDomain.getSkuNo())) {
                                logger.error("getContractByCodeYs.正式商品skuNo===",
                                        ocContractGoodsDomain.getSkuNo() + "预售商品skuNo===" + ocContractGoodsReDomain.getSkuNo()
                                                + "正式订单dataState===" + contractReDomain.getDataState());
                                // 已批待付款
                                if (contractReDomain.getDataState() == 1
                                        || contractReDomain.getDataState().compareTo(1) == 0
                                        || contractReDomain.getDataState().compareTo(-1)==0
                                        || contractReDomain.getDataState().compareTo(-1)==0) {
                                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                        goodsNumSumBefore = goodsNumSumBefore.add(ocContractGoodsDomain.getGoodsCamount());
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                // 已批待发货
                                if (contractReDomain.getDataState() == 2
                                        || contractReDomain.getDataState().compareTo(2) == 0) {
                                    // 未发
                                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                        goodsSendNumSumNo = goodsSendNumSumNo.add(ocContractGoodsDomain.getGoodsCamount());
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                // 已发货，已签收
                                if (contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4
                                        || contractReDomain.getDataState().compareTo(3) == 0
                                        || contractReDomain.getDataState().compareTo(4) == 0) {
                                    // 已发
                                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                                        goodsSendNumSum =
                                                goodsSendNumSum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                        contractMoneys =
                                                contractMoneys.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                    }
                                }
                            }
                        }
                    }
                }
                // 剩余数量
                goodsNumSumNo =
                        goodsNumSumNo.add(ocContractGoodsReDomain.getGoodsCamount().subtract(contractMoneys));
                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            } else {
                ocContractGoodsReDomain.setGoodsNumSumNo(ocContractGoodsReDomain.getGoodsCamount());
            }
            Map<String, Object> map = new HashMap<>();
            map.put("skuCode", ocContractGoodsReDomain.getSkuCode());
            map.put("tenantCode", ocContractGoodsReDomain.getTenantCode());
            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
            if (skuByCode!=null) {
            	ocContractGoodsReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
			}

        }
        if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
            return ocContractReDomain;
        }
        if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
            return ocContractReDomain;
        }
        return ocContractReDomain;
    }

    @RequestMapping(value = "queryOcContractPageOrdinaryZy.json", name = "普通订单分页列表-直营店铺")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryZy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "zy00");
        param.put("excelTemplate", "ordinary");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryOcContractPageDirect.json", name = "直营订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageDirect(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "15");
        param.put("excelTemplate", "direct");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    private SupQueryResult<OcContractReDomain> getOcContractReDomainSupQueryResult(HttpServletRequest request,
            Map<String, Object> param) {
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                // 导出明细
                param.put("excelTemplate", "pgDetail");
                fileName = "订单明细";
            }
            if (null != param.get("fileName") && StringUtils.isNotBlank(param.get("fileName") + "")) {
				fileName=param.get("fileName") + "";
			}
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageNewCom(request, fileName, param);
        if (ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                if (ListUtil.isNotEmpty(goodsList)) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                        if (null != ocContractGoodsDomain.getContractGoodsSendnum()) {
                            contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                            contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain
                                    .getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                            contractOremoney = contractOremoney
                                    .add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain
                                            .getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                        }
                    }
                }
                ocContractReDomain.setContractSendnum(contractSendnum);
                ocContractReDomain.setContractOremoney(contractOremoney);
                ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);

            }
        }
        return ocContractReDomainSupQueryResult;
    }
}
