package cn.com.qj.bff.controller.sg;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractSettlDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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

@Controller
@RequestMapping(value="/web/sg/sendgoods", name="发送商品服务")
public class SendgoodsCon  extends SpringmvnNewController{
    private static String CODE = "sg.sendgoods.con";
	@Autowired
	protected RsSkuService rsSkuService;
	@Autowired
	private WhStoreGoodsService whStoreGoodsService;
	@Autowired
	private SgOcContractBaseService sgOcContractBaseService;
	@Autowired
	private UserService userService;
	@Autowired
	private SgOccontractService sgOccontractService;


	/**
	 *  分页查询仓库商品库存，导出时异步生成Excel
	 * @param request
	 * @return
	 */
	public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPageNew(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = new SupQueryResult();
		String exportFlag = null != param && null!= param.get("exportFlag") ? (String)param.get("exportFlag"):"false";
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag){
			String fileName = "WarehouseInventory";
			if(EmptyUtil.isEmpty(param.get("excelTemplate"))) {
				param.put("excelTemplate","WarehouseInventory");
			}
			logger.error(CODE + ".queryStoreSkuPageNew.param", param.toString() + "==fileName=="+fileName);
			exportExcelAsy(param, request, fileName, "wh.whStoreGoods.queryStoreSkuPage");

			return  whStoreSkuReDomainSupQueryResult;
		}

        whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(param);

		if(ListUtil.isNotEmpty(whStoreSkuReDomainSupQueryResult.getList())){
			Map<String,Object>map=new HashMap<>();
			map.put("tenantCode",getTenantCode(request));
			map.put("memberCode",getTeananMemberCode(request));
			for (WhStoreSkuReDomain whStoreSkuReDomain:whStoreSkuReDomainSupQueryResult.getList()
				 ) {
				map.put("skuNo",whStoreSkuReDomain.getSkuNo());
				SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult=rsSkuService.querySkuPage(map);
				if(ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())){
					//商品类型
					RsSkuReDomain rsSkuReDomain=rsSkuReDomainSupQueryResult.getList().get(0);
					if("00".equals(rsSkuReDomain.getGoodsType())){
						whStoreSkuReDomain.setAttribute("平台");
					}
				}

				UmUserinfoReDomainBean userinfo=userService.getUserinfoByCode(whStoreSkuReDomain.getMemberBcode(),whStoreSkuReDomain.getTenantCode());
				if(null!=userinfo){
					if(StringUtils.isNotBlank(userinfo.getQualityQtypeName())&&userinfo.getQualityQtypeName().contains("直营店")){
						whStoreSkuReDomain.setStoreFlag("0");
					}else{
						whStoreSkuReDomain.setStoreFlag("1");
					}
				}
			}

		}
		return whStoreSkuReDomainSupQueryResult;
	}
	/**
	 * 多订单合并发货
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "sendManySgOccontractSendgoodsPlus.json", name = "多订单合并发货验证版")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoodsPlus(HttpServletRequest request,String paramStr,String warehouseCode,String skuCode){
		if(StringUtils.isEmpty(warehouseCode) || StringUtils.isEmpty(skuCode)){
			logger.error(CODE + ".sendManySgOccontractSendgoodsPlus","warehouseCode & skuCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"选择仓库信息有误！");
		}
		//查询仓库中是否存在所选商品
		SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult =queryStoreSkuPageNew(request);
		long total = whStoreSkuReDomainSupQueryResult.getTotal();
		if(total >=1){
			return sendManySgOccontractSendgoods(request, paramStr);
		}else {
			logger.error(CODE + ".sendManySgOccontractSendgoodsPlus","skuNub is error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"选择商品数量有误！");
		}
	}

	/**
	 * 校验SAP库存
	 *
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "checkStoreGoodsBySap.json", name = "校验SAP库存")
	@ResponseBody
	public HtmlJsonReBean checkStoreGoodsBySap(HttpServletRequest request, String paramStr) {
		logger.error(CODE + ".checkStoreGoodsBySap", paramStr);
		if (StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		HtmlJsonReBean htmlJsonReBean = whStoreGoodsService.checkStoreGoodsBySap(paramStr);
		return JsonUtil.buildNormalBinder().getJsonToObject((String) htmlJsonReBean.getDataObj(),HtmlJsonReBean.class);
	}
	/**
	 * 多订单合并发货
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "sendManySgOccontractSendgoods.json", name = "多订单合并发货")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoods(HttpServletRequest request,String  paramStr) {
		if(StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".sendManySgOccontractSendgoods","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr,SgOccontractReDomain.class);
		BigDecimal sgNum = BigDecimal.ZERO;
		BigDecimal sgContractMoney = BigDecimal.ZERO;
		BigDecimal sgContractInMoney = BigDecimal.ZERO;

		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<SgOccontractGoodsDomain>();
		SgOccontractReDomain sgOccontractRe = new SgOccontractReDomain();
		if(ListUtil.isEmpty(sgOccontractReDomainList)){
			logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomainList", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		logger.error("sgOccontractReDomainList----", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomainList));

		if(ListUtil.isNotEmpty(sgOccontractReDomainList)) {

			for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {

				if (StringUtils.isBlank(sgOccontractReDomain.getContractBillcode())
						|| ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomain", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
				}

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("tenantCode", getTenantCode(request));
				map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
				SupQueryResult<SgOccontractReDomain> supQueryResult = sgOccontractService.queryOccontractReDomainPage(map);
				if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
					SgOccontractReDomain sgOccontractReDomain1 = supQueryResult.getList().get(0);
					if (ListUtil.isEmpty(sgOccontractReDomain1.getSgOccontractGoodsDomainList())) {
						logger.error(CODE + ".sendManySgOccontractSendgoods", "sgOccontractGoodsDomainList is null");
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
					}

					Map<String, Object> map1 = new HashMap<>();
					for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain1.getSgOccontractGoodsDomainList()) {
						String str = "";
						if ("1".equals(goodsDomain.getContractGoodsGtype())) {
							continue;
						}

						str = makeWareHouse(goodsDomain);
						logger.info("-------工厂,仓库====", goodsDomain.getGoodsProperty2() + "," + goodsDomain.getGoodsProperty3());
						if (StringUtils.isNotBlank(str)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
						}

						map1.put(goodsDomain.getSkuCode(), goodsDomain);
					}

					if (null != sgOccontractReDomain1.getContractPaygmoney() && "".equals(sgOccontractReDomain1.getContractPaygmoney()) && sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0) {
						map1.put("gPayMoney", sgOccontractReDomain1.getContractPaygmoney());
					}
					if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())) {
						for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()) {
							map1.put(settlDomain.getContractSettlBlance(), settlDomain);
						}
					}

					HtmlJsonReBean htmlJson = checkContractNum(request, sgOccontractReDomain, map1);
					if ("error".equals(htmlJson.getSysRecode())) {
						return htmlJson;
					}
					sgOccontractGoodsDomainList.addAll(sgOccontractReDomain.getSgOccontractGoodsDomainList());
					sgNum = sgNum.add(sgOccontractReDomain.getGoodsNum());
					sgContractMoney = sgContractMoney.add(sgOccontractReDomain.getContractMoney());
					sgContractInMoney = sgContractInMoney.add(sgOccontractReDomain.getContractInmoney());

				} else {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "supQueryResult is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
				}
			}
		}
		try {
			BeanUtils.copyAllPropertys(sgOccontractRe, sgOccontractReDomainList.get(0));
			sgOccontractRe.setGoodsNum(sgNum);
			sgOccontractRe.setContractMoney(sgContractMoney);
			sgOccontractRe.setContractInmoney(sgContractInMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		sgOccontractRe.setContractRemark(request.getParameter("sendgoodsRemark"));
		sgOccontractRe.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
		sgOccontractRe.setPackageRemark(request.getParameter("packageRemark"));
		HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSaveManyPoolSendgoods(sgOccontractRe);
		return htmlJsonReBean;
	}

	/**
	 * 设置商品的公司代码，并拆分工厂和仓库代码
	 *
	 * @param goodsDomain
	 * @return 出错时的提示信息，正常时为null
	 */
	private String makeWareHouse(SgOccontractGoodsDomain goodsDomain) {
		String companyOCode = getCompanyCode(goodsDomain.getMemberMcode(), goodsDomain.getTenantCode());
		if (StringUtils.isBlank(companyOCode)) {
			logger.error(CODE + ".makeWareHouse.getCompanyCode", goodsDomain.getContractGoodsId() + ":companyOCode is null");
			return goodsDomain.getGoodsNo() + "商品对应的公司代码为空";
		}
		goodsDomain.setGoodsProperty1(companyOCode);

		String wareHouseCode = goodsDomain.getGoodsProperty3();
		if (StringUtils.isNotBlank(wareHouseCode)) {
			int length = wareHouseCode.length();
			if (length == 8) {

				String factoryCode = wareHouseCode.substring(0, length - 4);
				goodsDomain.setGoodsProperty2(factoryCode);

				wareHouseCode = wareHouseCode.substring(length - 4);
				goodsDomain.setGoodsProperty3(wareHouseCode);
			}
		}


		return null;
	}
}
