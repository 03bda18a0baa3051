package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private WhStoreGoodsService whStoreGoodsService;//仓库商品
    @Autowired
    private OcContractService ocContractService;//结算
    @Autowired
    private CrpUrechargeService crpUrechargeService;//授信账户查询
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;//账户信息
    @Autowired
    private CrpRechargeService crpRechargeService;
    @Autowired
    private CrpUrechargelistService crpUrechargelistService;

    /**
     * 订单单结算处理
     */
    public HtmlJsonReBean checkContractNum(HttpServletRequest request, SgOccontractReDomain sgOccontractReDomain, Map<String, Object> map) {
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal contractGoodsMoney = BigDecimal.ZERO;//合同金额
        BigDecimal contractGoodsInMoney = BigDecimal.ZERO;//内部
        BigDecimal sMoney = BigDecimal.ZERO;
        BigDecimal syMoney = BigDecimal.ZERO;
        OcContractSettlDomain  settlDomain=(OcContractSettlDomain)map.get("SETT_BLACE");
        BigDecimal gMoney = BigDecimal.ONE;
        if(null!=settlDomain&&!StringUtils.isBlank(settlDomain.getContractSettlOpemo())){
            gMoney= new BigDecimal(settlDomain.getContractSettlOpemo());
            gMoney=gMoney.divide(new BigDecimal(100));
        }
        int i = 0;
        int j = 0;
        for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
            if("1".equals(goodsDomain.getContractGoodsGtype())){
                continue;
            }
            SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain) map.get(goodsDomain.getSkuCode());
            if (null == ocContractGoodsDomain) {
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.ocContractGoodsDomain", goodsDomain.getSkuCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() +"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额为空");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhweight())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() +"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易金额为空");
            }
            if (null == goodsDomain.getGoodsNum() || "".equals(goodsDomain.getGoodsNum())) {
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode()+","+ goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "申请发货数量为空");
            }
            if (null == ocContractGoodsDomain.getGoodsCamount() || "".equals(ocContractGoodsDomain.getGoodsCamount())) {
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单选购数据错误");
            }
            SupQueryResult<WhStoreSkuReDomain> queryResult = this.whStoreGoodsService.queryStoreSkuPage(new HashMap<String, Object>() {
                {
                    put("warehouseCode", goodsDomain.getWarehouseCode());
                    put("goodsNo", goodsDomain.getGoodsNo());
                }
            });
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                this.logger.error(CODE + ".shipmentRequest.checkStoreSku", goodsDomain.getWarehouseCode()+","+ goodsDomain.getGoodsNo());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货仓库数据异常");
            }
            if (goodsDomain.getGoodsNum().compareTo(queryResult.getList().get(0).getGoodsSupplynum()) == 1) {
                this.logger.error(CODE + ".shipmentRequest.checkStoreSkuNum", goodsDomain.getGoodsNum()+","+ queryResult.getList().get(0).getGoodsSupplynum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货数量不得大于仓库可供数量");
            }
            if (null == ocContractGoodsDomain.getPricesetNprice() || "".equals(ocContractGoodsDomain.getPricesetNprice())
                    || null == ocContractGoodsDomain.getContractGoodsPrice() || "".equals(ocContractGoodsDomain.getContractGoodsPrice())) {
                this.logger.error(CODE + ".shipmentRequest.checkContractNum1", ocContractGoodsDomain.getPricesetNprice()+","+ ocContractGoodsDomain.getContractGoodsPrice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
            }
            if (null == ocContractGoodsDomain.getContractGoodsSendnum() || "".equals(ocContractGoodsDomain.getContractGoodsSendnum())) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsRefnum() || "".equals(ocContractGoodsDomain.getContractGoodsRefnum())) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            goodsDomain.setGoodsDay(ocContractGoodsDomain.getGoodsDay());
            BigDecimal balanceNum = ocContractGoodsDomain.getGoodsCamount().subtract(ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum()));
            this.logger.info(CODE + ".shipmentRequest.makeContractNum1", balanceNum);
            if (balanceNum.compareTo(BigDecimal.ZERO) <= 0) {
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结余数量不足");
            }
            if (balanceNum.compareTo(goodsDomain.getGoodsNum()) < 0) {
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum+","+ goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结余数量不足1");
            }
            if (null == goodsDomain.getPricesetNprice() || "".equals(goodsDomain.getPricesetNprice())) {
                goodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
            }
            if (null == goodsDomain.getContractGoodsPrice() || "".equals(goodsDomain.getContractGoodsPrice())) {
                goodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            }

    		if(!EmptyUtil.isEmpty(goodsDomain.getGoodsAhweight())&&!EmptyUtil.isEmpty(goodsDomain.getGoodsAhnum())) {
    			goodsDomain.setContractGoodsInmoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getPricesetNprice()));
    			if (balanceNum.compareTo(goodsDomain.getGoodsNum()) == 0) {//本次发完剩余数量时，金额取合同剩余金额
    				BigDecimal userNum=ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum());
    				BigDecimal goodsMoney = userNum.multiply(goodsDomain.getContractGoodsPrice());
    				BigDecimal aMoney = userNum.multiply(goodsDomain.getGoodsAhnum());

            		if(ocContractGoodsDomain.getContractGoodsMoney().compareTo(goodsMoney)<=0){
            			this.logger.error(CODE + ".shipmentRequest.userNum", "goodsMoney:" + goodsMoney +"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额错误");
            		}
            		if(ocContractGoodsDomain.getGoodsAhweight().compareTo(aMoney)<=0){
            			this.logger.error(CODE + ".shipmentRequest.userNum", "aMoney:" + aMoney +"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
            			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易金额错误");
            		}
            		goodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney().subtract(goodsMoney));
            		goodsDomain.setGoodsAhweight(ocContractGoodsDomain.getGoodsAhweight().subtract(aMoney));
    			}else {
    				goodsDomain.setContractGoodsMoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getContractGoodsPrice()).setScale(6,BigDecimal.ROUND_HALF_UP));
    				goodsDomain.setGoodsAhweight(goodsDomain.getGoodsNum().multiply(goodsDomain.getGoodsAhnum()).setScale(6,BigDecimal.ROUND_HALF_UP));
    			}
    		}else {
        		this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(goodsDomain));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易单价或交易金额错误");
        	}
    		
            goodsDomain.setTenantCode(getTenantCode(request));
            goodsNum = goodsNum.add(goodsDomain.getGoodsNum());
            contractGoodsInMoney = contractGoodsInMoney.add(goodsDomain.getContractGoodsInmoney());
            contractGoodsMoney = contractGoodsMoney.add(goodsDomain.getContractGoodsMoney());
            sMoney = sMoney.add(goodsDomain.getGoodsAhweight());
            if ("1".equals(sgOccontractReDomain.getContractBlance())) {
                if (balanceNum.compareTo(goodsDomain.getGoodsNum()) == 0) {
                    j++;
                }
                map.remove(goodsDomain.getSkuCode());
            }
            goodsDomain.setGoodsCamount(goodsDomain.getGoodsNum());
            if (gMoney.compareTo(BigDecimal.ONE)<0){//大于1没有优惠
            	this.logger.info("gMoney--",gMoney);
            	goodsDomain.setContractGoodsPefprice(goodsDomain.getContractGoodsPrice().multiply(BigDecimal.ONE.subtract(gMoney)).setScale(2,BigDecimal.ROUND_HALF_UP));
            }
            i+=10;
            goodsDomain.setGoodsSpec2(String.valueOf(i));

        }

        Boolean conduct = true;
        if ("1".equals(sgOccontractReDomain.getContractBlance()) && sgOccontractReDomain.getSgOccontractGoodsDomainList().size() == j) {
            if (MapUtil.isNotEmpty(map)) {
                for (String key : map.keySet()) {
                    SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain) map.get(key);
                    if (null == ocContractGoodsDomain || EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsCamount())) {
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", map);
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
                    }
                    if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
                        ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (ocContractGoodsDomain.getGoodsCamount().compareTo(ocContractGoodsDomain.getContractGoodsSendnum()) < 0) {
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单发货数量错误");
                    }
                    if (ocContractGoodsDomain.getGoodsCamount().compareTo(ocContractGoodsDomain.getContractGoodsSendnum()) == 0) {
                        continue;
                    }
                    conduct = false;
                    break;
                }
            }
            if (conduct) {
                List<VdFaccountInfo> vdFaccountInfos = this.vdFaccountOuterService.queryOuterFaccount(sgOccontractReDomain.getMemberBcode(), "101", sgOccontractReDomain.getTenantCode());
                if (ListUtil.isEmpty(vdFaccountInfos) || ListUtil.isEmpty(vdFaccountInfos.get(0).getSubsetList())) {
                    this.logger.error(CODE + ".shipmentRequest.makeContractNum.vdFaccountInfos", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户账户不存在");
                }
                VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
                //根据合同翻账户明细  获取金额
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("tenantCode", vdFaccountInfo.getTenantCode());
                sendMap.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                sendMap.put("businessOrderno", sgOccontractReDomain.getContractBillcode());
                SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDt = this.vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                Boolean typeFlag= false;
                if(null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){//查预付款
                	typeFlag = true;
                	sendMap.remove("businessOrderno");
                	sendMap.put("paymentOrderMemo", "15="+sgOccontractReDomain.getContractBillcode());
                	vdFaccountOuterDt = this.vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                }
                this.logger.info("sendMap=====1", sendMap);
                //授信账户明细
                sendMap.clear();
                sendMap.put("tenantCode", sgOccontractReDomain.getTenantCode());
                sendMap.put("userinfoCode", sgOccontractReDomain.getMemberBcode());
                sendMap.put("rechargeType", "8");
                sendMap.put("rechargeUrl1", "ocContract");
                sendMap.put("rechargeUrl3",sgOccontractReDomain.getContractBillcode());
                SupQueryResult<CrpUrechargelistReDomain> urechargelistReDomainSup = this.crpUrechargelistService.queryCrpUrechargelistPage(sendMap);
                //查询最新结算数据返款
                Map<String, Object> settMap = new HashMap<>();
                settMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                settMap.put("memberBcode", sgOccontractReDomain.getMemberBcode());
                settMap.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
                if (null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){

                }else {
                    VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain = vdFaccountOuterDt.getList().get(0);
                    BigDecimal amount = vdFaccountOuterDtReDomain.getOrderAmount();//账户订单金额
                    BigDecimal allAmount = BigDecimal.ZERO ;
                    if (null == vdFaccountInfo.getFaccountAmount() || "".equals(vdFaccountInfo.getFaccountAmount())){
                        vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
                    }
                    ///构建账户,包含退货金额
                    settMap.put("contractSettlBlance","VD");//vd结算
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = this.ocContractService.queryContractSettlPage(settMap);
                    if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if (EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if (ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney()) < 0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.VD.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain));
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额错误");
                        }
                        if (ocContractSettlDomain.getContractSettlPmoney().compareTo(amount) != 0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum..CRP.contractSettlPmoney.amount", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) + "amount:" + amount);
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额错误");
                        }
                        BigDecimal rMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        amount = rMoney;
                    }

                        allAmount =vdFaccountInfo.getFaccountAmount().add(amount);
                        //构建账户
                        VdFaccountOuterSubsetDomain vdFaccountOuterSubset = new VdFaccountOuterSubsetDomain();
                        try {
                            BeanUtils.copyAllPropertys(vdFaccountOuterSubset,vdFaccountInfo.getSubsetList().get(0));
                            vdFaccountOuterSubset.setFaccountAmount(allAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //构建账户明细
                        VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                        try {
                            BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDtDomain,vdFaccountOuterDtReDomain);
                            if(EmptyUtil.isEmpty(vdFaccountOuterDtDomain.getFaccountAfamount())){
                                vdFaccountOuterDtDomain.setFaccountAfamount(BigDecimal.ZERO);
                            }
                            vdFaccountOuterDtDomain.setFaccountAfamount(allAmount);//账户余额
                            vdFaccountOuterDtDomain.setOrderAmount(amount);
                            vdFaccountOuterDtDomain.setFaccountOuterDtId(null);
                            vdFaccountOuterDtDomain.setFaccountOuterDtOsqeno(null);
                            vdFaccountOuterDtDomain.setFaccountOuterDtSqeno(null);
                            if(typeFlag&&"20".equals(vdFaccountOuterDtReDomain.getBusinessType())){//预付款
                                String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);//合同编号
                                vdFaccountOuterDtDomain.setBusinessOrderno(bussNo);
                            }
                            vdFaccountOuterDtDomain.setOrderDc("2");
                            vdFaccountOuterDtDomain.setBusinessType("23");
                            vdFaccountOuterDtDomain.setPaymentOrderMemo("预付款回退账户");
                            vdFaccountOuterDtDomain.setGmtCreate(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        HtmlJsonReBean htmlJsonReBean1 = this.vdFaccountOuterService.saveFaccountOuterDt(vdFaccountOuterDtDomain);
                        if(null == htmlJsonReBean1 || !"success".equals(htmlJsonReBean1.getSysRecode())){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean1", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubset));
                            return htmlJsonReBean1;
                        }
                        HtmlJsonReBean htmlJsonReBean = this.vdFaccountOuterService.updateFaccountOuterSubset(vdFaccountOuterSubset);
                        if(null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubset));
                            return htmlJsonReBean;
                        }
                }

                if (null == urechargelistReDomainSup || ListUtil.isEmpty(urechargelistReDomainSup.getList())){

                }else {
                    //构建流水
                    CrpUrechargelistReDomain crpUrechargelistReDomain = urechargelistReDomainSup.getList().get(0);
                    String rechargeUrl4 = crpUrechargelistReDomain.getRechargeUrl4();
                    if (StringUtils.isBlank(rechargeUrl4) || StringUtils.isBlank(crpUrechargelistReDomain.getRechargeName8())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.rechargeUrl4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信流水数据错误");
                    }
                    //构建授信
                    //获取授信规则
                    CrpRechargeReDomain crpRechargeReDomain = this.crpRechargeService.getCrpRecharge(Integer.valueOf(crpUrechargelistReDomain.getRechargeName8()));
                    if(crpRechargeReDomain == null){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.crpRechargeReDomain", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信规则流水数据错误1");
                    }
                    //查询最新结算
                    settMap.put("contractSettlBlance", "CRP");
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = this.ocContractService.queryContractSettlPage(settMap);
                    if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if (EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if (ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney()) < 0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum..CRP.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain));
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额错误");
                        }
                        if (ocContractSettlDomain.getContractSettlPmoney().compareTo(new BigDecimal(rechargeUrl4)) != 0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum..CRP.contractSettlPmoney.rechargeUrl4", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) + "rechargeUrl4:" + rechargeUrl4);
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额错误");
                        }
                        BigDecimal cMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        rechargeUrl4 = cMoney.toString();
                    }

                    CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
                    try {
                        BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain,crpUrechargelistReDomain);

                        crpUrechargelistDomain.setUrechargelistId(null);
                        crpUrechargelistDomain.setUrechargelistCode(null);
                        if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney())){
                            crpUrechargelistDomain.setRechargeSmoney(BigDecimal.ZERO);
                        }

                        if(EmptyUtil.isEmpty(crpRechargeReDomain.getRechargeAmoney())){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.crpRechargeReDomain", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信规则数据错误1");
                        }

                        //加入使用金额后剩余
                        BigDecimal uMoey = BigDecimal.ZERO;
                        if (!EmptyUtil.isEmpty(crpRechargeReDomain.getRechargeUmoney())){
                            uMoey = crpRechargeReDomain.getRechargeUmoney();
                        }
                        crpUrechargelistDomain.setRechargeSmoney(crpRechargeReDomain.getRechargeAmoney().subtract(uMoey).add(new BigDecimal(rechargeUrl4)));

                        crpUrechargelistDomain.setUrechargelistDir("0");
                        crpUrechargelistDomain.setBankcodeName("预付款回退账户");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HtmlJsonReBean htmlJsonReBean2 = this.crpUrechargelistService.saveCrpUrechargeTolist(crpUrechargelistDomain);
                    if(null == htmlJsonReBean2 || !"success".equals(htmlJsonReBean2.getSysRecode())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean2", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                        return htmlJsonReBean2;
                    }

                    crpRechargeReDomain.setRechargeAmoney(new BigDecimal(rechargeUrl4));
                    HtmlJsonReBean htmlJsonReBean3 = crpRechargeService.updateCrpRechargeAmoney(crpRechargeReDomain);
                    if(null == htmlJsonReBean3 || !"success".equals(htmlJsonReBean3.getSysRecode())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean3", JsonUtil.buildNonNullBinder().toJson(crpRechargeReDomain));
                        return htmlJsonReBean3;
                    }
                    sendMap.clear();
                    sendMap.put("tenantCode", sgOccontractReDomain.getTenantCode());
                    sendMap.put("userinfoCode", sgOccontractReDomain.getMemberBcode());
                    sendMap.put("rechargeType", crpRechargeReDomain.getRechargeType());
                    SupQueryResult<CrpUrechargeReDomain> urechargeReDomainSupQue = this.crpUrechargeService.queryCrpUrechargePage(sendMap);
                    if(null == urechargeReDomainSupQue ||ListUtil.isEmpty(urechargeReDomainSupQue.getList())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.urechargeReDomainSupQue", JsonUtil.buildNonNullBinder().toJson(sendMap));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "授信账户错误");
                    }
                    CrpUrechargeReDomain crpUrechargeRe = urechargeReDomainSupQue.getList().get(0);
                    crpUrechargeRe.setRechargeSmoney(new BigDecimal(rechargeUrl4));

                    this.logger.error(CODE + "shipmentRequest.htmlJsonReBean4", JsonUtil.buildNormalBinder().toJson(crpUrechargeRe));
                    HtmlJsonReBean htmlJsonReBean4 = crpUrechargeService.updateCrpUrechargeAndList(crpUrechargeRe);
                    if(null == htmlJsonReBean4 || !"success".equals(htmlJsonReBean4.getSysRecode())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain));
                        return htmlJsonReBean4;
                    }
                }
            }
        }
        sgOccontractReDomain.setGoodsNum(goodsNum);
        sgOccontractReDomain.setDataBnum(goodsNum);
        sgOccontractReDomain.setTenantCode(getTenantCode(request));
        sgOccontractReDomain.setContractMoney(contractGoodsMoney);
        sgOccontractReDomain.setGoodsMoney(contractGoodsMoney);
        sgOccontractReDomain.setDataBmoney(sMoney);
        sgOccontractReDomain.setGoodsPmbillno(sMoney.toString());
        sgOccontractReDomain.setContractInmoney(contractGoodsInMoney);
        this.logger.info(CODE + ".shipmentRequest.ocContractDomain---", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
        return new HtmlJsonReBean("success");
    }


}
