package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {



	@RequestMapping(value = "queryOcContractPageForRetailerStr.json", name = "查询订单分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailerStr(HttpServletRequest request) {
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
				BigDecimal contractMoney = oc.getContractMoney().multiply(new BigDecimal(0.3).setScale(2,BigDecimal.ROUND_HALF_UP));
				oc.setAdvanceMoney(contractMoney);
				UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(oc.getMemberBcode(), getTenantCode(request));
				if (null!=userinfoByCode){
					oc.setMemberCode(userinfoByCode.getUserinfoPhone());
				}

				logger.error("oc.contract.conqueryAdvanceContractPage.contractMoney",oc.getContractMoney());
			}
		}

		return supQueryResult;
	}

	@Autowired
	private UserService userService;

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

		if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
			return null;
		}

		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
		if (null!=userinfoByCode){
			ocContractReDomain.setUmUserinfoReDomainBean(userinfoByCode);
		}

		return ocContractReDomain;
	}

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
}
