package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
 * @Description: 订单管理控制器
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    /**
     * @Title: queryUserinfoByContract
     * @Description: 下单门店查询及导出
     * @param request
     */
    @RequestMapping(value = "queryUserinfoByContract.json", name = "下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        String resultType = (String) param.get("resultType");//ORDERSTORE
        if(null != param.get("userinfoEdateQstart") && null != param.get("userinfoEdateQend")) {
        	//高级查询
        	SupQueryResult<UmUserinfoReDomainBean> userInfoQueryResult = userService.queryUserinfoPage(param);
        	if(null != userInfoQueryResult && ListUtil.isNotEmpty(userInfoQueryResult.getList())) {
        		StringBuffer memberBcodeStrs = new StringBuffer();
        		List<UmUserinfoReDomainBean> userInfoList = userInfoQueryResult.getList();
        		for(int i =0 ;i < userInfoList.size() ;i++) {
        			UmUserinfoReDomainBean user = userInfoList.get(i);
        			memberBcodeStrs.append(user.getUserinfoCode());
        			if (i < userInfoList.size() - 1) {
        				memberBcodeStrs.append(",");
        			}
        		}
        		param.put("memberBcode", memberBcodeStrs);
        	}
        }
        List<UmUserinfoReDomainBean> resultList = new ArrayList<>();
        List<String> storeList = new ArrayList<>();

        logger.error("oc.contract.con.queryUserinfoByContract.param",param.toString());
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractService.queryContractPageReDomain(param);

        if (null != ocSupQueryResult  && !ListUtil.isEmpty(ocSupQueryResult.getList())) {
            List<OcContractReDomain> ocList = ocSupQueryResult.getList();
            for (OcContractReDomain ocContractReDomain : ocList){

                String memberBcode = ocContractReDomain.getMemberBcode();
                HashMap queryUserMap = new HashMap();
                if(null != param.get("userinfoCode")){
                    //跳过会员编码与查询条件不一致的订单
                    if(!memberBcode.equals(param.get("userinfoCode"))){
                        logger.error("oc.contract.con.queryUserinfoByContract.userinfoCode", "userinfoCode is" + param.get("userinfoCode"));
                        continue;
                    }
                    queryUserMap.put("userinfoCode",memberBcode);
                }else{
                    queryUserMap.put("userinfoCode",memberBcode);
                }
                if (param.get("userinfoCompname") != null) {
                    queryUserMap.put("userinfoCompname",param.get("userinfoCompname"));
                }
                if (param.get("userinfoConPhone") != null) {
                    queryUserMap.put("userinfoConPhone",param.get("userinfoConPhone"));
                }
                if (param.get("userinfoCon") != null) {
                    queryUserMap.put("userinfoCon",param.get("userinfoCon"));
                }
                if (param.get("employeeName") != null) {
                    queryUserMap.put("employeeName",param.get("employeeName"));
                }
                if (param.get("qualityQtypeCode") != null) {
                    queryUserMap.put("qualityQtypeCode",param.get("qualityQtypeCode"));
                }
                SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult = userService.queryUserinfoPage(queryUserMap);
                if(umSupQueryResult == null || ListUtil.isEmpty(umSupQueryResult.getList())){
                    logger.error("oc.contract.con.queryUserinfoByContract.supQueryResult", queryUserMap.toString());
                    continue;
                }
                if(resultType.equals("ORDERSTORE") && !storeList.contains(memberBcode)){
                    resultList.addAll(umSupQueryResult.getList());
                    storeList.add(memberBcode);
                }
                if(resultType.equals("BACKSTORE") && storeList.contains(memberBcode)){
                    if(!resultList.contains(umSupQueryResult.getList())){
                        resultList.addAll(umSupQueryResult.getList());
                        continue;
                    }
                }
                storeList.add(memberBcode);

            }
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(resultList);
            supQueryResult.setTotal(resultList.size());
          //导出处理
            if(null != param.get("exportFlag")&& param.get("exportFlag").equals( "true")) {
                Map infoMap = new HashMap();
                UserSession userSession = getUserSession(request);
                if(resultType.equals("BACKSTORE")){
                	 infoMap.put("fileName", "回购门店");
                }
                if(resultType.equals("ORDERSTORE")){
                	        infoMap.put("fileName", "下单门店");
                }
                infoMap.put("userCode", userSession.getUserCode());
                infoMap.put("headMap", this.covertOrderRetailerShopExcelParam());
                // 条件参数集合List<Map)
                //数据集合List<Map>

                String str = JsonUtil.buildNormalBinder().toJson(resultList);
                List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(str, Map.class);
                logger.error("oc.contract.con.queryUserinfoByContract.jsonToList",jsonToList.size());
                exportExcel(request, param, infoMap, jsonToList);
                return supQueryResult;
            }
            return supQueryResult;
        }else {
            logger.error("oc.contract.con.queryUserinfoByContract.ocSupQueryResult.null", param.toString());
            return null;
        }
    }
    /**
     * 导出excel表头和列名
     */
    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName","门店编码");
        paramMap.put("dataName","userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店名称");
        paramMap.put("dataName","userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店类型");
        paramMap.put("dataName","qualityQtypeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","店主姓名");
        paramMap.put("dataName","userinfoCon");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","联系方式");
        paramMap.put("dataName","userinfoConPhone");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","邮箱");
        paramMap.put("dataName","userinfoEmail");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","地址");
        paramMap.put("dataName","address");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","DSR编码");
        paramMap.put("dataName","employeeCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","入驻时间");
        paramMap.put("dataName","userinfoEdate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","入驻状态");
        paramMap.put("dataName","gcm");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否下单 ");
        paramMap.put("dataName","xd");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否完成订单");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","所属分销商");
        paramMap.put("dataName","userinfoParentName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","等级");
        paramMap.put("dataName","userinfoQuavauLe1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","价格套");
        paramMap.put("dataName","userinfoSort");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","支付类型");
        paramMap.put("dataName","userinfoPaybalance");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","备注");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        return mapList;
    }

    @RequestMapping(value = "orderExcel.json", name = "订单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);//请求参数封装
        // 导出文件名
        String className="orderList";
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            UserSession userSession = getUserSession(request);
            if(null == userSession) {
                return new HtmlJsonReBean("未登录");
            }
            if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate","retailer");
            }
            String detailed = null == param.get("detailed") ? null: (String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate","retailerDetail");
            }

            if(EmptyUtil.isEmpty(param.get("memberCodeFlag"))) {
                param.put("memberCode", userSession.getUserPcode());
            }
            String contractType = null == param.get("contractType") ? null: (String)param.get("contractType");
            if(StringUtils.isBlank(contractType) && EmptyUtil.isEmpty(param.get("contractTypeFlag"))){
                param.put("contractType", "00,zy00,80");
            }
        }
        //价格
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", this.getTenantCode(request) + "-" + "price_check" + "-" + "price_check");
        if (StringUtils.isNotBlank(flagStr)) {
            className = (String) param.get("excelTemplate");
        }
        logger.error("oc.contract.con.queryOcContractPageForRetailer.param",param.toString()+"===="+className);
        exportExcelAsy(param, request, className,"oc.contract.queryContractPageReDomain");
        return new HtmlJsonReBean();
    }

    /**
     * @Title: checkDataStatus
     * @Description: 订单的三方状态
     * @param request
     * @param contractBillcode
     */
    @RequestMapping(value = "checkOcOutStatus.json", name = "判断订单的三方状态")
    @ResponseBody
    public HtmlJsonReBean checkDataStatus(HttpServletRequest request, String contractBillcode) {
    	if(StringUtils.isEmpty(contractBillcode)) {
    		return new HtmlJsonReBean("error", "订单号不能为空");
    	}
    	Map<String, Object> querySgMap = new HashMap<>();
    	querySgMap.put("tenantCode", getTenantCode(request));
    	querySgMap.put("contractBillcode", contractBillcode);
    	SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(querySgMap);
    	if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
    		for (SgSendgoodsReDomain sgSendgoodsReDomain : supQueryResult.getList()) {
    			//状态为空或为-10、-11时视为发货单异常
    			Integer dataOpnextbillstate = sgSendgoodsReDomain.getDataOpnextbillstate();
    			if(null != dataOpnextbillstate && -10 != dataOpnextbillstate && -11 != dataOpnextbillstate) {
    				if(4 == dataOpnextbillstate) {
    				}
    				continue;
    			}
    			return new HtmlJsonReBean("error", "发货单异常");
			}
    		return new HtmlJsonReBean();
		}
    	logger.error("oc.contract.con.checkDataStatus.querySgMap", querySgMap.toString());
    	return new HtmlJsonReBean("error", "订单号不能为空");
    }


    /**
     * @Title: updateContractEcflagstate
     * @Description: 上传凭证
     * @param request
     * @param contractBillcode
     * @param contractEcurl
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateContractEcflagstate.json", name = "上传凭证")
    @ResponseBody
    public HtmlJsonReBean updateContractEcflagstate(HttpServletRequest request, String contractBillcode, String contractEcurl, Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractEcflagstate", "param is missing");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("contractBillcode", contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractEcflagstate.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        Map<String, Object> map =  assemMapParam(request);
        HtmlJsonReBean htmlJsonReBean = ocContractService.updateContractEcflagstate(contractBillcode, tenantCode, contractEcurl, dataState,oldDataState,map);
         if(dataState == 2){
             //下一步操作
             ocContractEngineService.sendContractNext(contractBillcode,tenantCode,null);
         }
        return htmlJsonReBean;
    }

    /**
     * @Title: queryOcContractPageForService
     * @Description: 服务订单分页列表
     * @param request
     */
    @RequestMapping(value = "queryOcContractPageForService.json", name = "服务订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForService(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","11");
        String fileName = null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate","pg");
            String detailed = null == param.get("detailed") ? null: (String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate","pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        return queryContractPageCom(request, fileName, param);
    }
    
    
    /**
     * @Title: queryOcContractPageForFreight
     * @Description: 运费订单分页列表
     * @param request
     */
    @RequestMapping(value = "queryOcContractPageForFreight.json", name = "运费订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForFreight(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","50");
        String fileName = null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate","pg");
            }
            if(EmptyUtil.isEmpty(param.get("fileName"))){
                param.put("fileName","FreightOrder");
            }
            String detailed = null == param.get("detailed") ? null: (String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate","pgDetail");
                fileName = "订单明细";
            }
        }
        logger.info("oc.contract.con.queryOcContractPageForService", "param is" + param);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        logger.error("oc.contract.con======getContractByCodeForFreight.map======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomainSupQueryResult));
        if(ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
        	for(OcContractReDomain contract:ocContractReDomainSupQueryResult.getList()){
        		Map<String, Object> map =  new HashMap<String, Object>();
        		map.put("userinfoCode",contract.getMemberBcode());
        		map.put("userinfoQuaKey", "FreightSettings");
        		map.put("tenantCode", contract.getTenantCode());
        		SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
        		if(userinfoQua != null && ListUtil.isNotEmpty(userinfoQua.getList())){
        			UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
            		BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());//封顶金额
            		contract.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());//运费比例
            		if (freightMax.compareTo(contract.getDataBmoney()) == 1) {
            			//运费比例
            			BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                		contract.setGoodsLogmoney(contract.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
            		}
        		}
				if (ListUtil.isNotEmpty(contract.getGoodsList())) {
					for (OcContractGoodsDomain goods : contract.getGoodsList()) {
						if(StringUtils.isNotBlank(goods.getGoodsCode())) {
							Map<String, Object> sgMap = new HashMap<>();
							sgMap.put("sendgoodsCode", goods.getGoodsCode());
							sgMap.put("tenantCode", this.getTenantCode(request));
							SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
							logger.error("oc.contract.con======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain) + "======sgMap======"+sgMap.toString());
							if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())){
								contract.setSgSendgoodsReDomainList(sgSendgoodsReDomain.getList());
							}
						}
					}
				}
        	}
        }
        return ocContractReDomainSupQueryResult;
    }
}
