package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDiscountlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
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
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
	private static String CODE = "oc.contractcom.con";


	@Autowired
	private PmPromotionService pmPromotionService;
	@Autowired
	private UserService userService;
	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	@Autowired
	private UmUserinfoQuaService umUserinfoQuaService;
	@Autowired
	private CmChannelClearService cmChannelClearService;

	// 按 excelTemplate 选择导出行的格式，把订单数据转换为导出行
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),OcContractReDomain.class);
		if(ListUtil.isEmpty(ocContractReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList=new ArrayList<>();
		if(StringUtils.isBlank(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag=false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag=true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}

		}else if("ag".equals(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStateStr(objectToMap);
					//获取用户信息
					Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(),oc.getTenantCode());
					Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
					objectToMap.putAll(stringObjectMap);
					objectToMap.putAll(stringObjectMapStr);
					objectToMap.putAll(stringObjectMapStr1);
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							objectDetailToMap.putAll(objectToMap);
							mapList.add(objectDetailToMap);
						}
					}else {
						mapList.add(objectToMap);
					}
				}
		}else if("ol".equals(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=covOrderState(objectToMap);
					//获取用户信息
					Map<String, Object> stringObjectMapStr = coverOrderUser(oc.getMemberBcode(),oc.getTenantCode());
					Map<String, Object> stringObjectMapStr1 = covercontractPayamoneyStr(stringObjectMap);
					objectToMap.putAll(stringObjectMap);
					objectToMap.putAll(stringObjectMapStr);
					objectToMap.putAll(stringObjectMapStr1);
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
							Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomain);
							objectDetailToMap.putAll(objectToMap);
							mapList.add(objectDetailToMap);
						}
					}else {
						mapList.add(objectToMap);
					}
				}
		}else if("sc".equals(excelTemplate)) {

			for (OcContractReDomain oc : ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
				objectToMap.putAll(stringObjectMap);
				if (ListUtil.isNotEmpty(goodsList)) {
					Map<String,Object> param=new HashMap<>();
					for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
						Map<String,Object> paramStr=new HashMap<>();
						Map<String, Object> objectDetailToMap = covertMap(ocContractGoodsDomain);
						param.put("promotionName",ocContractGoodsDomain.getGoodsProperty2());
						param.put("tenantCode",ocContractGoodsDomain.getTenantCode());
						SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
						if(ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
							PmPromotionReDomain pmPromotionReDomain = pmPromotionReDomainSupQueryResult.getList().get(0);
							List<PmPromotionDiscountDomain> pmPromotionDiscountList = pmPromotionReDomain.getPmPromotionDiscountList();
							if(ListUtil.isNotEmpty(pmPromotionDiscountList)) {
								PmPromotionDiscountDomain pmPromotionDiscountDomain = pmPromotionDiscountList.get(0);
								List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = pmPromotionDiscountDomain.getPmPromotionDiscountlistList();
								for (PmPromotionDiscountlistDomain mPromotionDiscountlistDomain : pmPromotionDiscountlistList) {
									BigDecimal sum=ocContractGoodsDomain.getGoodsNum().multiply(new BigDecimal(mPromotionDiscountlistDomain.getDiscountAmount().intValue())).divide(new BigDecimal(100));
									paramStr.put(mPromotionDiscountlistDomain.getPpdlOpname(),sum);

								}

							}
						}
						objectDetailToMap.putAll(paramStr);

						objectDetailToMap.putAll(objectToMap);
						mapList.add(objectDetailToMap);
					}
				} else {
					mapList.add(objectToMap);
				}
			}

		}else if("xs".equals(excelTemplate)) {
			Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
			Map<String,Map<String,Object>> ocMap=new HashMap<>();
			for (OcContractReDomain oc : ocContractReDomainList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderStateStr(objectToMap);
				objectToMap.putAll(stringObjectMap);
				ocMap.put(oc.getContractBillcode(),stringObjectMap);
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					if (ListUtil.isNotEmpty(goodsList)) {
					for (OcContractGoodsDomain ocContractGoodsDomain :goodsList) {
						List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
						if(null==ocContractGoodsDomainNameList) {
							ocContractGoodsDomainNameList=new ArrayList<>();
							NameMap.put(ocContractGoodsDomain.getGoodsName(),ocContractGoodsDomainNameList);
						}
						ocContractGoodsDomainNameList.add(ocContractGoodsDomain);		
					}
				}
			}
			Map<String, BigDecimal> paramSum=new HashMap<>();
			if(null!=NameMap&&!NameMap.isEmpty()) {
				for( String name : NameMap.keySet()) {
					List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
					if(ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
						BigDecimal sum = BigDecimal.ZERO;
						for (OcContractGoodsDomain ocContractGoodsDomains:ocContractGoodsDomainList) {
								Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomains);
								Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
								objectDetailToMap.putAll(objectToMap);
								mapList.add(objectDetailToMap);
								BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
								if(null==goodsCamountSum) {
									goodsCamountSum=BigDecimal.ZERO;
								}
								sum = sum.add(goodsCamountSum);
								paramSum.put(name, sum);
						}
						OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();									
						ocContractGoodsDomains.setGoodsName("品项合计:");
						BigDecimal bigDecimal = paramSum.get(name);
						if(null==bigDecimal) {
							bigDecimal=BigDecimal.ZERO;
						}
						ocContractGoodsDomains.setGoodsCamount(bigDecimal);
						Map<String, Object> objectDetailToMap1= covertMap(ocContractGoodsDomains);
						mapList.add(objectDetailToMap1);
						
					}
				}
			}
		}else if("ms".equals(excelTemplate)) {
			Map<String, List<OcContractGoodsDomain>> NameMap = new HashMap<>();
			Map<String,Map<String,Object>> ocMap=new HashMap<>();
			for (OcContractReDomain oc : ocContractReDomainList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
				objectToMap.putAll(stringObjectMap);
				ocMap.put(oc.getContractBillcode(),stringObjectMap);
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					if (ListUtil.isNotEmpty(goodsList)) {
					for (OcContractGoodsDomain ocContractGoodsDomain :goodsList) {
							List<OcContractGoodsDomain> ocContractGoodsDomainNameList = NameMap.get(ocContractGoodsDomain.getGoodsName());
						if(null==ocContractGoodsDomainNameList) {
							ocContractGoodsDomainNameList=new ArrayList<>();
							NameMap.put(ocContractGoodsDomain.getGoodsName(),ocContractGoodsDomainNameList);
						}
						ocContractGoodsDomainNameList.add(ocContractGoodsDomain);		
					}
				}
			}
			Map<String, BigDecimal> paramSum=new HashMap<>();
			if(null!=NameMap&&!NameMap.isEmpty()) {
				for( String name : NameMap.keySet()) {
					List<OcContractGoodsDomain> ocContractGoodsDomainList = NameMap.get(name);
					if(ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
						BigDecimal sum = BigDecimal.ZERO;
						for (OcContractGoodsDomain ocContractGoodsDomains:ocContractGoodsDomainList) {
								Map<String,Object> objectDetailToMap= covertMap(ocContractGoodsDomains);
								Map<String, Object> objectToMap = ocMap.get(ocContractGoodsDomains.getContractBillcode());
								objectDetailToMap.putAll(objectToMap);
								mapList.add(objectDetailToMap);
								BigDecimal goodsCamountSum = ocContractGoodsDomains.getGoodsCamount();
								if(null==goodsCamountSum) {
									goodsCamountSum=BigDecimal.ZERO;
								}
								sum = sum.add(goodsCamountSum);
								paramSum.put(name, sum);
						}
						OcContractGoodsDomain ocContractGoodsDomains = new OcContractGoodsDomain();									
						ocContractGoodsDomains.setGoodsName("品项合计:");
						BigDecimal bigDecimal = paramSum.get(name);
						if(null==bigDecimal) {
							bigDecimal=BigDecimal.ZERO;
						}
						ocContractGoodsDomains.setGoodsCamount(bigDecimal);
						
					}
				}
			}
		}else if("pg".equals(excelTemplate)){
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
				mapList.add(stringObjectMap);
			}
		}else if("pgDetail".equals(excelTemplate)|| "retailerDetail".equals(excelTemplate) || "retailer".equals(excelTemplate)){
			for (OcContractReDomain oc: ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				boolean flag=false;
				if(ListUtil.isNotEmpty(goodsList)){
					for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
						Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
						if(!flag){
							Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
							Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
						}
						mapList.add(objectDetailToMap);
					}
				}else {
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		}else if("customercustomer".equals(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					String contractPmode="";
					String goodsSupplierName="";
					Date PaymentTime=null;
					List<OcContractSettlDomain> ocContractSettlList = oc.getOcContractSettlList();
					if(ListUtil.isNotEmpty(ocContractSettlList)){
						for (OcContractSettlDomain ocContractSettlDomain: ocContractSettlList) {
							if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("VD")){//余额支付VD
								contractPmode=contractPmode+"余额支付:"+ocContractSettlDomain.getContractSettlGmoney()+",";
								PaymentTime=oc.getGmtCreate();
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CRP")){//授信支付CRP
								contractPmode=contractPmode+"授信支付:"+ocContractSettlDomain.getContractSettlGmoney()+",";
								PaymentTime=oc.getGmtCreate();
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("CAS")){
								Map<String,Object> map=new HashMap<>();
								map.put("businessOrderno",oc.getContractBillcode());
								map.put("tenantCode",oc.getTenantCode());
								SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearService.querychannelClearPage(map);
								if(ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())){
								for (CmChannelClearReDomain cmChannelClearReDomain : cmChannelClearReDomainSupQueryResult.getList()) {
									if(StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylcashier")){//银联网付通
										contractPmode=contractPmode+"银联网付通:"+cmChannelClearReDomain.getOrderAmount()+",";
										PaymentTime=cmChannelClearReDomain.getGmtCreate();
									}else if(StringUtils.isNotBlank(cmChannelClearReDomain.getFchannelCode()) && cmChannelClearReDomain.getFchannelCode().equals("ylwallet")){//银联钱包
										contractPmode=contractPmode+"银联钱包:"+cmChannelClearReDomain.getOrderAmount()+",";
										PaymentTime=cmChannelClearReDomain.getGmtCreate();
									}
								}
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PMV")){
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PMP")){
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}else if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && ocContractSettlDomain.getContractSettlBlance().equals("PM")){
								if(StringUtils.isBlank(goodsSupplierName)){
									goodsSupplierName=ocContractSettlDomain.getContractSettlOpemo()+",";
								}else {
									goodsSupplierName=goodsSupplierName+ocContractSettlDomain.getContractSettlOpemo()+",";
								}
							}
						}
					}
					String sendgoodsCode="";
					Map<String,Object> SgSendgoodsMap=new HashMap<>();
					SgSendgoodsMap.put("contractBillcode",oc.getContractBillcode());
					SgSendgoodsMap.put("tenantCode",oc.getTenantCode());
					SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(SgSendgoodsMap);
					if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
						for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
							if(StringUtils.isBlank(sendgoodsCode)){
								sendgoodsCode=sgSendgoodsReDomain.getSendgoodsCode()+",";
							}else {
								sendgoodsCode=sendgoodsCode+sgSendgoodsReDomain.getSendgoodsCode()+",";
							}
						}
					}

					boolean flag=false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
							}
							Map<String,Object> map=new HashMap<>();
							map.put("userinfoCode", oc.getMemberBcode());
							map.put("tenantCode", oc.getTenantCode());
							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
							if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
								UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
								objectDetailToMap.put("userinfoOcode",umUserinfoReDomainBean.getUserinfoOcode());
								objectDetailToMap.put("userinfoCompname",umUserinfoReDomainBean.getUserinfoCompname());
							}
							objectDetailToMap.put("contractPmode",contractPmode);
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if(null!=PaymentTime) {
                                objectDetailToMap.put("PaymentTime",sdf.format(PaymentTime));
                            }
							objectDetailToMap.put("goodsCamount",ocContractGoodsDomain.getGoodsCamount());
							objectDetailToMap.put("sendgoodsCode",sendgoodsCode);
							if(StringUtils.isNotBlank(oc.getMemberGname())){
								objectDetailToMap.put("OrderSource",oc.getMemberGname());
							}else {
								objectDetailToMap.put("OrderSource","前台");
							}
							BigDecimal contractGoodsPrice = ocContractGoodsDomain.getContractGoodsPrice();
							if(null==contractGoodsPrice) {
                                contractGoodsPrice=BigDecimal.ZERO;
                            }
							BigDecimal contractSendnumMoney = BigDecimal.ZERO;
							BigDecimal contractSendnum = ocContractGoodsDomain.getContractGoodsSendnum();
							if(null==contractSendnum) {
                                contractSendnum=BigDecimal.ZERO;
                            }
							if(oc.getContractType().equals("85") || oc.getContractType().equals("86")){
								goodsSupplierName=goodsSupplierName+oc.getGoodsSupplierName();
							}
							contractSendnumMoney=contractGoodsPrice.multiply(contractSendnum);
							contractGoodsPrice=ocContractGoodsDomain.getPricesetNprice().subtract(contractGoodsPrice);
							objectDetailToMap.put("pricesetPrefprice",contractGoodsPrice);
							objectDetailToMap.put("contractSendnum",contractSendnum);
							objectDetailToMap.put("contractSendnumMoney",contractSendnumMoney);
							objectDetailToMap.put("goodsSupplierName",goodsSupplierName);
							objectDetailToMap.put("departShortname",oc.getDepartShortname());
							objectDetailToMap.put("skuNo",ocContractGoodsDomain.getSkuNo());
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("retailerPackets".equals(excelTemplate) || "retailerPacketsDetail".equals(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag =false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePg(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag =true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderState(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("pt".equals(excelTemplate)){
				for (OcContractReDomain oc: ocContractReDomainList) {
					List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
					boolean flag =false;
					if(ListUtil.isNotEmpty(goodsList)){
						for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
							Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
							if(!flag){
								Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
								Map<String, Object> stringObjectMap=coverOrderStatePt(objectToMap);
								objectDetailToMap.putAll(stringObjectMap);
								flag =true;
							}
							mapList.add(objectDetailToMap);
						}
					}else {
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStatePt(objectToMap);
						mapList.add(stringObjectMap);
					}
				}
		}else if("ptD".equals(excelTemplate)){
			for (OcContractReDomain oc: ocContractReDomainList) {
				List<OcContractGoodsDomain> goodsList = oc.getGoodsList();
				boolean flag =false;
				if(ListUtil.isNotEmpty(goodsList)){
					for (OcContractGoodsDomain ocContractGoodsDomain: goodsList) {
						Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
						if(!flag){
							Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
							Map<String, Object> stringObjectMap=coverOrderStatePtD(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag =true;
						}
						mapList.add(objectDetailToMap);
					}
				}else {
					Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
					Map<String, Object> stringObjectMap=coverOrderStatePtD(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		}else if("dimensionGoods".equals(excelTemplate) || "dimension".equals(excelTemplate)){
		for (OcContractReDomain occ: ocContractReDomainList) {
			List<OcContractGoodsDomain> occList = occ.getGoodsList();
			boolean flags=false;
			if(ListUtil.isNotEmpty(occList)){
				for (OcContractGoodsDomain ocContractGoodsDomain: occList) {
					Map<String,Object> objectDetailToMap= covertMapWtite(ocContractGoodsDomain);
					if(!flags){
						Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(occ),String.class,Object.class);
						Map<String, Object> stringObjectMap=coverOrderStateDimension(objectToMap);
						objectDetailToMap.putAll(stringObjectMap);
						flags=true;
					}
					mapList.add(objectDetailToMap);
				}
			}else {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(occ),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderStateDimension(objectToMap);
				mapList.add(stringObjectMap);
			}
		}
		}else if("FreightOrderExport".equals(excelTemplate)){//运费订单导出
			//运费订单
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> map=new HashMap<>();
				map.put("userinfoCode",oc.getMemberBcode());
				map.put("userinfoQuaKey","FreightSettings");
				map.put("tenantCode",oc.getTenantCode());
				SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
				if(userinfoQua!=null && ListUtil.isNotEmpty(userinfoQua.getList())) {
					UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
					//金额上限
					BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());
					oc.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());
					if (freightMax.compareTo(oc.getDataBmoney()) == 1) {
						BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
						//运费合计=支付金额×运费设置
						oc.setGoodsLogmoney(oc.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
					}
				}
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				String relationContract="";
				if(ListUtil.isNotEmpty(oc.getGoodsList())) {
					for (OcContractGoodsDomain goods : oc.getGoodsList()) {
						if(StringUtils.isNotBlank(goods.getGoodsCode())) {
							Map<String, Object> sgMap = new HashMap<>();
							sgMap.put("sendgoodsCode",goods.getGoodsCode());
							sgMap.put("tenantCode",goods.getTenantCode());
							SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
							logger.error(CODE + "======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+"======sgMap======"+ sgMap.toString());
							if(ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
								for(SgSendgoodsReDomain s : sgSendgoodsReDomain.getList()) {
									relationContract = relationContract + s.getContractBillcode()+",";
								}
							}
						}
					}
				}
				objectToMap.put("relationContract",relationContract);
				Map<String, Object> stringObjectMap=coverFreightOrderState(objectToMap,oc);
				mapList.add(stringObjectMap);
			}
		}else if("OrderInfoExport".equals(excelTemplate)){//订单信息导出
			//订单信息
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverOrderInfoState(objectToMap,oc);
				mapList.add(stringObjectMap);
			}
		}else if("ykOrderListExport".equals(excelTemplate)){
			for (OcContractReDomain oc: ocContractReDomainList) {
				if(ListUtil.isNotEmpty(oc.getGoodsList())){
					for(OcContractGoodsDomain ocContractGoodsDomain:oc.getGoodsList()) {
						Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverOrderInfoListStateToYg(objectToMap, oc, ocContractGoodsDomain);
						mapList.add(stringObjectMap);
					}
				}else {
					Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
					mapList.add(objectToMap);
				}
			}
		}else if("ykYsOrderListExport".equals(excelTemplate)){
			for (OcContractReDomain oc: ocContractReDomainList) {
				if(ListUtil.isNotEmpty(oc.getGoodsList())){
					for(OcContractGoodsDomain ocContractGoodsDomain:oc.getGoodsList()) {
						Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
						Map<String, Object> stringObjectMap = coverOrderInfoStateToYgYs(objectToMap, oc, ocContractGoodsDomain);
						mapList.add(stringObjectMap);
					}
				}

			}
		}else if("FreightDetailsExport".equals(excelTemplate)){//运费详情导出
			//运费详情
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				List<Map<String, Object>> stringObjectMap=coverFreightDetails(objectToMap,oc);
				mapList.addAll(stringObjectMap);
			}
		}
		else if("OcContractPreSaleExport".equals(excelTemplate)) {//预售订单导出
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				List<Map<String, Object>> stringObjectMap=coverOcContractPreSaleExport(objectToMap,oc);
				mapList.addAll(stringObjectMap);
			}
		}else if("PreSaleReportExport".equals(excelTemplate)) {//预售报表导出
			for (OcContractReDomain oc: ocContractReDomainList) {
				Map<String,Object> objectToMap= JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc),String.class,Object.class);
				Map<String, Object> stringObjectMap=coverPreSaleReportExport(objectToMap,oc);
				logger.error("coverPreSaleReportExport.stringObjectMap====",JsonUtil.buildNormalBinder().toJson(stringObjectMap));
				mapList.add(stringObjectMap);
			}

		}
		return mapList;
	}

}
