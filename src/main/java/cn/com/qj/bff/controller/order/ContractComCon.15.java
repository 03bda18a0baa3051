package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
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

public class ContractComCon extends SpringmvnNewController {
	private static String CODE = "oc.contractcom.con";
	@Autowired
	protected OcContractEngineService ocContractEngineService;
	@Autowired
	private OrgCompanyService orgCompanyService;
	@Autowired
	private UserService userService;
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private DisChannelService disChannelService;
	@Autowired
	private OrgDepartService orgDepartService;

	public HtmlJsonReBean makeOccontract(HttpServletRequest request, Map<String, List<OcContractGoodsDomain>> hash) {
		OcContractDomain ocContractReDomain = null;
		OcContractGoodsDomain ocContractGoodsReDomain = null;
		List<String> bilList = new ArrayList<String>();
		for (String key : hash.keySet()) { // 遍历hash中的key
			logger.error("=======+++++开始", key);
			List<OcContractGoodsDomain> hashGoodsList = hash.get(key);
			if (ListUtil.isEmpty(hashGoodsList)) {
				logger.error(CODE + "makeOccontract.hashGoodsList", key);
				bilList.add(key);
				continue;
			}
			ocContractGoodsReDomain = hashGoodsList.get(0);
			String memberMcode = ocContractGoodsReDomain.getMemberMcode();// 管理结构
			String memberMname = ocContractGoodsReDomain.getMemberMname();
			String channelCode = ocContractGoodsReDomain.getChannelCode();// 业务单元
			String channelName = ocContractGoodsReDomain.getChannelName();
			String memberBcode = ocContractGoodsReDomain.getMemberBcode();// 统计单元
			String memberBname = ocContractGoodsReDomain.getMemberBname();
			String warUrl = ocContractGoodsReDomain.getMemberCcode();
			String memberCname = ocContractGoodsReDomain.getMemberCname();

			String areaCode = ocContractGoodsReDomain.getAreaCode();
			if (StringUtils.isBlank(areaCode)) {
				logger.error(CODE + "makeOccontract.areaCode",
						JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			String areaName = ocContractGoodsReDomain.getAreaName();
			if (StringUtils.isBlank(areaName)) {
				logger.error(CODE + "makeOccontract.areaName",
						JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			Map<String, Object> userQueryMap = new HashMap<String, Object>();
			userQueryMap.put("departCode", memberMcode);
			userQueryMap.put("userinfoOcode", memberBcode);
			userQueryMap.put("userinfoChannelcode", channelCode);
			userQueryMap.put("tenantCode", getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> userReuslt = userService.queryUserinfoPage(userQueryMap);
			if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
				logger.error(CODE + ".sendSaveEncapsulation==3", userQueryMap.toString());
				bilList.add(key);
				continue;
			}
			userQueryMap.clear();
			UmUserinfoReDomainBean umUserinfoDomain = userReuslt.getList().get(0);
			String userinfoCode = umUserinfoDomain.getUserinfoCode();

			// 根据采购部查询客商
			userQueryMap.put("companyOcode", memberMcode);
			userQueryMap.put("tenantCode", getTenantCode(request));
			SupQueryResult<OrgCompanyReDomain> queryResutl = orgCompanyService.queryCompanyPage(userQueryMap);
			if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
				logger.error(CODE + ".makeOccontract.null", JsonUtil.buildNormalBinder().toJson(userQueryMap));
				bilList.add(key);
				continue;
			}

			userQueryMap.clear();
			OrgCompanyReDomain orgCompanyReDomain = queryResutl.getList().get(0);
			// 查询业务部门
			Map<String, Object> paramss = new HashMap<String, Object>();
			paramss.put("tenantCode", getTenantCode(request));
			paramss.put("departShortcode", channelCode);
			paramss.put("companyCode", orgCompanyReDomain.getCompanyCode());
			paramss.put("userinfoSort", "1");
			SupQueryResult<OrgDepartReDomain> orgDepartQueryResult = orgDepartService.queryDepartPage(paramss);
			if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.depart.null:", paramss);
				bilList.add(key);
				continue;
			}

			String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
			paramss.clear();
			paramss.put("tenantCode", getTenantCode(request));
			paramss.put("departCode", departCode);
			paramss.put("companyCode", orgCompanyReDomain.getCompanyCode());
			paramss.put("userinfoQuality", "depart");
			SupQueryResult<UmUserinfoReDomainBean> userinfoQueryResult = userService.queryUserinfoPage(paramss);
			if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.userinfoQueryResult.null:", paramss);
				bilList.add(key);
				continue;
			}
			String departUserinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
			paramss.clear();
			paramss.put("tenantCode", getTenantCode(request));
			paramss.put("memberCode", departUserinfoCode);
			SupQueryResult<DisChannelReDomain> disChannelReDomainQueryResult = disChannelService
					.queryChannelPage(paramss);
			if (EmptyUtil.isEmpty(disChannelReDomainQueryResult)
					|| ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
				logger.error(CODE + ".makeOccontract.disChannelReDomainQueryResult.null:", paramss);
				bilList.add(key);
				continue;
			}
			DisChannelReDomain disChannel = disChannelReDomainQueryResult.getList().get(0);

			// 封装合同数据
			ocContractReDomain = new OcContractReDomain();
			ocContractReDomain.setMemberBcode(userinfoCode);
			ocContractReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());

			// 直接传入收货电话与收货地址
			ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone());
			ocContractReDomain.setGoodsReceiptArrdess(ocContractGoodsReDomain.getGoodsProperty4());

			ocContractReDomain.setChannelCode(disChannel.getChannelCode());
			ocContractReDomain.setChannelName(disChannel.getChannelName());
			ocContractReDomain.setMemberCode(disChannel.getMemberCode());
			ocContractReDomain.setMemberName(disChannel.getMemberName());

			ocContractReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode());
			ocContractReDomain.setContractBbillcode(ocContractGoodsReDomain.getContractBillcode());

			ocContractReDomain.setContractProperty("0");
			ocContractReDomain.setCustrelCode(memberBcode);// 与贸易方的关系ID
			ocContractReDomain.setDepartShortname(orgCompanyReDomain.getCompanyName());

			ocContractReDomain.setContractType("87");
			ocContractReDomain.setContractTypepro("01");
			ocContractReDomain.setContractBlance("0");
			ocContractReDomain.setContractPmode("3");
			ocContractReDomain.setContractPumode("0");
			ocContractReDomain.setGoodsWeight(BigDecimal.ZERO);
			ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
			ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
			ocContractReDomain.setContractPaydate(new Date());
			ocContractReDomain.setDataBweight(BigDecimal.ZERO);
			ocContractReDomain.setGoodsPbillno("0");

			ocContractReDomain.setContractShow(0);
			ocContractReDomain.setContractEcflag(0);
			ocContractReDomain.setContractInvstate(0);
			ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);

			ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone());
			ocContractReDomain.setAppmanageIcode("029");
			ocContractReDomain.setTenantCode(getTenantCode(request));

			ocContractReDomain.setGoodsReceiptMem(ocContractGoodsReDomain.getMemberContact());// 订单收货人
			ocContractReDomain.setContractAppraise(0);
			ocContractReDomain.setRefundFlag(0);
			ocContractReDomain.setGoodsClass("B2B-DEA");

			BigDecimal contractInmoney = BigDecimal.ZERO;
			BigDecimal contractMoney = BigDecimal.ZERO;
			BigDecimal goodsMoney = BigDecimal.ZERO;
			BigDecimal dataBmoney = BigDecimal.ZERO;
			BigDecimal dataBnum = BigDecimal.ZERO;

			List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
			for (OcContractGoodsDomain goodsReDomain : hashGoodsList) {
				if (EmptyUtil.isEmpty(goodsReDomain.getGoodsCamount())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsNum())// 数量
						|| EmptyUtil.isEmpty(goodsReDomain.getContractGoodsMoney()) // 金额
						|| EmptyUtil.isEmpty(EmptyUtil.isEmpty(goodsReDomain.getGoodsAhweight())) // 金额
						|| EmptyUtil.isEmpty(goodsReDomain.getPricesetNprice())
						|| EmptyUtil.isEmpty(goodsReDomain.getContractGoodsPrice())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsAhnum())
						|| EmptyUtil.isEmpty(goodsReDomain.getGoodsProperty5())) {
					paramss.clear();
				}
				goodsReDomain.setGoodsProperty4(null);
				goodsReDomain.setMemberMcode(null);
				goodsReDomain.setMemberMname(null);
				goodsReDomain.setMemberCcode(null);
				goodsReDomain.setMemberCname(null);
				goodsReDomain.setAreaCode(null);
				goodsReDomain.setAreaName(null);
				goodsReDomain.setMemberContact(null);
				goodsReDomain.setMemberContactPhone(null);
				paramss.put("tenantCode", getTenantCode(request));
				paramss.put("channelCode", disChannel.getChannelCode());
				paramss.put("goodsNo", goodsReDomain.getGoodsShowno());
				paramss.put("children", "true");
				SupQueryResult<RsResourceGoodsReDomain> resourceGoodss = rsResourceGoodsService
						.queryResourceGoodsPage(paramss);
				if (null == resourceGoodss || ListUtil.isEmpty(resourceGoodss.getList())) {
					logger.error(CODE + ".makeOccontract.hashGoodsList.resourceGoodss", paramss);
					goodsDomainList.clear();
					break;
				}
				RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodss.getList().get(0);
				if (ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList())) {
					logger.error(CODE + ".makeOccontract.hashGoodsList.skuList",
							JsonUtil.buildNonNullBinder().toJson(resourceGoodss));
					goodsDomainList.clear();
					break;
				}
				paramss.clear();
				RsSkuReDomain rsSkuDomain = rsResourceGoodsReDomain.getSkuList().get(0);

				goodsReDomain.setSkuCode(rsSkuDomain.getSkuCode());
				goodsReDomain.setSkuName(rsSkuDomain.getSkuName());
				goodsReDomain.setSkuNo(rsSkuDomain.getSkuNo());
				// 商品编号
				goodsReDomain.setGoodsNo(rsSkuDomain.getSkuNo());
				goodsReDomain.setSkuShowno(rsSkuDomain.getSkuShowno());

				goodsReDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode());
				goodsReDomain.setGoodsCode(rsResourceGoodsReDomain.getGoodsCode());
				goodsReDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
				goodsReDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
				goodsReDomain.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
				goodsReDomain.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
				goodsReDomain.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
				goodsReDomain.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
				goodsReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum());
				goodsReDomain.setGoodsOneweight(BigDecimal.ZERO);
				goodsReDomain.setGoodsWeight(BigDecimal.ZERO);
				goodsReDomain.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
				goodsReDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());

				goodsReDomain.setGoodsProperty1(memberMcode);
				goodsReDomain.setGoodsProperty2(warUrl);
				goodsReDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3());
				goodsReDomain.setGoodsOrdnum(goodsReDomain.getGoodsCamount());
				goodsReDomain.setGoodsOrdweight(BigDecimal.ZERO);

				// 商品分类计价单位
				goodsReDomain.setPartsnameNumunit(rsResourceGoodsReDomain.getPartsnameNumunit());
				goodsReDomain.setPartsnameWeightunit(rsResourceGoodsReDomain.getPartsnameWeightunit());
				goodsReDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsPefprice(BigDecimal.ZERO);
				goodsReDomain.setContractGoodsType(0);
				goodsReDomain.setContractGoodsGtype("0");
				goodsReDomain.setGoodsCweight(BigDecimal.ZERO);
				goodsReDomain.setPricesetMakeprice(goodsReDomain.getPricesetNprice());// 成本价(采购价)
				goodsReDomain.setPricesetAsprice(goodsReDomain.getPricesetNprice());// 零售价(吊牌价)
				goodsReDomain.setPricesetBaseprice(goodsReDomain.getPricesetNprice());// 基本价(批发价)
				goodsReDomain.setGoodsOrigin("11");// 商品原材料类型
				goodsReDomain.setGoodsPro("0");// 商品生产类型
				goodsReDomain.setGoodsType("00");// 商品类别类型
				goodsReDomain.setPricesetType(rsResourceGoodsReDomain.getPricesetType());// 价格类型
				goodsReDomain.setPricesetRefrice(BigDecimal.ZERO);// 换货价
				goodsReDomain.setPricesetPrefprice(BigDecimal.ZERO);// 以旧换新价(回收价)
				goodsReDomain.setTenantCode(getTenantCode(request));// 租户
				goodsReDomain.setGoodsClass("B2B-DEA");
				goodsReDomain.setRefundFlag(0);
				goodsReDomain.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
				goodsReDomain.setBrandName(rsResourceGoodsReDomain.getBrandName());
				goodsReDomain.setDataPic(rsResourceGoodsReDomain.getDataPic());
				goodsReDomain.setDataOpbillstate(0);

				goodsReDomain.setMemberBcode(userinfoCode);
				goodsReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname());
				goodsReDomain.setChannelCode(disChannel.getChannelCode());
				goodsReDomain.setChannelName(disChannel.getChannelName());
				goodsReDomain.setMemberCode(disChannel.getMemberCode());
				goodsReDomain.setMemberName(disChannel.getMemberName());
				goodsReDomain.setMemberMname(disChannel.getMemberMname());
				goodsReDomain.setMemberMcode(disChannel.getMemberMcode());
				goodsReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode());
				BigDecimal money = goodsReDomain.getPricesetNprice().multiply(goodsReDomain.getGoodsCamount());
				goodsReDomain.setContractGoodsInmoney(money);
				contractInmoney = contractInmoney.add(goodsReDomain.getContractGoodsInmoney());// 商品总代金券
				contractMoney = contractMoney.add(goodsReDomain.getContractGoodsMoney());// 商品总金额
				dataBmoney = dataBmoney.add(goodsReDomain.getGoodsAhweight());
				dataBnum = dataBnum.add(goodsReDomain.getGoodsCamount());
				goodsDomainList.add(goodsReDomain);
			}
			if (ListUtil.isEmpty(goodsDomainList)) {
				logger.error(CODE + ".makeOccontract.hashGoodsList.goodsDomainList", key);
				bilList.add(key);
				continue;
			}

			// 商品总金额须与areaCode中的金额一致
			if (contractMoney.compareTo(new BigDecimal(areaCode)) != 0) {
				logger.error(CODE + ".makeOccontract.contractMoney.areaCode",
						"contractMoney:" + contractMoney + ",ocContractGoodsReDomain:"
								+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}

			// dataBmoney须与areaName中的金额一致
			if (dataBmoney.compareTo(new BigDecimal(areaName)) != 0) {
				logger.error(CODE + ".makeOccontract.contractMoney.areaName",
						"contractMoney:" + dataBmoney + ",ocContractGoodsReDomain:"
								+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
				bilList.add(key);
				continue;
			}
			ocContractReDomain.setContractInmoney(contractInmoney); // 代金券
			ocContractReDomain.setContractMoney(contractMoney);
			ocContractReDomain.setGoodsMoney(contractMoney);
			ocContractReDomain.setDataBmoney(dataBmoney);
			ocContractReDomain.setGoodsPmbillno(dataBmoney.toString());
			ocContractReDomain.setDataBnum(dataBnum);
			ocContractReDomain.setGoodsNum(dataBnum);
			ocContractReDomain.setCashback(dataBmoney);
			ocContractReDomain.setGoodsPmoney(BigDecimal.ZERO);// 系统报价总金额
			ocContractReDomain.setContractRemark(ocContractGoodsReDomain.getMemo());// 合同备注

			OcPackageDomain ocPackageDomain = new OcPackageDomain();
			try {
				BeanUtils.copyAllPropertysNotNull(ocPackageDomain, ocContractReDomain);
				ocPackageDomain.setGoodsInmoney(contractMoney);
				ocPackageDomain.setGoodsMoney(contractInmoney);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 包裹明细
			ocPackageDomain.setContractGoodsList(goodsDomainList);
			List<OcPackageDomain> ocPackageDomains = new ArrayList<OcPackageDomain>();
			ocPackageDomains.add(ocPackageDomain);
			ocContractReDomain.setPackageList(ocPackageDomains);
			ocContractEngineService.sendsaveContractRe(ocContractReDomain);
		}
		if (ListUtil.isNotEmpty(bilList)) {
			logger.error(CODE + ".makeOccontract.bilList", JsonUtil.buildNormalBinder().toJson(bilList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null", JsonUtil.buildNormalBinder().toJson(bilList));
		}
		return new HtmlJsonReBean();
	}
}
