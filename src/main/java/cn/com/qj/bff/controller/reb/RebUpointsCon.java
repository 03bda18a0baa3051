/*
 * Exposes JSON endpoints for user rebate point records: create, read, update, delete, state
 * change, and paged queries over balances and flow entries. Handlers turn request input into a
 * domain object or a parameter map, add the tenant code from the request where needed, and hand
 * off to RebUpointsService. Several queries are limited to the logged-in user's pcode from the
 * session. One query first resolves phone numbers to member codes through UserService, and can
 * also add phone and channel data to each result row.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类RebUpointsCon.java的实现描述：用户返利
 */
@Controller
@RequestMapping(value = "/web/reb/upoints", name = "用户返利")
public class RebUpointsCon extends SpringmvcController {
    /**
     * Prefix for log messages, so a failure in saveUpoints is logged under
     * "reb.upoints.con.saveUpoints".
     */
    private static String CODE = "reb.upoints.con";

    @Override
    protected String getContext() {
        // Overrides the base controller's context hook with the fixed value "upoints".
        return "upoints";
    }

    @Autowired
    private UserService userService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @RequestMapping(value = "saveUpoints.json", name = "增加用户返利")

    @ResponseBody
    public HtmlJsonReBean saveUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".saveUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code in the parsed JSON is replaced with the one from the request, so the
        // saved record carries the request's tenant.
        RebUpointsDomain rebUpointsDomain = (RebUpointsDomain) JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.saveUpoints(rebUpointsDomain);
    }

    @RequestMapping(value = "getUpoints.json", name = "获取用户返利信息")

    @ResponseBody
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        // A missing id gives a null response body, not the error bean the write endpoints return.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
        return rebUpointsService.getUpoints(upointsId);
    }

    ;

    @RequestMapping(value = "updateUpoints.json", name = "更新用户返利")

    @ResponseBody
    public HtmlJsonReBean updateUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".updateUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsDomain rebUpointsDomain = (RebUpointsDomain) JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // As in saveUpoints, the request's tenant code overrides any tenant in the submitted JSON.
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.updateUpoints(rebUpointsDomain);
    }

    ;

    @RequestMapping(value = "deleteUpoints.json", name = "删除用户返利")

    @ResponseBody
    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".deleteUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only a missing id is rejected here; no tenant code is passed to the delete call.
        return rebUpointsService.deleteUpoints(upointsId);
    }

    ;

    @RequestMapping(value = "queryUpointsPage.json", name = "查询用户返利分页列表")

    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(HttpServletRequest request) {
        // Request parameters are passed through as built; the order and fuzzy flags are added only
        // when a map was returned.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsPage(param);
    }

    @RequestMapping(value = "updateUpointsState.json", name = "更新用户返利状态")

    @ResponseBody
    public HtmlJsonReBean updateUpointsState(String upointsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".updateUpointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here, so a non-numeric value throws
        // NumberFormatException from Integer.valueOf. The last argument is always null from this
        // endpoint.
        return rebUpointsService.updateUpointsState(Integer.valueOf(upointsId), dataState, oldDataState, null);
    }

    ;

    @RequestMapping(value = "queryUpointsPageStr.json", name = "查询用户返利余额分页列表")

    @ResponseBody
    public RebUpointsReDomain queryUpointsPageStr(HttpServletRequest request) {
        // Needs a session with a non-blank user pcode; otherwise the response body is null.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsPageStr", "userSession is null");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = new HashMap<String, Object>();
        // The query is limited to the current user's member code and tenant, and ignores any
        // filters in the request.
        param.put("memberCode", userPcode);
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<RebUpointsReDomain> supQueryResult = rebUpointsService.queryUpointsPage(param);
        // Only the first row of the page is returned, or null when the page is empty or the result
        // is null.
        if (null == supQueryResult || !ListUtil.isNotEmpty(supQueryResult.getList())) {
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    ;

    @RequestMapping(value = "queryUpointsListPage.json", name = "查询用户返利流水分页列表")

    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(HttpServletRequest request) {
        // Same session check and scoping as queryUpointsPageStr, but the whole flow page is
        // returned.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsListPage", "userSession is null");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("memberCode", userPcode);
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsListPage(param);
    }

    ;

    @RequestMapping(value = "queryUpointsPageToStr.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPageToStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 获取参数再查询一次用户信息
        if (param.containsKey("userinfoPhone")) {
            // The user lookup is limited to the request's tenant and the supplied phone. The
            // anonymous HashMap subclass reads param and request from the enclosing method.
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService
                    .queryUserinfoPage(new HashMap<String, Object>() {
                        {
                            put("tenantCode", getTenantCode(request));
                            put("userinfoPhone", param.get("userinfoPhone"));
                        }
                    });
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult)
                    && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                // Every matching user becomes a member code in one comma-joined filter. Two
                // matches with codes U1 and U2 give memberCode "U1,U2".
                param.put("memberCode", org.apache.commons.lang3.StringUtils.join(
                        umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode())
                                .collect(Collectors.toList()), ","));
            } else {
                // When no user has that phone, an empty result is returned and the rebate query is
                // skipped.
                return new SupQueryResult<RebUpointsReDomain>();
            }
        }
        SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(param);
        // Enrichment runs only when the request has a getUserPhone key; its value is never read.
        // It makes one user lookup per returned row.
        if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult)
                && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList()) && param.containsKey("getUserPhone")) {
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomainSupQueryResult.getList()) {
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(),
                        getTenantCode(request));
                // Rows whose member code matches no user keep their own phone and channel fields.
                if (null != userinfoByCode) {
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                    rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                    rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                }

            }
        }
        return rebUpointsReDomainSupQueryResult;
    }

    @RequestMapping(value = "queryUpointsListPageToStr.json", name = "查询用户返利流水分页列表")

    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPageToStr(HttpServletRequest request, String memberCode) {
        // The session is checked only for being logged in; the member code to query comes from the
        // request parameter, not the session.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsListPageToStr", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        // Overwrites any memberCode built from the request map; if the parameter is absent, null
        // is stored. Unlike the other queries, no fuzzy flag is set.
        param.put("memberCode", memberCode);
        if (null != param) {
            param.put("order", true);
        }
        return rebUpointsService.queryUpointsListPage(param);
    }

    ;

}
