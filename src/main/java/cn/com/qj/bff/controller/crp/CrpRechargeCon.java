/*
 * Spring MVC controller that exposes JSON endpoints for credit limit applications and passes each
 * request to CrpRechargeService. Request data arrives either as bound form fields or as a JSON
 * string, which is deserialised into CrpRechargeDomain. The controller then stamps the tenant and
 * session user onto it, and some endpoints also derive rechargeState from today's date against the
 * application's start and end dates. The query endpoints either return a page or, when exportFlag
 * is true, start an Excel export through the inherited exportComExcel, which hands rows back to
 * makeExcelData and coverStr so that state and type codes become readable labels. Apart from the
 * injected services and the CODE log prefix, no state is shared between calls.
 */
package cn.com.qj.bff.controller.crp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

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
 * <p>
 * 用户信用额度申请表
 * </p>
 */
@Controller
@RequestMapping(value = "/web/crp/crpRecharge", name = "用户信用额度申请")
public class CrpRechargeCon extends SpringmvnNewController {

    /**
     * Prefix for logger keys; each log call appends the method name so errors can be traced to the
     * endpoint.
     */
    private static String CODE = "crp.crpRecharge.con";

    /**
     * Receives every prepared domain object or parameter map; all saving, updating, auditing and
     * paging happens behind it.
     */
    @Autowired
    private CrpRechargeService crpRechargeService;

    /**
     * Used only by importCrpRechargeBatch, which looks up each row's user record to copy channel
     * and parent details.
     */
    @Autowired
    private UserService userService;


    @Override
    protected String getContext() {
        // Context name returned to the base controller.
        return "crpRecharge";
    }

    /**
     * 增加用户信用额度申请
     */
    @RequestMapping(value = "saveCrpRecharge.json", name = "增加用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean saveCrpRecharge(HttpServletRequest request, CrpRechargeDomain CrpRechargeDomain) {
        // Spring binds form fields into the domain; this guard returns an error bean instead of
        // reaching the service with nothing.
        if (null == CrpRechargeDomain) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request, overriding any tenantCode the client sent.
        CrpRechargeDomain.setTenantCode(getTenantCode(request));
        // For every tenant except this one fixed code, the user code and name are taken from the
        // session (the parent code, not the user code). For that tenant, the values bound from the
        // request are kept as sent.
        if(!getTenantCode(request).equals("568457092274532359")){
            UserSession userSession = getUserSession(request);
            CrpRechargeDomain.setUserinfoCode(userSession.getUserPcode());
            CrpRechargeDomain.setUserinfoName(userSession.getUserName());
        }
        // A null at this point means either that the fixed tenant omitted the field or that the
        // session had no parent code.
        if (CrpRechargeDomain.getUserinfoCode() == null) {
            logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
        } else {
            UserSession userSession = getUserSession(request);
            // rechargeUrl2 records the session user's name as submitter, whichever tenant branch
            // ran.
            CrpRechargeDomain.setRechargeUrl2(userSession.getUserName());
            return crpRechargeService.saveCrpRecharge(CrpRechargeDomain);
        }
    }
    
    /**
     * 增加用户信用额度申请
     */
    @RequestMapping(value = "saveCrpRechargeStr.json", name = "增加用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean saveCrpRechargeStr(HttpServletRequest request, String crpRechargeDomain) {
        // Same flow as saveCrpRecharge, except that the payload is a JSON string and a
        // rechargeState is derived before saving.
        if (StringUtils.isBlank(crpRechargeDomain)) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }		
        CrpRechargeDomain CrpRechargeDomain = JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
        CrpRechargeDomain.setTenantCode(getTenantCode(request));
        if(!getTenantCode(request).equals("568457092274532359")){
            UserSession userSession = getUserSession(request);
            CrpRechargeDomain.setUserinfoCode(userSession.getUserPcode());
            CrpRechargeDomain.setUserinfoName(userSession.getUserName());
        }
        if (CrpRechargeDomain.getUserinfoCode() == null) {
            logger.error(CODE + ".saveCrpRecharge", "userinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
        } else {
        	UserSession userSession = getUserSession(request);
        	CrpRechargeDomain.setRechargeUrl2(userSession.getUserName());

			// Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so
			// comparisons below work on whole days.
			Date vf = new Date();
			String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
			// 当前日期
			Date newDate = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
			// Both bounds are inclusive: if today equals rechargeEnd, compareTo returns 0 and the
			// window still counts as open.
			if (newDate.compareTo(CrpRechargeDomain.getRechargeStart()) >= 0
					&& newDate.compareTo(CrpRechargeDomain.getRechargeEnd()) <= 0) {
				// State 0 inside the window. Outside it, both before the start and after the end,
				// this endpoint gives 1, while the update and audit variants give 3 after the end.
				CrpRechargeDomain.setRechargeState(0);
			} else {
				CrpRechargeDomain.setRechargeState(1);
			}
        	
            return crpRechargeService.saveCrpRecharge(CrpRechargeDomain);
        }
    }

    /**
     * 批量增加用户信用额度申请
     */
    @RequestMapping(value = "saveCrpRechargeBatch.json", name = "批量增加用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean saveCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
        // Empty or blank input stops here, before any JSON parsing.
        if (StringUtils.isBlank(CrpRechargeDomainStr)) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CrpRechargeDomain> crpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
        // Each row gets the request tenant. The first row without a userinfoCode rejects the whole
        // batch before anything is saved. Unlike the single save, no session user is applied.
        for (CrpRechargeDomain CrpRechargeDomain : crpRechargeDomainList) {
            CrpRechargeDomain.setTenantCode(getTenantCode(request));
            if (CrpRechargeDomain.getUserinfoCode() == null) {
                logger.error(CODE + ".saveCrpRechargeBatch", "userinfoCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
            }
        }
        // The whole list is saved in one service call.
        return crpRechargeService.saveCrpRechargeBatch(crpRechargeDomainList);
    }

    /**
     * 根据Id获取用户信用额度申请
     */
    @RequestMapping(value = "getCrpRecharge.json", name = "获取用户信用额度申请")
    @ResponseBody
    public CrpRechargeReDomain getCrpRecharge(Integer rechargeId) {
        // A missing id returns a null body rather than an error bean.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".getCrpRecharge", "param is null");
            return null;
        }
        return crpRechargeService.getCrpRecharge(rechargeId);
    }

    /**
     * 根据Id更新用户信用额度申请
     */
    @RequestMapping(value = "updateCrpRecharge.json", name = "更新用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean updateCrpRecharge(HttpServletRequest request, CrpRechargeDomain CrpRechargeDomain) {
        if (null == CrpRechargeDomain) {
            logger.error(CODE + ".updateCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is overwritten; every other field goes to the service exactly as bound.
        CrpRechargeDomain.setTenantCode(getTenantCode(request));
        return crpRechargeService.updateCrpRecharge(CrpRechargeDomain);
    }
    /**
     * 根据Id更新用户信用额度申请
     */
    @RequestMapping(value = "updateCrpRechargeStr.json", name = "更新用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean updateCrpRechargeStr(HttpServletRequest request, String crpRechargeDomain) {
        // Same JSON flow as saveCrpRechargeStr, but the date check has three outcomes.
        if (StringUtils.isBlank(crpRechargeDomain)) {
            logger.error(CODE + ".saveCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }		
        CrpRechargeDomain CrpRechargeDomain = JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
        CrpRechargeDomain.setTenantCode(getTenantCode(request));
		Date vf = new Date();
		String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
		// 当前日期
		Date newDate = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
		// Today within start and end inclusive gives state 0. Today after the end gives 3.
		// Otherwise, which here means before the start, it gives 1. For example, an application
		// whose end was yesterday is saved with state 3.
		if (newDate.compareTo(CrpRechargeDomain.getRechargeStart()) >= 0
				&& newDate.compareTo(CrpRechargeDomain.getRechargeEnd()) <= 0) {
			CrpRechargeDomain.setRechargeState(0);
		} else if(newDate.compareTo(CrpRechargeDomain.getRechargeEnd()) > 0){
			CrpRechargeDomain.setRechargeState(3);
		}
		else {
			CrpRechargeDomain.setRechargeState(1);
		}
        return crpRechargeService.updateCrpRecharge(CrpRechargeDomain);
    }

    @RequestMapping(value = "updateCrpRechargeBlance.json", name = "更新授信额度")
    @ResponseBody
    public HtmlJsonReBean updateCrpRechargeBlance(HttpServletRequest request, String crpRechargeDomain) {
        // The session is checked before the payload, so a request without a login is rejected
        // whatever it contains.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateCrpRechargeBlance.userSession", "未登录");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(crpRechargeDomain)) {
            logger.error(CODE + ".updateCrpRechargeBlance", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CrpRechargeDomain crpRechargeDomain1 = JsonUtil.buildNormalBinder().getJsonToObject(crpRechargeDomain, CrpRechargeDomain.class);
        if(null == crpRechargeDomain1){
            logger.error(CODE + ".updateCrpRechargeBlance.crpRechargeDomain1", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both rechargeMoney and rechargeCode are required. Either one missing returns the same
        // "null" error as the other checks, told apart only by the log key.
        if(EmptyUtil.isEmpty(crpRechargeDomain1.getRechargeMoney()) || StringUtils.isBlank(crpRechargeDomain1.getRechargeCode())){
            logger.error(CODE + ".updateCrpRechargeBlance.rechargeMoney", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The operator is recorded with the session user code, not the parent code used by the
        // save endpoints.
        crpRechargeDomain1.setUserCode(userSession.getUserCode());
        crpRechargeDomain1.setUserName(userSession.getUserName());
        crpRechargeDomain1.setTenantCode(getTenantCode(request));
        return crpRechargeService.updateCrpRechargeBlance(crpRechargeDomain1);
    }

    /**
     * 根据Id删除用户信用额度申请
     */
    @RequestMapping(value = "deleteCrpRecharge.json", name = "删除用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
        // An empty id yields an error bean; the id otherwise goes straight to the service.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".deleteCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return crpRechargeService.deleteCrpRecharge(rechargeId);
    }

    /**
     * 查询用户信用额度申请分页列表
     */
    @RequestMapping(value = "queryCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(HttpServletRequest request) {
        // assemMapParam collects the request parameters. Ordered and fuzzy matching are switched
        // on for every query from this endpoint.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Boolean.valueOf is true only for "true", ignoring case. An absent flag or any other
        // text, such as "yes", falls through to normal paging.
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // The export job gets the column headers from ExcelExportTemplate, the requesting
            // user's code and the download file name.
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode", getUserSession(request).getUserCode());
            infoMap.put("fileName", "用户信用额度信息");
            try {
                // The export is routed through "crp.send.queryCrpRechargePageList". Any exception
                // is only logged, so the caller gets the same null body whether the export started
                // or failed.
                exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePageList", null);
            } catch (Exception e) {
                logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
            }
            return null;
        }
        // Only non-export requests reach the paged service query.
        return crpRechargeService.queryCrpRechargePage(param);
    }

    /**
     * 查询用户信用额度申请分页列表
     */
    @RequestMapping(value = "queryPcCrpRechargePage.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(HttpServletRequest request) {
        // Same as queryCrpRechargePage, but the export uses the router
        // "crp.send.queryCrpRechargePage" and paging goes through queryPcCrpRechargePage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode", getUserSession(request).getUserCode());
            infoMap.put("fileName", "用户信用额度信息");
            try {
                exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePage", null);
            } catch (Exception e) {
                logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
            }
            return null;
        }
        return crpRechargeService.queryPcCrpRechargePage(param);
    }

    /**
     * 查询用户信用额度申请分页列表
     */
    @RequestMapping(value = "queryPcCrpRechargePageStr.json", name = "查询用户信用额度申请分页列表")
    @ResponseBody
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePageStr(HttpServletRequest request) {
        // Behaves the same as queryPcCrpRechargePage; the page result is only held in a local
        // before being returned.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertHeadExcelParam());
            infoMap.put("userCode", getUserSession(request).getUserCode());
            infoMap.put("fileName", "用户信用额度信息");
            try {
                exportComExcel(request, param, infoMap, "crp.send.queryCrpRechargePage", null);
            } catch (Exception e) {
                logger.error(CODE + ".queryCrpRechargePage.json", "导出异常！", e);
            }
            return null;
        }
        SupQueryResult<CrpRechargeReDomain> supQueryResult = crpRechargeService.queryPcCrpRechargePage(param);
        return supQueryResult;
    }

    /**
     * 更新用户信用额度申请状态
     */
    @RequestMapping(value = "updateCrpRechargeState.json", name = "更新用户信用额度申请状态")
    @ResponseBody
    public HtmlJsonReBean updateCrpRechargeState(HttpServletRequest request, String rechargeId, Integer dataState, Integer oldDataState) {
        // rechargeId arrives as text. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (StringUtils.isBlank(rechargeId)) {
            logger.error(CODE + ".updateCrpRechargeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The stored record is loaded first so its rechargeCode can be sent as rechargeOpcode; an
        // unknown id stops here.
        CrpRechargeReDomain crpRecharge = crpRechargeService.getCrpRecharge(Integer.parseInt(rechargeId));
        if (null == crpRecharge) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        // All other request parameters are passed through. The operator name is added only when a
        // session exists.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            param.put("userName", userSession.getUserName());
        }
        param.put("rechargeOpcode", crpRecharge.getRechargeCode());
        // Both the new state and the expected old state go to the service with the id.
        return crpRechargeService.updateCrpRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, param);
    }

    @RequestMapping(value = "auditCrpRecharge.json", name = "用户信用额度审核")
    @ResponseBody
    public HtmlJsonReBean auditCrpRecharge(HttpServletRequest request) {
        // rechargeId and dataState must both be present in the request parameters.
        Map<String, Object> param = assemMapParam(request);
        Object rechargeId = param.get("rechargeId");
        Object dataState = param.get("dataState");
        if (null == param || null == rechargeId || null == dataState) {
            logger.error(CODE + ".auditCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The auditor's parent code becomes rechargeUcode. Their name is written to both
        // rechargeUname and rechargeUrl1.
        UserSession userSession = getUserSession(request);
        param.put("rechargeUcode", userSession.getUserPcode());
        param.put("rechargeUname", userSession.getUserName());
        param.put("rechargeUrl1", userSession.getUserName());
        return crpRechargeService.auditCrpRecharge(param);
    }

    @RequestMapping(value = "auditCrpRechargeStr.json", name = "用户信用额度审核")
    @ResponseBody
    public HtmlJsonReBean auditCrpRechargeStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        Object rechargeId = param.get("rechargeId");
        Object dataState = param.get("dataState");
        if (null == param || null == rechargeId || null == dataState) {
            logger.error(CODE + ".auditCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        param.put("rechargeUcode", userSession.getUserPcode());
        param.put("rechargeUname", userSession.getUserName());
        param.put("rechargeUrl1", userSession.getUserName());
       
        // The stored record is reloaded so that rechargeState is derived from its saved start and
        // end dates, not from request values.
        CrpRechargeReDomain crpRechargeReDomain=crpRechargeService.getCrpRecharge(Integer.valueOf(rechargeId.toString()));
        Date newDate=DateUtil.getDateToString(DateUtil.getDateString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
		// Same three-way rule as updateCrpRechargeStr: 0 inside the inclusive window, 3 after the
		// end, 1 before the start.
		if (newDate.compareTo(crpRechargeReDomain.getRechargeStart()) >= 0
				&& newDate.compareTo(crpRechargeReDomain.getRechargeEnd()) <= 0) {
			param.put("rechargeState",0);
		} else if(newDate.compareTo(crpRechargeReDomain.getRechargeEnd()) > 0){
			param.put("rechargeState",3);
		}
		else {
			param.put("rechargeState",1);
		}
        return crpRechargeService.auditCrpRecharge(param);
    }

    //审核批复
    @RequestMapping(value = "replyCrpRecharge.json", name = "用户信用额度审核批复")
    @ResponseBody
    public HtmlJsonReBean replyCrpRecharge(HttpServletRequest request, CrpRechargeDomain crpRechargeDomain) {
        // The reply uses the bound domain as sent, apart from the replier identity set below.
        if (null == crpRechargeDomain) {
            logger.error(CODE + ".replyCrpRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = getUserSession(request);
        // The replier's parent code and name come from the session, overriding any values the
        // client supplied.
        crpRechargeDomain.setRechargeUcode(userSession.getUserPcode());
        crpRechargeDomain.setRechargeUname(userSession.getUserName());

        return crpRechargeService.replyCrpRecharge(crpRechargeDomain);
    }

    /**
     * Export callback. The JSON is a serialised SupQueryResult. Its list is serialised again and
     * read back as typed CrpRechargeReDomain objects, and an empty list returns null instead of an
     * empty sheet.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<CrpRechargeReDomain> crpRechargeReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), CrpRechargeReDomain.class);
        if (ListUtil.isEmpty(crpRechargeReDomainList)) {
            return null;
        }

        List<Map<String, Object>> mapList = new ArrayList<>();
        for (CrpRechargeReDomain crpRechargeReDomain : crpRechargeReDomainList) {
            // Each record becomes a map through the non-default binder, so the keys match the
            // header names in the export template.
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(crpRechargeReDomain), String.class, Object.class);
            // coverStr changes the map in place and returns the same map, so putAll writes the
            // same entries back.
            Map<String, Object> stringObjectMap = coverStr(objectToMap);
            objectToMap.putAll(stringObjectMap);
            mapList.add(objectToMap);
        }
        return mapList;
    }

    /**
     * Replaces the numeric dataState and rechargeType in an export row with display labels and
     * returns the same map.
     */
    protected Map<String, Object> coverStr(Map<String, Object> map) {
        // A missing dataState becomes 8888, which matches no case, so it reaches default and gives
        // the unknown-state label followed by null. A value that is not numeric makes
        // Integer.valueOf throw.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        // Codes 0 to 7 each map to one fixed label. For example, 1 gives the awaiting-audit label
        // and 6 gives the audit-failed label.
        switch (dataState) {
            case 0:
                map.put("dataState", "新增");
                break;
            case 1:
                map.put("dataState", "待审核");
                break;
            case 2:
                map.put("dataState", "待批复");
                break;
            case 3:
                map.put("dataState", "执行");
                break;
            case 4:
                map.put("dataState", "执行中");
                break;
            case 5:
                map.put("dataState", "成功");
                break;
            case 6:
                map.put("dataState", "审核失败");
                break;
            case 7:
                map.put("dataState", "批复完成");
                break;
            default:
                // The unknown label keeps the raw value, so an unexpected code such as 9 still
                // shows up in the sheet.
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        // Same missing-value handling as dataState. Only types 1 and 2 have labels.
        Integer rechargeType = null == map.get("rechargeType") ? 8888 : Integer.valueOf(map.get("rechargeType").toString());
        switch (rechargeType) {
            case 1:
                map.put("rechargeType", "信保申请");
                break;
            case 2:
                map.put("rechargeType", "额度变更");
                break;
            default:
                map.put("rechargeType", "未知类型:" + map.get("rechargeType"));
                break;
        }

        return map;
    }

    /**
     * 批量导入用户信用额度申请
     */
    @RequestMapping(value = "importCrpRechargeBatch.json", name = "批量导入用户信用额度申请")
    @ResponseBody
    public HtmlJsonReBean importCrpRechargeBatch(HttpServletRequest request, String CrpRechargeDomainStr) {
        // Rows are imported one at a time. Each needs a userinfoCode and an existing user record.
        // Rows the service rejects are collected and returned.
        if (StringUtils.isBlank(CrpRechargeDomainStr)) {
            logger.error(CODE + ".importCrpRechargeBatch", "CrpRechargeDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CrpRechargeDomain> crpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(CrpRechargeDomainStr, CrpRechargeDomain.class);
        List<CrpRechargeDomain> crpRechargeList = new ArrayList<>();
        for (CrpRechargeDomain CrpRechargeDomain : crpRechargeDomainList) {
            CrpRechargeDomain.setTenantCode(getTenantCode(request));
            // A row without a userinfoCode ends the import, but rows before it have already been
            // saved one by one.
            if (CrpRechargeDomain.getUserinfoCode() == null) {
                logger.error(CODE + ".importCrpRechargeBatch", "userinfoCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode is null");
            }
            // The user lookup uses the row's userinfoCode under the request tenant.
            UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(CrpRechargeDomain.getUserinfoCode(), getTenantCode(request));
            if (umUserinfo != null) {
                // The user's channel code and channel name fill the two channel fields, and the
                // parent name goes into rechargeName6.
                CrpRechargeDomain.setFchannelPmodeCode(umUserinfo.getUserinfoChannelcode());
                CrpRechargeDomain.setFchannelClassifyCode(umUserinfo.getUserinfoChannelname());
                CrpRechargeDomain.setRechargeName6(umUserinfo.getUserinfoParentName());
                // Every imported row gets the fixed bankcardCode "pay".
                CrpRechargeDomain.setBankcardCode("pay");
                HtmlJsonReBean htmlJsonReBean = crpRechargeService.saveCrpRecharge(CrpRechargeDomain);
                // The returned bean is serialised to JSON and read back as a map to get its
                // success field.
                String result = JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean);
                if (StringUtils.isBlank(result)) {
                    logger.error(CODE + ".importCrpRechargeBatch.saveCrpRecharge.htmlJsonReBean", "result is null");
                    // A row whose result serialises to blank is skipped and is not counted as
                    // failed.
                    continue;
                }
                Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);

                // Any success value other than the text "true", including a missing one, counts as
                // a failure.
                if (!"true".equals(String.valueOf(jsonResult.get("success")))) {
                    crpRechargeList.add(CrpRechargeDomain);
                }
            } else {
                // An unknown user ends the import with an error; rows saved before it stay saved.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfo is not exist");
            }

        }
        // The success bean carries the failed rows, so an empty list means every row was accepted.
        return new HtmlJsonReBean(crpRechargeList);
    }
    /**
     * 用户信用申请额度流水修改
     */
    @RequestMapping(value = "updateCrpRechargeAndList.json", name = "用户信用申请额度流水修改")
    @ResponseBody
    public HtmlJsonReBean updateCrpRechargeAndList(HttpServletRequest request, CrpRechargeDomain CrpRechargeDomain) {
        if (null == CrpRechargeDomain) {
            logger.error(CODE + ".updateCrpRechargeAndList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is overwritten before the service updates the application together with
        // its related entries.
        CrpRechargeDomain.setTenantCode(getTenantCode(request));
        return crpRechargeService.updateCrpRechargeAndList(CrpRechargeDomain);
    }


}
