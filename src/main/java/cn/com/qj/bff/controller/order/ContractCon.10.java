package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.um.UserService;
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
	private DdFalgSettingService ddFalgSettingService;
	@Autowired
	private UserService userService;

	/**
	 * 条件查询报表的数据(平台)
	 *
	 * @return
	 */
	@RequestMapping(value = "queryOcTatalPlat.json", name = "条件查询报表数据-平台")
	@ResponseBody
	public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlat(HttpServletRequest request) {
		Map<String, Object> paramMap = this.assemMapParam(request);
		//用于接收所有的订单信息
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
		List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
		if (ListUtil.isEmpty(allOcList)) {
			logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
			return null;
		}

		logger.info("oc.contract.con.queryOcTatal", "allOcList is "+allOcList);
		//所有经销商数量
		int storeNum = 0;
		//遍历查询各个经销商下的员工
		Map storeMap = new HashMap();
		storeMap.put("userinfoParentCode",getMerchantCode(request));
		storeMap.put("tenantCode",getTenantCode(request));
		storeMap.put("gmtCreateQstart",paramMap.get("gmtCreateQstart"));
		storeMap.put("gmtCreateQend",paramMap.get("gmtCreateQend"));
		//经销商数量开始
		List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
		if (ListUtil.isNotEmpty(storeList)) {
			logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
			//所有经销商数量
			storeNum = storeList.size();
		}
		logger.info("oc.contract.con.queryOcTatal", "storeList is"+storeList);
		List skuNoList = new ArrayList<>();
		//各会员的下单标记：0 下过一次，1 已复购
		Map singleStoreMap = new HashMap();
		//所有订单金额
		BigDecimal orderMoney = new BigDecimal(0);
		//所有订单总数
		int orderNum = 0;
		//经销商总折扣
		BigDecimal discountPrice = new BigDecimal(0);
		//经销商总销售额
		BigDecimal contractMoney = new BigDecimal(0);
		//gmv
		BigDecimal GIV = new BigDecimal(0);
		//复购商店
		int buyBackStore = 0;
		//有货的经销商
		int singleStoreNum = 0;
		//单个经销商商品数量开始
		for (OcContractReDomain ocContractReDomain : allOcList) {
			//订单商品数量开始
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
				//订单集合内的订单包含商品的商品金额
				orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				//各商店数量开始
				//商品单个折扣在乘数量
				BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
				discountPrice = discountPrice.add(subtract.multiply(ocContractGoodsDomain.getGoodsNum()));
				//GMV  小计 商品 * 数量
				GIV = GIV.add(ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney()));
				//会员数量
				String  memberBcode = ocContractGoodsDomain.getMemberBcode();
				//如果map里包含当前会员且 value=0，记为复购
				if (singleStoreMap.containsKey(memberBcode) && singleStoreMap.get(memberBcode).equals("0")) {
					buyBackStore++;
					singleStoreMap.put(memberBcode , "1");
				}
				if (!singleStoreMap.containsKey(memberBcode)) {
					singleStoreMap.put(memberBcode , "0");
					singleStoreNum++;
				}
				//各商店数量结束
				//商品sku数量开始
				if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
					skuNoList.add(ocContractGoodsDomain.getSkuNo());
				}
				//接收订单商品销售额  == contractMoney.
				contractMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
			}
			orderNum++;
		}
		ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
		contractStatisticsDomain.setBuyBackStore(buyBackStore);
		//所有经销商数量
		contractStatisticsDomain.setStoreNum(storeNum);
		//有货的商店数量
		contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
		//商品总金额
		contractStatisticsDomain.setGIV(GIV);
		//经销商总折扣
		contractStatisticsDomain.setDiscountPrice(discountPrice);
		//经销商总销售额
		contractStatisticsDomain.setContractMoney(contractMoney.setScale(2,BigDecimal.ROUND_HALF_UP));

		//所有订单总数
		contractStatisticsDomain.setOrderNum(orderNum);
		//有货的商店占比
		if (singleStoreNum != 0 & storeNum != 0){
			contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum );
		}else {
			contractStatisticsDomain.setSingleStoreProportion(0);
		}
		//复购店占比
		if (buyBackStore != 0 & storeNum != 0){
			contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
		}else {
			contractStatisticsDomain.setBuyBackStoreProportion(0);
		}
		//平均销售额
		//订单总销售金额
		BigDecimal divide = contractMoney.divide(new BigDecimal(orderNum), 2);
		contractStatisticsDomain.setAveragePrice(divide.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
		//货品有效销售数
		contractStatisticsDomain.setDistributionValid(skuNoList.size());
		//货品不含返利交易额
		contractStatisticsDomain.setContractAllMoney(orderMoney.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());

		//设置结果属性
		List resultList = new ArrayList<>();
		resultList.add(contractStatisticsDomain);
		SupQueryResult supQueryResult = new SupQueryResult();
		supQueryResult.setList(resultList);

		return supQueryResult;
	}


	/**
	 * 买家创建订单
	 *
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveContractpc.json", name = "增加订单服务配置汇率")
	@ResponseBody
	public HtmlJsonReBean saveContractpc(HttpServletRequest request, String orderDomainStr) {
		this.logger.error("oc.contract.consaveContract.json----------", orderDomainStr + "                 参数");
		HtmlJsonReBean htmlJsonReBean = createOrderpc(request, orderDomainStr, ContractType.CON.getCode());
		return htmlJsonReBean;
	}

	/**
	 * 订单数据金额统计
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcMoneyTotal.json", name = "订单数据金额统计")
	@ResponseBody
	public HtmlJsonReBean queryOcMoneyTotal(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		param.put("memberMcode", this.getMerchantCode(request));
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryOcMoneyTotal(param);
	}

	/**
	 * 买家分页查询订单，按汇率换算订单金额
	 *
	 * @param request
	 * @return SupQueryResult<OcContractReDomain>
	 */
	@RequestMapping(value = "queryContractPageCRule.json", name = "买家查询订单服务分页列表汇率换算")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageCRule(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapBuyParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
        logger.info("oc.contract.con","--------------------"+param.toString());
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =  this.queryContractPageCom(request,null, param);
		ocContractReDomainSupQueryResult.getList();
		for (OcContractReDomain oc : ocContractReDomainSupQueryResult.getList()){
			if (StringUtils.isNotBlank(oc.getPricesetCurrency())){
				BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
				BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
				BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
				oc.setContractMoney(bigDecimal3);
			}
		}
		return ocContractReDomainSupQueryResult;
	}


	/**
	 * 订单商品金额数据统计
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcGoodsMoneyTotal.json", name = "订单商品金额数据统计")
	@ResponseBody
	public HtmlJsonReBean queryOcGoodsMoneyTotal(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		param.put("memberMcode", this.getMerchantCode(request));
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryOcGoodsMoneyTotal(param);
	}


	/**
	 * 获取订单商品服务
	 *
	 * @param request
	 * @return SupQueryResult<OcContractGoodsReDomain>
	 */
	@RequestMapping(value = "queryContractGoodsForUserRule.json", name = "查看用户商品汇率")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUserRule(HttpServletRequest request , String userinfoCode) {
		if (StringUtils.isBlank(userinfoCode)){
			return null;
		}
		Map<String, Object> param = this.assemMapParam(request);
		param.put("memberBcode", userinfoCode);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult = queryContractGoodsPageCom(request, param);
		List<OcContractGoodsReDomain> crmsURechargeReDomains = ocContractGoodsReDomainSupQueryResult.getList();
		UserSession userSession = getUserSession(request);
		for (OcContractGoodsReDomain oc : crmsURechargeReDomains ){
			//用户信息
			SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode",oc.getMemberBcode(), userSession.getTenantCode()));
			//当前用户信息为经销商
			if (null != umUser && ListUtil.isNotEmpty(umUser.getList())){
				UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
				if ("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
					Map ddmap = new HashMap();
					ddmap.put("flagSettingCode","exchangerate");
					SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
					DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
                    logger.info(ddFalgSettingReDomain.toString()+"111222");
                    oc.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
				}
			}
		}
		return ocContractGoodsReDomainSupQueryResult;
	}

	/**
	 * 删除订单
	 *
	 * @param contractGoodsId
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "deleteOcContractGoods.json", name = "删除订单")
	@ResponseBody
	public HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
		if (StringUtils.isBlank(contractGoodsId)) {
			logger.error("oc.contract.con.deleteOcContractGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.deleteContractGoods(contractGoodsId);
	}

	/**
	 * oc_contract 流程接口更新订单，计算运费率
	 *
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "updateOcontractStateRate.json", name = "更新订单服务状态-计算运费率")
	@ResponseBody
	public HtmlJsonReBean updateOcontractStateRate(HttpServletRequest request, String orderDomainStr) {
		if (orderDomainStr == null) {
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
		ocContractDomain.setTenantCode(this.getTenantCode(request));


		OcContractReDomain occontract = ocContractService.getContract(ocContractDomain.getContractId());
		UserSession userSession = this.getUserSession(request);
		//订单用户信息信息
		UmUserinfoReDomainBean umUser = userService.getUserinfoByCode(occontract.getMemberBcode(), userSession.getTenantCode());
		if (umUser != null){
			//国家
			String countries = umUser.getDepartName();
			//贸易类型
			String maoyi = occontract.getContractInvoice();
			if ("美国".equals(countries) && "2".equals(maoyi) && ocContractDomain.getGoodsLogmoney() != null){
				//运费率
				BigDecimal nprice = new BigDecimal(String.valueOf(ocContractDomain.getGoodsLogmoney()));
				BigDecimal camount = new BigDecimal(0.07);
				BigDecimal price = nprice.multiply(camount);
				BigDecimal Money = nprice.add(price);
				//最终计算金额 + 原订单金额
				ocContractDomain.setContractMoney(Money.add(occontract.getContractMoney()));
			}
		}
		return ocContractEngineService.sendUpdateContract(ocContractDomain, true);
	}


	/**
	 * 查询订单商品分页列表
	 *
	 * @return SupQueryResult<OcContractGoodsReDomain>
	 */
	@RequestMapping(value = "queryOcContractGoodsPages.json", name = "查询订单分页列表")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPages(HttpServletRequest request) {
		Map<String, Object> param = this.assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractGoodsPage(param);
	}



	@RequestMapping(value = "sendEcidedMoney.json", name = "判断金额是否够用")
	@ResponseBody
	public HtmlJsonReBean sendEcidedMoney(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.senDecidedMoney", "param is null");
			return null;
		}
		OcContractReDomain contract = ocContractService.getContract(Integer.valueOf(contractId));
		return ocContractService.sendEcidedMoney(contract);
	}


	/**
	 * 向VOP发起查询有没有货
	 *
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "getNewStockByIdToVop.json", name = "Vop查询是否有货")
	@ResponseBody
	public HtmlJsonReBean getNewStockByIdToVop(HttpServletRequest request,String  skuNo,Integer goodsNum,String  areaStr,String memberCode,String tenantCode,String channelCode) {
		if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(channelCode)) {
			logger.error("oc.contract.con.getNewStockByIdToVop", "param is missing");
			return null;
		}
		List<WhGoodsBean> whGoodsBeans = new ArrayList<>();
		WhGoodsBean whGoodsBean = new WhGoodsBean();
		whGoodsBean.setSkuEocode(skuNo);
		whGoodsBean.setGoodsNum(goodsNum);
		whGoodsBeans.add(whGoodsBean);
		return ocContractService.getNewStockByIdToVop(whGoodsBeans,areaStr,memberCode,tenantCode,channelCode);
	}


	/**
	 * 消费者取消隐藏买家订单
	 *
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateContractShowstateByC.json", name = "消费者取消隐藏订单")
	@ResponseBody
	public HtmlJsonReBean updateContractShowstateByC(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.updateContractShowstateByC", "param is missing");
			return null;
		}
		String tenantCode = this.getTenantCode(request);
		UserSession userSession = this.getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractShowstateByC.ocContractReDomain", "ocContractReDomain");
			return null;
		}
		if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			logger.error("oc.contract.con.updateContractShowstateByC.getUserPcode", "user is error");
			return null;
		}
		return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 0, 1);
	}

	/**
	 * 消费者 隐藏买家订单
	 *
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "updateContractNoShowstateByC.json", name = "消费者隐藏订单")
	@ResponseBody
	public HtmlJsonReBean updateContractNoShowstateByC(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.updateContractNoShowstateByC", "param is missing");
			return null;
		}
		String tenantCode = this.getTenantCode(request);
		UserSession userSession = this.getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", tenantCode);
		param.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractNoShowstateByC.ocContractReDomain", "ocContractReDomain");
			return null;
		}
		if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			logger.error("oc.contract.con.updateContractNoShowstateByC.getUserPcode", "user is error");
			return null;
		}
		return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 1, 0);
	}
}
