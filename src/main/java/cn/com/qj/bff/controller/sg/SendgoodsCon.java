/*
 * Serves the JSON endpoints under /web/sg/sendgoods for dispatch notes (发货单). They cover building
 * a dispatch from an order, splitting and merging orders into dispatches, updating and moving
 * dispatch states, paged queries, packages, push-data records and Excel export. Most endpoints
 * parse request parameters or a JSON paramStr, stamp the tenant code taken from the request, and
 * delegate to an injected service. The shared mutable state is only the injected service
 * references. Creation goes through makeSgSendgoodsDomain, which merges request lines with the
 * stored order. Merged shipping runs checkContractNum once per order before one combined dispatch
 * is saved. The overridden makeExcelData turns exported query JSON into rows by template name.
 */
package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractSettlDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterSubsetDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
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
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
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

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	/**
	 * Prefix for every log key written by this controller, so log entries can be traced back to
	 * the failing method.
	 */
	private static String CODE = "sg.sendgoods.con";

	@Autowired
	protected RsSkuService rsSkuService;

	@Autowired
	private WhStoreGoodsService whStoreGoodsService;//仓库商品

	@Autowired
	private SgSendgoodsService sgSendgoodsService;

	@Autowired
	private SgOcContractBaseService sgOcContractBaseService;

	@Autowired
	private WhWarehouseService whWarehouseService;

	@Autowired
	private OcContractService ocContractService;//结算

	@Autowired
	SgSendgoodsLogService sgSendgoodsLogService;

	@Autowired
	private UserService userService;

	@Autowired
	private DaOrderLogService daOrderLogService;

	@Autowired
	private SgOccontractService sgOccontractService;

	@Autowired
	private CrpUrechargeService crpUrechargeService;//授信账户查询

	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;//账户信息

	@Autowired
	private RebUpointsService rebUpointsService;

	@Autowired
	private VdMemberAccountService vdMemberAccountService;

	@Autowired
	private CrpRechargeService crpRechargeService;

	@Autowired
	private CrpUrechargelistService crpUrechargelistService;

	/**
	 * Map key used by checkContractNum to find the settlement entry whose contractSettlOpemo holds
	 * a discount percentage.
	 */
	private static final String SETT_BLACE = "REB";

	@Autowired
	OrgCompanyService orgCompanyService;

	@Override
	protected String getContext() {
		// Context name handed to the base controller.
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
		// An empty body is rejected with an error bean whose message is "null", before any JSON
		// binding happens.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveSendGoods(request, paramStr);
	}

	/**
	 * Shared by saveSendgoods and saveSendgoodsSg. It binds the JSON to a bean and builds the
	 * dispatch domain via makeSgSendgoodsDomain. The dispatch is saved only when that build
	 * succeeds and carries a data object; any error bean from the build goes back to the caller
	 * unchanged.
	 */
	private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
		SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		// The tenant must be on the bean before the build, because the order lookup inside
		// makeSgSendgoodsDomain reads tenantCode from the properties copied off this bean.
		sgSendgoodsBean.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			// Set again because the build copies the stored order's properties over the domain,
			// which can replace the tenant taken from the request.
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

	/**
	 * Split flow: same build as saveSendGoods, but the settlement list from the request is carried
	 * over and the save goes through sgOcContractBaseService.sendSaveSplitSendgoods.
	 */
	private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
		SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
		sgSendgoodsBean.setTenantCode(getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
			SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
			sgSendgoodsDomain.setTenantCode(getTenantCode(request));
			// The request's settlement list replaces the domain's list only when non-empty;
			// otherwise the domain keeps whatever the property copies left there.
			if(ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())){
				sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
			}
			logger.info("sgSendgoodsDomainc1:" + JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
			return sgOcContractBaseService.sendSaveSplitSendgoods(sgSendgoodsDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * Indexes order lines by contractGoodsCode so requested lines can be matched in constant time.
	 * When two lines share a code, the later one wins. An empty list yields null, not an empty
	 * map.
	 */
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

	/**
	 * Builds an unsaved SgSendgoodsDomain from the request bean and the stored order. On success
	 * the domain is wrapped as the data object of a success bean. Each failure (no lines, copy
	 * error, unknown order, order without lines, unmatched line) returns an error bean
	 * immediately, so no partial domain ever leaves this method.
	 */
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
			// Request values are copied first and the order's values are copied over them
			// afterwards, so for any property both share, the stored order wins.
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgSendgoodsBean);
		} catch (Exception e) {
			logger.error(CODE + ".makeSgSendgoodsDomain.copy", "sgSendgoodsDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}

		Map<String, Object> map = new HashMap<String, Object>();
		// The order is looked up by the bill code and tenant now sitting on the domain, both of
		// which came from the request bean.
		map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
		map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
		OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);
		if (null == contractReDomain) {
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		try {
			// From here on, header fields such as member and supplier data reflect the stored
			// order rather than the request.
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}
		// 仓库名称
		if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		// The header weight comes from the request's goodsCweight, not from the order.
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
		// Every requested line must match an order line by contractGoodsCode. The first unmatched
		// line aborts the whole build with "订单商品异常".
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
				// Order-line values are copied first, then the order header. Header values
				// therefore overwrite any line property with the same name.
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, contractReDomain);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			// The bill code on each dispatch line comes from the requested line, overriding both
			// copies.
			sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoodsBean.getContractBillcode());
			// Requested quantity and weight are used only when the copies left no quantity or a
			// zero quantity. For example, a copied quantity of 0 and a requested 3 gives 3, but a
			// copied 2 keeps 2 and ignores the request.
			if (null == sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()
					|| BigDecimal.ZERO.compareTo(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()) == 0) {
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
				sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsBean.getSendgoodsGoodsCweight());
			}
			// The header's goodsMoney sums the full money of each matched order line, with null
			// counted as 0. For example, lines of 100 and 50.5 give 150.5, whatever quantities
			// were requested.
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
		// A null id returns null without calling the service.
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
		// Binds the whole JSON payload as a dispatch domain and passes it to the generic update
		// with the request's tenant.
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
		// Same binding as updateSendgoods, but routed to the service's date-specific update.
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

		// For member-side edits, the supplier code and name are taken from the payload's own
		// member code and name before the update.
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

		// The supplier is taken from the userinfoCode and userinfoName request parameters. They
		// may be null when those parameters are absent.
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
		// A null id returns an error bean without calling the service.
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
			// "order" and "fuzzy" are the sort and fuzzy-search switches passed to the query
			// services. The same pair is added in most query endpoints below.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return buildSendgoods(param);
	}

	/**
	 * Returns a page of dispatches, each with its goods lines attached. Dispatches with a
	 * warehouse code also get location data from the first warehouse whose warehouseBtype equals
	 * that code, with warehouseCtype "1".
	 */
	@RequestMapping(value = "querySendgoodsStockPage.json", name = "查询占用库存")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsStockPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(param);

		// One map is reused for every row. Only sendgoodsCode is overwritten per dispatch, and the
		// map carries no tenant code.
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
				// The dispatch's warehouseCode is matched against the warehouse's warehouseBtype
				// field, not its own code.
				warehouseCodeMap.put("warehouseBtype",sgSendgoodsReDomain.getWarehouseCode());
				warehouseCodeMap.put("warehouseCtype","1");
				SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(warehouseCodeMap);
				logger.error(CODE + ".queryStoreSkuPageNew" + JsonUtil.buildNonDefaultBinder().toJson(warehouseCodeMap)+whWarehouseReDomainSupQueryResult.getList());
				if(ListUtil.isNotEmpty(whWarehouseReDomainSupQueryResult.getList())){
					String areaName = whWarehouseReDomainSupQueryResult.getList().get(0).getAreaName();

					// Keeps the text after the last comma of the area name. For example, "A,B,C"
					// gives "C"; with no comma, lastIndexOf returns -1 and the whole name is kept.
					// The warehouse phone goes into pricesetCurrency1.
					sgSendgoodsReDomain.setPricesetCurrency(areaName.substring(areaName.lastIndexOf(",") + 1, areaName.length()));
					sgSendgoodsReDomain.setPricesetCurrency1(whWarehouseReDomainSupQueryResult.getList().get(0).getWarehousePhone());


				}

			}
		}
		return sg;
	}

	/**
	 * <pre>
	 * 功能描述：查询发送商品服务 分页列表
	 * 
	 * @param request
	 * 			  请求类</br>
	 * </pre>
	 */
	@RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.info("param is +=-=+",param);

		// Uses buildSendgoods, so an empty result comes back as null rather than an empty page.
		return buildSendgoods(param);
	}
	/**
	 * Runs the page query and attaches goods lines to each dispatch. It returns null when there
	 * are no rows. When the filter asks for rejected dispatches, the remark is also decoded.
	 */
	private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String,Object> map){

		SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(map);
		if (null != sg && !ListUtil.isEmpty(sg.getList())) {
			Map<String, Object> sgMap = new HashMap<String, Object>();
			for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
				// The single sgMap is reused across rows; each iteration only replaces
				// sendgoodsCode.
				sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
				SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService
						.querySendgoodsGoodsPage(sgMap);
				if (null != querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
					sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
				} else {
					logger.info(CODE + ".querySendgoodsGoodsPage is null =-=",sgMap);
				}
				//查询已拒绝的拒绝理由
				if(map.containsKey("dataOpnextbillstate") && map.get("dataOpnextbillstate").equals("-11") && StringUtils.isNotBlank(sgSendgoodsReDomain.getSendgoodsRemark())){
					String sendgoodsRemark = sgSendgoodsReDomain.getSendgoodsRemark();
					Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(sendgoodsRemark,String.class,Object.class);
					if (null != jsonToMap) {
						sgSendgoodsReDomain.setSendgoodsRemark(String.valueOf(jsonToMap.get("msg")));
					}
				}
			}
			return sg;
		}
		return null;
	}

	/**
	 * <pre>
	 * 功能描述：用户查询发送商品服务 分页列表
	 * @param request 请求类</br>
	 * </pre>
	 */
	@RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {
		// Same enrichment as querySendgoods, but the filter map comes from the base helper
		// getMemberCodeQueryMapParams.
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return buildSendgoods(param);
	}
	@RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {
		// Uses the same member-scoped params but returns the raw page: no goods lines, no remark
		// decoding, and no null substitution for an empty result.
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsService.querySendgoodsPage(param);
	}

	/**
	 * <pre>
	 * 功能描述：查询发货单商品 分页列表
	 * @param request
	 * 			  分页参数</br>
	 * </pre>
	 */
	@RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		
		// Queries dispatch goods lines directly from the request filters, not dispatch headers.
		return sgSendgoodsService.querySendgoodsGoodsPage(param);
	}
	/**
	 * <pre>
	 * 功能描述：更新发送商品服务状态
	 * </pre>
	 */
	@RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsState(String sendgoodsId, Integer dataState, Integer oldDataState) {
		// The id arrives as a string and is converted with Integer.valueOf, which throws
		// NumberFormatException for non-numeric input. The service receives the requested new and
		// old states plus a trailing null.
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".updateSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), dataState, oldDataState, null);
	}

	/**
	 * 根据仓库查找发货单商品
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySgSendGoodsGoodsByWhareHouse.json", name = "根据仓库查询发货单商品")
	@ResponseBody
	public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(HttpServletRequest request) {
		// Each goods line is enriched from the user found by its memberBcode. The user's phone
		// goes into memberMname and the company short name into memberName; lines with no user
		// keep their values.
		Map<String, Object> param = assemMapParam(request);
		SupQueryResult<SgSendgoodsGoodsReDomain> queryResult = sgSendgoodsService.querySgSendGoodsGoodsByWhareHouse(param);
		if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())){
			for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : queryResult.getList()) {
				//根据服务网点的编号查用户信息 userinfoPhone对应服务网点的联系电话、company_shortname对应服务网点的服务中心名称
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsGoodsReDomain.getMemberBcode(),getTenantCode(request));
				if (null != userinfoByCode){
					sgSendgoodsGoodsReDomain.setMemberMname(userinfoByCode.getUserinfoPhone());
					sgSendgoodsGoodsReDomain.setMemberName(userinfoByCode.getCompanyShortname());
				}
			}
		}
		return queryResult;
	}
	
	@RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
	@ResponseBody
	public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".editSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Fixed transition from state 1 to state 2; the service receives old state 1 as its third
		// argument.
		return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
	}
	
	@RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
	@ResponseBody
	public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".refuseSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Fixed transition from state 1 to state 6.
		return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
	}
	/**
	 * 发货单导出
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "sgOrderExcel.json", name = "发货单导出")
	@ResponseBody
	public HtmlJsonReBean sgOrderExcel(HttpServletRequest request) {
		// Starts an asynchronous Excel export and immediately returns an empty bean; the file is
		// produced by exportExcelAsy under the fixed file name. A missing session returns a bean
		// with message "未登录".
		Map<String, Object> param = assemMapParam(request);
		String fileName = "SendOutGoodsOrderExcel";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return new HtmlJsonReBean("未登录");
			}
			// Template defaults to "retailer" unless the request names one.
			if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
				param.put("excelTemplate","retailer");
			}
			//判断发货单导出是否需要明细
			String detailed = null == param.get("detailed") ? null : (String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
				param.put("excelTemplate","retailerDetail");
			}

			
		}
		
		logger.error(CODE + ".sgOrderExcel.param", param.toString() + "====" + fileName);
		exportExcelAsy(param, request, fileName, "sg.sendgoods.querySgSendgoodsPageReDomain");
		return new HtmlJsonReBean();
	}
	/**
	 * 审核查询发送商品服务分页列表，exportFlag为true时导出
	 * @param request
	 * @return SupQueryResult
	 */
	@RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
		// With exportFlag "true", starts a synchronous export and returns an empty page, or null
		// if the export throws. Otherwise it returns the audit page with logs, goods lines, totals
		// and user data attached to each dispatch.
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		UserSession userSession = getUserSession(request);
		result.put("memberCode", null == userSession ? null : userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";	
		Boolean flag= Boolean.valueOf(exportFlag);
        if(flag){
        	String excelTemplate = "SendgoodsAudiExport";
	    // The export template defaults to SendgoodsAudiExport but can be replaced through the
	    // excelTemplate parameter.
	    if(!EmptyUtil.isEmpty(param.get("excelTemplate"))){
    		excelTemplate = param.get("excelTemplate") + "";
    }
    
        	String fileName = "SendgoodsAudiPage";
        	String userCode = null == userSession ? "" : userSession.getUserCode();
        	Map<String ,Object> infoMap = new HashMap<String, Object>();
        	infoMap.put("userCode", userCode);
        	infoMap.put("fileName", fileName);
        	infoMap.put("headMap", ExcelExportTemplate.SendgoodsAudiPageExcelParam());
        	try {
        		exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
        	} catch (Exception e) {
        		logger.error(CODE +".queryContractPageComes.exportExcel", "导出异常！", e);
        		return null;
        	}
        	return new SupQueryResult<>();
        }
    	// Shared query map for both the log and the goods-line lookups; sendgoodsCode is replaced
    	// per dispatch while tenantCode stays.
    	Map<String, Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
        	for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()){
            	map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
                	sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;//发货数量
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;//发货金额
                BigDecimal contractOremoney = BigDecimal.ZERO;//发货差价
                BigDecimal sendgoodsNums = BigDecimal.ZERO;//发货数量
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
                	sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                	// Lines with a dispatch quantity add to three totals: quantity, price times
                	// quantity, and money minus price times quantity. For example, price 10,
                	// quantity 3 and money 35 add 3, 30 and 5. Every line, with or without that
                	// quantity, adds its goodsCamount to the total stored in dataBnum.
                	for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()){
                		if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()){
                			contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                			contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
                			contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
                		}
                		sendgoodsNums =sendgoodsNums.add(SgSendgoodsGoodsReDomain.getGoodsCamount());
                	}
                }
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                // User data keyed by memberBcode fills the quality type name, parent name and
                // userinfoOcode fields; dispatches without a matching user keep their values.
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));

				if (userinfoByCode != null) {
					sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
					sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
					sgSendgoodsReDomain.setEmployeeName(userinfoByCode.getUserinfoOcode());
				}
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
	}
 	/**
 	 * 
 	 * <pre>功能描述：审核获取发送商品服务信息</pre>
 	 * @param  sendgoodsId</p>
 	 * @param  getPrice</p>
 	 * @return SgSendgoodsReDomain</p>
 	 */
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId,String getPrice) {
		// A null id returns null before any lookup.
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		SgSendgoodsReDomain sendgoods = sgSendgoodsService.getSendgoods(sendgoodsId);
		if(null != sendgoods && ListUtil.isNotEmpty(sendgoods.getSgSendgoodsGoodsDomainList())){
			// Per line, not accumulated: money is price times dispatch quantity and the difference
			// is line money minus that product. Lines without a dispatch quantity get zero for
			// both.
			for (SgSendgoodsGoodsDomain SgSendgoodsGoodsReDomain : sendgoods.getSgSendgoodsGoodsDomainList()){
				BigDecimal contractSendnumMoney 	= BigDecimal.ZERO;//发货金额
				BigDecimal contractOremoney			= BigDecimal.ZERO;//发货差价
				if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()){
        			contractSendnumMoney = SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
        			contractOremoney = SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
        		}
				SgSendgoodsGoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
				SgSendgoodsGoodsReDomain.setContractOremoney(contractOremoney);
			}
		}
		// 信任额度 余额 累计积分 可用积分
		if (EmptyUtil.isEmpty(sendgoods) || StringUtils.isBlank(getPrice)) {
			return sendgoods;
		}
		String memberBcode = sendgoods.getMemberBcode();
		if (StringUtils.isBlank(memberBcode)){
			return sendgoods;
		}
		// One map is reused for three queries. Keys are removed between them so each query sees
		// tenantCode plus its own member key. Keys added inside queryFaccountOuterPage (order,
		// fuzzy, accountId) stay in the map for the points query.
		HashMap<String,Object> queryMap =  new HashMap<>();
		queryMap.put("tenantCode",sendgoods.getTenantCode());
		queryMap.put("userinfoCode",memberBcode);
		queryMap.put("dataState",0);
		//信用额度
		SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(queryMap);
		if (!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())) {
			sendgoods.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());
		}

		queryMap.remove("dataState");
		queryMap.remove("userinfoCode");

		//当前余额
		queryMap.put("merchantCode", memberBcode);
		// Runs through queryFaccountOuterPage so each account's dataState comes from its member
		// account.
		SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
		if (!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult) && ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
			sendgoods.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());
		}

		queryMap.remove("merchantCode");

		//积分
		queryMap.put("memberCode",memberBcode);
		SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
		if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())) {
			sendgoods.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());
		}

		return sendgoods;
	}
	/**
	 * Queries outer accounts and overwrites each account's dataState with the dataState of the
	 * first member account whose accountId equals the account's faccountOuterNo. A null list
	 * returns null. If any member-account lookup is empty, that account gets dataState 0 and the
	 * result is returned at once, leaving later accounts unchanged.
	 */
	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String,Object> queryMap) {

		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
		List<VdFaccountInfo> list = result.getList();
		if (null == list) {
			logger.error(CODE + ".queryFaccountOuterPage", "list is null");
			SupQueryResult<VdFaccountInfo> re= null;
			return re;
		}
		VdFaccountInfo vdFaccountOuterReDomain =null;

		for (int i=0;i< list.size();i++) {
			vdFaccountOuterReDomain =list.get(i);

			String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();

			// params is the caller's own map, not a copy, so the keys added or removed here are
			// visible to the caller afterwards.
			Map<String, Object> params = queryMap;
			if (null != params) {
				params.put("order", true);
				params.put("fuzzy", true);
				params.put("accountId",faccountOuterNo);
				params.remove("dataState");
			}
			SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
			List<VdMemberAccountReDomain> list1 = result1.getList();
			if (list1.isEmpty()){
				vdFaccountOuterReDomain.setDataState(0);
				return result;
			}
			VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);
			vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
		}
		return result;
	}

	/**
	 * <pre>
	 * 功能描述：获取订单的详情信息
	 * @param request
	 * 			  分页参数</br>
	 * @param contractBillcode
	 * 			  订单编号</br>
	 * </pre>
	 */
	@RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCode(HttpServletRequest request,String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		// Starts from the base page params and adds the bill code, then loads the single order
		// through the order service.
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);
		return ocContractService.getContractByCode(param);
	}


	/**
	 * 查询订单服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlat(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Restricts the platform order list to data states 2 and 3.
			param.put("dataStateStr", "2,3");
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * 查询订单服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// Same filter and flags as queryContractPagePlat.
			param.put("dataStateStr", "2,3");
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * 增加发送包裹服务
	 * 
	 * @param request
	 * @param sgSendgoodsPackageDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request,
			SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		// The form-bound package domain is passed through as bound, without adding the request's
		// tenant code.
		if (null == sgSendgoodsPackageDomain) {
			this.logger.error(CODE + ".saveSendgoodsPackage", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService
				.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 用户增加发送包裹数据
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageByMemberCode(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Shares sendSaveSendgoodsPackage with the platform and supplier package endpoints.
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	/**
	 * 发送增加
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	private HtmlJsonReBean sendSaveSendgoodsPackage(
			HttpServletRequest request, String paramStr) {
		// Binds one package from JSON, stamps the tenant and saves it; used by three endpoints.
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil
				.buildNormalBinder().getJsonToObject(paramStr,
						SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 批量增加发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request,
			String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".saveSendgoodsPackageBatch",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = null;
		List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList;
		try {
			// A binding failure or an empty list both return the same conversion error before
			// anything is saved.
			sgSendgoodsPackageDomainList = (List) JsonUtil.buildNormalBinder()
					.getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
			if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
						"sgSendgoodsPackageDomainList转换异常");
			}
		} catch (Exception e) {
			this.logger.error(CODE + ".sgSendgoodsPackageDomainList",
					"fileList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"sgSendgoodsPackageDomainList转换异常");
		}
		// Packages are saved one at a time. The loop does not stop on a failed save, and only the
		// last service result is returned.
		for (SgSendgoodsPackageDomain sgSendgoodsPackageDomain : sgSendgoodsPackageDomainList) {
			sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
			htmlJsonReBean = this.sgSendgoodsService
					.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * 修改发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsPackageByMemberCode(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Binds the package JSON, stamps the tenant and updates it through the service.
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil
				.buildNormalBinder().getJsonToObject(paramStr,
						SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.updateSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 查询发货单服务
	 * 
	 * @param request
	 * @param sendgoodsPackageCode
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
	@ResponseBody
	public SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(
			HttpServletRequest request, String sendgoodsPackageCode) {
		// Only null is rejected; an empty code still reaches the service.
		if (null == sendgoodsPackageCode) {
			this.logger.error(CODE + ".querySendgoodsPackageByMemberCode",
					"param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return this.sgSendgoodsService.getSendgoodsPackageByCode(tenantCode,
				sendgoodsPackageCode);
	}

	/**
	 * 推送下级发货单服务
	 * 
	 * @param request
	 * @param paramStr
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
	@ResponseBody
	public HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request,
			String paramStr, String userinfoCode) {
		// Order matters: the original dispatch is updated and moved from state 0 to 8 first, then
		// a second copy of the same payload is saved as a new dispatch for the subordinate user.
		// Only the save's result is returned; the update results are ignored.
		if (StringUtils.isEmpty(paramStr) || StringUtils.isEmpty(userinfoCode)) {
			this.logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		// The code is cleared only on this update copy. The new dispatch is bound again from the
		// raw JSON, so it still carries the sendgoodsCode from the payload.
		sgSendgoodsDomain.setSendgoodsCode(null);
		//将原发货单状态修改为8
		this.sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
		this.sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId()
				,8,0,null);
		//生成下级用户的发货单数据
		SgSendgoodsDomain sgSendgoodsDomain2 = (SgSendgoodsDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, SgSendgoodsDomain.class);
		// The new dispatch belongs to the subordinate user code and has no id, so the save treats
		// it as a new record.
		sgSendgoodsDomain2.setMemberCode(userinfoCode);
		sgSendgoodsDomain2.setSendgoodsId(null);
		sgSendgoodsDomain2.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain2);
	}

	/**
	 * 查询当前用户下属的用户列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String userPcode = this.getMerchantCode(request);
		// Lists users whose parent code is the current merchant code from the base controller.
		param.put("userinfoParentCode", userPcode);
		return this.userService.queryUserinfoPage(param);
	}

	/**
	 * 商户查询发送商品服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(
			HttpServletRequest request) {
		// Supplier-scoped filter map from the base helper, returned as a raw page without
		// enrichment.
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsPage(param);
	}

	/**
	 * 增加平台发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackagePlatform(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	/**
	 * 增加发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsData(HttpServletRequest request,
			SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".saveSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Push-data records get the request's tenant before saving.
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 根据id获取发货推送数据
	 * 
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
		// A null id returns null without a service call.
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".getSendgoodsData", "param is null");
			return null;
		}
		return this.sgSendgoodsService.getSendgoodsData(sendgoodsDataId);

	}

	/**
	 * 更新发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request,
			SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".updateSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Tenant is stamped on the update as well.
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.updateSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 根据id删除发货推送数据
	 * 
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
		// A null id returns an error bean without a service call.
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".deleteSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.deleteSendgoodsData(sendgoodsDataId);
	}

	/**
	 * 查询发货推送数据
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		// Plain paged query of push-data records with sort and fuzzy flags.
		return this.sgSendgoodsService.querySendgoodsDataPage(param);
	}

	/**
	 * 更新发货推送数据状态
	 * 
	 * @param sendgoodsDataId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId,
			Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger
					.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Converts the string id with Integer.valueOf and passes both states plus a trailing null
		// to the service.
		return this.sgSendgoodsService.updateSendgoodsDataState(Integer
				.valueOf(sendgoodsDataId), dataState, oldDataState, null);
	}

	/**
	 * 增加发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request,
			SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		if (null == sgSendgoodsDatabakDomain) {
			this.logger.error(CODE + ".saveSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Backup push-data records follow the same save path as the main records, with the tenant
		// stamped.
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 根据id获取发货推送数据
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDatabakReDomain getSendgoodsDataBak(
			Integer sendgoodsDatabakId) {
		// A null id returns null without a service call.
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".getSendgoodsDataBak", "param is null");
			return null;
		}
		return this.sgSendgoodsService.getSendgoodsDatabak(sendgoodsDatabakId);

	}

	/**
	 * 更新发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request,
			SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		// This overloads updateSendgoodsData by parameter type; Spring routes it through the
		// updateSendgoodsDataBak.json mapping, and it updates the backup record.
		if (null == sgSendgoodsDatabakDomain) {
			this.logger
					.error(CODE + ".updateSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 根据id删除发货推送数据
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {
		// A null id returns an error bean without a service call.
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".deleteSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.deleteSendgoodsDatabak(sendgoodsDatabakId);
	}

	/**
	 * 查询发货推送数据
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		// Plain paged query of backup records.
		return this.sgSendgoodsService.querySendgoodsDatabakPage(param);
	}

	/**
	 * 更新发货推送数据状态
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId,
			Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger
					.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same state change shape as the main push-data records, applied to the backup table.
		return this.sgSendgoodsService.updateSendgoodsDatabakState(Integer
				.valueOf(sendgoodsDatabakId), dataState, oldDataState, null);
	}

	/**
	 * 商家查询发货列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(
			HttpServletRequest request) {
		// Same supplier-scoped query as querySendgoodsPageForgoodsSupplierCode.
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsPage(param);
	}

	@RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
		// A null id returns null without a service call.
		if (StringUtils.isBlank(sendgoodsId)) {
			this.logger.error(CODE + ".getSendgoodsForSup", "param is null");
			return null;
		}
		return sgSendgoodsService.getSendgoods(sendgoodsId);
	}

	/**
	 * 商家增加发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request,
			String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".saveSendgoodsPackageForSup",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Supplier packages go through the shared JSON package save.
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	@RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
	@ResponseBody
	public OcContractReDomain getContractByCodeSg(HttpServletRequest request, String contractBillcode) {
		// Same lookup as getContractByCode, under a separate mapping.
		if (StringUtils.isBlank(contractBillcode))
			return null;
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);
		return ocContractService.getContractByCode(param);
	}


    /**
     * 商发货接口
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Reuses the full saveSendGoods build and save flow.
        return saveSendGoods(request, paramStr);
    }

    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        // A null id returns null without a service call.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".getAudiSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same fixed 1-to-2 transition as editSendgoodsState, under a member-facing mapping.
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
    }

    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same fixed 1-to-6 transition as refuseSendgoodsState.
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
    }

    /**
     * 换货
     * @param sgGoodsDomainStr
     * @return
     */
    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The payload is a JSON array of goods lines; an empty or unparsable array returns an
        // error.
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList=JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
        if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsGoodsDomainList) {
            // Every line must reference its parent through sendgoodsGoodsOldcode. The first line
            // without one aborts the request before any line is sent to the service.
            if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())) {
                logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }
            sgSendgoodsGoodsDomain.setTenantCode(getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
        return htmlJsonReBean;
    }

    /**
     * 回写订单池和订单的发货商品信息
     * @param sgGoodsDomainStr
     * @return
     */
    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The payload is bound as a whole dispatch, and its data is written back to the order and
        // order pool by the service.
        SgSendgoodsDomain sgSendgoodsDomain=JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
     if(sgSendgoodsDomain==null){
         logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
     }
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }

    /**
     * 更新发货单打印次数   自动
     * @param request
     * @return
     */
    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Automatic and manual print counting both call the same service method with the raw
        // request filters; only the mapping differs.
        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    /**
     * 更新发货单打印次数    手动
     * @param request
     * @return
     */
    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        // Builds a map of dashboard counters by running a series of count queries that all mutate
        // one shared param map. Keys set for one query stay in place for later ones unless they
        // are removed, so reordering the steps changes the filters. The current session's user
        // parent code is the member filter throughout.
        Map<String, Object> param=assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String,Object> map=new HashMap<>();

        // Refund and order counts filter on memberCcode; the dispatch counts further down switch
        // to memberCode.
        param.put("memberCcode",userSession.getUserPcode());
        //查询退单数量
        param.put("dataState", "0");
        String ocRefundCount=sgSendgoodsService.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);

        //查询订单数量
        param.put("dataState", "2");
        String sgContractCount=sgSendgoodsService.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);

        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());

        //查询发货单 待拣货状态数量
        param.put("dataState", "9,-2");
        String sgSendgoodsPickCount=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);
        //查询发货单 待出库状态数量
        param.put("dataState", "10,11");
        // contractPumode "0,2" set here also applies to the following in-delivery count, because
        // it is only removed in the completed branch.
        param.put("contractPumode", "0,2");
        String sgSendgoodsWaitingCount=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);

        //查询配送中
        param.put("dataState", "3");
        String sgSendgoods=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);

        //查询已完成
        achieveflag = null == param.get("achieveflag") ? "" : param.get("achieveflag").toString();
        if (StringUtils.isNotBlank(achieveflag)) {
            param.put("dataState", "7");
            param.remove("contractPumode");
            String sgSendgoodsComCount=sgSendgoodsService.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }

        // 查询自提发货单 待自提
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState", "10");
        param.put("contractPumode", "1");
        String sgSendgoodsSelfDel=sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);

        //查询当天的调度数量
        String excOrderflag = null == param.get("excOrderflag") ? "" : param.get("excOrderflag").toString();
        // The dispatch count for today runs only when excOrderflag is present. It switches back to
        // memberCcode and drops the state and mode filters.
        if (StringUtils.isNotBlank(excOrderflag)) {
            param.put("contractSendstate", "0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            // The day window is built from the server's default time zone as the current date plus
            // " 00:00:00" and " 23:59:59".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            String startDate=format+" 00:00:00";
            String endDate=format+" 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount=sgSendgoodsService.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);
        }

        // Returns the counters under fixed keys; counters whose branch did not run are absent from
        // the map.
        return new HtmlJsonReBean("success", "", map);
    }

    /**
     * 发货调度
     * @return
     */
    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        // Triggers dispatch scheduling in the service with no parameters.
        return sgSendgoodsService.autoSend();
    }

    //下一步操作
    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Advances the dispatch identified by sendgoodsCode, with the request filters passed
        // along.
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);

    }

    //下一步操作
    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Identical to saveSendgoodsNext under a second mapping.
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);
    }

    //支付
    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request, SgSendgoodsDomain sgSendgoodsDomain) {
        logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
        if (null == sgSendgoodsDomain) {
            logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Form-bound dispatch, stamped with the tenant and passed to the generic update.
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }

    /**
     * 发货单获取报表的数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        // Counts dispatches in two next-bill states: 1 into shelveOrder and -60 into failOrder.
        // Each count is the size of the returned list, so it is bounded by whatever paging the
        // params carry. The result is wrapped as a one-element list.
        Map<String, Object> param=assemMapMemberParam(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataOpnextbillstate",1);
        int shelveOreder=0;
        int failOreder=0;

        logger.error(CODE + ".queryReportData.param.1", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult=sgSendgoodsService.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            shelveOreder = sgSendgoodsReDomainSupQueryResult.getList().size();
        }
        // The same param map is reused; only the state filter changes between the two queries.
        param.put("dataOpnextbillstate",-60);

        logger.error(CODE + ".queryReportData.param.-60", param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1=sgSendgoodsService.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())){
            failOreder = sgSendgoodsReDomainSupQueryResult1.getList().size();
        }
        SgReportData sgReportData = new SgReportData();
        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList();
        list.add(sgReportData);
        supQueryResult.setList(list);

        return supQueryResult;
    }

    /**
     * For each row with a pricesetCurrency value, contractMoney is multiplied by that value as a
     * rate. For example, rate "0.14" and money 100 give 14.00. Rows without a rate keep their
     * money.
     */
    @RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
        Map<String, Object> param=assemMapParam(request);
        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult=sgSendgoodsService.querySendgoodsPage(param);
        List<SgSendgoodsReDomain> sgSendgoodsReDomains=sgSendgoodsReDomainSupQueryResult.getList();
        for(SgSendgoodsReDomain sg:sgSendgoodsReDomains) {
            if (StringUtils.isNotBlank(sg.getPricesetCurrency())){
                BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                BigDecimal bigDecimal3=bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);
            }

        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    //更新状态
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode,Integer dataState,Integer oldDataState){

        // Optionally resets an order log, then updates the state of this dispatch's process record
        // at node 002031. It returns null rather than an error bean when no such record exists.
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map=assemMapParam(request);
        //判断是否更新订单日志状态
        if (map.containsKey("orderLog")){
            // Only the exact string "true" triggers the log update. The first log whose
            // contractBillCode equals the dispatch code is moved from state 0 to -1; no log at all
            // returns "数据异常".
            if (map.get("orderLog").equals("true")){
                //查询订单日志
                Map queryMap = new HashMap();
                queryMap.put("tenantCode",getTenantCode(request));
                queryMap.put("contractBillCode",sendgoodsCode);
                SupQueryResult<DaOrderLogReDomain> supQueryResult = daOrderLogService.queryOrderLogPage(queryMap);
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                    logger.error(CODE + ".updateCflowPprocessStateByCode.supQueryResult", queryMap.toString());
                    return new HtmlJsonReBean("error","数据异常");
                }
                DaOrderLogReDomain daOrderLogReDomain = supQueryResult.getList().get(0);
                daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),
                        daOrderLogReDomain.getLogCode(),-1,0,null);
            }
        }

        Map<String, Object> pmap = new HashMap<>();
        pmap.put("sendgoodsCode",sendgoodsCode);
        pmap.put("tenantCode", getTenantCode(request));
        pmap.put("cflowNodeCode","002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult=sgSendgoodsService.queryCflowPprocessPage(pmap);
        logger.error(CODE + ".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));

        if(ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap", pmap);
            return null;
        }

        SgCflowPprocessReDomain sgCflowPprocessReDomain=sgCflowPprocessReDomainSupQueryResult.getList().get(0);

        // Only the first process record found is updated.
        return sgSendgoodsService.updateCflowPprocessStateByCode(getTenantCode(request),sgCflowPprocessReDomain.getCflowPprocessCode(),dataState,oldDataState,null);
    }


    @RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {

        Map<String, Object> param=assemMapParam(request);

        if (null != param) { // 参数为空处理，并拼like和in查询
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Paged query of the order-contract goods lines.
        return sgSendgoodsService.queryOccontractGoodsPage(param);
    }

    //发货单发货
    @RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
    @ResponseBody
    public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsLogDomain.class);
        // All five fields (bill code, dispatch code, express code, express name, package bill
        // number) are required before the shipping log is built.
        if (null == sgSendgoodsLogDomain || StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())||
                StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode())|| StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName())||
                StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())
        ) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
        // The log is named "已发货" and stamped with the current time before the service records the
        // shipment.
        sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
        sgSendgoodsLogDomain.setGmtUse(new Date());
        sgSendgoodsLogDomain.setTenantCode(getTenantCode(request));
        return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
    }


    /**
     * 生成发货单
     */
    @RequestMapping(value = "sendSgOccontractPoolSendgoods.json", name = "生成发货单")
    @ResponseBody
    public HtmlJsonReBean sendSgOccontractPoolSendgoods(HttpServletRequest request, final String paramStr) {

        // Generates a dispatch from one order posted as JSON. The payload must carry a bill code
        // and goods lines, and the stored order must exist with goods lines, before the request
        // goes to the base service.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);

        if (null == ocContractReDomain) {
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
        }

        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode())|| ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods.contractBillcode", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));
        map.put("contractBillcode", ocContractReDomain.getContractBillcode());
        OcContractReDomain ocContractReD = ocContractService.getContractByCode(map);
        if(null == ocContractReD){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractReD is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
        }

        if(ListUtil.isEmpty(ocContractReD.getGoodsList())){
            this.logger.error(CODE + ".sendSgOccontractPoolSendgoods", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
        }

        Map<String, Object> map1 = new HashMap<>();
        for (OcContractGoodsDomain goods : ocContractReD.getGoodsList()) {
            map1.put(goods.getSkuCode(), goods);
        }

        if(ListUtil.isNotEmpty(ocContractReD.getOcContractSettlList())){
            for (OcContractSettlDomain settlDomain : ocContractReD.getOcContractSettlList()) {
                map1.put(settlDomain.getContractSettlBlance(), settlDomain);
            }
        }
        // The dispatch remark and supplier name come from separate request parameters, not from
        // the JSON payload.
        ocContractReDomain.setContractRemark(request.getParameter("sendgoodsRemark"));
        ocContractReDomain.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
        HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSgOccontractPoolSendgoods(ocContractReDomain);

        return htmlJsonReBean;
    }


    /**
     * 查询托管供应商发货单分页列表，exportFlag为true时改为导出Excel
     */
    @RequestMapping(value = "querySendgoodsAudiPages.json", name = "托管供应商发货分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPages(HttpServletRequest request) {
        // Supplier-facing dispatch list. With exportFlag "true", it exports through the fixed
        // supplierSengGoods template and returns null whether or not the export fails. Otherwise
        // each dispatch gets logs, goods lines, totals and the member's company type.
        Map<String, Object> param = this.assemMapParam(request);
        // 设置排序参数
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        this.setMap(result, request);
        // 设置查询条件
        UserSession userSession = this.getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", this.getTenantCode(request));

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // Forces the supplier template into the params so makeExcelData routes rows through
            // coverUserState.
            param.put("excelTemplate", "supplierSengGoods");
            String fileName = "supplierSengGoods";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.supplierSengGoodsHeadExcelParam());
            try {
                this.exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", "supplierSengGoods");
            } catch (Exception e) {
                this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
            }
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));

        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);

        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {

                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                // 查询发货单日志
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }

                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;

                if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());

                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                        if(null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) {
                            // 可退货数量
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                            // 可退商品金额=单价*可退货数量
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
                            // 可退货商品差额=商品金额-单价*可退货数量
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
                        }
                    }
                }

                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), this.getTenantCode(request));
                if (userinfoByCode != null) {
                    // Company type is stored as text in appmanageIcode. coverUserState later turns
                    // 1 and 2 into store-type labels during export.
                    sgSendgoodsReDomain.setAppmanageIcode(String.valueOf(userinfoByCode.getCompanyType()));
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = "querySendgoodsAudiSum.json", name = "托管供应商发货总金额")
    @ResponseBody
    public HtmlJsonReBean querySendgoodsAudiSum(HttpServletRequest request) {
        // Returns the summed dispatch money from the service, clamped at zero. Only the fuzzy flag
        // is set here, so the sum query gets no sort flag.
        Map<String, Object> param = this.assemMapParam(request);
        // 设置排序参数
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        this.setMap(result, request);
        // 设置查询条件
        UserSession userSession = this.getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", this.getTenantCode(request));

        if (null != param) {
            param.put("fuzzy", true);
        }

        BigDecimal contractSendnumMoneySum = BigDecimal.ZERO;
        String sum = sgSendgoodsService.querySendgoodsSum(param);
        logger.error(CODE + "querySendgoodsAudiSum======sum",sum);
        // The service returns the sum as a string. "120.50" yields 120.50, while "-5" or "0"
        // leaves the result at zero, because only a value strictly greater than zero replaces the
        // zero default.
        BigDecimal audiSum = new BigDecimal(sum);
        if(audiSum.compareTo(contractSendnumMoneySum) == 1){
            contractSendnumMoneySum= audiSum;
        }
        return new HtmlJsonReBean(contractSendnumMoneySum);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // Export hook: parses the query JSON and converts each dispatch into one or more row maps,
        // depending on the template. It returns null when the query has no rows, and an empty list
        // for any template not handled below.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject((String) json, SupQueryResult.class);
        logger.error(CODE+"-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        // 将查询结果转换为发货单列表，再按导出模板逐条转换为导出行
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // List elements are serialized again and bound as SgSendgoodsReDomain so typed getters
            // can be used; the generic parse leaves them untyped.
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsReDomain.class);
            if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
                this.logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            } else {
                List<Map<String, Object>> mapList = new ArrayList();
                // supplierSengGoods: one row per dispatch, with store type, state label and goods
                // fields added by coverUserState.
                if ("supplierSengGoods".equals(excelTemplate)) {
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {

                        Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        Map<String, Object> stringObjectMap = this.coverUserState(objectToMap,ur.getDataState());
                        logger.error(CODE+"-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                        mapList.add(stringObjectMap);
                    }
                }else if("SendgoodsAudiExport".equals(excelTemplate)){
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {

                        Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        Map<String, Object> stringObjectMap = this.coverSendGoodsInfo(objectToMap,ur);
                        logger.error(CODE+"-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                        mapList.add(stringObjectMap);
                    }

                }else if("SendOutGoodsOrderExcel".equals(excelTemplate)){
                    Map<String, Object> sgMap = new HashMap<>();
                    for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                        sgMap.put("sendgoodsCode", ur.getSendgoodsCode());
                        SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                        if (!EmptyUtil.isEmpty(querySendgoodsGoodsPage) && ListUtil.isNotEmpty(querySendgoodsGoodsPage.getList())) {
                            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : querySendgoodsGoodsPage.getList()) {
                                // A fresh map is built for every line so each row starts from the
                                // dispatch fields alone and rows never share values.
                                Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                                Map<String, Object> stringObjectMap = this.coverSendOutGoodsOrder(objectToMap, ur, sgSendgoodsGoodsReDomain);
                                mapList.add(stringObjectMap);
                            }
                        }
                    }
                }
                return mapList;
            }
        } else {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
    }


    /**
     * Fills one export row with line-level fields on top of the dispatch fields. Null quantity,
     * price, unit price and money become 0. goodsNo falls back to skuNo when blank. The money is
     * written under two keys.
     */
    private Map<String, Object> coverSendOutGoodsOrder(Map<String, Object> map, SgSendgoodsReDomain ur, SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain) {

        BigDecimal goodsCamount = null == sgSendgoodsGoodsReDomain.getGoodsCamount() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getGoodsCamount();
        BigDecimal contractGoodsPrice = null == sgSendgoodsGoodsReDomain.getContractGoodsPrice() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsPrice();
        BigDecimal contractGoodsMoney = null == sgSendgoodsGoodsReDomain.getContractGoodsMoney() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getContractGoodsMoney();
        BigDecimal pricesetNprice = null == sgSendgoodsGoodsReDomain.getPricesetNprice() ? BigDecimal.ZERO : sgSendgoodsGoodsReDomain.getPricesetNprice();

        map.put("goodsNo", StringUtils.isBlank(sgSendgoodsGoodsReDomain.getGoodsNo())?sgSendgoodsGoodsReDomain.getSkuNo():sgSendgoodsGoodsReDomain.getGoodsNo());
        map.put("goodsName", sgSendgoodsGoodsReDomain.getGoodsName());
        map.put("goodsCamount", goodsCamount);
        map.put("partsnameNumunit", sgSendgoodsGoodsReDomain.getPartsnameNumunit());
        map.put("contractGoodsPrice", contractGoodsPrice);
        map.put("pricesetNprice", pricesetNprice);
        map.put("contractGoodsMoney", contractGoodsMoney);
        map.put("contractGoodsAllprice", contractGoodsMoney);
        // Only an appraise value of exactly 1 gives "是"; null or any other value gives "否".
        if (null != sgSendgoodsGoodsReDomain.getContractGoodsAppraise() && sgSendgoodsGoodsReDomain.getContractGoodsAppraise() == 1) {
            map.put("contractGoodsAppraise", "是");
        }else {
            map.put("contractGoodsAppraise", "否");
        }

        map.put("warehouseName", sgSendgoodsGoodsReDomain.getWarehouseName());
        map.put("gmtCreate", DateUtils.getDateString(ur.getGmtCreate(),"yyyy-MM-dd"));
        map.put("goodsSpec4", sgSendgoodsGoodsReDomain.getGoodsSpec4());
        // Unboxes the dispatch state; 8, 9 and 10 get labels.
        switch (ur.getDataState()) {
            case 8:
                map.put("dataState", "待发货");
                break;
            case 9:
                map.put("dataState", "已发货");
                break;
            case 10:
                map.put("dataState", "待财务审核");
                break;
            default:
                // The map's original dataState is read before it is overwritten, so the label
                // shows the raw value, as in "未知状态:5".
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * Adds store-type and state labels to a dispatch row and copies goods fields onto it. Because
     * those fields are overwritten in a loop, the row ends up with the values of the last goods
     * line returned.
     */
    private Map<String, Object> coverUserState(Map<String, Object> map, Integer dataState) {

        logger.error(CODE+"-======coverUserState.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(map));

        // A missing value maps to 8888, which matches no case and falls to the default branch.
        // There map.get still returns null, so the label becomes "未知类型:null".
        Integer appmanageIcode = null == map.get("appmanageIcode") ? 8888 :Integer.valueOf(map.get("appmanageIcode").toString());
        switch (appmanageIcode){
            case 1:
                map.put("appmanageIcode","加盟店");
                break;
            case 2:
                map.put("appmanageIcode","直营店");
                break;
            default:
                map.put("appmanageIcode","未知类型:"+map.get("appmanageIcode"));
                break;
        }

        // Unboxes dataState; -1 and 1 to 4 get labels, and any other value keeps its raw number in
        // an "未知状态:" label.
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待发货");
                break;
            case 3:
                map.put("dataState", "已发货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        // Goods lines are looked up by the row's tenant and dispatch code, as they appear in the
        // serialized dispatch.
        Map<String,Object> goodsMap = new HashMap<>();
        goodsMap.put("tenantCode",map.get("tenantCode"));
        goodsMap.put("sendgoodsCode",map.get("sendgoodsCode"));
        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(goodsMap);
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
            for(SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()){
                map.put("goodsName",SgSendgoodsGoodsReDomain.getGoodsName());
                map.put("goodsNum",SgSendgoodsGoodsReDomain.getGoodsNum());
                map.put("sendgoodsGoodsCamount",SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                map.put("contractGoodsPrice",SgSendgoodsGoodsReDomain.getContractGoodsPrice());
                // sendTime is the line's creation time, formatted by DateUtil.parseDateTime.
                map.put("sendTime",DateUtil.parseDateTime(SgSendgoodsGoodsReDomain.getGmtCreate()));
            }
        }
        return map;
    }

    /**
     * Adds transport, contract type and state labels to a dispatch row for the audit export.
     */
    private Map<String, Object> coverSendGoodsInfo(Map<String, Object> map, SgSendgoodsReDomain sg) {

        // An empty transport type becomes "0", which falls to the default label; only "1" is
        // written back as-is.
        String tranType = StringUtils.isEmpty(sg.getTranType()) ? "0" : sg.getTranType();
        String contractType = sg.getContractType();
        String dataState = String.valueOf(sg.getDataState());


        switch (tranType){
            case "1":
                map.put("tranType","1");
                break;
            default:
                map.put("tranType","晨光园配送");
                break;
        }

        // Contract type "00" and "zy00" get labels; anything else gets an "unknow:" label with the
        // raw type.
        switch (contractType){
            case "00":
                map.put("contractType","加盟店");
                break;
            case "zy00":
                map.put("contractType","直营店");
                break;
            default:
                map.put("contractType","unknow:"+contractType);
                break;
        }

        // The state is compared as text: an Integer state of 3 becomes "3", and a null state
        // becomes "null", which falls to the default branch.
        switch (dataState) {
            case "-1":
                map.put("dataState", "已取消");
                break;
            case "2":
                map.put("dataState", "已发货");
                break;
            case "3":
                map.put("dataState", "待收货");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "unknow:" + map.get("dataState"));
                break;
        }
        return map;
    }


    /**
     * 订单单结算处理
     */
    public HtmlJsonReBean checkContractNum(HttpServletRequest request, SgOccontractReDomain sgOccontractReDomain, Map<String, Object> map) {
        // Validates one order's requested lines against the stored order lines in map and against
        // warehouse stock, then prices each line. When the order is closed out, it also returns
        // leftover prepaid and credit money to the member's accounts. The request lines and the
        // order header are updated in place; on success it returns a "success" bean, otherwise an
        // error bean. The caller checks for "error".
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal contractGoodsMoney = BigDecimal.ZERO;//合同金额
        BigDecimal contractGoodsInMoney = BigDecimal.ZERO;//内部
        BigDecimal sMoney = BigDecimal.ZERO;
        BigDecimal syMoney = BigDecimal.ZERO;
        // map holds stored order lines keyed by skuCode and settlements keyed by their
        // contractSettlBlance code; the "REB" entry may carry a discount percentage.
        SgOccontractSettlDomain  settlDomain=(SgOccontractSettlDomain)map.get(SETT_BLACE);
        // gMoney of 1 means no discount. For example, an opemo of "5" becomes 0.05, and a price of
        // 20 then gets a preferential price of 20 × 0.95 = 19.00.
        BigDecimal gMoney = BigDecimal.ONE;
        if(null!=settlDomain&&!StringUtils.isBlank(settlDomain.getContractSettlOpemo())){
            gMoney= new BigDecimal(settlDomain.getContractSettlOpemo());
            gMoney=gMoney.divide(new BigDecimal(100));
        }
        int i = 0;
        int j = 0;
        for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain.getSgOccontractGoodsDomainList()) {
            // Lines with contractGoodsGtype "1" are skipped entirely: not validated, priced or
            // totalled.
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
            // Stock is looked up by the line's warehouse code and goods number only. The anonymous
            // map subclass captures the loop variable, which is effectively final.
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
            // The requested quantity must not exceed the first stock record's available supply;
            // equal quantities pass.
            if (goodsDomain.getGoodsNum().compareTo(queryResult.getList().get(0).getGoodsSupplynum()) == 1) {
                this.logger.error(CODE + ".shipmentRequest.checkStoreSkuNum", goodsDomain.getGoodsNum()+","+ queryResult.getList().get(0).getGoodsSupplynum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货数量不得大于仓库可供数量");
            }
            if (null == ocContractGoodsDomain.getPricesetNprice() || "".equals(ocContractGoodsDomain.getPricesetNprice())
                    || null == ocContractGoodsDomain.getContractGoodsPrice() || "".equals(ocContractGoodsDomain.getContractGoodsPrice())) {
                this.logger.error(CODE + ".shipmentRequest.checkContractNum1", ocContractGoodsDomain.getPricesetNprice()+","+ ocContractGoodsDomain.getContractGoodsPrice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
            }
            // Missing shipped and refunded quantities count as zero, so the balance below can
            // always be computed.
            if (null == ocContractGoodsDomain.getContractGoodsSendnum() || "".equals(ocContractGoodsDomain.getContractGoodsSendnum())) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsRefnum() || "".equals(ocContractGoodsDomain.getContractGoodsRefnum())) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            goodsDomain.setGoodsDay(ocContractGoodsDomain.getGoodsDay());
            // The remaining quantity is ordered minus shipped minus refunded. For example, 10 − (4
            // + 1) = 5: a request of 5 passes, 6 fails with "结余数量不足1", and a balance of 0 fails
            // with "结余数量不足".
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
            // Unit prices missing on the request line are taken from the stored order line.
            if (null == goodsDomain.getPricesetNprice() || "".equals(goodsDomain.getPricesetNprice())) {
                goodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
            }
            if (null == goodsDomain.getContractGoodsPrice() || "".equals(goodsDomain.getContractGoodsPrice())) {
                goodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            }

    		// Both the request's goodsAhweight and goodsAhnum must be present; otherwise pricing
    		// fails with "交易单价或交易金额错误".
    		if(!EmptyUtil.isEmpty(goodsDomain.getGoodsAhweight())&&!EmptyUtil.isEmpty(goodsDomain.getGoodsAhnum())) {
    			goodsDomain.setContractGoodsInmoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getPricesetNprice()));
    			if (balanceNum.compareTo(goodsDomain.getGoodsNum()) == 0) {//本次发完剩余数量时，金额取合同剩余金额
    				// The used quantity is shipped plus refunded. For example, order money 100
    				// with 5 used at price 10.5 leaves 100 − 52.5 = 47.5 for this final shipment.
    				// A remainder of zero or less is rejected.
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
    				// A partial shipment prices the line as quantity times unit price, rounded
    				// half-up to six decimals; the same rule applies to the goodsAhweight amount.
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
            // For orders with contractBlance "1", j counts lines that ship their full remainder.
            // Each processed sku is removed from map, so afterwards map holds only the stored
            // lines not in this request, plus the settlement entries.
            if ("1".equals(sgOccontractReDomain.getContractBlance())) {
                if (balanceNum.compareTo(goodsDomain.getGoodsNum()) == 0) {
                    j++;
                }
                map.remove(goodsDomain.getSkuCode());
            }
            goodsDomain.setGoodsCamount(goodsDomain.getGoodsNum());
            // The preferential price is set only when a discount below 100% applies, rounded
            // half-up to two decimals.
            if (gMoney.compareTo(BigDecimal.ONE)<0){//大于1没有优惠
            	this.logger.info("gMoney--",gMoney);
            	goodsDomain.setContractGoodsPefprice(goodsDomain.getContractGoodsPrice().multiply(BigDecimal.ONE.subtract(gMoney)).setScale(2,BigDecimal.ROUND_HALF_UP));
            }
            i+=10;
            goodsDomain.setGoodsSpec2(String.valueOf(i));

        }

        Boolean conduct = true;
        // Closing logic runs only when contractBlance is "1" and j equals the full request list
        // size, including skipped lines. Then every remaining stored line must already be fully
        // shipped; one partially shipped line sets conduct to false and skips the refunds.
        if ("1".equals(sgOccontractReDomain.getContractBlance()) && sgOccontractReDomain.getSgOccontractGoodsDomainList().size() == j) {
            if (MapUtil.isNotEmpty(map)) {
                for (String key : map.keySet()) {
                    Object mapValue = map.get(key);
                    // Settlement entries and other non-line values in map are ignored; a null
                    // value falls through and is reported as a data error.
                    if (null != mapValue && !(mapValue instanceof SgOccontractGoodsDomain)) {
                        continue;
                    }
                    SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain) mapValue;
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
                // Loads the member's outer account of type "101"; the first account and its first
                // subset are used for the prepaid refund.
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
                // The account detail is first found by business order number. If none exists, a
                // second lookup uses the memo "15=" plus the bill code, and typeFlag records that
                // the fallback was used.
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
                    // Prepaid refund: the amount starts as the first detail's order amount. If a
                    // "VD" settlement in state 2 exists, its paid money must equal that amount and
                    // be at least its refunded money, and the refund becomes paid minus refunded.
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

                        // The new balance is the current account balance (null treated as 0) plus
                        // the refund. For example, balance 200 plus refund 47.5 gives 247.5.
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
                            // The new detail is a copy of the found detail with identity and
                            // sequence fields cleared, so the service stores it as a new credit
                            // entry of business type "23".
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
                                // Drops the first three characters of the fallback memo. For
                                // example, "15=ABC" gives the bill code "ABC".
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

                        // The detail is saved before the account subset is updated; a failed save
                        // returns the service bean and skips the subset update.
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
                    // Credit refund: rechargeUrl4 on the first credit-use entry holds the amount,
                    // and rechargeName8 holds the numeric id of the credit rule. Both must be
                    // present.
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
                        // The new entry's balance is the rule's total minus its used amount plus
                        // the refund. For example, 1000 − 300 + 200 gives 900; a missing used
                        // amount counts as 0.
                        crpUrechargelistDomain.setRechargeSmoney(crpRechargeReDomain.getRechargeAmoney().subtract(uMoey).add(new BigDecimal(rechargeUrl4)));

                        crpUrechargelistDomain.setUrechargelistDir("0");
                        crpUrechargelistDomain.setBankcodeName("预付款回退账户");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Steps run in order: save the refund entry, update the rule's amount, then
                    // update the member's credit account of the rule's type. Each failure returns
                    // the service bean and skips the remaining steps.
                    HtmlJsonReBean htmlJsonReBean2 = this.crpUrechargelistService.saveCrpUrechargeTolist(crpUrechargelistDomain);
                    if(null == htmlJsonReBean2 || !"success".equals(htmlJsonReBean2.getSysRecode())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.htmlJsonReBean2", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                        return htmlJsonReBean2;
                    }

                    // The rule object is sent to updateCrpRechargeAmoney carrying only the refund
                    // amount as rechargeAmoney.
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
        // Quantity and money totals from the processed lines are written to the order header. The
        // goodsAhweight sum goes into dataBmoney and, as text, into goodsPmbillno.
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
			// The export template defaults to WarehouseInventory unless the request names one.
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
					// Goods type "00" marks the row with attribute "平台"; other types leave the
					// attribute unchanged.
					if("00".equals(rsSkuReDomain.getGoodsType())){
						whStoreSkuReDomain.setAttribute("平台");
					}
				}

				UmUserinfoReDomainBean userinfo=userService.getUserinfoByCode(whStoreSkuReDomain.getMemberBcode(),whStoreSkuReDomain.getTenantCode());
				if(null!=userinfo){
					// storeFlag becomes "0" when the owner's quality type name contains "直营店" and
					// "1" otherwise; rows whose owner is not found keep their flag.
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
		// Both warehouseCode and skuCode parameters are required before the stock check runs.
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
		// The service returns a bean whose data object is itself a JSON-encoded bean; that inner
		// bean is decoded and returned.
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
		// Merges several orders into one dispatch. Each posted order is checked and priced against
		// its stored copy by checkContractNum, and the lines and totals are combined. A single
		// failing order stops the request before the combined save, but account postings already
		// made by checkContractNum for earlier orders stay in place.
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
				// The stored order is found by tenant and bill code; only the first match is used.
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

						// makeWareHouse mutates the stored line (company code, factory and
						// warehouse split) and returns a message on failure, which ends the whole
						// request.
						str = makeWareHouse(goodsDomain);
						logger.info("-------工厂,仓库====", goodsDomain.getGoodsProperty2() + "," + goodsDomain.getGoodsProperty3());
						if (StringUtils.isNotBlank(str)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
						}

						// Stored lines are keyed by skuCode, so checkContractNum matches request
						// lines by sku; lines of type "1" are not added.
						map1.put(goodsDomain.getSkuCode(), goodsDomain);
					}

					if (null != sgOccontractReDomain1.getContractPaygmoney() && "".equals(sgOccontractReDomain1.getContractPaygmoney()) && sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0) {
						map1.put("gPayMoney", sgOccontractReDomain1.getContractPaygmoney());
					}
					if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())) {
						for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()) {
							// Settlements are added under their contractSettlBlance code, which is
							// how checkContractNum finds the "REB" discount entry.
							map1.put(settlDomain.getContractSettlBlance(), settlDomain);
						}
					}

					// checkContractNum updates the request order in place, so the lines and totals
					// read right after it already carry the computed prices.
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
			// The merged header starts as a copy of the first posted order, then takes the summed
			// quantity and money of all orders.
			BeanUtils.copyAllPropertys(sgOccontractRe, sgOccontractReDomainList.get(0));
			sgOccontractRe.setGoodsNum(sgNum);
			sgOccontractRe.setContractMoney(sgContractMoney);
			sgOccontractRe.setContractInmoney(sgContractInMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		// Remarks and the supplier name come from request parameters, not from the posted orders.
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
		// Fills in the company code from the line's memberMcode and tenant, and splits an
		// eight-character warehouse code into factory and warehouse parts. It returns an error
		// message, or null on success.
		String companyOCode = getCompanyCode(goodsDomain.getMemberMcode(), goodsDomain.getTenantCode());
		if (StringUtils.isBlank(companyOCode)) {
			logger.error(CODE + ".makeWareHouse.getCompanyCode", goodsDomain.getContractGoodsId() + ":companyOCode is null");
			return goodsDomain.getGoodsNo() + "商品对应的公司代码为空";
		}
		goodsDomain.setGoodsProperty1(companyOCode);

		String wareHouseCode = goodsDomain.getGoodsProperty3();
		if (StringUtils.isNotBlank(wareHouseCode)) {
			int length = wareHouseCode.length();
			// Only codes of exactly eight characters are split. For example, "ABCD1234" becomes
			// factory "ABCD" in goodsProperty2 and warehouse "1234" in goodsProperty3; other
			// lengths are left unchanged and goodsProperty2 is not touched.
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
