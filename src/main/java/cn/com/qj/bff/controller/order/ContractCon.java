package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import java.util.ArrayList;
import cn.com.qj.bff.domain.cm.CmFchannelBank;
import cn.com.qj.bff.domain.cm.CmFchannelBankconfig;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import java.util.stream.Collectors;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.codec.Base64;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import java.util.Date;
import cn.com.qj.bff.domain.oc.ContractGoodsDomainData;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import org.springframework.web.multipart.MultipartFile;

/**
 * Order (contract) endpoints under /web/oc/contract; every handler returns JSON. Most work is
 * passed to the ContractComCon helpers and OcContractService; this class builds query maps, checks
 * the caller against the contract and adds derived figures.
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
	private static final String CODE = "oc.contract.con";
	@Autowired
	private CpRechargeService cpRechargeService;
	@Autowired
	private DdFalgSettingService ddFalgSettingService;
	@Autowired
	private UserService userService;
	@Autowired
	private UmUserinfoQuaService umUserinfoQuaService;
	@Autowired
	private OcShoppingService ocShoppingService;
	@Autowired
	private OcRefundService ocRefundService;
	@Autowired
	private OcCflowPprocessService ocCflowPprocessService;//流程信息服务
	@Autowired
	private SgSendgoodsLogService sgSendgoodsLogService;
	@Autowired
	private CmChannelClearService cmChannelClearService;
	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	@Autowired
	private WhOpstoreService whOpstoreService;
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;
	@Autowired
	private PmPromotionService pmPromotionService;
	@Autowired
	private WhStoreGoodsService whStoreGoodsService;
	@Autowired
	private CrpUrechargeService crpUrechargeService;
	@Autowired
	private OrgCompanyService orgCompanyService;
	@Autowired
	private OrgDepartService orgDepartService;
	@Autowired
	private CtCustrelService ctCustrelService;
	@Autowired
	private OrgEmployeeService orgEmployeeService;
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;
	@Autowired
	private RebUpointsService rebUpointsService;
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	/**
	 * Cache name of the channel bank lists read by makeFchannelBank.
	 */
	public static final String CACHE_KEY_BANK = "Fchannel_bank";


	@Override
	protected String getContext() {
		return "contract";
	}


	@RequestMapping(value = "queryOcContractByContractNbillCode.json" ,name = "按场次号查询订单分页列表")
	public @ResponseBody SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(HttpServletRequest request, String contractNbillcode) {
		String tenantCode=getTenantCode(request);
		return ocContractService.queryOcContractByContractNbillCode(contractNbillcode, tenantCode);
	}


	/**
	 * 实发数量回调
	 * @param request
	 * @param goodsSendNumBeanList
	 * @return
	 */
	@RequestMapping(value = "updateTopNum.json", name = "实发数量回调")
	public @ResponseBody HtmlJsonReBean updateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
		// Blank input is rejected before parsing. The tenant of the request replaces whatever
		// tenant the JSON carried.
		if (StringUtils.isBlank(goodsSendNumBeanList)) {
			logger.error(CODE + ".updateTopNum", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<GoodsSendNumBean> goodsSendNumBeans = (List) JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeans) {
			goodsSendNumBean.setTenantCode(getTenantCode(request));
		}
		 ocContractService.updateTopNum(goodsSendNumBeans);
		 return new HtmlJsonReBean();
	}

	/**
	 * 更新订单商品属性
	 * @param request
	 * @param mapList
	 * @return
	 */
	@RequestMapping(value = "updateBatchGoodsInfo.json", name = "更新订单商品属性")
	public @ResponseBody HtmlJsonReBean updateBatchGoodsInfo(HttpServletRequest request, String mapList) {
		if (StringUtils.isBlank(mapList)) {
			logger.error(CODE + ".updateTopNum", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The maps go to the service as parsed; no tenant is added here.
		List<Map<String,Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(mapList, Map.class);
		ocContractService.updateBatchGoodsInfo(list);
		return new HtmlJsonReBean();
	}

	/**
	 * 更新订单商品属性
	 * @param request
	 * @param mapListStr
	 * @return
	 */
	@RequestMapping(value = "updateNewBatchGoodsInfo.json", name = "取消订单商品最后回退订单")
	public @ResponseBody HtmlJsonReBean updateNewBatchGoodsInfo(HttpServletRequest request, String mapListStr) {
		if (StringUtils.isBlank(mapListStr)) {
			logger.error(CODE + ".updateBatchGoodsInfo", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<ContractGoodsBean> list = (List) JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
		ocContractService.sendUpdateBatchGoodsInfo(list);
		return new HtmlJsonReBean();
	}


	/**
	 * 获取订单详情
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getContractAndRefundByCode.json", name = "获取订单详情")
	public @ResponseBody OcContractReDomain getContractAndRefundByCode(HttpServletRequest request) {
		// Order detail with refund states. It returns null with no session, with no such contract,
		// or when the contract's memberBcode is not the session's userPcode.
		Map<String, Object> param = this.getMemberBcodeQueryMapParams(request);
		UserSession userSession = this.getUserSession(request);
		if(userSession == null) {
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
		if( null == ocContractReDomain) {
			return null;
		}
		if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())){
			return null;
		}
		String contractBillcode = ocContractReDomain.getContractBillcode();//订单编号
		Map queryRefundMap = new HashMap();
		queryRefundMap.put("tenantCode",this.getTenantCode(request));
		queryRefundMap.put("contractBillcode",contractBillcode);
		SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundService.queryRefundReDomainPage(queryRefundMap);
		// With no refunds, the contract goes back unchanged.
		if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error(CODE + ".supQueryResult.null:",String.valueOf(queryRefundMap));
			return ocContractReDomain;
		}
		//退款商品
		List<OcRefundReDomain> ocRefundlist = supQueryResult.getList();
		List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			return ocContractReDomain;
		}
		// Each refund line sets the refund's dataState as goodsState on every order line with the
		// same goodsNo. When several refunds cover one goods item, the last refund in the list
		// wins.
		for (OcRefundReDomain ocRefundReDomain : ocRefundlist) {
			List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
			if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
				logger.error(CODE + ".ocRefundReDomain.null:", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
				continue;
			}
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
				String reGoodsNo = ocRefundGoodsDomain.getGoodsNo();
				// Refund lines without goodsNo are skipped, so the equals below never runs on
				// null.
				if(StringUtils.isEmpty(reGoodsNo)){
					logger.error(CODE + ".ocRefundReDomain.reGoodsNo.null");
					continue;
				}
				for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
					String ocGoodsNo = ocContractGoodsDomain.getGoodsNo();
					if (reGoodsNo.equals(ocGoodsNo)) {
						logger.error(CODE + ".ocRefundReDomain.goodsNo:", ocGoodsNo + "======" +ocRefundReDomain.getDataState());
						ocContractGoodsDomain.setGoodsState(ocRefundReDomain.getDataState());
					}
				}
			}
		}
		ocContractReDomain.setGoodsList(goodsList);
		return ocContractReDomain;
	}

	/**
	 * 查询当前用户时候有营销未完成的订单
	 * @param request
	 * @param goodsPmbillno
	 * @return
	 */
	@RequestMapping(value = "checkGoodsPmbillno.json" ,name = "查询当前用户时候有营销未完成的订单")
	public @ResponseBody HtmlJsonReBean checkGoodsPmbillno(HttpServletRequest request, String goodsPmbillno) {
		// A blank code gives a count of 0. Otherwise the count is the number of the buyer's orders
		// whose dataState is not dataState_no.
		if (StringUtils.isBlank(goodsPmbillno)) {
			return new HtmlJsonReBean(0);
		}
		Map<String, Object> param = assemMapBuyParam(request);
		SupQueryResult<OcContractReDomain> qr = ocContractService.queryContractPage(param);
		if (null == qr || ListUtil.isEmpty(qr.getList())) {
			return new HtmlJsonReBean();
		}
		int i=0;
		for(OcContractReDomain ocContractReDomain:qr.getList()){
			if(OcContractService.dataState_no.intValue()!=ocContractReDomain.getDataState()){
				i++;
			}
		}
		return new HtmlJsonReBean(i);
	}

	/**
	 * 换货服务
	* @param request
	 * @param orderGoodsDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveExContractGoods.json",name ="订单换货服务")
	public @ResponseBody HtmlJsonReBean saveExContractGoods(HttpServletRequest request, String orderGoodsDomainStr) {
		if (StringUtils.isBlank(orderGoodsDomainStr)) {
			logger.error(CODE + ".saveExContractGoods", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveExContractGoodsCom(request, orderGoodsDomainStr);
	}

	/**
	 * 新增订单服务
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveContract.json" ,name = "增加订单服务")
	public @ResponseBody HtmlJsonReBean saveContract(HttpServletRequest request, String orderDomainStr) {
		return createOrder(request,orderDomainStr, ContractType.CON.getCode());
	}

	/**
	 * 新增订单服务(操作员)
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveContractEmp.json" ,name = "C端下单归属操作员订单服务")
	public @ResponseBody HtmlJsonReBean saveContractEmp(HttpServletRequest request, String orderDomainStr) {
		// The order is put under the session's userPcode with contractProperty "0".
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String memberBcode = userSession.getUserPcode();
		HtmlJsonReBean htmlJsonReBean = createOrder(request,orderDomainStr, ContractType.CON.getCode(),memberBcode,"0");
		return htmlJsonReBean;
	}

	/**
	 * 获取订单数据信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcContractToCensus.json", name = "获取订单数据信息")
	public @ResponseBody OcConsumeBigData queryOcContractToCensus(HttpServletRequest request) {
		Map<String, Object> param = assemMapBuyParam(request);
		return ocContractService.queryOcContractToCensus(param);
	}


	/**
	 * 增加订单商品信息
	 * @param request
	 * @param ocContractGoodsDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveOcContractGoodsEmp.json", name = "增加订单商品信息")
	public @ResponseBody HtmlJsonReBean saveOcContractGoodsEmp(HttpServletRequest request, String ocContractGoodsDomainStr) {
		if (StringUtils.isBlank(ocContractGoodsDomainStr)) {
			logger.error(CODE + ".saveOcContractGoods", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<OcContractGoodsDomain> ocContractGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(ocContractGoodsDomainStr, OcContractGoodsDomain.class);
		if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
			for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
				ocContractGoodsDomain.setTenantCode(tenantCode);
				// Each line is saved with its own call and marked with gtype "1".
				ocContractGoodsDomain.setContractGoodsGtype("1");
				ocContractService.saveContractGoods(ocContractGoodsDomain);
			}
		}
		return new HtmlJsonReBean();
	}


	/**
	 * 增加订单结算信息
	 * @param request
	 * @param ocContractSettlDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveContractSettlEmp.json", name = "增加订单商品信息")
	public @ResponseBody HtmlJsonReBean saveContractSettlEmp(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error(CODE + ".saveContractSettl", "param is null" );
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
		ocContractSettlDomain.setTenantCode(tenantCode);
		// Settlements saved here always carry balance "GQ".
		ocContractSettlDomain.setContractSettlBlance("GQ");
		return ocContractService.saveContractSettl(ocContractSettlDomain);
	}


	/**
	 * 合同增加订单服务
	 * @param request
	 * @param orderDomainStr
	 * @param contractProperty 合同属性
	 * @return
	 */
	@RequestMapping(value = "saveContractSp.json" ,name = "合同增加订单服务")
	public @ResponseBody HtmlJsonReBean saveContractSp(HttpServletRequest request, String orderDomainStr,String contractProperty) {
		HtmlJsonReBean htmlJsonReBean = createOrder(request,orderDomainStr, ContractType.CON.getCode(),null,contractProperty);
		return htmlJsonReBean;
	}

	/**
	 * 新增订单服务
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveEaseContract.json" ,name = "增加订单服务(简易)")
	public @ResponseBody HtmlJsonReBean saveEaseContract(HttpServletRequest request, String orderDomainStr) {
		HtmlJsonReBean htmlJsonReBean = createOrder(request,orderDomainStr, ContractType.PROJECT.getCode());
		return htmlJsonReBean;
	}

	/**
	 * 新增订单服务(礼包兑换)
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveGiftContract.json" ,name = "增加订单服务(礼包兑换)")
	public @ResponseBody HtmlJsonReBean saveGiftContract(HttpServletRequest request, String orderDomainStr) {
		HtmlJsonReBean htmlJsonReBean = createOrder(request,orderDomainStr, ContractType.GIFTEX.getCode());
		return htmlJsonReBean;
	}

	/**
	 * 新增订单服务(礼包购买)
	 * @param request
	 * @param orderDomainStr
	 * @return
	 */
	@RequestMapping(value = "saveGiftExchangeContract.json" ,name = "增加订单服务(礼包购买)")
	public @ResponseBody HtmlJsonReBean saveGiftExchangeContract(HttpServletRequest request, String orderDomainStr) {
		HtmlJsonReBean htmlJsonReBean = createOrder(request,orderDomainStr, ContractType.GIFT.getCode());
		return htmlJsonReBean;
	}

	/**
	 * 获取订单服务信息
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "getContract.json" ,name = "获取订单服务信息")
	public @ResponseBody OcContractReDomain getContract(String contractId, String getPrice) {
		// getPrice non-blank adds the buyer's recharge records (dataState 0), fund accounts and
		// points. Each query reuses queryMap with the previous query's keys removed, so it sees
		// only tenantCode and its own key.
		if (StringUtils.isBlank(contractId)) {
			logger.error(CODE + ".getContract", "param is null" );
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractCom(contractId);
		if(!EmptyUtil.isEmpty(ocContractReDomain) && StringUtils.isNotBlank(getPrice)){
			String memberBcode = ocContractReDomain.getMemberBcode();
			if (StringUtils.isBlank(memberBcode)) {
				return ocContractReDomain;
			}
			HashMap<String, Object> queryMap = new HashMap<>();
			queryMap.put("tenantCode",ocContractReDomain.getTenantCode());
			queryMap.put("userinfoCode",memberBcode);
			queryMap.put("dataState",0);
			SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult =  crpUrechargeService.queryCrpUrechargePage(queryMap);
			if(!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
				ocContractReDomain.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());
			}
			queryMap.remove("dataState");
			queryMap.remove("userinfoCode");
			queryMap.put("merchantCode",memberBcode);
			SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
			if(!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult) && ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
				ocContractReDomain.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());
			}
			queryMap.remove("merchantCode");
			queryMap.put("memberCode",memberBcode);
			SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
			if(!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
				ocContractReDomain.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());
			}
		}
		return ocContractReDomain;
	}
	
	
	/**
	 * 用户修改订单备注信息
	 */
	@RequestMapping(value="updateContract.json", name="更新订单服务")
	@ResponseBody
	public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractDomain occontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
																		OcContractDomain.class);
		String contractRemark=occontractDomain.getContractRemark();
		// Only the remark is taken from the input, with a limit of 250 characters; every other
		// field comes from the stored contract.
		if(StringUtils.isNotBlank(contractRemark)&&contractRemark.length()>250) {
			return new HtmlJsonReBean("error","请输入不超过250字");				
		}
		OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
		contract.setContractRemark(contractRemark);
		return updateContractCom(request, contract);
	}
	
	
	/**
	 * 用户修改订单及商品信息
	 */
	@RequestMapping(value="updateContractoc.json", name="修改订单及商品信息")
	@ResponseBody
	public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("oc.contract.con.updateContractoc", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractReDomain occontractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
														OcContractReDomain.class);
		return updateContractCom(request, occontractDomain);
	}
	
	/**
	 * 用户删除订单
	 * @param request
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value="deleteContract.json", name="删除订单服务")
	@ResponseBody
	public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.deleteContract", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A contractId that is not a number throws NumberFormatException. Only the buyer
		// (memberBcode) may delete.
		OcContractReDomain ocContractReDomain = ocContractService.getContract(Integer.valueOf(contractId));
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.deleteContract.ocContractReDomain", "ocContractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
		}
		String userinfoCode = getUserSession(request).getUserPcode();
		if(!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
			logger.error("oc.contract.con.deleteContract.userinfoCode", "userinfoCode is error");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
		}
		return deleteContractCom(contractId);
    }
	
	/**
	 * 买家查询订单商品列表分页列表
	 */
	@RequestMapping(value="queryContractGoodsPage.json", name="买家查询订单商品分页列表")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
		// The "order" and "fuzzy" flags are added the same way in most list endpoints below.
		Map<String, Object> param = assemMapBuyParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractGoodsPageCom(request, param);
	}
	
	
	
	/**
	 * 资质查询订单分页列表--普通平台
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryOcContractPageOrdinaryPlat.json", name="普通订单分页列表(根据资质查询)")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryPlat(HttpServletRequest request){
		// Scope by caller. A company whose companyOcode is the userCode filters by companyCode.
		// Otherwise the employee created by userCode is looked up: a position of "组长" filters by
		// departCode, and any other position filters by employeeCode. With no employee or no
		// department, null is returned. Only the first row of each lookup is used.
		Map<String, Object> param = assemMapParam(request);
		param.put("contractType", "00,65,86,85,67,66");
		UserSession userSession = getUserSession(request);
		String userCode=userSession.getUserCode();
		//调用者
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("companyOcode", userCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult=orgCompanyService.queryCompanyPage(map);
		if(ListUtil.isNotEmpty(orgCompanyReDomainSupQueryResult.getList())){
			OrgCompanyReDomain orgCompanyReDomain=orgCompanyReDomainSupQueryResult.getList().get(0);
			param.put("companyCode", orgCompanyReDomain.getCompanyCode());
		}else{
			map.remove("companyOcode");
			//查询调用者创建的员工
			map.put("userCode", userCode);
			SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult=orgEmployeeService.queryEmployeePage(map);
			if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
				OrgEmployeeReDomain orgEmployeeReDomain=orgEmployeeReDomainSupQueryResult.getList().get(0);
				//查询调用者员工分配部门
				map.remove("userCode");
				map.put("employeeCode", orgEmployeeReDomain.getEmployeeCode());
				SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult=orgDepartService.queryDepartempPage(map);
				if(ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())){
					OrgDepartempReDomain orgDepartempReDomain=orgDepartempReDomainSupQueryResult.getList().get(0);
					if(orgDepartempReDomain.getPositionName().equals("组长")){
						param.put("departCode", orgDepartempReDomain.getDepartCode());
					}else if(orgDepartempReDomain.getPositionName().equals("组员")){
						param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
					}else{
						param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
					}
				}else{
					logger.error("该员工未找到分配部门");
					return null;
				}
			}else{
				logger.error("该用户创建员工失败");
				return null;
			}
		}
		logger.error("oc.contract.con.queryOcContractPageOrdinaryPlat"+JsonUtil.buildNonDefaultBinder().toJson(param));
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
		return ocContractReDomainSupQueryResult;
	}
	

	/**
	 * 买家查询订单商品列表分页列表
	 */
	@RequestMapping(value="queryContractGoodsPageBytenant.json", name="买家查询订单商品分页列表(租户)")
	@ResponseBody
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageBytenant(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Only an exportFlag reading "true" in any case starts an export, which returns null.
		// Export errors are logged and not passed on.
		String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag")
				: "false";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			String excelTemplate = (null != param && null != param.get("excelTemplate"))
					? (String) param.get("excelTemplate") : "";
			String fileName = "订单商品列表";
			UserSession userSession = getUserSession(request);
			String userCode = (null == userSession) ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
			} else {
				infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.queryContractGoodsPage", excelTemplate);
			} catch (Exception e) {
				logger.error("oc.contract.con.queryContractGoodsPageBytenant.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return queryContractGoodsPageCom(request, param);
	}
	
	/**
	 * 商家查询中 的订单列表
	 */
	@RequestMapping(value="queryContractForMem.json", name="商家订单列表-商家订单列表页")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForMem(HttpServletRequest request) {
		return queryContractPageS(request);
	}

	/**
	 * 查询商家订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPage.json", name="查询商家订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
		return queryContractPageS(request);
	}
	
	/**
	 * 查询商家订单服务分页列表给平台
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPageForPlat.json", name="查询商家订单服务分页列表给平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageForPlat(HttpServletRequest request) {
		return queryContractPageS(request);
	}
	
	/**
	 * 查询订单服务结算分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractSettlDomain.json", name="订单服务结算分页列表")
	@ResponseBody
	public SupQueryResult<OcContractSettlDomain> queryContractSettlDomain(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
		return ocContractSettlDomainSupQueryResult;
	}
	
	/**
	 * 合同结算修改
	 * @param request
	 * @param ocContractSettlDomain
	 * @return
	 */
	@RequestMapping(value="updateContractSettl.json", name="合同结算修改")
	@ResponseBody
	public HtmlJsonReBean updateContractSettl(HttpServletRequest request, OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {
			logger.error("oc.contract.con.updateContractSettl", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContractSettl(ocContractSettlDomain);
	}
	
	/**
	 * 合同结算修改凭证号
	 * @param request
	 * @param contractSettlStr
	 * @return
	 */
	@RequestMapping(value="updateContractSettlNew.json", name="合同结算修改凭证号")
	@ResponseBody
	public HtmlJsonReBean updateContractSettlNew(HttpServletRequest request, String contractSettlStr) {
		if (null == contractSettlStr) {
			// Only null is rejected. The settlement is found from the request params, and
			// contractSettlStr is stored as its voucher number (opno).
			logger.error("oc.contract.con.updateContractSettl", "param is null"+contractSettlStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = assemMapParam(request);
		OcContractSettlDomain contractSettlByCode = ocContractService.getContractSettlByCode(param);
		if(contractSettlByCode==null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "nullocContractSettlDomain"+contractSettlStr);
		}
		contractSettlByCode.setContractSettlOpno(contractSettlStr);
		return ocContractService.updateContractSettl(contractSettlByCode);
	}
	
	
	/**
	 * 查询有几条流水可以线下付款
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryRechargePagePayment.json", name="查询有几条流水可以线下付款")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePagePayment(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
		}
		List<CpRechargeReDomain> cpRechargeReDomainList= new ArrayList<CpRechargeReDomain>();
		SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResultStr= new SupQueryResult<CpRechargeReDomain>();
		//查询流水，只保留尚无对应结算凭证的记录
		SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult=cpRechargeService.queryRechargePage(param);
		// Keeps recharge records whose opcode is not yet used as a settlement opno. The result has
		// its list and rows set, but no total.
		if(ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())) {
			Map<String, Object> params=new HashMap<String, Object>();
			for(CpRechargeReDomain cpRechargeReDomain:cpRechargeReDomainSupQueryResult.getList()) {
				params.put("tenantCode", cpRechargeReDomain.getTenantCode());
				params.put("contractSettlOpno", cpRechargeReDomain.getRechargeOpcode());
				SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult=ocContractService.queryContractSettlPage(params);
				if(ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
					cpRechargeReDomainList.add(cpRechargeReDomain);
				}
			}
		}
		cpRechargeReDomainSupQueryResultStr.setList(cpRechargeReDomainList);
		cpRechargeReDomainSupQueryResultStr.setRows(cpRechargeReDomainList);
		return cpRechargeReDomainSupQueryResultStr;
	}
	
	/**
	 * 查询商家订单服务分页列表
	 * @param request
	 * @return
	 */
	private SupQueryResult<OcContractReDomain> queryContractPageS(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 平台查询订单服务分页列表
	 */
	@RequestMapping(value="queryContractPagePlat.json", name="平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 买家查询订单服务分页列表
	 */
	@RequestMapping(value="queryContractPageC.json", name="买家查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
		Map<String, Object> param = assemMapBuyParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.info("oc.contract.con", "--------------------"+param);		
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 买家查询订单服务分页列表加入渠道过滤
	 */
	@RequestMapping(value="queryContractPageCchannelCode.json", name="买家查询订单服务分页列表加入渠道过滤")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageCchannelCode(HttpServletRequest request) {
		Map<String, Object> param = assemMapBuyParam(request);
		if(null != param){
			param.put("channelCode", getNowChannel(request));
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 更新订单服务状态
	 */
	@RequestMapping(value="updateContractState.json", name="更新订单服务状态")
	@ResponseBody
	public HtmlJsonReBean updateContractState(String contractId, Integer dataState, Integer oldDataState)  {
		if (StringUtils.isBlank(contractId) || null == dataState) {
			logger.error("oc.contract.con.updateContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
	}
	
	
	/**
	 * 更新订单支付状态
	 */
	@RequestMapping(value="offlinePayContractState.json", name="线下支付，修改订单状态")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractState(Integer contractId)  {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Offline payment moves the contract from dataState_1 to dataState_2.
		return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}
	
	/**
	 * 取消订单
	 */
	@RequestMapping(value="cancelContractC.json", name="取消订单  C端")
	@ResponseBody
	public HtmlJsonReBean cancelContractC(HttpServletRequest request, Integer contractId)  {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.cancelContractC.", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Only the buyer (memberBcode) may cancel, and only from dataState_1, moving to
		// dataState_no.
		OcContractReDomain contract = ocContractService.getContract(contractId);
		if(null == contract){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
		}
		//验证是否本人订单
		if(!userSession.getUserPcode().equals(contract.getMemberBcode())){
			logger.error("oc.contract.con.cancelContractC.", "越权操作");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单无法取消");
		}
		//取消订单
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}
	

    
    /**
     * Picks the channel bank for a payment channel and a user. Candidates come from the
     * "Fchannel_bank" cache under the key "<fchannelCode>-<tenantCode>", and the first bank in
     * cache order whose config matches the user wins. Returns null on blank input or when nothing
     * matches.
     */
    private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
        if (StringUtils.isBlank(fchannelCode) || null == userinfoDomainBean) {
            logger.error("web.pay.PayService.makeCmFchannelBack", "is null");
            return null;
        }
        // This is the same cache name as CACHE_KEY_BANK, written out as a literal, so a rename has
        // to touch both places.
        List<CmFchannelBank> cmFchannelBankList = DisUtil.getMapListJson("Fchannel_bank", fchannelCode + "-" + userinfoDomainBean.getTenantCode(), CmFchannelBank.class);
        logger.error("web.pay.PayService.cmFchannelBankList", "ddMap" + JsonUtil.buildNormalBinder().toJson(cmFchannelBankList) + "CACHE_KEY_BANK" + "Fchannel_bank" + "fchannelCode" + fchannelCode + "tenantCode" + userinfoDomainBean.getTenantCode());
        if (ListUtil.isNotEmpty(cmFchannelBankList)) {
            for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
                List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
                boolean falg =   makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
                logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank.falg", "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
                if (falg) {
                    logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank", JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
                    return cmFchannelBank;
                }
            }

        }
        return null;
    }


    /**
     * Decides whether one bank's config rows match the user. A null user or an empty config list
     * gives false, so a bank with no config rows is never picked.
     */
    private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (null == umUserinfoDomainBean || ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return false;
        }
        boolean falg = false;
        if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
            Map<String, List<String>> map = null;
            map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error( ".makeCheckConf"+map+".umUserinfoDomainBean"+JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
            if (checkConf(map, umUserinfoDomainBean)) {
                falg = true;
                return falg;
            }
        }
        return falg;
    }


    /**
     * All keys must pass (AND). Each key has the form "property|operator", and the property is
     * read from the bean by name. An empty or null map passes everything, but makeCheckConf only
     * calls this with a map built from a non-empty list.
     */
    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            // Keys built by makeWhUserwhConf always hold the "|" separator, because a blank
            // operator is replaced with "=" before the key is made.
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            //逗号分隔的多值属性逐个比较
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                // A String property that holds a comma after its first character is split, and
                // each part is tried against the condition on its own.
                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
                continue;
            }
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    /**
     * Tests one configured condition against one property value. Only the first configured value
     * is used by the numeric operators; a blank configured value or a null property counts as "0",
     * and a non-numeric value on either side throws NumberFormatException. A blank operator means
     * "=".
     */
    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        String value = valueList.get(0);
        // "<" passes when the configured value is below the property. With value "5", a property
        // of 7 passes and a property of 5 or 3 fails.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) value = "0";
            if (null == objValue) objValue = "0";
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) objValue = "";
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) objValue = "";
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }


    /**
     * Groups config rows by "key|operator" and collects their values into one list per group. Rows
     * with a blank operator are changed in place to "=". Returns null for an empty list.
     */
    private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
            if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm()))
                cmFchannelBankconfig.setFchannelBankconfigTerm("=");
            List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm());

            if (null == list) {
                list = new ArrayList<>();
                map.put(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
            }
            list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
        }
        return map;
    }


    @RequestMapping(value = "queryCflowPprocessPageWrite.json", name = "查询")
    @ResponseBody
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(HttpServletRequest request, String contractBillcode) {
        Map<String, Object> param = makeMapParam(request);
        logger.error("param is ------>", param);
        if (null != param) {
            param.put("cflowNodeCode", "00102,00105,00136,01128,00108,00113,00116,00124,00109,00115,00114,001456");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcCflowPprocessReDomain> oc = ocCflowPprocessService.queryCflowPprocessPageWrite(param, this.getTenantCode(request), contractBillcode);
        logger.error("oc.contract.con.queryCflowPprocessPageWrite IS  ==", JsonUtil.buildNormalBinder().toJson(oc));
        return oc;
    }

    /**
     * 获取订单信息(购买人查询)
     */
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        return ocContractReDomain;
    }

    /**
     * 获取订单信息
     */
    @RequestMapping(value = "getContractByBillcode.json", name = "获取订单详情（sort=1）")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
        // Order detail by bill code. contractBillcode must be present. The contract is enriched
        // before the access check, and it is returned only when the session's userPcode equals the
        // tenant member code or the contract's memberCode; any other caller gets null.
        Map<String, Object> param = this.assemMapParam(request);
        if (MapUtil.isEmpty(param) || null == param.get("contractBillcode")) {
            logger.error("oc.contract.con.getContractByBillcode.param:", param);
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.getContractByBillcode.ocContractReDomain:", "无此订单" + param);
            return null;
        }


        this.makeExpressCode(ocContractReDomain);
        makeContractReDomain(ocContractReDomain);


        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(),
                ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        String recaccount = "";
        // The receipt number comes from the matching channel bank's bankCode. makeFchannelBank
        // returns null when the user info is null, and then the fixed fallback below is used.
        CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractReDomain.getFchannelCode(), userinfoReDomainBean);

        if (null != cmFchannelBank) {
            recaccount = cmFchannelBank.getBankCode();
            ocContractReDomain.setReceiptNo(recaccount);
        } else {
            recaccount = "912043189011";//收款账号
            ocContractReDomain.setReceiptNo(recaccount);
            logger.error("web.pay.PayService收款账号数据为空");
        }


        if (userSession.getUserPcode().equals(this.getTeananMemberCode(request))) {
            return ocContractReDomain;
        } else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
            return ocContractReDomain;
        }
        return null;
    }

    /**
     * Adds sent-quantity totals to the contract. Only lines with a non-null sendnum count, and
     * those lines must also have a price and a money value. Example: price 10, sendnum 3 and money
     * 50 give sendnum 3, sendnumMoney 30 and oremoney 20.
     */
    private void makeContractReDomain(OcContractReDomain ocContractReDomain){
        if (null==ocContractReDomain){
            return;
        }
        BigDecimal contractSendnum = BigDecimal.ZERO;
        BigDecimal contractSendnumMoney= BigDecimal.ZERO;
        BigDecimal contractOremoney= BigDecimal.ZERO;

        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        if (ListUtil.isNotEmpty(goodsList)){
            for (OcContractGoodsDomain ocContractGoodsDomain:goodsList){
                if (null!=ocContractGoodsDomain.getContractGoodsSendnum()){
                    contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());

                    contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.
                            getContractGoodsPrice().
                            multiply(ocContractGoodsDomain.getContractGoodsSendnum()));

                    contractOremoney = contractOremoney.add(ocContractGoodsDomain.
                            getContractGoodsMoney().
                            subtract(ocContractGoodsDomain.
                                    getContractGoodsPrice().
                                    multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                }
            }
        }
        ocContractReDomain.setContractSendnum(contractSendnum);
        ocContractReDomain.setContractOremoney(contractOremoney);
        ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
    }


    /**
     * Fills the express fields of packages that have none from the contract's send-goods log. The
     * first log row that has both an express code and a package bill number is used. When the log
     * is empty or has no such row, the method returns and later packages are left unchanged.
     */
    private void makeExpressCode(OcContractReDomain ocContractReDomain){
        if (ListUtil.isEmpty(ocContractReDomain.getPackageList())){
            return;
        }
        for (OcPackageDomain ocPackageDomain:ocContractReDomain.getPackageList()){
            if (StringUtils.isNotBlank(ocPackageDomain.getExpressCode())){
                continue;
            }
            Map<String,Object> map = new HashMap<>();
            map.put("order",true);
            map.put("tenantCode",ocContractReDomain.getTenantCode());
            map.put("contractBillcode",ocPackageDomain.getContractBillcode());
            SupQueryResult<SgSendgoodsLogReDomain> queryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
            if (null==queryResult||ListUtil.isEmpty(queryResult.getList())){
                return;
            }
            SgSendgoodsLogReDomain sgSendgoodsLogReDomain=getSgSendgoodsLogReDomain(queryResult.getList());
            if (null==sgSendgoodsLogReDomain){
                return;
            }

            ocPackageDomain.setExpressCode(sgSendgoodsLogReDomain.getExpressCode());
            ocPackageDomain.setExpressName(sgSendgoodsLogReDomain.getExpressName());
            ocPackageDomain.setPackageBillno(sgSendgoodsLogReDomain.getPackageBillno());
            ocPackageDomain.setPackageMode(sgSendgoodsLogReDomain.getPackageMode());
        }
    }

    private SgSendgoodsLogReDomain getSgSendgoodsLogReDomain(List<SgSendgoodsLogReDomain> sendgoodsLogReDomainList){
        if (ListUtil.isEmpty(sendgoodsLogReDomainList)){
            return null;
        }
        for (SgSendgoodsLogReDomain sgSendgoodsLogReDomain:sendgoodsLogReDomainList){
            if (StringUtils.isNotBlank(sgSendgoodsLogReDomain.getExpressCode())&&StringUtils.isNotBlank(sgSendgoodsLogReDomain.getPackageBillno())){
                return sgSendgoodsLogReDomain;
            }
        }
        return null;
    }



    @RequestMapping(value = "getContractByCodeNo.json", name = "获取订单详情（不校验登录者）")
    @ResponseBody
    public OcContractReDomain getContractByCodeNo(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        String fileName = "销售维度(订单)";
        param.put("excelTemplate","dimension");
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = queryContractPageComes(request, fileName, param);
        return ocContractReDomain;

    }

    @RequestMapping(value = "getContractByCodeForGroup.json", name = "团长获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForGroup(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;

    }

    @RequestMapping(value = "getContractByCodeByPlat.json", name = "获取订单详情(平台)")
    @ResponseBody
    public OcContractReDomain getContractByCodeByPlat(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;
    }

    @RequestMapping(value = "getContractByCodeForService.json", name = "服务获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForService(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        return ocContractReDomain;

    }


    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
        // Both subMoney and remark must be non-blank.
        if (contractId == null ||
                StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error("oc.contract.con.saveContracNext", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {
        return getContrant(request, contractBillcode, -1, 1);

    }


    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        return syncContractBatchStateCom(request, contractBbillcode);
    }

    @RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode, String contractSubCode) {
        return syncContractPayStateCom(request, contractBillcode, contractSubCode);
    }


    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        return syncContractBatchPayStateCom(request, contractBbillcode);
    }


    @RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
    @ResponseBody
    public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error("oc.contract.con.checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkContractPayCom(request, contractBillcode);
    }
	
    
	/**
	 * 修改已发货物流信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateShippedPackageExpress.json", name = "修改已发货物流信息")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request,Integer packageId, PackageExpressDomain packageExpress) {
		if(packageExpress==null || StringUtils.hasBlank(packageExpress.getPackageBillno(),packageExpress.getExpressCode())||packageId==null){
			logger.error("oc.contract.con.updatePackageExpress", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId,packageExpress);
	}
	/**
     * 确认签收(复用)
     * @param request
     * @param contractBillcode
     * @return
     */
	@RequestMapping(value = "receiving.json", name = "确认签收")
    @ResponseBody
    public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode,Integer packageId) {
        // A blank bill code is only logged; the call still goes ahead.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.receiving", "param is null");
        }
        return confirmReceive(request, contractBillcode,packageId);
    }
	
	

	/**
	 * 确认签收
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceive.json", name = "确认签收")
	@ResponseBody
	public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode,Integer packageId) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceive", "param is null");
		}

		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);

	}

	/**
	 * 审批确认收款
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivable.json", name = "确认收款")
	@ResponseBody
	public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceive.contractBillcode", "param is null");
		}

		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);

	}
	/**
	 * 计算物流费用(批量)
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
	public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request, String paramStr) {
		if (StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareBatchCom(request, paramStr,null);
	}

	/**
	 * 计算物流费用
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
	public HtmlJsonReBean calculateFreightFare(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode) {
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error("oc.contract.con.calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode,null);
	}
	
	/**
	 * CA存在时
	 * @param request
	 * @param contractBillcode
	 * @param CallbackURL
	 * @return
	 */
	@RequestMapping(value = "CaExistence.json", name = "CA存在时")
	@ResponseBody
	public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode,String CallbackURL) throws Exception {
		if (StringUtils.isBlank(CallbackURL)) {
			logger.info("oc.contract.con.CaExistence", "CallbackURL is===-===" + contractBillcode);
		}
		if (StringUtils.isBlank(contractBillcode)) {
			logger.info("oc.contract.con.CaExistence", "contractBillcode is==-===" + contractBillcode);
		}
		return caExistenceCom(request, contractBillcode,CallbackURL);
	}

	/**----------  以下是 【平台房屋】数据 start ---------------*******************************************************************************************************
	 *
	 *
	 */

	/**
	 * 查询 平台房屋	订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlatBuild.json", name = "查询平台房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatBuild(HttpServletRequest request) {
		Map<String, Object> param =  assemMapMemberParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 *  更新订单服务状态(平台房屋)
	 * @param request
	 * @param contractId 订单id
	 * @param dataState 修改后的状态
	 * @param oldDataState 修改前状态
	 * @return
	 */
	@RequestMapping(value = "updateContractStatePlatBuild.json", name = "更新订单服务状态(平台房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStatePlatBuild(HttpServletRequest request, String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStatePlatBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
	}

	/**
	 * 确认收款（平台房屋）
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivablePlatBuild.json", name = "确认收款（平台房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivablePlatBuild(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceivablePlatBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}

	/**
	 *  新订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagNew.json", name = "新订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagNew( HttpServletRequest request) {
		Map<String, Object> map =  assemMapParam(request);
		if (null != map){
			map.put("order",true);
			map.put("fuzzy",true);
		}
		return ocContractService.queryContractNewPageReDomain(map);
	}


/**
 *
 * --------------------------------- 【平台房屋】数据 END -----------------------------------------------------------******************************************************************************************************
 *
 *
 */

/**----------  以下是 【全渠道 pc建材BuiMats】 数据 start ---------------************************************************************************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询pc建材订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuiMats.json", name = "全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMats(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 查询pc建材订单服务分页列表 过滤当前登录商家
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuiMatsBymem.json", name = "全渠道订单服务分页列表过滤当前登录者")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymem(HttpServletRequest request) {
		/** 获取session信息 */
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}

		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		param.put("memberCcode",userSession.getUserPcode());
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 商家在店铺端查看我的全渠道订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStorePage.json", name = "门店查看全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractStorePage(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null !=   param) {
			param.put("memberCcode",userSession.getUserPcode());
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 商家查看供应商的全渠道订单对账（商店）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStoreForBalance.json", name = "门店查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractStoreForBalance(HttpServletRequest request) {
		/** 获取session信息 */
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		return queryContractPlatForBalanceCom(request,userSession.getUserPcode());
	}

	/**
	 * 管理后台查看 商家的全渠道订单对账(供应商)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPlatForBalance.json", name = "中台查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractPlatForBalance(HttpServletRequest request,String memberCcode) {
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		return queryContractPlatForBalanceCom(request,memberCcode);
	}

	/**
	 * 查看自己的全渠道订单服务分页列表（商家）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractMyPage.json", name = "查看自己全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractMyPage(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null !=   param) {
			param.put("memberCode",userSession.getUserPcode());
			param.put("order",true);
			param.put("fuzzy",true);
		}

		return queryContractPageCom(request, null, param);
	}

	/**
	 *  全渠道修改已发货物流信息（建材）
	 * @param request
	 * @param packageId 包裹id
	 * @param packageExpress
	 * @return
	 */
	@RequestMapping(value = "updateShippedPackageExpressBuiMat.json", name = "修改已发货物流信息(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBuiMat(HttpServletRequest request,Integer packageId, PackageExpressDomain packageExpress) {
		if(packageExpress==null || StringUtils.hasBlank(packageExpress.getPackageBillno(),packageExpress.getExpressCode())||packageId==null){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId,packageExpress);
	}

	/**
	 *  全渠道修改订单实际价格（建材）
	 * @param contractId 订单id
	 * @param subMoney 改成价格
	 * @param remark  修改原因
	 * @return
	 */
	@RequestMapping(value = "updateContractSubMoneyBuiMat.json", name = "修改价格(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBuiMat(Integer contractId,String subMoney,String remark) {
		if(contractId==null || StringUtils.hasBlank(subMoney,remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBuiMat", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}


	/**
	 * （全渠道）建材运营端	取消待支付订单
	 * @param contractId 订单id
	 * @return
	 */
	@RequestMapping(value = "updateContractStateBuiMat.json", name = "运营端取消待支付订单")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuiMat(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no,OcContractService.dataState_1);
	}

	/**
	 * （全渠道） 房屋定制	预售订单以及关闭订单的确认
	 * @param contractId 订单id
	 * @return
	 */
	@RequestMapping(value = "updateContractStateClose.json", name = "运营端预售订单确认关闭")
	@ResponseBody
	public HtmlJsonReBean updateContractStateClose(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateClose","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_2);
	}

	/**
	 *(全渠道)	建材运营端	取消待支付运费订单
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "updateContractFreightState.json", name = "运营端取消待支付运费订单")
	@ResponseBody
	public HtmlJsonReBean updateContractFreightState(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no,OcContractService.dataState_1);
	}
	
	/**
	 * 全渠道(建材)房屋定制	线下支付，修改订单状态
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "offlinePayContractStateBuiMat.json", name = "线下支付，修改订单状态(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBuiMat(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}

/**
 *
 * --------------------------------- 【全渠道 pc建材BuiMats】数据 END ************************************************************************************************************************************************************************************************
 *
 *
 */
/**---------  以下是 【全渠道 pc房屋Build】 数据 start *************************************************************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询pc房屋订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuild.json", name = "全渠道房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuild(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/* 房屋定制	更新订单服务状态
	 * @param contractId 订单id
	 * @param dataState  要改成的状态
	 * @param oldDataState 提交状态
	 * @return
	 */
	@RequestMapping(value = "updateContractStateBuild.json", name = "更新订单服务状态(全渠道房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuild(String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(Integer.valueOf(contractId),dataState, oldDataState);
	}

	/**
	 * 房屋定制	确认收款（全渠道房屋）
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivableBuild.json", name = "确认收款（全渠道房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivableBuild(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.info("oc.contract.con.confirmReceivableBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}



/**
 *
 * --------------------------------- 【全渠道 pc房屋Build】数据 END ***********************************************************************************************************************************************************************
 *
 *
 */

/**----------- 以下是 【全渠道】 商家端 一键发货 数据 start  ---********************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询商家订单服务分页列表(一键发货)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBySg.json", name = "查询商家订单服务分页列表(一键发货)")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySg(HttpServletRequest request) {
		Map<String, Object> param =  assemMapMemberParam(request);
		String fileName = "销售维度(商品)";
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("excelTemplate","dimensionGoods");
		}
		return queryContractPageCom(request, fileName, param);
	}

	/**
	 *  商家	修改订单实际价格(一键发货)
	 * @param contractId 订单id
	 * @param subMoney 改成价格
	 * @param remark  修改原因
	 * @return
	 */
	@RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId,String subMoney,String remark) {
		if(contractId==null || StringUtils.hasBlank(subMoney,remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}

	/**
	 *  更新订单服务状态(一键发货)
	 * @param contractId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping (value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request,String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
	}

	/**
	 * 商家	线下支付，修改订单状态(一键发货)
	 * @param request
	 * @param contractId
	 * @return
	 */
	@RequestMapping (value = "offlinePayContractStateBySg.json",name = "线下支付，修改订单状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request,Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, contractId, Integer.valueOf(1), false);
	}

	/**
	 *  修改已发货物流信息(一键发货)
	 * @param request
	 * @param contractBillcode 订单编号
	 * @param packageBillno
	 * @param packageMode 包裹模式
	 * @param expressCode 快递编号
	 * @param expressName 快递名字
	 * @return
	 */
	@RequestMapping (value = "updateShippedPackageExpressBySg.json",name = "修改已发货物流信息(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno, String packageMode, String expressCode, String expressName) {
		if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(packageBillno)
				|| StringUtils.isEmpty(expressCode) || StringUtils.isEmpty(packageMode)) {
			logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNext(request, contractBillcode);
	}

	/**
	 *
	 * --------------------------------- 【全渠道】 商家端  一键发货 数据 END ************************************************************************************************************************************************************************
	 *
	 *
	 */

	/**
	 * 查询可用的优惠券
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠券")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request,
														  String pmContractGoodsDomainListStr, String contractPmode) {
		if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
			logger.error("oc.contract.con.queryUserConByGoods", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
	}

    

    @RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode, String memberBcode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr) || StringUtils.isBlank(memberBcode)) {
            logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
            return null;
        }
        return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
    }

    /**
     * 查询竞拍订单--个人
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询竞拍订单--所有
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询竞拍订单--平台所有
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "ag");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 订单导出--Pg
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "pg");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 订单导出--分销商
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // 排序
            param.put("order", true);
            // 模糊
            param.put("fuzzy", true);
            // 导出模版
            param.put("excelTemplate", "retailer");
            // 是否显示子订单
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 获取订单服务信息--平台所有
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasPlatformAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 获取订单服务信息--个人
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
    @ResponseBody
    public OcContractReDomain getContractForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 获取订单服务信息--所有
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 买家查询订单服务分页列表--竞价
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageCForAt.json", name = "买家查询订单服务分页列表--竞价")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 获取订单服务信息--竞价
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
    @ResponseBody
    public OcContractReDomain getContractCForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }
    
    
    /**
     * 竞拍更新订单
     * 
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateContractForAt.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContractForAt(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        return updateContractCom(request, occontractDomain);
    }    
    

    /**
     * 查看用户订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractByUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看订单详情
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
    @ResponseBody
    public OcContractReDomain getContractCForUser(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 查看用户商品
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsByUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractForUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * 查看用户订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看用户订单通过配送商代码
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractForUserBySupplierCode.json", name = "查看用户订单通过配送商代码")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUserBySupplierCode(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        param.put("goodsSupplierCode", userSession.getUserPcode());
        param.put("dataState", "3");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查看用户商品
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsForUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * 门店订单服务分页列表过滤当前登录者
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBuiMatsBymemForStore.json", name = "门店订单服务分页列表过滤当前登录者")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymemForStore(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        return queryContractPageCom(request, null, param);
    }

    /** 查询用户订单消费统计信息 **/
    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return queryAllUserOcConsumeBigDataPageCom(request);
    }

    /** 查询平台每日统计信息 **/
    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return queryAllOcConsumeBigDataByDayCom(request);
    }

    /** 查询卖方销售统计信息 **/
    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    @RequestMapping(value = "getOrderInvUrl.json", name = "获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return getOrderInvUrlCom(request);
    }

    @RequestMapping(value = "getOrderInvUrlForPlat.json", name = "平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return getOrderInvUrlForPlatCom(request);
    }

    /**
     * 查询订单服务分页列表-团购
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByABulk.json", name = "查询订单服务分页列表-团购")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByAbulk(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_Abulk);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-拼团
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBySpellGroup.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySpellGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-秒杀
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageBySecKill.json", name = "查询订单服务分页列表-秒杀")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySecKill(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SecKill);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询订单服务分页列表-拼团
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForPm.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPm(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
            param.put("goodsPmbillno", promotionCode);
        }
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询团长业绩
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractNumPageForGroup.json", name = "查询团长业绩")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractNumPageForGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询团长订单
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForGroup.json", name = "查询团长订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 查询服务
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageForService.json", name = "查询服务")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForService(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsSupplierCode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    /**
     * 核提货码
     * 
     * @param request
     * @param contractBillcode
     * @param contractDelcode
     * @return
     */
    @RequestMapping(value = "updateContractDelcode.json", name = "核提货码")
    @ResponseBody
    public HtmlJsonReBean updateContractDelcode(HttpServletRequest request, String contractBillcode, String contractDelcode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
            logger.error("oc.contract.con.updateContractDelcode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> paramStr = assemMapBuyParam(request);
        paramStr.put("contractBillcode", contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(paramStr);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractDelcode", "ocContractReDomainSupQueryResult is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String userinfoCode = getUserSession(request).getUserPcode();
        // The session's userPcode must match one of the contract's buyer, member, G, M or supplier
        // codes.
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode()) && !userinfoCode.equals(ocContractReDomain.getMemberCode()) && !userinfoCode.equals(ocContractReDomain.getMemberGcode()) && !userinfoCode.equals(ocContractReDomain.getMemberMcode()) && !userinfoCode.equals(ocContractReDomain.getGoodsSupplierCode())) {
            logger.error("oc.contract.con.updateContractDelcode.error", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode");
        }
        return updateContractDelcodeCom(request, contractBillcode, contractDelcode);
    }

    /**
     * 批量核销提货码
     * 
     * @param request
     * @param contractBillcodes
     * @param userinfoCode
     * @return
     */
    @RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
    @ResponseBody
    public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
        return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
    }

    /**
     * 取消订单
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "cancelContractForAt.json", name = "取消订单")
    @ResponseBody
    public HtmlJsonReBean cancelContractForAt(Integer contractId, Integer oldDataState) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Cancelling here targets state −1 from the given old state.
        return updateContractStateExtendCom(contractId, -1, oldDataState);
    }

    /**
     * 搜索订单列表-团长
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // 商户代码
        param.put("memberCcode", getMerchantCode(request));
        return ocContractService.queryContractPageBySearchParam(param);
    }

    /**
     * 搜索订单列表-用户
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        return ocContractService.queryContractPageBySearchParam(param);
    }

    /**
	* 自提点搜索订单列表
	*/
    @RequestMapping(value = "queryContractPageByTakeTheir.json", name = "搜索订单列表-自提点")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBy(HttpServletRequest request, String goodsSupplierCode) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractPumode", "1");
        if(StringUtils.isNotBlank(goodsSupplierCode)){
            param.put("goodsSupplierCode", goodsSupplierCode);
        }
        return ocContractService.queryContractPageBySearchParam(param);
    }

    /**
     * 确认收款(凭证)
     */
    @RequestMapping(value = "confirmNew.json", name = "确认收款(凭证)")
    @ResponseBody
    public HtmlJsonReBean confirmNew(HttpServletRequest request, String ocContractSettlDomainStr) {
        if (StringUtils.isBlank(ocContractSettlDomainStr)) {
            this.logger.error("oc.contract.con.confirmNew.ocContractSettlDomainStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
        return sendContractPay(request, OcContractService.dataState_1, ocContractSettlDomain);
    }

    /**
     * 批量确认收款(凭证)，凭证已存在时不处理
     */
    @RequestMapping(value = "confirmBatchNew.json", name = "批量确认收款(凭证)")
    @ResponseBody
    public HtmlJsonReBean confirmBatchNew(HttpServletRequest request,  String ocContractSettlDomainStr) {
        // When any voucher number in the batch already has a settlement, the whole batch is
        // refused before any payment is recorded.
        if (StringUtils.isBlank(ocContractSettlDomainStr)) {
            logger.error("oc.contract.con.confirmBatchNew.ocContractSettlDomainStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        List<OcContractSettlDomain> ocContractSettlDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlDomainStr, OcContractSettlDomain.class);
        if (ListUtil.isNotEmpty(ocContractSettlDomainList)) {
            Map<String, Object> param = new HashMap<String, Object>();
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
                param.put("tenantCode", ocContractSettlDomain.getTenantCode());
                param.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
                if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证以存在");
                }
            }
        }
        return sendContractPayBatch(request,  OcContractService.dataState_1, ocContractSettlDomainList);
    }

    /**
     * 搜索订单Paas平台专用
     */
    @RequestMapping(value = "queryContractForPaasPlatformHy.json", name = "订单导出")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformHy(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (null == param.get("excelTemplate")) {
                param.put("excelTemplate", "ag");
            }
        }
        return queryContractPageComHy(request, null, param);
    }

    /**
     * Export or list for the Hy endpoint. Header rules: "ag" applies only when template is blank;
     * "bp", "sc" and "xs" need both template and excelTemplate. "sc" and "xs" also replace the
     * template and the file name. When no rule matches, no headMap is set.
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request, String fileName, Map<String, Object> param) {
        String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
        String template = null != param && null != param.get("template") ? (String)param.get("template") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }

            UserSession userSession = this.getUserSession(request);
            String userCode = (null == userSession ? "" : userSession.getUserCode());
            Map<String, Object> infoMap = new HashMap();
            if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "bp".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "sc".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertScHeadExcelParam());
                excelTemplate = "sc";
                fileName = "生产计划";
            }

            if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "xs".equals(template)) {
                infoMap.put("headMap", ExcelExportTemplate.covertXsHeadExcelParam());
                excelTemplate = "xs";
                fileName = "销售计划";
            }

            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractReDomainModelNewPage", excelTemplate);
            } catch (Exception e) {
                this.logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
            }

            return null;
        } else {
            // The list path ignores fileName and calls the service directly.
            return this.ocContractService.queryContractNewPageReDomain(param);
        }
    }

    /**
     * 实发数量回调
     */
    @RequestMapping(value = "sendUpdateTopNum.json", name = "实发数量回调")
    @ResponseBody
    public HtmlJsonReBean sendUpdateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
        if (StringUtils.isBlank(goodsSendNumBeanList)) {
            logger.error("oc.contract.con.updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<GoodsSendNumBean> goodsSendNumBeans = (List) JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeans) {
            goodsSendNumBean.setTenantCode(this.getTenantCode(request));
        }
        ocContractService.sendUpdateTopNum(goodsSendNumBeans);
        return new HtmlJsonReBean();
    }

    /**
     * 根据条件更新订单
     */
    @RequestMapping(value = "updateContractBatch.json", name = "更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractBatch(HttpServletRequest request, String mapList) {
        if (StringUtils.isBlank(mapList)) {
            logger.error("oc.contract.con.updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(mapList, Map.class);
        ocContractService.updateContractBatch(list);
        return new HtmlJsonReBean();
    }

    /**
     * 获取订单设置优惠占比
     */
    @RequestMapping(value = "getContractDiscountRatio.json", name = "订单优惠占比控制")
    @ResponseBody
    public HtmlJsonReBean getContractDiscountRatio(HttpServletRequest request) {
        // Returns the first active "contractDiscountRatio" flag setting of the tenant as dataObj,
        // or an empty success bean when there is none.
        Map<String, Object> map = new HashMap<>();
        map.put("flagSettingCode", "contractDiscountRatio");
        map.put("flagSettingType", "contractDiscountRatio");
        map.put("dataState", "1");
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if(null != qlist && ListUtil.isNotEmpty(qlist.getList())){
            htmlJsonReBean.setDataObj(qlist.getList().get(0));
        }
        return htmlJsonReBean;
    }
    /**
     * 扫码下单-保存订单
     */
    @RequestMapping(value = "saveQcodeOrder.json", name = "扫码下单")
    @ResponseBody
    public HtmlJsonReBean saveQcodeOrder(HttpServletRequest request, String goodsBeanStr) {
        if (StringUtils.isBlank(goodsBeanStr)) {
            logger.error("oc.contract.con.saveQcodeOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //租户标识
        String tenantCode = this.getTenantCode(request);
        GoodsBean goodsBean = (GoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanStr, GoodsBean.class);
        // A null goods bean or a missing session returns null, not an error bean.
        if (null == goodsBean) {
            logger.error("oc.contract.con.saveQcodeOrder.goodsBean", "goodsBean is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.saveQcodeOrder.userSession", "userSession is null");
            return null;
        }
        //订单数据入库
        return saveOrder(request, goodsBean, userSession, tenantCode);
    }


    /**
     * Builds one order from the scanned goods. Shopping data becomes the order and its packages,
     * the type setting supplies balance and pmode, the channel and receipt contact come from the
     * request and the session, and typepro is fixed at "08".
     */
    private HtmlJsonReBean saveOrder(HttpServletRequest request, GoodsBean goodsBean, UserSession userSession, String tenantCode) {
        if (null == userSession || null == goodsBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //组装购物数据
        OcShoppingDomain ocShoppingDomain = null;
        try {
            ocShoppingDomain = ocContractService.makeOcShoppingDomain(userSession, goodsBean, null);
        } catch (Exception e) {
            logger.error("oc.contract.con.saveOrder.ex", e);
            return new HtmlJsonReBean("oc.contract.con.saveContract.ex", e.getMessage());
        }
        // An order needs at least one shopping package.
        if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
        }

        OrderDomain orderDomain = new OrderDomain();
        try {
            BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
        } catch (Exception e) {
        }
        this.logger.info("oc.contract.con.saveOrder", "orderDomain" + JsonUtil.buildNormalBinder().toJson(orderDomain) + "ocShoppingDomain" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
        orderDomain.setContractType(ocShoppingDomain.getShoppingType());

        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
            PackageDomain packageDomain = new PackageDomain();
            try {
                BeanUtils.copyAllPropertys(packageDomain, ocShoppingpackgeDomain);
            } catch (Exception e) {
            }
            packageList.add(packageDomain);
            // Goods are carried over by a JSON round trip, so only fields whose names match
            // between the shopping goods and the contract goods survive.
            packageDomain.setContractGoodsList((List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()), OcContractGoodsDomain.class));
        }
        Map<String, Object> map = new HashMap();
        TypeBean typeBean = ocContractService.getOcSetting(orderDomain.getContractType(), tenantCode);
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance",typeBean.getBlance());
            map.put("contractPmode",typeBean.getPmode());
        }
        orderDomain.setChannelCode(getNowChannel(request));
        orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
        orderDomain.setGoodsReceiptMem(userSession.getMerberCompname());
        orderDomain.setGoodsReceiptPhone(userSession.getUserPhone());
        orderDomain.setContractTypepro("08");

        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);

        map.put("contractType",orderDomain.getContractType());

        OrgUserBean orgUserBean = null;
        try {
            // A failure to resolve the org user is printed, and the order is created without it.
            orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
        // On success dataObj becomes a map holding contractBillcode (the service's dataObj),
        // dataBmoney, contractType, and the balance and pmode of the type setting.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()){
            map.put("dataBmoney",orderDomain.getContractInmoney());
            map.put("contractBillcode",htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        }

        return htmlJsonReBean;
    }

    /**
     * 获取订单信息-分销商
     */
    @RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
    @ResponseBody
    public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getOcContract", "param is null");
            return null;
        }
        return ocContractService.getContract(contractId);
    }

    /**
     * 查询订单分页列表-分销商
     */
    @RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
        // With params present, the list comes straight from the service, with buyer name,
        // employees and the PAYMENT clearing seqno (dataState 2) added to each row. The type
        // defaults to "00,06,26,30" when blank.
        Map<String, Object> param = assemMapParam(request);
        String fileName = null;
        if (null != param) {
            //模糊查询
            param.put("fuzzy", true);
            param.put("order", true);
            UserSession userSession = this.getUserSession(request);
            param.put("memberCode", userSession.getUserPcode());
            String contractType = null == param.get("contractType") ? null : (String) param.get("contractType");

            if(StringUtils.isBlank(contractType)){
                param.put("contractType", "00,06,26,30");
            }

            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.ocContractService.queryContractPageReDomain(param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                //给返回的供应商名称赋值
                UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
                if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
                    ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
                }
                //业务员
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = this.ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);

                // queryCmMap is reused; every key is overwritten on each pass.
                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                queryCmMap.put("ptradpdeCode", "PAYMENT");
                queryCmMap.put("dataState", 2);
                SupQueryResult<CmChannelClearReDomain> cmResult = this.cmChannelClearService.querychannelClearPage(queryCmMap);
                logger.error("oc.contract.con.queryOcContractPageForRetailer.queryCmMap", queryCmMap.toString());
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    //给回参赋值
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                    continue;
                }
                logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
            }
            ocContractReDomainSupQueryResult.setList(list);
            ocContractReDomainSupQueryResult.setRows(list);
            return ocContractReDomainSupQueryResult;
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.queryContractPageCom(request, null, param);
        List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
            return null;
        }
        Map queryCmMap = new HashMap<>();
        for (OcContractReDomain ocContractReDomain : list) {
            //业务员
            String employeeCode = ocContractReDomain.getEmployeeCode();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("employeeCode", employeeCode);
            paramMap.put("tenantCode", param.get("tenantCode"));
            List<OrgEmployeeReDomain> emploeeList = this.ocContractService.queryEmployeePage(paramMap).getList();
            ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
            queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
            queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
            SupQueryResult<CmChannelClearReDomain> cmResult = this.cmChannelClearService.querychannelClearPage(queryCmMap);
            if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                //给回参赋值
                ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                continue;
            }
            logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
        }
        return ocContractReDomainSupQueryResult;
    }



	@RequestMapping(value = "queryOcContractPageForRetailerStr.json", name = "查询订单分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailerStr(HttpServletRequest request) {
		// The "detailed", "packets" and "packetsDetail" flags are checked in that order, and the
		// last one set decides the template. The type is always "28".
		Map<String, Object> param = assemMapParam(request);
		String fileName=null;
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("memberCode", getMerchantCode(request));
			//指定excelTemplate模板
			param.put("excelTemplate","retailer");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","retailerDetail");
				fileName="contractPageForRetailerStr";
			}

			String packets = null==param.get("packets")?null:(String)param.get("packets");
			if(StringUtils.isNotBlank(packets)&&"true".equals(packets)){
				param.put("excelTemplate","retailerPackets");
				fileName="红包订单明细";
			}

			String packetsDetail = null==param.get("packetsDetail")?null:(String)param.get("packetsDetail");
			if(StringUtils.isNotBlank(packetsDetail)&&"true".equals(packetsDetail)){
				param.put("excelTemplate","retailerPacketsDetail");
				fileName="红包订单";
			}
			param.put("contractType", "28");
			logger.info("oc.contract.con.queryOcContractPageForRetailer", "param is" + param);
			return queryContractPageCom(request,fileName,param);
		}
		SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, null, param);
		List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
		if (ListUtil.isEmpty(list)){
			logger.error("oc.contract.con.CaExistenceCom","list is===-===null");
			return null;
		}

		for (OcContractReDomain ocContractReDomain : list) {
			// 查询所属人员
			String employeeCode = ocContractReDomain.getEmployeeCode();
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("employeeCode",employeeCode);
			paramMap.put("tenantCode", param.get("tenantCode"));
			List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
			ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
		}

		return ocContractReDomainSupQueryResult;
	}

	@RequestMapping(value = "queryOcContractPageForPlat.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForPlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName=null;
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			//指定excelTemplate模板
			param.put("excelTemplate","pg");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","pgDetail");
				fileName="订单明细";
			}
		}
		logger.info("oc.contract.con.queryOcContractPageForPlat", "param is" + param);
		return queryContractPageCom(request, fileName, param);
	}

	@RequestMapping(value = "queryOcContractForPlatByNom.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractForPlatByNom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName=null;
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			//指定excelTemplate模板
			param.put("excelTemplate","pg");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","pgDetail");
				fileName="订单明细";
			}
		}

		String contractType = null==param.get("contractType")?"":(String)param.get("contractType");
		if (StringUtils.isBlank(contractType)){
			param.put("contractType", "00,06,16");
		}

		return queryContractPageCom(request,fileName,param);
	}

	@RequestMapping(value = "queryOcContractForPlatByPm.json", name = "查询订单分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractForPlatByPm(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName="红包订单";
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			//指定excelTemplate模板
			param.put("excelTemplate","pg");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","pgDetail");
				fileName="红包订单明细";
			}
		}
		param.put("contractType", "28");
		return queryContractPageCom(request,fileName,param);
	}

	/**
	 * 全渠道建材订单服务分页列表
	 */
	@RequestMapping(value = "queryContractPageBuiMat.json", name = "全渠道建材订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String fileName="拼团订单列表";
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			//指定excelTemplate模板
			param.put("excelTemplate","pt");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","ptD");
				fileName="平台订单列表";
			}
		}
		return queryContractPageCom(request,fileName,param);
	}


	/**
	 * 查询预付款订单分页列表
	 */
	@RequestMapping(value = "queryAdvanceContractPage.json", name = "查询预付款订单")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryAdvanceContractPage(HttpServletRequest request) {
		// Advance-payment list, restricted to contractProperty "8". advanceMoney is contractMoney
		// × 0.30, so 200.00 gives 60.0000.
		Map<String, Object> param = assemMapParam(request);
		String fileName="预付款流水列表";
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			//指定excelTemplate模板
			param.put("excelTemplate","pt");
			param.put("contractProperty","8");

			String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
			if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
				param.put("excelTemplate","ptD");
				fileName="预付款流水列表";
			}
		}

		// memberCode is treated as a phone number. When users with that phone exist, their codes
		// become a comma-joined memberBcode filter and memberCode is dropped; otherwise memberCode
		// stays as it was.
		if(param.containsKey("memberCode")){
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>(){{
				put("tenantCode",getTenantCode(request));
				put("userinfoPhone",param.get("memberCode"));
			}});

			if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
				param.put("memberBcode",org.apache.commons.lang3.StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item->item.getUserinfoCode()).collect(Collectors.toList()),","));
				param.remove("memberCode");
			}
		}

		SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, fileName, param);
		if (supQueryResult.getList()!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
			for (OcContractReDomain oc : supQueryResult.getList()){
				// new BigDecimal(0.3) is not exactly 0.3, and setScale(2, HALF_UP) turns it into
				// 0.30 before the multiply.
				BigDecimal contractMoney = oc.getContractMoney().multiply(new BigDecimal(0.3).setScale(2,BigDecimal.ROUND_HALF_UP));
				oc.setAdvanceMoney(contractMoney);
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(oc.getMemberBcode(), getTenantCode(request));
				if (null!=userinfoByCode){
					// On the way out memberCode is replaced with the buyer's phone.
					oc.setMemberCode(userinfoByCode.getUserinfoPhone());
				}

				logger.error("oc.contract.conqueryAdvanceContractPage.contractMoney",oc.getContractMoney());
			}
		}

		return supQueryResult;
	}

	/**
	 * 查询订单分页列表：根据发票状态查询
	 */
	@RequestMapping(value = "queryContractPageByInvstate.json", name = "查询订单分页列表（订单完成，未开票订单）")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByInvstate(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			// Only completed orders (dataState 4) that have no invoice yet (contractInvstate 0)
			// are listed.
			param.put("dataState", 4);
			param.put("contractInvstate", 0);//未开发票
			param.put("memberCcode",userSession.getUserPcode());
		}
		return ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * 查询订单分页列表：根据发票状态查询
	 */
	@RequestMapping(value = "queryContractPageByInvstatePlat.json", name = "查询订单分页列表（订单完成，未开票订单平台）")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByInvstatePlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("dataState", 4);
			param.put("contractInvstate", 0);//未开发票
			param.put("memberCode",userSession.getUserPcode());
		}
		logger.info("oc.contract.con.queryContractPageByInvstatePlat.param", "param is" + param.toString());
		String exportFlag = null!=param && null!=param.get("exportFlag")? (String)param.get("exportFlag") : "false";
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag){
			String fileName="ContractInvList";
			param.put("excelTemplate", "retailerDetail");
			logger.error("oc.contract.con.queryContractPageByInvstatePlat.param", param.toString()+"==fileName=="+fileName);
			exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
			return null;
		}else{
			return ocContractService.queryContractPageReDomain(param);
		}
	}
	/**
	 * 供应商查看订单详情
	 */
	@RequestMapping(value = "getContractByContractBillcode.json", name = "获取订单详情（供应商查看订单详情）")
	@ResponseBody
	public OcContractReDomain getContractByContractBillcode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(userSession==null){
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
		if (null==ocContractReDomain){
			return null;
		}
		// Only the seller (memberCcode) gets the detail.
		if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCcode())){
			return null;
		}
		return ocContractReDomain;
	}

	/**
	 * 供应商查看订单详情（平台）
	 */
	@RequestMapping(value = "getContractByContractBillcodePlat.json", name = "获取订单详情（供应商查看订单详情）平台")
	@ResponseBody
	public OcContractReDomain getContractByContractBillcodePlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(userSession==null){
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
		if (null==ocContractReDomain){
			return null;
		}

		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode",ocContractReDomain.getMemberBcode());
		map.put("tenantCode", getTenantCode(request));

		// Only the contract's memberCode gets the detail, with the buyer's user info added.
		if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
			return null;
		}

		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
		if (null!=userinfoByCode){
			ocContractReDomain.setUmUserinfoReDomainBean(userinfoByCode);
		}

		return ocContractReDomain;
	}

	/**
	 * The statistics endpoints below only add the list flags and pass the call to the parent
	 * helpers.
	 */
	@RequestMapping(value = "queryClinicRanking.json", name = "省份诊所排名")
	@ResponseBody
	public SupQueryResult<OcClinicRankingDomain> queryClinicRanking(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryClinicRankingCom(request, param);
	}

	@RequestMapping(value = "queryCityClinicRanking.json", name = "前十城市诊所排名")
	@ResponseBody
	public SupQueryResult<OcClinicRankingDomain> queryCityClinicRanking(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryCityClinicRankingCom(request, param, userSession);
	}

	@RequestMapping(value = "queryBusinessDimensionData.json", name = "生意维度")
	@ResponseBody
	public SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionData(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryBusinessDimensionCom(request, param);
	}

	@RequestMapping(value = "queryOcClorstDataStatistics.json", name = "数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcClorstDataStatistics(request, param);
	}

	@RequestMapping(value = "queryOcClinicStatisticsData.json", name = "诊所数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcClinicStatisticsData(request, param);
	}

	@RequestMapping(value = "queryOcDentistStatisticsData.json", name = "牙医数据统计")
	@ResponseBody
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcDentistStatisticsData(request, param);
	}

	@RequestMapping(value = "queryOcCommissionStatisticsDomain.json", name = "返佣数据统计")
	@ResponseBody
	public SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcCommissionStatisticsDomain(request, param);
	}

	@RequestMapping(value = "queryOcClinicReport.json", name = "诊所报表")
	@ResponseBody
	public SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcClinicReport(request, param);
	}

	@RequestMapping(value = "queryOcDistributorEmployeeReport.json", name = "分销商/员工报表")
	@ResponseBody
	public SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcDistributorEmployeeReport(request, param);
	}

	@RequestMapping(value = "queryOcDentalReport.json", name = "牙医报表")
	@ResponseBody
	public SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryOcDentalReport(request, param);
	}

	@RequestMapping(value = "queryDaopsumOrderListPageForm.json", name = "诊所报表da_opsum_orderlist")
	@ResponseBody
	public SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageForm(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryDaopsumOrderListPageCon(request, param);
	}

	@RequestMapping(value = "queryOcContractTotal.json", name = "获取订单数据信息")
	@ResponseBody
	public OcConsumeBigData queryOcContractTotal(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryOcContractTotal(param);
	}
    /**
     * 获取订单商品数据信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractGoodsSum.json", name = "订单数据信息")
    @ResponseBody
    public HtmlJsonReBean queryContractGoodsSum(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsSum(param);
    }

    /**
      * 增加订单商品数据
      * @param request
      * @param orderDomainStr
      * @return
      */
    @RequestMapping(value = "addContract.json", name = "增加订单商品服务")
    @ResponseBody
    public HtmlJsonReBean addContract(HttpServletRequest request,String orderDomainStr){
        if(StringUtils.isEmpty(orderDomainStr)){
            logger.error("oc.contract.con.addContract","param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsBean> ocContractGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToList(orderDomainStr, OcContractGoodsBean.class);
         ocContractService.saveContGoods(ocContractGoodsDomain,getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateOcontractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOcontractState(HttpServletRequest request, String orderDomainStr){
        // Only null is rejected. The request's tenant replaces the tenant from the JSON.
        if(orderDomainStr==null){
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractEngineService.sendUpdateContract(ocContractDomain,true);
    }


    /**
      * 条件查询报表数据
      * @param request
      * @return
      */
    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request){
        //获取条件参数
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode", getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        //店铺总数
        int storeNum = queryStoreNum(request, paramMap);
        // Totals for the merchant's orders. The Sup side is decided by checkSup from each goods
        // line's memberBcode, while the SKU split below uses memberCcode. Both compare against the
        // same fixed code.
        List skuNoSupList = new ArrayList();
        List skuNoNotSupList = new ArrayList();
        List<String> singleStoreList = new ArrayList<>();
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        BigDecimal GIV = new BigDecimal(0);
        int singleStoreNum = 0;
        int buyBackStore = 0;
        int singleStoreSupNum = 0;
        int singleStoreNotSupNum = 0;
        BigDecimal orderSupMoney = new BigDecimal(0);
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        BigDecimal discountSupPrice = new BigDecimal(0);
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        BigDecimal contractSupMoney = new BigDecimal(0);
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        int buyBackSupStore = 0;
        int buyBackNotSupStore = 0;
        BigDecimal givSup = new BigDecimal(0);
        BigDecimal givNotSup = new BigDecimal(0);
        int orderSupNum = 0;
        int orderNotSupNum = 0;
        List goodsStoreList =null;
        for (OcContractReDomain ocContractReDomain : allOcList) {
             // Reset for each order, so a store adds to buyBackStore at most once per order.
             goodsStoreList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //订单金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                Map<String, Object> orderMap = checkSup(orderSupMoney, orderNotSupMoney, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), ocContractGoodsDomain.getContractGoodsInmoney());
                orderSupMoney = (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney = (BigDecimal) orderMap.get("notSupObj");
                //商品毛利=∑（原价-进货价）*商品数量
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                // Worked numbers: nprice 12, goods money 10 and num 3 give a discount of (12 − 10)
                // × 3 = 6.
                BigDecimal discountAdd = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                discountPrice = discountPrice.add(discountAdd);
                Map<String, Object> disMap = checkSup(discountSupPrice, discountNotSupPrice, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), discountAdd);
                discountSupPrice = (BigDecimal) disMap.get("supObj");
                discountNotSupPrice = (BigDecimal) disMap.get("notSupObj");
                //挪货金额
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                // Worked numbers: num 3 × goods money 10 gives 30.
                GIV = GIV.add(givAdd);
                Map<String, Object> givMap = checkSup(givSup, givNotSup, "BigDecimal", ocContractGoodsDomain.getMemberBcode(), givAdd);
                givSup = (BigDecimal) givMap.get("supObj");
                givNotSup = (BigDecimal) givMap.get("notSupObj");
                //有订单的店铺去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    singleStoreNum++;
                    //统计供应商与非供应商店铺数量
                    Map<String, Object> anIntMap = checkSup(singleStoreSupNum, singleStoreNotSupNum, "int", ocContractGoodsDomain.getMemberBcode(), null);
                    singleStoreSupNum = (int) anIntMap.get("supObj");
                    singleStoreNotSupNum = (int) anIntMap.get("notSupObj");
                }
                 //复购店铺统计，每个订单内同一店铺只计一次
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)){
                    // This runs on the store's first order as well, so a store that appears in 3
                    // orders gives singleStoreNum 1 and buyBackStore 3.
                    buyBackStore++;
                    goodsStoreList.add(memberBcode);
                    Map<String, Object> backMap = checkSup(buyBackSupStore, buyBackNotSupStore, "int", ocContractGoodsDomain.getMemberBcode(), null);
                    buyBackSupStore = (int) backMap.get("supObj");
                    buyBackNotSupStore = (int) backMap.get("notSupObj");
                }

                //供应商与非供应商SKU有效数
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                //计算合同总金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String, Object> contractMoneyMap = checkSup(contractSupMoney, contractNotSupMoney, "BigDecimal",
                        ocContractGoodsDomain.getMemberBcode(), ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney = (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney = (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //订单数量
            orderNum++;
            //供应商和非供应商订单数量
            Map<String, Object> orderMap = checkSup(orderSupNum, orderNotSupNum,
                    "int", ocContractReDomain.getGoodsList().get(0).getMemberBcode(), null);
            // The order's side is taken from its first goods line. An order with no goods throws
            // IndexOutOfBoundsException here.
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");
        }
        //组装返回对象
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        //单次购买使用量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        //供应商订单金额
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        //供应商订单金额
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);
        //计算店铺比例
        if (singleStoreNum != 0 & storeNum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        if (buyBackStore != 0 & storeNum != 0) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //计算平均值
        if (orderNum > 0) {
            // divide(divisor, 2) uses rounding mode 2 (ROUND_CEILING) at the dividend's scale. A
            // total of 100.00 over 3 orders gives 33.34.
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());
        }
        if (orderNotSupNum > 0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());
        }
        if (orderSupMoney.compareTo(new BigDecimal(0))==1){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(orderSupMoney,2).doubleValue());
        }
        //计算有效sku数量
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size() + skuNoNotSupList.size());
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    //店铺使用数量
    public int queryStoreNum(HttpServletRequest request, Map paramMap) {
        //==查询用户使用数量====
        Map storeMap = new HashMap<>();
        // Counts the users whose parent is the current merchant and who were created within the
        // query's window. Only the size of the returned page is used.
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        }
        return 0;
    }

    /**
     * Adds to whichever running total matches memberBcode and returns both totals under "supObj"
     * and "notSupObj". Only memberBcode equal to the fixed code counts as Sup. For "int" the
     * counter goes up by 1 and num is ignored; for "BigDecimal", num is added. A null memberBcode
     * throws NullPointerException.
     */
    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode,Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.info("oc.contract.con.checkSup", "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is" + memberBcode + "num is" + num);
        if ("int".equals(condition)) {
            if (flag) {
                supObj = (int) supObj + 1;
            } else {
                notSupObj = (int) notSupObj + 1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                supObj = ((BigDecimal) supObj).add(num1);
            } else {
                notSupObj = ((BigDecimal) notSupObj).add(num1);
            }
        }
        logger.info("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        Map map = new HashMap();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;
    }
    
    /**
     * 订单列表   查询订单金额  国内汇率
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        // List with prices converted. With departCode present, the users whose userinfoQuaVaule1
        // equals it become a comma-joined memberBcode filter that ends with a trailing comma.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //如果有部门code  需要根据部门code 查询这个部门下所有用户编码
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null){
        	//用户扩展表 取这个部门下所有用户  (部门类型)
        	SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"), getTenantCode(request)));
        	List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
        	for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
        		 sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
        	}
        	//这个部门所有用户code
        	param.put("memberBcode", sb);
        	logger.info("oc.contract.conuser",JsonUtil.buildNormalBinder().toJson(user));
		}
        logger.info("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        // departCode is always removed before the list query, whether or not it was present.
        param.remove("departCode");
        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if(supQueryResult == null){
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }
        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();
        for (OcContractReDomain oc : ocContractReDomains) {
        	// contractMoney is replaced by contractMoney × pricesetCurrency: 100 at a rate of 2
        	// becomes 200. A rate that is not a number throws NumberFormatException.
        	if(StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
        		BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
        		BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
        		BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
        		oc.setContractMoney(bigDecimal3);
        	}
		}
        return supQueryResult;
    }

    /**
     * 条件查询报表数据直播-平台
     */
    @RequestMapping(value = "queryOcTatalPlatShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        // 2.2.店铺总数 = 以选择时间范围内的店铺总数
        int storeNum = 0;
        // The store count covers the users under the merchant code created within the query's
        // window.
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(storeMap);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal", "storeList is" + storeList);
        // 2.3.动销sku = 订单明细skuNo去重数量
        List skuNoList = new ArrayList<>();
        // 2.8.非直营动销SKU = 非直营订单明细skuNo去重数量
        List skuNoNotSupList = new ArrayList<>();
        // 2.8.直营动销SKU = 直营订单明细skuNo去重数量
        List skuNoSupList = new ArrayList<>();
        List singleStoreList = new ArrayList<>();
        // 2.1.1.商品总额
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        // 2.1.3.优惠总金额 = （直营+非直营）
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        // 2.1.4.实收 = （直营+非直营）
        BigDecimal GIV = new BigDecimal(0);
        // 2.2.1.单次下单店铺总数
        int singleStoreNum = 0;
        // 2.2.2.复购店铺总数
        int buyBackStore = 0;
        // 2.3.1.单次下单店铺总数(直营)
        int singleStoreSupNum = 0;
        // 2.3.2.单次下单店铺总数(非直营)
        int singleStoreNotSupNum = 0;
        // 2.3.1.复购店铺总数(直营)
        int buyBackSupStore = 0;
        // 2.3.2.复购店铺总数(非直营)
        int buyBackNotSupStore = 0;
        // 2.3.1.实收(直营)
        BigDecimal givSup = new BigDecimal(0);
        // 2.3.2.实收(非直营)
        BigDecimal givNotSup = new BigDecimal(0);
        // 2.3.1.商品总额(直营)
        BigDecimal orderSupMoney = new BigDecimal(0);
        // 2.3.2.商品总额(非直营)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        // 2.3.1.优惠总额(直营)
        BigDecimal discountSupPrice = new BigDecimal(0);
        // 2.3.2.优惠总额(非直营)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        // 2.3.1.实付(直营)
        BigDecimal contractSupMoney = new BigDecimal(0);
        // 2.3.1.实付(非直营)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        // 2.3.1.订单数(直营)
        int orderSupNum = 0;
        // 2.3.1.订单数(非直营)
        int orderNotSupNum = 0;


            for (OcContractReDomain ocContractReDomain : allOcList) {
                // 1.商品总额
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                        orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        // 2.3.1.商品总额(直营)
                        if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            orderSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        } else {
                            // 2.3.2.商品总额(非直营)
                            orderNotSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        }
                // 1.3.优惠总金额
                        BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                        discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        // 2.3.1.优惠总额(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            discountSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        } else {
                            // 2.3.2.优惠总额(非直营)
                            discountNotSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                        }
                // 1.4.实收 = 数量 * 结算单价
                        GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        // 2.3.1.实收(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        } else {
                            // 2.3.2.实收(非直营)
                            givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                        }
                // 2.2.单次下单店铺总数
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                        if (!singleStoreList.contains(memberBcode)) {
                            singleStoreList.add(memberBcode);
                            // 2.3.1.单次下单店铺总数(直营)
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                                singleStoreSupNum = singleStoreSupNum + 1;
                            } else {
                                // 2.3.2.单次下单店铺总数(非直营)
                                singleStoreNotSupNum = singleStoreNotSupNum + 1;
                            }
                            singleStoreNum = singleStoreNum + 1;
                        }
                // 2.3.2.复购店铺总数
                if (singleStoreList.contains(memberBcode)) {
                            buyBackStore = buyBackStore + 1;
                            // 2.3.1.复购店铺总数(直营)
                            if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                                buyBackSupStore = buyBackSupStore + 1;
                            } else {
                                // 2.3.2.复购店铺总数(非直营)
                                buyBackNotSupStore = buyBackNotSupStore + 1;
                            }
                        }
                // 2.1.动销SKU
                if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                            skuNoList.add(ocContractGoodsDomain.getSkuNo());
                            if (ocContractGoodsDomain.getMemberCcode()!= null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                                skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                            } else {
                                skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                            }
                        }
                // 实付
                contractMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            contractSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        } else {
                            contractNotSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        }
                }
                // 订单数
                orderNum = orderNum + 1;
                // 2.3.2.订单数(直营)
                if (ocContractReDomain.getMemberCcode() != null && ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    orderSupNum = orderSupNum + 1;
                } else {
                    // 2.3.2.订单数(非直营)
                    orderNotSupNum = orderNotSupNum + 1;
                }
            }

        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        // 2.11.复购店铺数
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        // 2.14.店铺总数
        contractStatisticsDomain.setStoreNum(storeNum);
        // 2.9.单次下单店铺数
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        // 2.2.合计实收
        contractStatisticsDomain.setGIV(GIV);
        // 2.2.4.合计优惠金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        // 2.2.2.合计订单实付
        contractStatisticsDomain.setContractMoney(contractMoney);
        // 2.2.1.合计订单数量
        contractStatisticsDomain.setOrderNum(orderNum);
        // 2.3.1.单次下单店铺总数(直营)
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        // 2.3.2.单次下单店铺总数(非直营)
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        // 2.3.6.复购店铺总数(直营)
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        // 2.3.7.复购店铺总数(非直营)
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        // 2.3.8.实收(直营)
        contractStatisticsDomain.setGivSup(givSup);
        // 2.3.9.实收(非直营)
        contractStatisticsDomain.setGivNotSup(givNotSup);
        // 2.3.10.商品总额(直营)
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        // 2.3.11.商品总额(非直营)
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);

        // 2.3.15.实付(直营)
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        // 2.3.16.实付(非直营)
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.26.订单数(直营)
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        // 2.3.27.订单数(非直营)
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        // 2.3.4.客单价(直营)
        if (orderSupNum != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        // 2.3.4.客单价(非直营)
        if (orderNotSupNum != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        // 10.单次下单店铺占比
        if ( singleStoreNum != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        // 9.复购率
        if (buyBackStore != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        // 10.客单价
        if (orderNum != 0 ) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        // 13.动销SKU
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    /**
     * 条件查询报表数据直播-平台
     */
    @RequestMapping(value = "queryOcTatalRetailShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.info("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        // 2.2.店铺总数 = 以选择时间范围内的店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(storeMap);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        logger.info("oc.contract.con.queryOcTatal", "storeList is" + storeList);
        // 2.3.动销sku = 订单明细skuNo去重数量
        List skuNoList = new ArrayList<>();
        // 2.8.非直营动销SKU = 非直营订单明细skuNo去重数量
        List skuNoNotSupList = new ArrayList<>();
        // 2.8.直营动销SKU = 直营订单明细skuNo去重数量
        List skuNoSupList = new ArrayList<>();
        List singleStoreList = new ArrayList<>();
        // 2.1.1.商品总额
        BigDecimal orderMoney = new BigDecimal(0);
        int orderNum = 0;
        // 2.1.3.优惠总金额 = （直营+非直营）
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        // 2.1.4.实收 = （直营+非直营）
        BigDecimal GIV = new BigDecimal(0);
        // 2.2.1.单次下单店铺总数
        int singleStoreNum = 0;
        // 2.2.2.复购店铺总数
        int buyBackStore = 0;
        // 2.3.1.单次下单店铺总数(直营)
        int singleStoreSupNum = 0;
        // 2.3.2.单次下单店铺总数(非直营)
        int singleStoreNotSupNum = 0;
        // 2.3.1.复购店铺总数(直营)
        int buyBackSupStore = 0;
        // 2.3.2.复购店铺总数(非直营)
        int buyBackNotSupStore = 0;
        // 2.3.1.实收(直营)
        BigDecimal givSup = new BigDecimal(0);
        // 2.3.2.实收(非直营)
        BigDecimal givNotSup = new BigDecimal(0);
        // 2.3.1.商品总额(直营)
        BigDecimal orderSupMoney = new BigDecimal(0);
        // 2.3.2.商品总额(非直营)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        // 2.3.1.优惠总额(直营)
        BigDecimal discountSupPrice = new BigDecimal(0);
        // 2.3.2.优惠总额(非直营)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        // 2.3.1.实付(直营)
        BigDecimal contractSupMoney = new BigDecimal(0);
        // 2.3.1.实付(非直营)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        // 2.3.1.订单数(直营)
        int orderSupNum = 0;
        // 2.3.1.订单数(非直营)
        int orderNotSupNum = 0;


            for (OcContractReDomain ocContractReDomain : allOcList) {
                // 1.商品总额
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                    orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    // 2.3.1.商品总额(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        orderSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    } else {
                        // 2.3.2.商品总额(非直营)
                        orderNotSupMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    }
                    // 1.3.优惠总金额
                    BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                    discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    // 2.3.1.优惠总额(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        discountSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    } else {
                        // 2.3.2.优惠总额(非直营)
                        discountNotSupPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                    }
                    // 1.4.实收 = 数量 * 结算单价
                    GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    // 2.3.1.实收(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    } else {
                        // 2.3.2.实收(非直营)
                        givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                    }
                    // 2.2.单次下单店铺总数
                    String memberBcode = ocContractGoodsDomain.getMemberBcode();
                    if (!singleStoreList.contains(memberBcode)) {
                        singleStoreList.add(memberBcode);
                        // 2.3.1.单次下单店铺总数(直营)
                        if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                            singleStoreSupNum = singleStoreSupNum + 1;
                        } else {
                            // 2.3.2.单次下单店铺总数(非直营)
                            singleStoreNotSupNum = singleStoreNotSupNum + 1;
                        }
                        singleStoreNum = singleStoreNum + 1;
                    }
                    // 2.3.2.复购店铺总数
                    if (singleStoreList.contains(memberBcode)) {
                        buyBackStore = buyBackStore + 1;
                        // 2.3.1.复购店铺总数(直营)
                        if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                            buyBackSupStore = buyBackSupStore + 1;
                        } else {
                            // 2.3.2.复购店铺总数(非直营)
                            buyBackNotSupStore = buyBackNotSupStore + 1;
                        }
                    }
                    // 2.1.动销SKU
                    if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                        skuNoList.add(ocContractGoodsDomain.getSkuNo());
                        // 2.5.动销SKU(直营)
                        if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                            skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                        } else {
                            // 2.5.动销SKU(非直营)
                            skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                        }
                    }
                    // 实付
                    contractMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    // 2.6.实付(直营)
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        contractSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    } else {
                        // 2.6.实付(非直营)
                        contractNotSupMoney =  contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    }
                }
                // 订单数
                orderNum = orderNum + 1;
                // 2.7.订单数(直营)
                if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                    orderSupNum = orderSupNum + 1;
                } else {
                    // 2.7.订单数(非直营)
                    orderNotSupNum = orderNotSupNum + 1;
                }
            }

        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        // 2.11.复购店铺数
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        // 2.14.店铺总数
        contractStatisticsDomain.setStoreNum(storeNum);
        // 2.9.单次下单店铺数
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        // 2.2.合计实收
        contractStatisticsDomain.setGIV(GIV);
        // 2.2.4.合计优惠金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        // 2.2.2.合计订单实付
        contractStatisticsDomain.setContractMoney(contractMoney);
        // 2.2.1.合计订单数量
        contractStatisticsDomain.setOrderNum(orderNum);
        // 2.3.1.单次下单店铺总数(直营)
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        // 2.3.2.单次下单店铺总数(非直营)
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        // 2.3.6.复购店铺总数(直营)
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        // 2.3.7.复购店铺总数(非直营)
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        // 2.3.8.实收(直营)
        contractStatisticsDomain.setGivSup(givSup);
        // 2.3.9.实收(非直营)
        contractStatisticsDomain.setGivNotSup(givNotSup);
        // 2.3.10.商品总额(直营)
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        // 2.3.11.商品总额(非直营)
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);

        // 2.3.15.实付(直营)
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        // 2.3.16.实付(非直营)
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.26.订单数(直营)
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        // 2.3.27.订单数(非直营)
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        // 2.3.4.客单价(直营)
        if (orderSupNum != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        // 2.3.4.客单价(非直营)
        if (orderNotSupNum != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        // 10.单次下单店铺占比
        if ( singleStoreNum != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        // 9.复购率
        if (buyBackStore != 0 &  storeNum != 0 ) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        // 10.客单价
        if (orderNum != 0 ) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        } else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        // 13.动销SKU
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> resultList = new ArrayList();
        resultList.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

	/**
	 * 条件查询报表的数据(平台)
	 *
	 * @return
	 */
	@RequestMapping(value = "queryOcTatalPlat.json", name = "条件查询报表数据-平台")
	@ResponseBody
	public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlat(HttpServletRequest request) {
		// Platform totals for all matching orders. Buy-back is counted per member, not per order;
		// see the marker map below.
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
				// Order matters. The repeat check runs before a first sighting is recorded, so a
				// member counts once in singleStoreNum and at most once in buyBackStore. A member
				// seen on 3 lines adds 1 to each.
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
		// Same conversion as queryContract: contractMoney times pricesetCurrency when the rate is
		// set.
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
				// Goods of users with qualityQtypeCode "1" get pricesetCurrency from the first
				// "exchangerate" flag setting. The setting is queried again for each such goods
				// line.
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
		// Recalculates the contract money when the buyer's departName equals the fixed country
		// literal and contractInvoice is "2". The freight is raised by 7% and added to the stored
		// contract money: freight 100 on a stored 500 gives 607.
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
				// new BigDecimal(double) keeps the double's binary expansion, so 0.07 carries many
				// extra digits and so does the result.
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
		// Every string argument is required, otherwise null is returned. goodsNum may be null.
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
		// Shows the order again, with the arguments in the reverse order of the hide endpoint.
		// Only the buyer (memberBcode) may do this.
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
    /**
     * @Title: queryUserinfoByContract
     * @Description: 下单门店查询及导出
     * @param request
     */
    @RequestMapping(value = "queryUserinfoByContract.json", name = "下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        // Store list from orders. resultType "ORDERSTORE" adds each store once, at its first
        // order. "BACKSTORE" adds a store's users at every order after its first, so the same
        // store can appear more than once.
        Map<String, Object> param = assemMapMemberParam(request);
        String resultType = (String) param.get("resultType");//ORDERSTORE
        // With both entry-date bounds set, the orders are restricted to users who entered within
        // that range.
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
                // With userinfoCode given, orders of other members are skipped.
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
                // A store is marked as seen after any order that reaches this line, which is what
                // makes its next order count for "BACKSTORE".
                storeList.add(memberBcode);

            }
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(resultList);
            supQueryResult.setTotal(resultList.size());
          //导出处理
            if(null != param.get("exportFlag")&& param.get("exportFlag").equals( "true")) {
                // Export writes the same rows that are returned, using the column list from
                // covertOrderRetailerShopExcelParam.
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
        // Column order of the store export. Each entry pairs a header (showName) with a row key
        // (dataName).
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

    /**
     * Starts an asynchronous export and returns success at once. The export is limited to the
     * session user's memberCode unless "memberCodeFlag" is set, and the default type list applies
     * unless a type or "contractTypeFlag" is given.
     */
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
        // When the tenant's price_check flag is set, the file name becomes the template name.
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
    	// Every send-goods record of the order needs a dataOpnextbillstate that is neither null
    	// nor −10 or −11. The first record that fails returns "发货单异常".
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
    	// No send-goods records returns the same message as a blank bill code.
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
        // Stores the voucher and the states. A dataState of 2 also pushes the contract to its next
        // step, whatever the update returned.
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
        // Freight orders (type "50"). When the buyer has a FreightSettings row, its ratio is
        // returned, and goodsLogmoney is recomputed only while dataBmoney is below the cap.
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
                		// Freight is dataBmoney × ratio / 100: 500 at a ratio of 5 gives 25.
                		// Dividing by 100 always ends, so no rounding mode is needed.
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
							// Each goods code replaces the previous send-goods list, so the last
							// code with results wins.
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

    /**
     * Stock-occupation list (storeGoodsBtype "X3"). partsnameName holds the contract bill code,
     * and that contract's dataState is copied onto each row.
     */
    @RequestMapping(value = "queryContractPages.json", name = "新订单服务分页列表(库存占用)")
    @ResponseBody
    public SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype","X3");
        }
        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        Map<String, Object> contract=new HashMap<>();
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())){
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain:whOpstoreSkuReDomainSupQueryResult.getList()){
                contract.put("contractBillcode",whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode",whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if (null != contractByCode){
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }
        return whOpstoreSkuReDomainSupQueryResult;
    }

    /**
     * Export picks its header set by excelTemplate, and a name it does not recognise falls back to
     * covertOrderHeadExcelParam. Export returns an empty result. Without export the list comes
     * through getOcContractReDomainSupQueryResult.
     */
    @RequestMapping(value = "queryOcContractPageOrdinary.json", name = "普通订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        String fileName = null;
        String exportFlag = "false";
        String excelTemplate = "customercustomer";
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","00,65,86,85,66,67,zy00");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
            excelTemplate =(null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
        }
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isNotBlank(param.get("fileName") + "")) {
                fileName = param.get("fileName") + "";
            } else {
                fileName = "orderContract";
            }
            UserSession userSession = getUserSession(request);
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate)&&"ag".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderNewHeadExcelParam());
            }else if("ms".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderMsHeadExcelParam());
            }else if("retailer".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxHeadExcelParam());
            }else if("retailerDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            } else if ("customercustomer".equals(excelTemplate)) {
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if("pg".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgHeadExcelParam());
            }else if ("pgDetail".equals(excelTemplate)) {
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            } else if ("retailerPackets".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            }else if ("retailerPacketsDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            }else if ("pt".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }else if ("ptD".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            }else if ("dimensionGoods".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            }else if ("FreightOrderExport".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            }else if ("OrderExport".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if ("OcContractPreSaleExport".equals(excelTemplate)){
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if ("PreSaleReportExport".equals(excelTemplate)){
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            }
            else {
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error("oc.contract.con.queryContractPageCom.query", param.toString());
            param.put("excelTemplate",excelTemplate);
            exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        return getOcContractReDomainSupQueryResult(request, param);
    }
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        // Reached through queryChangedOrder (dataTab "2"). dataTab is removed from the query
        // params before the query.
        param.remove("dataTab");
        Map<String, Object> result = HtmlUtil.buildPageMap(request);
        result.remove("dataTab");
        this.setMap(result, request);
        UserSession userSession = getUserSession(request);
        result.put("memberCode", userSession.getUserPcode());
        result.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = "false";
        exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))){
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = (null == userSession) ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try {
                exportComExcel(request,param,infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
            } catch (Exception e) {
                this.logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return new SupQueryResult<>();
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                //商品总数
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                //发货池总件数
                BigDecimal contractSendnum = BigDecimal.ZERO;
                //发货池总件数金额
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                //可采总金额
                BigDecimal contractOremoney = BigDecimal.ZERO;
                //商品数量
                BigDecimal sendgoodsNums = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    // Per send-goods totals use the same rule as makeContractReDomain, based on
                    // sendgoodsGoodsCamount. Lines without it are skipped.
                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())));
                        }
                        // dataBnum counts goodsCamount for every line, including lines that have
                        // no send amount.
                        sendgoodsNums = sendgoodsNums.add(SgSendgoodsGoodsReDomain.getGoodsCamount());
                    }
                }
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                // 用户定级,和用户所属机构
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null){
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * dataTab "1" gives ordinary orders, "2" gives send-goods records, and anything else gives
     * official orders (type "89").
     */
    @RequestMapping(value = "queryChangedOrder.json", name = "选择切换订单")
    @ResponseBody
    public SupQueryResult<? extends BaseDomain>  queryChangedOrder(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("excelTemplate","ordinary");
        String dataTab = (String) param.get("dataTab");
        if ("1".equals(dataTab)){
           return queryOcContractPageOrdinary(request);
        }
        if ("2".equals(dataTab)){
            return querySendgoodsAuthPage(request);
        }
        if ("3".equals(dataTab)){
            return queryOcContractPageOfficialOrders(request);
        }
        return queryOcContractPageOfficialOrders(request);
    }

    /**
     * Order type filters used here: "80" is presale, "85,86,67" are the child orders made by
     * sendsaveContract, "87" is reservation and "89" is official.
     */
    @RequestMapping(value = "queryOcContractPagePreSale.json", name = "预售订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //获取预售模式
        param.put("contractType","80");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPagePreSaleOfficial.json", name = "预售转正式订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","85,86,67");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageReservation.json", name = "预订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","87");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageOfficialOrders.json", name = "正式订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryOcContractPageOfficialOrderGoods.json", name = "正式订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");
        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);
        List<OcContractGoodsReDomain> goodsList= new ArrayList<>();
        if (supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
            for (OcContractReDomain list : supQueryResult.getList()){
                param.put("contractBillcode",list.getContractBillcode());
                param.put("tenantCode",getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if (ListUtil.isNotEmpty(list1)){
                    for (OcContractGoodsReDomain oc : list1){
                        Map<String,Object> map=new HashMap<>();
                        map.put("skuCode",oc.getSkuCode());
                        map.put("tenantCode",getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                    }
                    goodsList.addAll(list1);
                }
            }
        }
        SupQueryResult<OcContractGoodsReDomain> supQueryResult1= new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());
        return supQueryResult1;
    }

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
        // Presale tracking list (type "80"). For each presale it loads the child orders of types
        // 85, 86 and 67 and groups their quantities by the child's dataState: 1 or −1 means
        // awaiting payment, 2 means awaiting shipment, and 3 or 4 means shipped.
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
                // ocParam is shared with the outer query and changed here. Its type and parent
                // code are set again on every pass.
                ocParam.put("childFlag", true);
                ocParam.put("contractBbillcode", ocContractReDomain.getContractBillcode());
                // contractBillcode is removed so the child query is not narrowed to the presale's
                // own bill code.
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
                // The unpaid amount is dataBmoney minus payamoney, with a null on either side set
                // to 0 on the contract first. With 300 and 90, the unpaid amount is 210.
                contractPmoneyNo = contractPmoneyNo
                        .add(ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getContractPayamoney()));
                // 计算剩余 = 总 - 待付 - 未发 - 已发
                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore)
                        .subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));

                // The remaining quantity is goodsNum minus the awaiting-payment, awaiting-shipment
                // and shipped sums. With goodsNum 100 and sums of 20, 30 and 10, 40 remain.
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
                	// goodsSupplierCode is used as the promotion code here, and the promotion's
                	// actcode is returned in invUrl.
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
        // Presale detail. For each presale goods line the child orders are queried again and only
        // child lines with the same skuNo are counted. Here contractMoneys sums quantities, not
        // money.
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
                // The remaining quantity is the presale camount minus contractMoneys. With 100
                // ordered and child sums of 20 awaiting payment, 30 awaiting shipment and 10 sent,
                // contractMoneys is 60 and 40 remain.
                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            } else {
                // With no child orders the whole ordered quantity counts as remaining.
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

    /**
     * Shared list helper. "detailed"="true" switches the export to "pgDetail" with a detail file
     * name, and a non-blank "fileName" param overrides the name. Sent totals are added with the
     * same rule as makeContractReDomain.
     */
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


    /**
     * Updates the line quantities one by one and then the contract. Line results are only logged.
     * dataBmoney and contractInmoney become the sum of price × camount: 10 × 3 + 5 × 4 = 50.
     */
    @RequestMapping(value = "updateContractZy.json", name = "更新订单服务-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractZy(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        String contractRemark = ocContractDomain.getContractRemark();
        if (StringUtils.isNotBlank(contractRemark)) {
            if (contractRemark.length() > 250) {
                return new HtmlJsonReBean("error", "请输入不超过250字");
            }
        }
        //商品总金额
        BigDecimal dataBmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
                dataBmoney = dataBmoney.add(goods.getContractGoodsPrice().multiply(goods.getGoodsCamount()));
                OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(goods.getContractGoodsId());
                contractGoods.setGoodsCamount(goods.getGoodsCamount());
                HtmlJsonReBean htmlJsonReBean = updateContractGoodsCom(request, contractGoods);
                logger.error("oc.contract.con===htmlJsonReBean",JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean)+"===goods-===" + JsonUtil.buildNonDefaultBinder().toJson(contractGoods));
            }
        }
        ocContractDomain.setDataBmoney(dataBmoney);
        ocContractDomain.setContractInmoney(dataBmoney);
        return updateContractCom(request, ocContractDomain);
    }

    @RequestMapping(value = "updateContractGoodsZy.json", name = "更新订单商品数量-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractGoodsZy(HttpServletRequest request, Integer contractGoodsId, BigDecimal goodsNum) {
        getQueryMapParams(request);
        if (contractGoodsId == null && goodsNum == null) {
            logger.error("oc.contract.con.updateContractGoodsZy", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(contractGoodsId);
        contractGoods.setGoodsCamount(goodsNum);
        return updateContractGoodsCom(request, contractGoods);
    }


    /**
     * In export mode the contract loaded before the export is returned, which may be null.
     * Otherwise the send-goods records of all goods codes are attached.
     */
    @RequestMapping(value = "getContractByCodeForFreight.json", name = "获取运费订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForFreight(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null)
            return null;
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        logger.error("oc.contract.con======ocContractReDomain======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "FreightDetailsExport";
            // 先取页面传过来的excel模板名称
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "FreightDetailsPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.FreightDetailsPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
                return ocContractReDomain;
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        } else {
            if (null == ocContractReDomain) {
                return null;
            }
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sendgoodsCode", goods.getGoodsCode());
                    map.put("tenantCode", getTenantCode(request));
                    SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain
                            = sgSendgoodsService.querySendgoodsReDomainPage(map);
                    if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                        sgSendgoodsReDomainList.addAll(sgSendgoodsReDomain.getList());
                    }
                }
            }
            ocContractReDomain.setSgSendgoodsReDomainList(sgSendgoodsReDomainList);
        }
        if (null == ocContractReDomain) {
            return null;
        }
        return ocContractReDomain;
    }

    @RequestMapping(value = "queryForFreightSum.json", name = "运费订单统计")
    @ResponseBody
    public HtmlJsonReBean queryForFreightSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //合同类型- 运费订单
        param.put("contractType", "50");
        UserSession userSession = getUserSession(request);
        if (userSession == null)
            return null;
        // queryForFreightSum returns JSON text, which is parsed into the map that is returned.
        String mapStr = queryForFreightSum(request, param);
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
        return new HtmlJsonReBean(map);
    }

    @RequestMapping(value = "saveContractPreSale.json", name = "预售订单转正式订单")
    @ResponseBody
    public HtmlJsonReBean saveContractPreSale(HttpServletRequest request, String mapListStr) {
        // Each bean is converted as soon as it is checked. Messages from all beans are returned
        // together as a JSON list in an error bean.
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> mapList = new ArrayList<>();
        String tenantCode = getTenantCode(request);
        for (ContractGoodsBean contractGoodsBean : list) {
            contractGoodsBean.setTenantCode(tenantCode);
            // See getContractGoodsBean: once mapList holds a message, later beans are only checked
            // and are no longer saved.
            getContractGoodsBean(contractGoodsBean, mapList);
        }
        if (ListUtil.isNotEmpty(mapList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNormalBinder().toJson(mapList));
        }
        return new HtmlJsonReBean();

    }

    @RequestMapping(value = "saveExcelContractPreSale.json", name = "预售订单转正式订单excel")
    @ResponseBody
    public HtmlJsonReBean saveExcelContractPreSale(HttpServletRequest request, String mapListStr) {
        // Excel presale conversion. Rows are grouped by "<contractBillcode>-<type>", and every
        // group is validated before any is converted. Any error produces an error workbook, whose
        // URL is returned, and nothing is converted.
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveExcelContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveExcelContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // ConcurrentHashMap rejects null keys and values. The keys here are built by string
        // concatenation, so they are never null.
        Map<String, List<ContractGoodsBean>> ddListMap = new ConcurrentHashMap<>();
        for (ContractGoodsBean contractGoodsBean : list) {
            List<ContractGoodsBean> dlist = ddListMap.get(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getType());
            if (null == dlist) {
                dlist = new ArrayList<>();
                ddListMap.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getType(), dlist);
            }
            dlist.add(contractGoodsBean);
        }
        Boolean exportFlag = false;
        List<Map<String, Object>> errorGoodsInfoList = new ArrayList<>();
        checkOpStoreDistributionList(ddListMap, request, exportFlag, errorGoodsInfoList);
        if (ListUtil.isNotEmpty(errorGoodsInfoList)) {
            FmFileReDomainBean fmFileReDomainBean = makeErrorExcel(request, errorGoodsInfoList);
            // When the error workbook cannot be built, the method falls through to the success
            // bean at the end without converting anything.
            if (fmFileReDomainBean != null) {
                logger.error("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
                return new HtmlJsonReBean("error", "有异常文件需要下载", fmFileReDomainBean.getFileUrl());
            }
        }else {
            // Only types "0" and "1" are converted. A group with any other type is ignored.
            for (String key : ddListMap.keySet()) {
                List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
                if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                    Map<String, ContractGoodsBean> map = new HashMap<>();
                    for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                        // Rows with the same bill code and barcode collapse into one entry, and
                        // the last row wins.
                        map.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0), map, "0", tenantCode);
                } else if ("1".equals(contractGoodsBeanList.get(0).getType())) {
                    Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                    for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                        mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0), mapJson, "1", tenantCode);
                }
            }
        }
        return new HtmlJsonReBean();
    }


    /**
     * Runs checkContract for every group with the same grouping and keys as the conversion loop.
     * The exportFlag argument is not read.
     */
    private void checkOpStoreDistributionList(Map<String, List<ContractGoodsBean>> ddListMap, HttpServletRequest request, Boolean exportFlag, List<Map<String, Object>> errorGoodsInfoList) {
        List<ContractGoodsBean> list = new ArrayList<>();
        String tenantCode = getTenantCode(request);
        for (String key : ddListMap.keySet()) {
            List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
            if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String, ContractGoodsBean> map = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                    map.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                }
                checkContract(contractGoodsBeanList.get(0), map, "0", tenantCode, errorGoodsInfoList);
            } else if ("1".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                    mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                }
                checkContract(contractGoodsBeanList.get(0), mapJson, "1", tenantCode, errorGoodsInfoList);
            }
        }
    }


    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> infoMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        String fileName = "errorNewwarehouseList";

        infoMap.put("userCode", userSession.getUserCode());
        infoMap.put("fileName", fileName);
        infoMap.put("headMap", GoodsExcel.covertContractExcelParam());
        param.put("tenantCode", getTenantCode(request));
        param.put("infoList", infoList);
        logger.error("====makeErrorExcel.infoMap=====", infoMap.toString() + "====makeErrorExcel.param=====" + param.toString());
        FmFileReDomainBean fmFileReDomainBean = exportExcelPlag(request, param, infoMap, infoList);
        return fmFileReDomainBean;
    }

    /**
     * Builds an .xls file in memory and stores it through saveExcelPlag. The columns follow
     * headMap in order: showName gives the header and dataName gives the key read from each row.
     * Returns null when the params, the user code, the header or the write step fail.
     */
    public FmFileReDomainBean exportExcelPlag(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
        logger.error("paramMap-_=+is",paramMap);
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return null;
        }
        String userCode = (String) infoMap.get("userCode");
        // 文件名定义：%yyyyMMdd%
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        // The file name becomes "<yyyyMMdd>-<name>", using the server's default time zone.
        String formatData = sdf.format(timeMillis);

        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;
        // 1、组装excel的头
        ArrayList<String> excelHeader = new ArrayList<String>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return null;
        }
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

        // 2、生成excel
        HSSFWorkbook workbook = new HSSFWorkbook();
        // HSSF (.xls) allows at most 256 columns and 65536 rows per sheet.
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow(0); // 创建第一行;设置第一行表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i); // 创建单元格
            HSSFRichTextString text = new HSSFRichTextString(headers[i]); // 设置内容
            cell.setCellValue(text); // 单元格值
            // 设置单元格样式
            HSSFCellStyle setBorder = workbook.createCellStyle();
            // 设置单元格字体样式
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);// 设置字号
            font.setBold(true);// 设置加粗
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }
        //数据开始行号
        int index = 0;
        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
        List<Object[]> dataList = new ArrayList<Object[]>();
        ArrayList<String> data = null;
        for (Map<String, Object> map : fromDataList) {
            data = new ArrayList<String>();
            for (Map<String, Object> map1 : headMapList) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName)) {
                    // A missing value, or the text "null", becomes an empty cell. A blank dataName
                    // always gives an empty column.
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                data.add(value);
            }
            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
        }
        try {
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return null;
        }
        index = index + dataList.size();
        page++;
        logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        //存储下载temp路径
        String fileType = "xls";
        // Exports with the same name on the same day share this path, so a later write replaces
        // the earlier file.
        String tempPath = "/tmp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return null;
        }
        logger.error("oc.contract.con..exportComExcel.tempPath", tempPath);

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();

        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return null;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // excel转化为byte
        byte[] bytes = null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = saveExcelPlag(bytes, fileName, userCode, fileType, tenantCode);

        return fmFileReDomainBean;
    }

	/*
	 * 文件保存
	 */
	public FmFileReDomainBean saveExcelPlag(byte[] arr, String fileName, String userCode, String fileType,
			String tenantCode) {
		// Rejects null or empty bytes and a blank name or tenant. The raw bytes go on the domain
		// bean, and a Base64 copy goes into the FileBean that is sent.
		if (arr == null || arr.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			logger.error("SpringmvnNewController.exportComExcel.saveExcel",
					(arr == null ? "null" : String.valueOf(arr.length)) + "-" + fileName + "-" + userCode + "--"
							+ fileType + "-" + tenantCode);
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(arr);

		FileBean fileBean = new FileBean();
		fileBean.setBytes(Base64.encodeBase64(arr));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		fileBean.setSize(1L);
		FmFileReDomainBean file_11 = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);

		return file_11;
	}

	/**
	 * 文件存储入库
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort,
			FmFileDomainBean FmFileDomainBeanBean) {

		if (null == FmFileDomainBeanBean || null == fileBean) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			FmFileDomainBeanBean.setFileType("0");
			FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			FmFileDomainBeanBean.setTenantCode(tenantCode);// 应用编码
			FmFileDomainBeanBean.setRootPath(tenantCode + "/");// 根目录,单应用的文件,直接用应用标识。

			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);

			pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);

			String key = "filePath";
			String settingType = "0";

			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

			// The URL prefix is read from the DdFalgSetting cache under "<tenant>-0-filePath",
			// falling back to the "00000000" tenant's entry.
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if (StringUtils.isNotBlank(fileUrl)) {
				// A separator is added only when the stored URL does not already start with "/" or
				// "\". It is the server's file.separator, so "\" on Windows.
				String separator = System.getProperties().getProperty("file.separator");
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			fmFileReDomainBean.setRootPath(fileUrl);

			return fmFileReDomainBean;
		} catch (Exception e) {
			logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);

		}
		return null;
	}

	/**
	 * Converts the rows of one "billcode-type" group into a child order. Each presale line is
	 * matched by "<contractBillcode>-<skuBarcode>", and the quantity taken is the smallest of
	 * three figures: the requested amount, what is still unconverted, and the available supply.
	 */
	public void getContractpart(ContractGoodsBean contractGoodsBean, Map<String, ContractGoodsBean> map1,
			String type,String tenantCode) {
		if (null == map1) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);

		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			return;
		}

		Map<String, Object> mapStr = new HashMap<String, Object>();
		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());
		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();

		// contractPumode "10" takes its stock from the store row that whStoreGoodsService returns
		// for "86". Converting such a presale as type "1" is refused, and nothing is saved.
		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {// 分仓、仓库取

			if ("1".equals(type)) {
				logger.error("oc.contract.con.流货仓不允许转单成分货仓订单", map);
				return;
			}
			try {

				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1
							.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					// A line whose ordered quantity equals its sent quantity is fully converted
					// and is skipped.
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						continue;
					}
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
					if (null == storeSkuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null != storeSkuByCode.getGoodsSupplynum()
							&& storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						// Example: ordered 100 and sent 30 leave 70. A request for 80 is cut to
						// 70, and a supply of 50 cuts it again to 50.
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							continue;
						}

						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount) > 0) {
							goodsCamount = camount;
						}
						if (storeSkuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							// The presale line object itself is changed: goodsCamount and goodsNum
							// become the converted quantity, and that object is what goes into the
							// child order.
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							;
							list.add(goods);

						} else {
							goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
							goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					} else {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
								"storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
					}
				}

			} catch (Exception e) {
				// An exception stops the remaining lines. Lines already collected are still passed
				// to sendsaveContract below.
				logger.error("oc.contract.consendsaveContract1", e);
			}

		} else {
			try {

				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
					ContractGoodsBean contractGoodsBeanStr = map1
							.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
					if (null == contractGoodsBeanStr) {
						logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						continue;
					}

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						continue;
					}
					RsSkuReDomain skuByCode = null;
					// Type "1" reads supply from the user's rule warehouse with storeType "2".
					// Other types read goodsSupplynum from the SKU record.
					if ("1".equals(type)) {

						UmUserinfoDomainBean umUserinfoDomainBean = null;
						umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
						if (null == umUserinfoDomainBean) {
							logger.error("oc.contract.con.makeWhOpstoreDomainMap", "sgOccontractReDomain"
									+ JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
							continue;
						}

						WarehouseUtil warehouseUtil = new WarehouseUtil();
						WhUserwhDomain whUserwhDomain = null;
						goods.setGoodsType("00");
						whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
						if (null == whUserwhDomain) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
											+ "umUserinfoDomainBean"
											+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}

						String warehouseCode = whUserwhDomain.getWarehouseCode();

						HashMap<String, Object> whStoreSkuMap = new HashMap<>();

						whStoreSkuMap.put("warehouseCode", warehouseCode);// 仓库编码
						whStoreSkuMap.put("skuNo", goods.getSkuNo());// sku编码
						whStoreSkuMap.put("tenantCode", goods.getTenantCode());
						whStoreSkuMap.put("storeType", "2");
						SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService
								.queryStoreSkuPage(whStoreSkuMap);
						if (whStoreSkuReDomainSupQueryResult == null
								|| ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
							logger.error("oc.contract.con.ocContractGoodsDomain",
									"ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
											+ "umUserinfoDomainBean"
											+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
							continue;
						}
						WhStoreSkuReDomain whStoreSku = (WhStoreSkuReDomain) whStoreSkuReDomainSupQueryResult.getList().get(0);
						skuByCode = new RsSkuReDomain();
						
						skuByCode.setGoodsSupplynum(whStoreSku.getGoodsSupplynum());
					} else {
						mapStr.put("skuCode", goods.getSkuCode());
						skuByCode = rsSkuService.getSkuByCode(mapStr);
					}
					if (null == skuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr" + mapStr);
						continue;
					}

					if (null != skuByCode.getGoodsSupplynum()
							&& skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							continue;
						}

						BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
						if (goodsCamount.compareTo(camount) > 0) {
							goodsCamount = camount;
						}
						if (skuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
							goods.setGoodsCamount(goodsCamount);
							goods.setGoodsNum(goodsCamount);
							;
							list.add(goods);

						} else {
							goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
							goods.setGoodsNum(skuByCode.getGoodsSupplynum());
							list.add(goods);
						}
					} else {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1",
								"skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
					}
				}

			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract", e);
			}

		}

		// 保存子订单
		sendsaveContract(ocContractReDomain, list, type);

	}

    /**
     * 校验预售商品转单数据
     * @param contractGoodsBean   转单商品信息（含预售订单编号）
     * @param map1                当前传入的商品条码集合
     * @param type                仓库类型{1:分货仓，其他:普通仓}
     * @param tenantCode          租户码
     * @param errorGoodsInfoList  已校验错误的数据信息（入参）
     */
    public void checkContract(ContractGoodsBean contractGoodsBean, Map<String, ContractGoodsBean> map1,String type,String tenantCode,  List<Map<String, Object>> errorGoodsInfoList) {
        // Validates one group without saving anything. It adds one error row (a map with
        // contractBillcode, skuBarcode, maybe warehouseCode, and memo) per failing goods line to
        // errorGoodsInfoList. Positive supply is all that is required here; the quantity cap is
        // applied later in getContractpart.
        if (null == map1) {
            logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.checkContract.ocContractReDomain", map);
            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
            map.put("memo", "预售订单编号不存在，请检查预售编号是否存在");
            errorGoodsInfoList.add(map);
            return;
        }
        // contractPumode "10" is checked against the store row returned for "86". Other modes go
        // through the user's warehouse rule: storeType "2" for type "1", and storeType "0"
        // otherwise.
        if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                // 每个商品的错误信息单独成条
                map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                if (null == contractGoodsBeanStr) {
                    logger.error("oc.contract.con.checkContract.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中无该商品，请检查条码是否正确");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if (null == goods.getContractGoodsSendnum()) {
                    goods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品已全部转完，请查看是否填写错误");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods, "86");
                if (null == storeSkuByCode) {
                    logger.error("oc.contract.con.checkContract.storeSkuByCode", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品未找到留货仓，请检查该商品是否有流货仓库存");
                    errorGoodsInfoList.add(map);
                    continue;
                } else {
                    if(null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                        BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                        if(camount.compareTo(BigDecimal.ZERO) <= 0){
                            logger.error("oc.contract.con.checkContract.storeSkuByCode1", "camount" + JsonUtil.buildNormalBinder().toJson(camount));
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("memo", "预售订单中该商品已全部转单，不能再转");
                            errorGoodsInfoList.add(map);
                        }

                    }else{
                        logger.error("oc.contract.con.checkContract.storeSkuByCode1", "storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "预售订单中该商品未找到留货仓，请检查该商品流货仓库存不足");
                        errorGoodsInfoList.add(map);
                    }
                }

            }
        }else{
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                // 每个商品的错误信息单独成条
                map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                if (null == contractGoodsBeanStr) {
                    logger.error("oc.contract.con.checkContract.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中无该商品，请检查条码是否正确");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if (null == goods.getContractGoodsSendnum()) {
                    goods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                    map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode", goods.getSkuBarcode());
                    map.put("memo", "预售订单中该商品已全部转完，请查看是否填写错误");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if("1".equals(type)){
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    WarehouseUtil warehouseUtil = new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //没有找到库存规则
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode", warehouseCode);
                    whStoreSkuMap.put("skuNo", goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode", goods.getTenantCode());
                    whStoreSkuMap.put("storeType", "2");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if (whStoreSkuReDomainSupQueryResult == null || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("warehouseCode", warehouseCode);
                        map.put("memo", "预售订单中该商品未找到分货仓仓，请检查该商品是否存在分货仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    } else {
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        logger.error("oc.contract.con仓库信息", "whStoreSku" + JsonUtil.buildNormalBinder().toJson(whStoreSku));
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                            continue;
                        }else{
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("warehouseCode", warehouseCode);
                            map.put("memo", "预售订单中该商品分货仓库存不足，请先添加后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }
                }else{
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    //库存分配信息
                    WarehouseUtil warehouseUtil = new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //没有找到库存规则
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain12", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("memo", "未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode", warehouseCode);
                    whStoreSkuMap.put("skuNo", goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode", goods.getTenantCode());
                    whStoreSkuMap.put("storeType", "0");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if (whStoreSkuReDomainSupQueryResult == null || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                                + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode", goods.getSkuBarcode());
                        map.put("warehouseCode", warehouseCode);
                        map.put("memo", "预售订单中该商品未找到普通仓，请检查该商品是否存在普通仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    } else {
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        //符合要求，说明满足条码转单
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
                            continue;
                        }else{
                            map.put("contractBillcode", contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode", goods.getSkuBarcode());
                            map.put("warehouseCode", warehouseCode);
                            map.put("memo", "预售订单中该商品普通仓库存不足，请先添加库存后后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }
                }

            }
        }
        logger.error("oc.contract.concheckContract.errorGoodsInfoList", "errorGoodsInfoList" + JsonUtil.buildNormalBinder().toJson(errorGoodsInfoList));

    }

    private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode, String tenantCode) {
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(tenantCode)) {
            userinfoDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);
        }
        return userinfoDomainBean;
    }

	/**
	 * Used by saveContractPreSale. It tries to convert the whole unconverted quantity of every
	 * line in the presale, capped by supply, and adds a readable message for each problem line to
	 * mapList.
	 */
	public void getContractGoodsBean(ContractGoodsBean contractGoodsBean, List<String> mapList) {
		if (null == contractGoodsBean) {
			logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractGoodsBean.getContractBillcode());
		map.put("tenantCode", contractGoodsBean.getTenantCode());
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
			String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",未找到订单信息";
			mapList.add(contractBillcode);
			return;
		}
		Map<String, Object> mapStr = new HashMap<String, Object>();

		mapStr.put("tenantCode", contractGoodsBean.getTenantCode());
		ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());

		List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();

		if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode())
				&& "10".equals(ocContractReDomain.getContractPumode())) {
			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品数量已全部转单";
						mapList.add(contractBillcode);
						continue;
					}
					
					WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods,"86");
					if (null == storeSkuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode",
								"goods" + JsonUtil.buildNormalBinder().toJson(goods));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品未找到留货仓信息";
						mapList.add(contractBillcode);
						continue;
					}
					if (null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
									+ goods.getSkuBarcode() + "无未转单数量";
							mapList.add(contractBillcode);
							continue;
						} else {
							// Takes the full remaining amount when supply covers it, otherwise the
							// supply. With ordered 100, sent 30 and supply 50, the line becomes
							// 50.
							if (storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
								goods.setGoodsCamount(camount);
								goods.setGoodsNum(camount);
								list.add(goods);
							} else {
								goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
								goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
								list.add(goods);
							}
						}

					} else {
						logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1",
								"storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品留货仓数量不足";
						mapList.add(contractBillcode);

					}

				}
			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract1", e);
			}
    	
		} else {

			try {
				for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {

					if (null == goods.getContractGoodsSendnum()) {
						goods.setContractGoodsSendnum(BigDecimal.ZERO);
					}
					if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品数量已全部转单";
						mapList.add(contractBillcode);
						continue;
					}
					
					mapStr.put("skuCode", goods.getSkuCode());
					RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(mapStr);
					if (null == skuByCode) {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr" + mapStr);
						// In this branch a SKU that cannot be found is skipped without a message,
						// so it does not stop the save.
						continue;
					}
					if (null != skuByCode.getGoodsSupplynum() && skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
						if (camount.compareTo(BigDecimal.ZERO) <= 0) {
							logger.error("oc.contract.con.getContractGoodsBean.skuByCode12",
									"camount" + JsonUtil.buildNormalBinder().toJson(camount));
							String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
									+ goods.getSkuBarcode() + "无未转单数量";
							mapList.add(contractBillcode);
							continue;
						} else {
							if (skuByCode.getGoodsSupplynum().compareTo(camount) >= 0) {
								goods.setGoodsCamount(camount);
								goods.setGoodsNum(camount);
								list.add(goods);
							} else {
								goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
								goods.setGoodsNum(skuByCode.getGoodsSupplynum());
								list.add(goods);
							}
						}

					} else {
						logger.error("oc.contract.con.getContractGoodsBean.skuByCode1",
								"skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
						String contractBillcode = "预售订单号：" + contractGoodsBean.getContractBillcode() + ",商品条码:"
								+ goods.getSkuBarcode() + "的商品仓库数量不足";
						mapList.add(contractBillcode);

					}

				}
			} catch (Exception e) {
				logger.error("oc.contract.consendsaveContract", e);
			}
			
			
		}

		// The save happens only while mapList is empty. Because the caller shares one list across
		// all beans, an error on one bean also stops every bean after it, while beans before it
		// are already saved.
		if (ListUtil.isEmpty(mapList)) {
			sendsaveContract(ocContractReDomain, list, null);
		}
		logger.error("oc.contract.con报错日志", JsonUtil.buildNormalBinder().toJson(mapList));

	}

	/**
	 * Builds one child order from a presale order and the goods lines already chosen for
	 * conversion, then hands it to the service. Returns without doing anything on a null contract
	 * or an empty list. Any exception is logged, and in that case no order is saved.
	 */
	public void sendsaveContract(OcContractReDomain ocContractReDomain, List<OcContractGoodsDomain> list, String type) {
		if (null == ocContractReDomain||ListUtil.isEmpty(list)) {
			logger.error("oc.contract.consendsaveContract.2", "is null");
			return;
		}
		// 小票金额
		BigDecimal money=ocContractReDomain.getDataBmoney();
		BigDecimal sumMoney=ocContractReDomain.getGoodsMoney();
		
		OcContractDomain ocContractDomain = new OcContractDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain, ocContractReDomain);
			List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
			OcPackageDomain packageDomain = new OcPackageDomain();
			// The child type is "85" by default, "86" when the presale's contractPumode is "10",
			// and "67" when type is "1". The "67" rule runs last, so it wins over "86".
			ocContractDomain.setContractType("85");
			if (StringUtils.isNotBlank(ocContractDomain.getContractPumode())
					&& "10".equals(ocContractDomain.getContractPumode())) {
				ocContractDomain.setContractType("86");
			}
			if("1".equals(type)) {
				ocContractDomain.setContractType("67");
			}

			// The type setting is looked up after the child type is fixed, because the setting
			// depends on that type.
			TypeBean typeBean = ocShoppingService.getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
			OrgUserBean orgUserBean = null;
			try {
				if (StringUtils.isNotBlank(ocContractReDomain.getMemberBcode())) {
					orgUserBean = this.getOrgUserBean(ocContractReDomain.getMemberBcode(), null, null, ocContractReDomain.getTenantCode(), null, typeBean);
				}
				if (null!=orgUserBean) {
					// Only non-null fields of the org user bean are copied over, so the presale's
					// own values stay wherever the org bean has none. Failures in this block are
					// ignored and the order goes ahead without org data.
					BeanUtils.copyAllPropertysNotNull(ocContractDomain, orgUserBean);
				}
			} catch (Exception e) {
			}
			
			BigDecimal contractMoney = BigDecimal.ZERO;
			BigDecimal contractGoodsInmoney = BigDecimal.ZERO;
			if (ListUtil.isNotEmpty(list)) {
				for (OcContractGoodsDomain ocContractGoodsDomain : list) {
					// The promotion list is cleared first. A line that has no promotion rows then
					// ends up with no list, rather than the presale's rows at the old quantity.
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
					// This must run before the contract goods code and bill code are cleared
					// below, because makePmGoodsNew looks up the promotion rows by those two
					// codes.
					makePmGoodsNew(ocContractGoodsDomain);
					// The old line code and the presale bill code are kept on the line. The id,
					// the codes and the sent quantity are then cleared, so the service stores the
					// line as a new one.
					ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
					ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
					ocContractGoodsDomain.setContractGoodsId(null);
					ocContractGoodsDomain.setContractBillcode(null);
					ocContractGoodsDomain.setContractGoodsCode(null);
					ocContractGoodsDomain.setContractGoodsSendnum(null);
					// Amounts are recomputed for the converted quantity. With nprice 12, price 10
					// and camount 5, inmoney is 60 and money is 50.
					ocContractGoodsDomain.setContractGoodsInmoney(
							ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));// 应付金额
					ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice()
							.multiply(ocContractGoodsDomain.getGoodsCamount()));// 商品实付金额
					contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
					contractGoodsInmoney = contractGoodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
				}
			}
			ocContractDomain.setGoodsList(list);
			ocContractDomain.setDataBmoney(contractMoney);
			ocContractDomain.setContractMoney(contractMoney);
			
			BigDecimal contractPayamoney = BigDecimal.ZERO;
	        // Worked numbers: presale dataBmoney 30 and goodsMoney 300, with a child contractMoney
	        // of 100, give a payamoney of 100 × 30 / 300 = 10.00. The result has scale 2 with
	        // rounding mode 4 (HALF_UP). When either presale amount is null or not above 0,
	        // payamoney stays 0.
	        if(null!=money&&money.compareTo(BigDecimal.ZERO)>0&&(null!=sumMoney)&&(sumMoney.compareTo(BigDecimal.ZERO)>0)) {
	          	//小票金额与总金额均大于0 计算小票金额占整单金额比重，然后用商品实付金额乘以比重算出商品定金金额
	        	contractPayamoney=contractMoney.multiply(money).divide(sumMoney, 2, 4);//四舍五入
				ocContractDomain.setContractPayamoney(contractPayamoney);
	        }

			packageDomain.setGoodsInmoney(contractMoney);
			packageDomain.setGoodsMoney(contractMoney.subtract(contractPayamoney));// 商品实付金额
			// Continuing the example, dataBmoney and the package goodsMoney become 100 − 10 = 90,
			// while package inmoney stays 100.
			ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));// 商品实付金额/最终实付金额
			// The discount is total inmoney minus total money. With the lines above, that is 60 −
			// 50 = 10.
			ocContractDomain.setGoodsPmoney(contractGoodsInmoney.subtract(contractMoney));// 优惠金额
			packageDomain.setMemberCode(ocContractDomain.getMemberCode());
			packageDomain.setMemberName(ocContractDomain.getMemberName());
			packageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			packageDomain.setMemberBname(ocContractDomain.getMemberBname());
			packageDomain.setContractGoodsList(list);
			packageList.add(packageDomain);
			ocContractDomain.setPtradeSeqno(null);
			ocContractDomain.setPackageList(packageList);
			// The presale bill code becomes the parent code before contractBillcode is cleared.
			// Swapping these two lines would leave the parent code null.
			ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
			ocContractDomain.setContractId(null);
			ocContractDomain.setContractPaydate(null);
			ocContractDomain.setContractBillcode(null);
			ocContractDomain.setOcContractSettlList(null);
			ocContractDomain.setOcContractproDomainList(null);
			logger.error("oc.contract.consendsaveContract.json",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			ocContractService.sendsaveContract(ocContractDomain);
			
			
			
		} catch (Exception e) {
			logger.error("oc.contract.consendsaveContract", e);
		}

	}
	/*
	 * 按商品数量重新生成商品的优惠明细
	 * */
	private void makePmGoodsNew(OcContractGoodsDomain ocContractGoodsDomain) {
        if(null==ocContractGoodsDomain){
            return;
        }
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
        try{
            // 获取优惠
        	Map<String, Object> map = new HashMap<String, Object>();
    		map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
    		map.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
     		map.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
     		SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractService
					.queryContractPmGoodsPage(map);

            if(null!=ocContractPmGoodsReDomainSupQueryResult
            		&&ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())){
                for(OcContractPmGoodsReDomain pmGoods:ocContractPmGoodsReDomainSupQueryResult.getList()){
                	OcContractPmGoodsDomain ocContractPmGoodsDomain = makePmGoodsDomainNew(pmGoods);  
                	ocContractPmGoodsDomain.setContractPmgoodsId(null);
                	ocContractPmGoodsDomain.setContractPmgoodsBillcode(null);
                	// The promotion rows are rescaled to the new line quantity. With nprice 12,
                	// price 10 and camount 5, this gives inmoney 60, money 50 and a discount of
                	// 10.
                	ocContractPmGoodsDomain.setContractGoodsInmoney(ocContractPmGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));//应付金额
                	ocContractPmGoodsDomain.setContractGoodsMoney(ocContractPmGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));//商品实付金额
                	ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));//优惠金额
                	ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                }
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }

        }catch (Exception e){
            logger.error("web.pay.PayService.makePmGoods", e);
        }
    }
	
	private OcContractPmGoodsDomain makePmGoodsDomainNew(OcContractPmGoodsReDomain pmGoods) { 
		if (null == pmGoods) {
			return null;
		}
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);  
		} catch (Exception e) {
			logger.error("web.pay.PayService.makePmGoodsDomain", e);
			return null;
		}
		return ocContractPmGoodsDomain; 
	}
	
	@RequestMapping(value = "checkPreSale.json", name = "检查预售订单是否还有未付款订单")
	@ResponseBody
	public HtmlJsonReBean checkPreSale(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("contractType", "85,86");
		param.put("dataState", "1");
		SupQueryResult<OcContractReDomain> ocContractPreSale = getOcContractReDomainSupQueryResult(request, param);
	     if(ListUtil.isNotEmpty(ocContractPreSale.getList())) {
	    	 return new HtmlJsonReBean("error","预售订单是否还有未付款订单");
	     }

		
		return new HtmlJsonReBean("success");
	}

    /**
     * Batch quantity edit for direct stores. A goods code that cannot be found aborts the whole
     * batch at once. Channel, SKU and stock problems are collected instead, and if any were
     * collected nothing is saved.
     */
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
            // The new quantity is set on the loaded line before the checks, but that line is only
            // stored when no problem was collected.
            contractGoodsByCode.setGoodsCamount(new BigDecimal(editDomain.getContractEditValue()));
            ocContractGoodsReDomainList.add(contractGoodsByCode);


            //查询商品
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo", contractGoodsByCode.getSkuNo());
            skuMap.put("tenantCode", editDomain.getTenantCode());

            // The channel comes from the member's sort "6" channel in the cache. The SKU is then
            // looked up within that channel.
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
                    // The supply is compared with the new total quantity, not with the change.
                    // Supply 10 with a new value of 12 is refused even if the old value was 11.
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
            // Quantities are updated first, and then the edit records are saved.
            ocContractService.updateContractNum(ocContractGoodsReDomainList);
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    /**
     * Reads the channel from the "DisChannel-memberCode" cache under
     * "<memberCode>-<channelSort>-<tenantCode>". Any blank argument gives null.
     */
    protected DisChannel getChannel(String memberCode, String channelSort , String tenantCode) {
    	if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }
    
    
    /**
     * Validates every changed line and then saves the edit records. The first failing line returns
     * an error and nothing is saved. Values must be numeric text, or new BigDecimal throws
     * NumberFormatException.
     */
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
            // A line whose stored quantity already equals the new value is skipped.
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
            // The lower bound applies to the new total. With a minimum of 5, a new value of 4 is
            // refused.
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsMinnum) < 0) {
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为" + goodsMinnum + "件，无法调整~");
            }
            //上限
            BigDecimal goodsTopweight = checkSalequota.getGoodsTopweight();
            BigDecimal cheangeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));

            logger.error("oc.contract.con.checkContractEditBatch.goodsTopweight", goodsTopweight + "-" + cheangeNum);
            // The upper bound applies to the change, new minus old. With old 10, new 25 and a
            // limit of 10, the change of 15 is refused.
            if (goodsTopweight != null && cheangeNum.compareTo(goodsTopweight) > 0) {
                return new HtmlJsonReBean("error", "总限购为" + goodsTopweight + "件,当前总购买量为" + editDomain.getContractEditValue() + "件，无法调整~");
            }
            //调整的不能小于 商品 数量
            BigDecimal goodsNumSum = contractGoodsByCode.getContractGoodsSendnum();
            if (goodsNumSum == null) {
                goodsNumSum = BigDecimal.ZERO;
            }
            // The new value may not drop below what has already been converted
            // (contractGoodsSendnum, null counted as 0). With 30 converted, a new value of 20 is
            // refused.
            if (new BigDecimal(editDomain.getContractEditValue()).compareTo(goodsNumSum) < 0) {
                return new HtmlJsonReBean("error", "当前预售订单已批" + goodsNumSum + "件，无法调整~");
            }
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    /**
     * Saves the edit records with no quantity checks.
     */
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

    /**
     * Marks the contract with the session user, the current time as contractInvoicedate and an
     * optional memo.
     */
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

    /**
     * Runs the same checks as saveContractEditBatch but saves nothing, and returns a success bean
     * when every line passes.
     */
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

    /**
     * Sends the quantity changes to the promotion service. Every edit is assumed to belong to the
     * contract of the first edit. Each goods line carries the change as goodsNum: old 5 and new 8
     * give 3, old 5 and new 3 give −2.
     */
    @RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditPm(HttpServletRequest request, String paramStr) throws Exception {
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = (List<OcContractEditDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
        //获取订单信息
        Map<String, Object> params = new HashMap<>();
        params.put("contractBillcode", contractEditDomain.getContractBillcode());
        params.put("tenantCode", getTenantCode(request));
        OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
        if (contractByCode == null) {
            logger.error("oc.contract.con.checkContractEditBatch.params====", params);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单不存在");
        }
        OcContractReDomain ocContractReDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractReDomain, contractByCode);
        } catch (Exception e) {
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<>();
        for (OcContractEditDomain editDomain : ocContractEditDomainList) {
            OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
            params.put("contractGoodsCode", editDomain.getContractEditTbno());
            OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
            if (contractGoodsByCode == null) {
                logger.error("oc.contract.con.checkContractEditPm.params====", params);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单商品不存在");
            }
            try {
                BeanUtils.copyAllPropertys(contractGoodsDomain, contractGoodsByCode);
            } catch (Exception e) {
                logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
            }
            BigDecimal changeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
            // Unchanged lines are left out. When nothing changed, success is returned without
            // calling the promotion service.
            if (changeNum.compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            contractGoodsDomain.setGoodsNum(changeNum);
            goodsList.add(contractGoodsDomain);
        }
        ocContractReDomain.setGoodsList(goodsList);
        logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.contract.con.checkContractEditPm.goodsList", "is null");
            return new HtmlJsonReBean();
        }
        return pmPromotionService.sendOrderPmRecord(ocContractReDomain);
    }


    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String, Object> queryMap) {
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
        return result;
    }

    /******************************************************订单导入******************************************************/

    @RequestMapping(value = "importContract.json", name = "订单导入")
    @ResponseBody
    public HtmlJsonReBean importContract(HttpServletRequest request, String paramStr) {
        // Imports order lines given as JSON through sendSaveEncapsulation.
        if (StringUtils.isBlank(paramStr)) {
            logger.error("oc.contract.con.importContract", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<OcContractGoodsDomain> ocContractGoodsDomains = (List< OcContractGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractGoodsDomain.class);
        if (ListUtil.isEmpty(ocContractGoodsDomains)) {
            logger.error("oc.contract.con.importContract", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return sendSaveEncapsulation(request,ocContractGoodsDomains);
    }

    /**
     * Imports order lines from an uploaded workbook. Rows without a contract bill code are
     * skipped, and only non-null fields are copied. An error inside one sheet stops the rest of
     * that sheet. Success is returned whatever sendSaveEncapsulation returns.
     */
    @RequestMapping(value = "importContractStr.json", name = "订单导入")
    @ResponseBody
    public HtmlJsonReBean importContractStr(final MultipartFile file, final HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = new ArrayList<RsResourceGoodsDomain>();
        ReadExcel<ContractGoodsDomainData> util = new ReadExcel<ContractGoodsDomainData>() {
        };
        Map<String, List<ContractGoodsDomainData>> map = util.readNew(file);
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        OcContractGoodsDomain ocContractGoodsDomain = null;
        for (Map.Entry<String, List<ContractGoodsDomainData>> baMap : map.entrySet()) {
            try {
                List<ContractGoodsDomainData> domainDataList = baMap.getValue();
                for (ContractGoodsDomainData data : domainDataList) {
                    if (StringUtils.isBlank(data.getContractBillcode())) {
                        continue;
                    }
                    ocContractGoodsDomain = new OcContractGoodsDomain();
                    BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain,data);
                    ocContractGoodsDomainList.add(ocContractGoodsDomain);
                }
                logger.error("oc.contract.conimportResourceGoodsBatchNew.json.rsResourceGoodsDomains.size()", rsResourceGoodsDomains.size());
            } catch (Exception e) {
                logger.error("oc.contract.conimportResourceGoodsBatchNew.json", e);
            }
        }
        logger.error("ocContractGoodsDomainList====", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomainList));
        sendSaveEncapsulation(request,ocContractGoodsDomainList);
        return new HtmlJsonReBean();
    }


}
