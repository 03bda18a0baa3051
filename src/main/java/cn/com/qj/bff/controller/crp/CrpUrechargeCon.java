/*
 * Spring MVC JSON endpoints for user credit-quota applications, each checking or enriching request
 * input and then delegating to CrpUrechargeService. Three list endpoints share one pattern: they
 * build a query map from the request, add order and fuzzy flags, and then either start an Excel
 * export and return null, or return a page of results. The Str and Rule list variants then change
 * each row, by summing used amounts from CrpRechargeService or by applying a rate plus a fixed 13%
 * surcharge. makeExcelData and coverFrozenQuotaStr turn exported JSON into row maps that carry a
 * derived frozenQuota column.
 */
package cn.com.qj.bff.controller.crp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户信用额度申请接口
 */
@Controller
@RequestMapping(value = "/web/crp/CrpUrecharge", name = "用户信用额度")
public class CrpUrechargeCon extends SpringmvnNewController {
	/**
	 * Prefix for every log key written by this controller, joined with the method name, e.g.
	 * "crp.CrpUrecharge.con.getCrpUrecharge".
	 */
	private static String CODE = "crp.CrpUrecharge.con";

	@Autowired
	private CrpUrechargeService crpUrechargeService;

	private VdFaccountOuterService vdFaccountOuterService;
	@Autowired
	private CrpRechargeService crpRechargeService;
	@Override
	protected String getContext() {
		return "CrpUrecharge";
	}

	/**
	 * 获取用户信用额度申请信息信息到页面
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "getCrpUrecharge.json", name = "获取用户信用额度申请信息")
	@ResponseBody
	public CrpUrechargeReDomain getCrpUrecharge(Integer rechargeId) {
		// A blank or missing id returns null without calling the service, so the client gets an
		// empty body rather than an error bean.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE+".getCrpUrecharge", "param is null");
			return null;
		}
		return crpUrechargeService.getCrpUrecharge(rechargeId);
	}

	/**
	 * 更新用户信用额度申请
	 *
	 * @param crpUrechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateCrpUrecharge.json", name = "更新用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean updateCrpUrecharge(HttpServletRequest request,CrpUrechargeDomain crpUrechargeDomain) {
		if (null == crpUrechargeDomain) {
			logger.error(CODE+".updateCrpUrecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is always taken from the request and overwrites any tenantCode bound from the
		// form, so updates stay inside the caller's tenant.
		crpUrechargeDomain.setTenantCode(getTenantCode(request));
		return crpUrechargeService.updateCrpUrecharge(crpUrechargeDomain);
	}

	/**
	 * 删除用户信用额度申请信息
	 *
	 * @param rechargeId
	 * @return
	 */
	@RequestMapping(value = "deleteCrpUrecharge.json", name = "删除用户信用额度申请")
	@ResponseBody
	public HtmlJsonReBean deleteCrpUrecharge(Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE+".deleteCrpUrecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return crpUrechargeService.deleteCrpUrecharge(rechargeId);
	}

	/**
	 * 查询用户信用额度申请分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryCrpUrechargePage.json", name = "查询用户信用额度申请分页列表")
	@ResponseBody
	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(HttpServletRequest request) {
		// order and fuzzy are added to every page query before the service sees it.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Only an exportFlag string equal to "true" (case-insensitive, via Boolean.valueOf)
		// selects the export path; a missing flag counts as "false".
		String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			UserSession userSession = getUserSession(request);
			String userCode = userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			// infoMap carries the column headers, the requesting user and the file name that
			// exportComExcel needs to build the file.
			infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", "用户信用额度信息");
			try {
				// 调用业务处理服务
				exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
			} catch (Exception e) {
				logger.error(CODE + ".queryDgoodsScopelistPage.json", "导出异常！", e);
			}
			// After an export attempt the endpoint returns null, even if the export threw and was
			// only logged.
			return null;
		}

		return crpUrechargeService.queryCrpUrechargePage(param);
	}

	@RequestMapping(value = "queryCrpUrechargePageStr.json", name = "查询用户信用额度申请分页列表")
	@ResponseBody
	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePageStr(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			UserSession userSession = getUserSession(request);
			String userCode = userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", "用户信用额度信息");
			try {
				// 调用业务处理服务
				exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
			} catch (Exception e) {
				logger.error(CODE + ".queryDgoodsScopelistPage.json", "导出异常！", e);
			}
			return null;
		}
        // From here on the page result is changed in place, row by row, before it is returned.
        SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult=crpUrechargeService.queryCrpUrechargePage(param);
        // A null or empty page is returned as it is, with no per-row lookups.
        if (null == crpUrechargeReDomainSupQueryResult
                || ListUtil.isEmpty(crpUrechargeReDomainSupQueryResult.getList())) {
            return crpUrechargeReDomainSupQueryResult;
        }
	    for (CrpUrechargeReDomain crpUrechargeReDomain:crpUrechargeReDomainSupQueryResult.getList()){
	        // Rows whose rechargeName10 is "-1" have their total, remaining and end values cleared
	        // before returning; the used-amount sum below still runs for them.
	        if ("-1".equals(crpUrechargeReDomain.getRechargeName10())){
                crpUrechargeReDomain.setRechargeAllmoney(null);
                crpUrechargeReDomain.setRechargeSmoney(null);
                crpUrechargeReDomain.setRechargeEnd(null);
            }

            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the filter date
            // is today at midnight.
            Date now = new Date();
	        String nowStr = DateUtil.getDateString(now,"yyyy-MM-dd");
            Date newDate = DateUtil.getDateToString(nowStr,"yyyy-MM-dd");
            Map<String, Object> rechargeParam = new HashMap<String, Object>();
            rechargeParam.put("tenantCode", crpUrechargeReDomain.getTenantCode());
            rechargeParam.put("userinfoCode", crpUrechargeReDomain.getUserinfoCode());
            rechargeParam.put("rechargeEndStr", newDate);
            // One recharge query runs per row, scoped to that row's tenant and user and passed
            // today's date under rechargeEndStr.
            SupQueryResult<CrpRechargeReDomain> queryResult = crpRechargeService.queryPcCrpRechargePage(rechargeParam);
            // With no matching recharges the used amount is set to null rather than zero, and the
            // query map is logged.
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                crpUrechargeReDomain.setRechargeUmoney(null);
                logger.error(CODE + ".queryDgoodsScopelistPage.json", rechargeParam);
                continue;
            }
            // Sums rechargeUmoney over the matching recharges, treating empty amounts as zero and
            // writing that zero back into the recharge object; e.g. 30, empty and 20 give 50.
            BigDecimal allMoney = queryResult.getList().stream().map(p->{
                if (EmptyUtil.isEmpty(p.getRechargeUmoney())){
                    p.setRechargeUmoney(BigDecimal.ZERO);
                }
                return p.getRechargeUmoney();
            }).reduce(BigDecimal.ZERO,BigDecimal::add);
            crpUrechargeReDomain.setRechargeUmoney(allMoney);
        }
	    return crpUrechargeReDomainSupQueryResult;
	}

	/**
	 * 更新用户信用额度申请状态
	 *
	 * @param rechargeId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateCrpUrechargeState.json", name = "更新用户信用额度申请状态")
	@ResponseBody
	public HtmlJsonReBean updateCrpUrechargeState(String rechargeId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric id
		// throws NumberFormatException instead of returning an error bean.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE+".updateCrpUrechargeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return crpUrechargeService.updateCrpUrechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, null);
	}

	/**
	 * 变更用户可用信用额度
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "changeAvailableQuota.json", name = "变更用户可用信用额度")
	@ResponseBody
	public HtmlJsonReBean changeAvailableQuota(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// A null parameter map is rejected; any other content is passed to the service unchecked.
		if (param == null) {
			logger.error(CODE+".changeAvailableQuota", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return crpUrechargeService.changeAvailableQuota(param);
	}

	/**
	 * 检查用户是否存在额度
	 *
	 * @param request
	 * @param userInfoCode
	 * @return
	 */
	@RequestMapping(value = "checkCrpRecharge.json", name = "检查用户是否存在额度")
	@ResponseBody
	public HtmlJsonReBean checkCrpRecharge(HttpServletRequest request, String userInfoCode) {
		// Only a null code is rejected, and with a null body; an empty string is still sent to the
		// service.
		if (userInfoCode == null) {
			logger.error(CODE+".checkCrpRecharge", "param is null");
			return null;
		}

		return new HtmlJsonReBean(crpUrechargeService.getCrpUrechargeByUserInfoCode(getTenantCode(request),userInfoCode));
	}
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter,String excelTemplate) {
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
		List<CrpUrechargeReDomain> crpUrechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),CrpUrechargeReDomain.class);
		if (ListUtil.isEmpty(crpUrechargeReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainList){
			Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeReDomain), String.class, Object.class);
			// coverFrozenQuotaStr changes the map it is given and returns it, so the putAll that
			// follows merges the map with its own entries.
			Map<String,Object> stringObjectMap = coverFrozenQuotaStr(objectToMap);
			objectToMap.putAll(stringObjectMap);
			mapList.add(objectToMap);
		}
		return mapList;
	}
	/**
	 * Adds frozenQuota = rechargeAllmoney − rechargeSmoney, e.g. 1000 and 400 give 600. If either
	 * amount is missing the map is returned without the key. Both values go through toString into
	 * BigDecimal, so a non-numeric value throws NumberFormatException.
	 */
	protected Map<String, Object> coverFrozenQuotaStr(Map<String, Object> map){
		if (null == map.get("rechargeAllmoney") || null == map.get("rechargeSmoney")) {
			return map;
		}
		BigDecimal rechargeAllMoney = new BigDecimal(map.get("rechargeAllmoney").toString());
		BigDecimal rechargeSMoney = new BigDecimal(map.get("rechargeSmoney").toString());
		BigDecimal frozenQuota= rechargeAllMoney.subtract(rechargeSMoney);
		map.put("frozenQuota",frozenQuota);

		return map;
	}
	/**
	 * Same query and export handling as queryCrpUrechargePage, then each row's amounts are
	 * converted with a per-row rate and raised by 13%.
	 */
	@RequestMapping(value = "queryCrpUrechargePageRule.json", name = "查询用户信用额度申请分页列表计算汇率")
	@ResponseBody
	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePageRule(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			UserSession userSession = getUserSession(request);
			String userCode = userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<String, Object>();
			infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", "用户信用额度信息");
			try {
				// 调用业务处理服务
				exportComExcel(request, param, infoMap, "crp.send.queryCrpURechargePageList",null);
			} catch (Exception e) {
				logger.error(CODE + ".queryDgoodsScopelistPage.json", "导出异常！", e);
			}
			return null;
		}

		SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(param);
		List<CrpUrechargeReDomain> crpUrechargeReDomains =crpUrechargeReDomainSupQueryResult.getList();

		for (CrpUrechargeReDomain crpUrechargeReDomain:crpUrechargeReDomains){

			// Rows are converted only when rechargeName6 (parsed as the rate) is non-blank and a
			// total amount exists; other rows pass through unchanged. A rate string that is not a
			// number throws NumberFormatException.
			if (StringUtils.isNotBlank(crpUrechargeReDomain.getRechargeName6()) && null != crpUrechargeReDomain.getRechargeAllmoney()){
				BigDecimal rate=new BigDecimal(crpUrechargeReDomain.getRechargeName6());
				BigDecimal	allMoney = new BigDecimal(String.valueOf(crpUrechargeReDomain.getRechargeAllmoney()));
				// Worked example: rate 2 and total 100 give base 200, surcharge 200 × 0.13 = 26,
				// so rechargeAllmoney becomes 226.
				BigDecimal	baseMoney= rate.multiply(allMoney);
				// 0.13 goes through String.valueOf so the BigDecimal is exactly 0.13, not the
				// binary double value.
				BigDecimal taxRate = new BigDecimal(String.valueOf(0.13));
				BigDecimal tax= baseMoney.multiply(taxRate);
				BigDecimal total=baseMoney.add(tax);
				crpUrechargeReDomain.setRechargeAllmoney(total);
				// Without a remaining amount, the converted total base is used, so remaining
				// equals total (226 in the example). With remaining 50 it becomes 2 × 50 = 100,
				// plus 13, giving 113.
				BigDecimal sBaseMoney = null == crpUrechargeReDomain.getRechargeSmoney() ? baseMoney : rate.multiply(crpUrechargeReDomain.getRechargeSmoney());
				crpUrechargeReDomain.setRechargeSmoney(sBaseMoney.add(sBaseMoney.multiply(taxRate)));

			}
		}


		return crpUrechargeReDomainSupQueryResult;
	}
    
	@RequestMapping(value = "queryCrpURechargeMoney.json", name = "查询账户信用额度金额")
	@ResponseBody
	public HtmlJsonReBean queryCrpURechargeMoney(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// The userinfoCode request parameter takes precedence; without it the session user's pcode
		// is used.
		String userinfoCode=request.getParameter("userinfoCode")==null?userSession.getUserPcode():request.getParameter("userinfoCode");
		String tenantCode=getTenantCode(request);
		Map<String, Object> param = new HashMap<>();
		List<CrpUrechargeReDomain> list=new ArrayList<>();
		param.put("userinfoCode",userinfoCode);
		param.put("tenantCode",tenantCode);
		// The same map is queried twice, first with rechargeType "0" and then with it overwritten
		// to "1", so the two calls differ only in that key.
		param.put("rechargeType","0");
		CrpUrechargeReDomain crpUrechargeType0 =crpUrechargeService.queryCrpURechargeMoney(param);
		param.put("rechargeType", "1");
		CrpUrechargeReDomain crpUrechargeType1 =crpUrechargeService.queryCrpURechargeMoney(param);
		// A missing quota of either type becomes a placeholder with zero total and zero remaining,
		// so the client always receives numbers.
		if (crpUrechargeType0==null){
			crpUrechargeType0=new CrpUrechargeReDomain();
			crpUrechargeType0.setRechargeAllmoney(BigDecimal.ZERO);
			crpUrechargeType0.setRechargeSmoney(BigDecimal.ZERO);
		}
		if (crpUrechargeType1==null){
			crpUrechargeType1=new CrpUrechargeReDomain();
			crpUrechargeType1.setRechargeAllmoney(BigDecimal.ZERO);
			crpUrechargeType1.setRechargeSmoney(BigDecimal.ZERO);
		}
		// The response list always holds exactly two entries, type 0 first and type 1 second;
		// clients read them by position.
		list.add(crpUrechargeType0);
		list.add(crpUrechargeType1);
		return new HtmlJsonReBean(list);
	}
}
