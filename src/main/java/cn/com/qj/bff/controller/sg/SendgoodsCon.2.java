package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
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
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    private static String CODE = "sg.sendgoods.con";
	@Autowired
	private SgSendgoodsService sgSendgoodsService;

	@Autowired
	private OcContractService ocContractService;

	@Autowired
	SgSendgoodsLogService sgSendgoodsLogService;

	@Autowired
	private UserService userService;

	@Autowired
	private CrpUrechargeService crpUrechargeService;

	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;

	@Autowired
	private RebUpointsService rebUpointsService;

	@Autowired
	private VdMemberAccountService vdMemberAccountService;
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

		return buildSendgoods(param);
	}
	private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String,Object> map){

		SupQueryResult<SgSendgoodsReDomain> sg = sgSendgoodsService.querySendgoodsPage(map);
		if (null != sg && !ListUtil.isEmpty(sg.getList())) {
			Map<String, Object> sgMap = new HashMap<String, Object>();
			for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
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
		return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
	}
	
	@RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
	@ResponseBody
	public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".refuseSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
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
		Map<String, Object> param = assemMapParam(request);
		String fileName = "SendOutGoodsOrderExcel";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return new HtmlJsonReBean("未登录");
			}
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
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		SgSendgoodsReDomain sendgoods = sgSendgoodsService.getSendgoods(sendgoodsId);
		if(null != sendgoods && ListUtil.isNotEmpty(sendgoods.getSgSendgoodsGoodsDomainList())){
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
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);
		return ocContractService.getContractByCode(param);
	}



}
