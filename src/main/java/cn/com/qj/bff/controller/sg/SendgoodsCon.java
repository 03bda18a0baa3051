package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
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
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	private static String CODE = "sg.sendgoods.con";

	@Autowired
	protected RsSkuService rsSkuService;

	@Autowired
	private WhStoreGoodsService whStoreGoodsService;

	@Autowired
	private SgSendgoodsService sgSendgoodsService;

	@Autowired
	private SgOcContractBaseService sgOcContractBaseService;

	@Autowired
	private WhWarehouseService whWarehouseService;

	@Autowired
	private OcContractService ocContractService;

	@Autowired
	SgSendgoodsLogService sgSendgoodsLogService;

	@Autowired
	private UserService userService;

	@Autowired
	private DaOrderLogService daOrderLogService;

	@Autowired
	private SgOccontractService sgOccontractService;

	@Autowired
	private CrpUrechargeService crpUrechargeService;

	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;

	@Autowired
	private RebUpointsService rebUpointsService;

	@Autowired
	private VdMemberAccountService vdMemberAccountService;

	@Autowired
	private CrpRechargeService crpRechargeService;

	@Autowired
	private CrpUrechargelistService crpUrechargelistService;

	private static final String SETT_BLACE = "REB";

	@Autowired
	OrgCompanyService orgCompanyService;

	@Override
	protected String getContext() {
		return "sendgoods";
	}
	/**
	 * 创建发货单
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveSendGoods(request, paramStr);
	}

	private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
		SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		sgSendgoodsBean.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			sgSendgoodsDomain.setTenantCode(getTenantCode(request));
			return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain);
		}
		return htmlJsonReBean;
	}


	/**
	 * 拆单
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
	@ResponseBody
	public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSplitSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveSplitSendGoods(request, paramStr);
	}

	private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
		SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		sgSendgoodsBean.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			sgSendgoodsDomain.setTenantCode(getTenantCode(request));
			if(ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())){
				sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
			}
			logger.info("sgSendgoodsDomainc1:" + JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
			return sgOcContractBaseService.sendSaveSplitSendgoods(sgSendgoodsDomain);
		}
		return htmlJsonReBean;
	}

	private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
		if (ListUtil.isEmpty(goodsList)) {
			logger.error(CODE + ".makeMap", "goodsList is null");
			return null;
		}
		Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
		}
		return map;
	}

	private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean) {
		if (null == sgSendgoodsBean) {
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}
		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgSendgoodsBean);
		} catch (Exception e) {
			logger.error(CODE + ".makeSgSendgoodsDomain.copy", "sgSendgoodsDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
		map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
		OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);
		if (null == contractReDomain) {
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		try {
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}
		// 仓库名称
		if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());

		if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
		if (MapUtil.isEmpty(goodsMap)) {
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<SgSendgoodsGoodsDomain>();
		BigDecimal sum = BigDecimal.ZERO;
		for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
			OcContractGoodsDomain ocContractGoodsDomain = goodsMap
					.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if (null == ocContractGoodsDomain) {
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain",
						"ocContractGoodsDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, contractReDomain);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoodsBean.getContractBillcode());
			if (null == sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()
					|| BigDecimal.ZERO.compareTo(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()) == 0) {
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsBean.getSendgoodsGoodsCweight());
			}
			BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
			if (null == contractGoodsMoney) {
				contractGoodsMoney = BigDecimal.ZERO;
			}
			sum = sum.add(contractGoodsMoney);

			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
		return new HtmlJsonReBean(sgSendgoodsDomain);
	}

	/**
	 * 根据主键获取发送商品服务信息
	 * 
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getSendgoods", "param is null");
			return null;
		}
		return sgSendgoodsService.getSendgoods(sendgoodsId);
	}

	/**
	 * 修改发送商品服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoods(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		logger.info("controller1111111111" + sgSendgoodsDomain.toString());
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));

		return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
	}
	/**
	 * 修改发送商品服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsDate(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		logger.info("controller1111111111" + sgSendgoodsDomain.toString());
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));

		return sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
	}
	
	/**
	 * 用户修改发送商品服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsByMemberCode(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));

		sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
    	sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
		return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
	}
	/**
	 * 门店修改发送商品服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsByGoodsSupplierCode(HttpServletRequest request, String paramStr, String userinfoCode, String userinfoName) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
				SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));

		sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
    	sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
		return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
	}



	/**
	 * 根据发送商品服务主键删除相应发送商品服务信息
	 * 
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".deleteSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return sgSendgoodsService.deleteSendgoods(sendgoodsId);
	}

	/**
	 * 查询发送商品服务表信息
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return buildSendgoods(param);
	}

	@RequestMapping(value = "querySendgoodsStockPage.json", name = "查询占用库存")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsStockPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(param);

		HashMap<String, Object> sgMap = new HashMap<String, Object>();

		for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {


			sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
			SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService
					.querySendgoodsGoodsPage(sgMap);
			if (null == querySendgoodsGoodsPage || ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
				logger.info(CODE + ".querySendgoodsGoodsPage is null =-=",sgMap);
			}else {
				sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
			}

			if (StringUtils.isNotBlank(sgSendgoodsReDomain.getWarehouseCode())){
				Map<String, Object> warehouseCodeMap =new HashMap<>();
				warehouseCodeMap.put("tenantCode",getTenantCode(request));
				warehouseCodeMap.put("warehouseBtype",sgSendgoodsReDomain.getWarehouseCode());
				warehouseCodeMap.put("warehouseCtype","1");
				SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(warehouseCodeMap);
				logger.error(CODE + ".queryStoreSkuPageNew" + JsonUtil.buildNonDefaultBinder().toJson(warehouseCodeMap)+whWarehouseReDomainSupQueryResult.getList());
				if(ListUtil.isNotEmpty(whWarehouseReDomainSupQueryResult.getList())){
					String areaName = whWarehouseReDomainSupQueryResult.getList().get(0).getAreaName();

					sgSendgoodsReDomain.setPricesetCurrency(areaName.substring(areaName.lastIndexOf(",") + 1, areaName.length()));
					sgSendgoodsReDomain.setPricesetCurrency1(whWarehouseReDomainSupQueryResult.getList().get(0).getWarehousePhone());


				}

			}
		}
		return sg;
	}


}
