/*
 * Spring MVC JSON endpoints under /web/vd/vdfaccountouter that read outer (fund) accounts, their
 * detail rows, and external credit and balance figures, then reshape them for pages and Excel
 * exports. Most endpoints turn the request into a parameter map with assemMapParam, add order and
 * fuzzy flags, and call VdFaccountOuterService. Each returned row is then enriched with
 * member-account state, user info or tenant flag settings. Account types are built from the first
 * character of an owner code plus a two-character fund type. Export requests go to the inherited
 * export methods, and makeExcelData builds the rows for the chosen template.
 */
package cn.com.qj.bff.controller.vd;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpWithdrawReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.vd.WalletDillDomain;
import cn.com.qj.bff.service.cp.CpWithdrawService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Description : 外部账户服务</p>
 */
@Controller
@RequestMapping(value = "/web/vd/vdfaccountouter", name = "外部账户服务")
public class VdfaccountouterCon extends SpringmvnNewController {

    /**
     * Prefix for the log keys written by this controller, joined with a method name such as
     * ".queryFaccountOuterPage".
     */
    private static String CODE = "vd.vdfaccountouter.con";

    /**
     * Main backend for account pages, detail pages and wallet bills, and for the external account,
     * balance and credit lookups whose JSON results are parsed here.
     */
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    /**
     * Used only to read member-account rows by accountId; the first row supplies the dataState
     * copied onto an outer account.
     */
    @Autowired
    private VdMemberAccountService vdMemberAccountService;

    /**
     * Resolves user and user-info records by code, phone, parent code or search map, feeding
     * merchant codes into account queries and user fields into rows.
     */
    @Autowired
    private UserService userService;

    /**
     * Looks up accounts by owner code plus account type, and supplies the in, out and balance
     * totals used by the per-user summary.
     */
    @Autowired
    private VdFaccountService vdFaccountService;

    /**
     * Only used to find an employee name by phone in queryAccountOuterByPhone.
     */
    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /**
     * Source of withdrawal rows whose withdrawMoney values are summed as pending or frozen money.
     */
    @Autowired
    CpWithdrawService cpWithdrawService;

    /**
     * Context name that the inherited controller base reads for this controller.
     */
    @Override
    protected String getContext() {
        return "vdfaccountouter";
    }

    /**
     * Pages outer accounts with the request's filters, then sets each account's dataState from its
     * linked member account. Returns null when the service list is null. An account with no member
     * account gets dataState 0.
     */
    @RequestMapping(value = "queryFaccountOuterPage.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HttpServletRequest request) {

        SupQueryResult<VdFaccountInfo> re;
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // order and fuzzy are switches passed through to the service query; many endpoints in
            // this controller add the same pair.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The page is fetched with the request's own paging, so each account on this page gets one
        // member lookup.
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list = result.getList();
        if (null == list) {
            this.logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            re = null;
            return re;
        }
        VdFaccountInfo vdFaccountOuterReDomain = null;
        SupQueryResult<VdMemberAccountReDomain> result1;
        // The loop edits the rows of result in place, so the returned page carries the updated
        // dataState without building a new list.
        for (int i = 0; i < list.size(); i++) {
            vdFaccountOuterReDomain = (VdFaccountInfo) list.get(i);

            String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
            // A fresh map is built from the request for each row, so the accountId from the
            // previous row never carries over. dataState is removed so the member lookup is not
            // narrowed by the state filter that was used to page the outer accounts.
            Map<String, Object> params = assemMapParam(request);
            if (null != params) {
                params.put("order", true);
                params.put("fuzzy", true);
                params.put("accountId", faccountOuterNo);
                params.remove("dataState");
            }
            result1 = vdMemberAccountService.queryMemberAccountPage(params);

            List<VdMemberAccountReDomain> list1 = result1.getList();
            // No member account means state 0. Otherwise the first member row wins: two member
            // rows with states 1 and 0, in that order, give the account state 1.
            if (list1.isEmpty()) {
                vdFaccountOuterReDomain.setDataState(Integer.valueOf(0));
                continue;
            }
            VdMemberAccountReDomain vdMemberAccountReDomain = (VdMemberAccountReDomain) list1.get(0);

            vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
        }

        return result;
    }

    /**
     * Variant of the outer-account page that can filter by user-info phone or export the page
     * asynchronously. Otherwise it adds department, phone and channel fields from each account
     * owner's user info.
     */
    @RequestMapping(value = "queryFaccountOuterPageToyK.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageToyK(HttpServletRequest request) {

        SupQueryResult<VdFaccountInfo> re;
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The request's userinfoOcode value is matched fuzzily against user-info phone numbers,
        // and the matching user-info codes become a merchantCode filter. For example, matches U1
        // and U2 give merchantCode "U1,U2". With no match, the merchantCode filter is left as the
        // request sent it.
        if (param.containsKey("userinfoOcode")) {
            // An anonymous HashMap subclass fills the query map in its initializer. The outer
            // instance is named explicitly to reach getTenantCode, and param and request are
            // captured from the enclosing method.
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {{
                put("tenantCode", VdfaccountouterCon.this.getTenantCode(request));
                put("userinfoPhone", param.get("userinfoOcode"));
                put("fuzzy", true);
            }});
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                // This join is the Apache Commons Lang one, taking a list and a separator; it is a
                // different class from the StringUtils imported for the blank checks.
                param.put("merchantCode", org.apache.commons.lang3.StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
            }
        }

        // Any non-empty excelTemplate switches to asynchronous export under the fileName
        // userBalance and the route vd.faccountOuter.queryFaccountOuterPage, and the endpoint
        // returns null instead of a page. makeExcelData is the override that builds rows for
        // templates such as ykUserBalanceExport.
        if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
            String fileName = "userBalance";
            this.logger.error(CODE + ".queryFaccountOuterPageToyK.param", param.toString() + "====" + fileName);
            this.exportExcelAsy(param, request, fileName, "vd.faccountOuter.queryFaccountOuterPage");
            return null;
        }

        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list = result.getList();
        if (null == list) {
            this.logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            re = null;
            return re;
        }
        VdFaccountInfo vdFaccountOuterReDomain = null;

        // Each row triggers one user-info lookup by its merchantCode, using the request's tenant.
        // Rows whose owner is not found keep their fields unchanged. userinfoOcode is filled from
        // the user's phone, not from a field of the same name.
        for (int i = 0; i < list.size(); i++) {
            vdFaccountOuterReDomain = (VdFaccountInfo) list.get(i);
            String merchantCode = vdFaccountOuterReDomain.getMerchantCode();
            UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(merchantCode, getTenantCode(request));
            if (null != userinfoByCode) {
                vdFaccountOuterReDomain.setDepartCode(userinfoByCode.getDepartCode());
                vdFaccountOuterReDomain.setDepartName(userinfoByCode.getDepartName());
                vdFaccountOuterReDomain.setUserinfoOcode(userinfoByCode.getUserinfoPhone());
                vdFaccountOuterReDomain.setUserinfoChannelcode(userinfoByCode.getUserinfoChannelcode());
                vdFaccountOuterReDomain.setUserinfoChannelname(userinfoByCode.getUserinfoChannelname());
            }
        }
        return result;
    }

    /**
     * Returns wallet bill data for the session's user code and tenant. A missing session gives
     * null.
     */
    @RequestMapping(value = "queryWalletBillInfo.json", name = "查询银联钱包账户列表")
    @ResponseBody
    public SupQueryResult<WalletDillDomain> queryWalletBillInfo(HttpServletRequest request) {

        SupQueryResult<WalletDillDomain> re;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryWalletBillInfo", "userSession is null");
            re = null;
            return re;
        }
        Map<String, Object> param = assemMapParam(request);
        // A missing startDate or endDate is logged, and the call below goes ahead with the map
        // unchanged.
        if ((null == param.get("startDate")) || (null == param.get("endDate"))) {
            this.logger.error(CODE + ".queryWalletBillInfo", "开始时间和结束时间不能为空");
        }
        // The session's userPcode, not a request value, selects whose wallet bills are read.
        return vdFaccountOuterService.queryWalletBillInfo(userSession.getUserPcode(), getTenantCode(request), param);
    }

    /**
     * Pages type-101 accounts for the given merchant codes and all of their child user-infos. It
     * then sets dataState from member accounts, as queryFaccountOuterPage does.
     */
    @RequestMapping(value = "queryAccountBalance.json", name = "查询账户余额")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalance(HttpServletRequest request) {

        SupQueryResult<VdFaccountInfo> re;
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // merchantCode may hold several codes separated by commas. For each code, users whose
        // userinfoParentCode matches it (fuzzy) are collected. Example: merchantCode "A,B", where
        // A has children a1 and a2 and B has none, builds reStr "a1,a2,".
        Object merchantCode = param.get("merchantCode");
        String reStr = "";
        if (null != merchantCode) {
            List<String> result = Arrays.asList(merchantCode.toString().split(","));
            for (String code : result) {
                Map<String, Object> uMap = new HashMap();
                uMap.put("userinfoParentCode", code);
                uMap.put("tenantCode", getTenantCode(request));
                uMap.put("fuzzy", true);
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(uMap);
                if (ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    continue;
                }
                for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {
                    reStr += umUserinfoReDomainBean.getUserinfoCode() + ",";
                }
            }
        }

        // The trailing comma is cut, and parents and children are combined into memberCode, so the
        // example gives memberCode "A,B,a1,a2". When no child is found, memberCode is not set and
        // only the request's own filters apply.
        if (StringUtils.isNotBlank(reStr)) {
            reStr = reStr.substring(0, reStr.length() - 1);
            param.put("memberCode", merchantCode.toString() + "," + reStr);
        }
        // The account type is fixed to "101" whatever the request sent, replacing any faccountType
        // filter.
        param.put("faccountType", "101");
        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);
        List<VdFaccountInfo> list = result.getList();
        if (null == list) {
            this.logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            re = null;
            return re;
        }
        VdFaccountInfo vdFaccountOuterReDomain = null;
        SupQueryResult<VdMemberAccountReDomain> result1;
        for (int i = 0; i < list.size(); i++) {
            vdFaccountOuterReDomain = (VdFaccountInfo) list.get(i);
            String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
            // Same per-row member lookup as in queryFaccountOuterPage: a fresh map per row,
            // accountId set to the account number, and the dataState filter dropped.
            Map<String, Object> params = assemMapParam(request);
            if (null != params) {
                params.put("order", true);
                params.put("fuzzy", true);
                params.put("accountId", faccountOuterNo);
                params.remove("dataState");
            }
            result1 = vdMemberAccountService.queryMemberAccountPage(params);
            List<VdMemberAccountReDomain> list1 = result1.getList();
            if (list1.isEmpty()) {
                vdFaccountOuterReDomain.setDataState(Integer.valueOf(0));
                continue;
            }

            VdMemberAccountReDomain vdMemberAccountReDomain = (VdMemberAccountReDomain) list1.get(0);
            vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
        }

        return result;
    }

    /**
     * Pages the session user's own accounts of one fund type, scoped by merchantCode to the
     * session's userPcode. The type is the code's first character plus fundType, which defaults to
     * "01". For example, userPcode "E123" with no fundType gives faccountType "E01".
     */
    @RequestMapping(value = "queryAccountBalanceByEmp.json", name = "查询员工账户列表")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEmp(HttpServletRequest request, String fundType) {

        UserSession userSession = getUserSession(request);
        // An empty userPcode would make substring throw StringIndexOutOfBoundsException before any
        // query runs.
        String userInfoCode = userSession.getUserPcode();
        String type = userInfoCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("faccountType", faccountType);
            param.put("merchantCode", userInfoCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    /**
     * Same lookup as queryAccountBalanceByEmp: the session's userPcode fixes both merchantCode and
     * the leading character of faccountType, and fundType defaults to "01".
     */
    @RequestMapping(value = "queryAccountBalanceByEnterprise.json", name = "查询企业账户列表")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByEnterprise(HttpServletRequest request, String fundType) {

        UserSession userSession = getUserSession(request);
        String userInfoCode = userSession.getUserPcode();
        String type = userInfoCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("faccountType", faccountType);
            param.put("merchantCode", userInfoCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    /**
     * Platform-wide page of accounts whose type starts with "2"; for example, fundType "02" gives
     * "202". No merchant filter is added, so the request's own filters decide which owners appear.
     */
    @RequestMapping(value = "queryAccountBalanceByPublic.json", name = "平台查询企业账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceByPublic(HttpServletRequest request, String fundType) {

        Map<String, Object> param = assemMapParam(request);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = "2" + fundType;

        if (null != param) {
            param.put("faccountType", faccountType);
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }

    /**
     * Gathers the accounts of each user-info whose userinfoParentCode equals the request's value,
     * using one account query per user. It returns them as a single list with member-account
     * dataState filled in.
     */
    @RequestMapping(value = "queryFaccountOuterPageOnlyMy.json", name = "查询外部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPageOnlyMy(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoParentCode", param.get("userinfoParentCode"));
        map.put("tenantCode", getTenantCode(request));
        // This user query carries only the parent code and tenant, so the request's page and rows
        // are not passed to it. The users it returns decide which accounts are gathered.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);

        List<VdFaccountInfo> AllList = new ArrayList<>();
        SupQueryResult<VdFaccountInfo>  supQueryResult = new SupQueryResult();
        if (umUserinfoReDomainBeanSupQueryResult != null && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            try {
                // Paging fields are copied from the user page onto the result, so whatever paging
                // values it holds come from the user query. list and rows are replaced below by
                // the gathered accounts.
                BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<UmUserinfoReDomainBean> userinfoList = umUserinfoReDomainBeanSupQueryResult.getList();
            if (userinfoList != null) {
                for (int i1 = 0; i1 < userinfoList.size(); i1++) {
                    // param is shared across iterations and only merchantCode changes. Each
                    // account query therefore keeps the request's other filters, its order and
                    // fuzzy flags and its paging.
                    param.put("merchantCode", userinfoList.get(i1).getUserinfoCode());
                    SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(param);

                    List<VdFaccountInfo> list = result.getList();

                    // A null account list for one user is skipped, and the loop moves on to the
                    // next user.
                    if (null == list) {
                        this.logger.info(CODE + ".queryFaccountOuterPage", "list is null");
                        SupQueryResult<VdFaccountInfo> re = null;
                        continue;
                    }
                    VdFaccountInfo vdFaccountOuterReDomain = null;

                    for (int i = 0; i < list.size(); i++) {
                        vdFaccountOuterReDomain = (VdFaccountInfo) list.get(i);
                        String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
                        Map<String, Object> params = assemMapParam(request);
                        if (null != params) {
                            params.put("order", true);
                            params.put("fuzzy", true);
                            params.put("accountId", faccountOuterNo);
                            params.remove("dataState");
                        }
                        SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);

                        List<VdMemberAccountReDomain> list1 = result1.getList();
                        if (list1.isEmpty()) {
                            vdFaccountOuterReDomain.setDataState(Integer.valueOf(0));
                            continue;
                        }
                        VdMemberAccountReDomain vdMemberAccountReDomain = (VdMemberAccountReDomain) list1.get(0);

                        vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());
                    }
                    // Rows are appended after their dataState is set. With no users found, list
                    // and rows are set to an empty list rather than null.
                    AllList.addAll(list);
                }
            }
        }
        supQueryResult.setList(AllList);
        supQueryResult.setRows(AllList);
        return supQueryResult;
    }

    /**
     * Plain page over accounts, using only the request's filters plus order and fuzzy.
     */
    @RequestMapping(value = "queryAccountBalanceAll.json", name = "平台查询全部账户")
    @ResponseBody
    public SupQueryResult<VdFaccountInfo> queryAccountBalanceAll(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return vdFaccountOuterService.queryFaccountOuterPage(param);
    }


    /**
     * Returns the session user's first account of the given fund type (default "01") with pending
     * withdrawals deducted. When no account exists, it returns an error bean with a message.
     */
    @RequestMapping(value = "queryAccountOuterByUser.json", name = "获取当前登录用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByUser(HttpServletRequest request, String fundType) {

        UserSession session = getUserSession(request);
        String merchantCode = session.getUserPcode();
        String type = merchantCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        // queryOuterFaccount takes the owner code, the full account type and the tenant; only its
        // first result is used.
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            //查询提现表，获取所有提现订单
            Map<String, Object> param = new HashMap<>();
            // Withdrawals are filtered by dataState 0 and the session user's code. Their
            // withdrawMoney values are summed from zero, and a null or empty page leaves zero.
            param.put("dataState", 0);
            param.put("userCode", getUserSession(request).getUserPcode());
            SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
            BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
            if (cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())) {
                for (CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()) {
                    cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
                }
            }
            // Amount and portion are both reduced by the same sum. For example, amount 500 and
            // portion 500 with withdrawals of 100 and 50 become 350 and 350.
            vdFaccountInfo.setFaccountAmount(vdFaccountInfo.getFaccountAmount().subtract(cpWithdrawMoney));
            vdFaccountInfo.setFaccountPortion(vdFaccountInfo.getFaccountPortion().subtract(cpWithdrawMoney));

            return new HtmlJsonReBean(vdFaccountInfo);
        }
        this.logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
    }

    /**
     * Same lookup as queryAccountOuterByUser, but the first account is returned unchanged, without
     * deducting withdrawals.
     */
    @RequestMapping(value = "queryAccountOuterForUser.json", name = "获取当前登录用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterForUser(HttpServletRequest request, String fundType) {

        UserSession session = getUserSession(request);
        String merchantCode = session.getUserPcode();
        String type = merchantCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            return new HtmlJsonReBean(vdFaccountInfo);
        }
        this.logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
    }

    /**
     * The fundType request value is used as the owner code. Its first character plus "01" forms
     * the account type ("U77" gives "U01"), and the first matching account's number filters the
     * detail page. A blank value returns null.
     */
    @RequestMapping(value = "queryAccountOuterDtForUser.json", name = "获取当前登录用户账户流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtForUser(HttpServletRequest request, String fundType) {

        if (StringUtils.isBlank(fundType)) {
            this.logger.error(CODE + ".queryAccountOuterDtForUser", "userinfoCode is null");
            return null;
        }

        String type = fundType.substring(0, 1);
        String fundTypeStr = "01";
        String faccountType = type + fundTypeStr;
        // Only the first account of that type is used, even if the owner has several.
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            // fundType is dropped from the map so the owner code it carries is not sent as a
            // detail filter. faccountOuterNo then restricts rows to this account.
            if (null != param.get("fundType")) {
                param.remove("fundType");
            }
            param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());

            this.logger.error(CODE + ".queryAccountOuterDtForUser.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
            // exportFlag must be a String. Boolean.valueOf treats only "true", in any letter case,
            // as true, so a missing or different value falls through to a normal page.
            String exportFlag = ((null == param) || (null == param.get("exportFlag"))) ? "false" : (String) param.get("exportFlag");
            Boolean flag = Boolean.valueOf(exportFlag);

            if (flag) {
                UserSession userSession = getUserSession(request);
                if (null == userSession) {
                    return null;
                }
                // The request's excelTemplate overrides the default payBalanceDetailsExport. The
                // default selects the makeExcelData branch that labels orderDc values and signs
                // amounts.
                String excelTemplate = "payBalanceDetailsExport";
                if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                    excelTemplate = param.get("excelTemplate") + "";
                }
                String fileName = "payBalanceDetailsPage";
                String userCode = userSession == null ? "" : userSession.getUserCode();
                Map<String, Object> infoMap = new HashMap();
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                // headMap comes from ExcelExportTemplate and pairs with the file name
                // payBalanceDetailsPage. The route vd.faccountOuter.queryFaccountOuterDtPage is
                // passed along with param to exportComExcel.
                infoMap.put("headMap", ExcelExportTemplate.payBalanceDetailsPageExcelParam());
                try {
                    this.exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
                } catch (Exception e) {
                    this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                    return null;
                }
                // A successful export returns an empty result rather than data. An export
                // exception is logged and gives null.
                return new SupQueryResult();
            }

            return vdFaccountOuterService.queryFaccountOuterDtPage(param);
        }
        this.logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
        return null;
    }


    /**
     * Deposit version of the detail page: the owner code in fundType plus "02" selects the
     * account, so "U77" gives "U02". Export defaults to depositDetailsExport. Otherwise rows are
     * returned with the owner's company name, ocode and full user info attached.
     */
    @RequestMapping(value = "queryAccountOuterDtDeposit.json", name = "获取当前登录用户定金")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtDeposit(HttpServletRequest request, String fundType) {

        if (StringUtils.isBlank(fundType)) {
            this.logger.error(CODE + ".queryAccountOuterDtDeposit", "userinfoCode is null");
            return null;
        }

        String type = fundType.substring(0, 1);
        String fundTypeStr = "02";
        String faccountType = type + fundTypeStr;
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            String merchantCode = vdFaccountInfo.getMerchantCode();
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            if (null != param.get("fundType")) {
                param.remove("fundType");
            }
            param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());

            this.logger.error(CODE + ".queryAccountOuterDtDeposit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
            String exportFlag = ((null == param) || (null == param.get("exportFlag"))) ? "false" : (String) param.get("exportFlag");
            Boolean flag = Boolean.valueOf(exportFlag);

            if (flag) {
                UserSession userSession = getUserSession(request);
                if (null == userSession) {
                    return null;
                }
                String excelTemplate = "depositDetailsExport";
                if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                    excelTemplate = param.get("excelTemplate") + "";
                }
                String fileName = "depositDetailsPage";
                String userCode = userSession == null ? "" : userSession.getUserCode();
                Map<String, Object> infoMap = new HashMap();
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.depositDetailsPageExcelParam());
                try {
                    this.exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
                } catch (Exception e) {
                    this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                    return null;
                }
                return new SupQueryResult();
            }
            // Rows are fetched with the request's paging and filters plus the account number.
            SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(param);
            if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
                // One user-info lookup serves every row, since all rows belong to the same account
                // and owner. When the owner is not found, rows are returned unchanged.
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(merchantCode, getTenantCode(request));
                if (null != userinfoByCode) {
                    for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainSupQueryResult.getList()) {
                        vdFaccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                        vdFaccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        vdFaccountOuterDtReDomain.setUserinfoReDomainBean(userinfoByCode);
                    }
                }
            }
            return vdFaccountOuterDtReDomainSupQueryResult;
        }
        this.logger.error(CODE + ".queryAccountOuterDtDeposit.vdFaccountInfos", "vdFaccountInfos is null");
        return null;
    }


    /**
     * Credit version: the owner code in fundType plus "03" selects the account. Export defaults to
     * creditDetailsExport, whose makeExcelData branch maps orderDc codes 0 to 4 to labels.
     */
    @RequestMapping(value = "queryAccountOuterDtCredit.json", name = "获取当前登录用户账户授信")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtCredit(HttpServletRequest request, String fundType) {

        if (StringUtils.isBlank(fundType)) {
            this.logger.error(CODE + ".queryAccountOuterDtCredit", "userinfoCode is null");
            return null;
        }

        String type = fundType.substring(0, 1);
        String fundTypeStr = "03";
        String faccountType = type + fundTypeStr;
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(fundType, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            if (null != param.get("fundType")) {
                param.remove("fundType");
            }
            param.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());

            this.logger.error(CODE + ".queryAccountOuterDtCredit.param" + JsonUtil.buildNonDefaultBinder().toJson(param));
            String exportFlag = ((null == param) || (null == param.get("exportFlag"))) ? "false" : (String) param.get("exportFlag");
            Boolean flag = Boolean.valueOf(exportFlag);

            if (flag) {
                UserSession userSession = getUserSession(request);
                if (null == userSession) {
                    return null;
                }
                String excelTemplate = "creditDetailsExport";
                if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                    excelTemplate = param.get("excelTemplate") + "";
                }
                String fileName = "creditDetailsPage";
                String userCode = userSession == null ? "" : userSession.getUserCode();
                Map<String, Object> infoMap = new HashMap();
                infoMap.put("userCode", userCode);
                infoMap.put("fileName", fileName);
                infoMap.put("headMap", ExcelExportTemplate.creditDetailsPageExcelParam());
                try {
                    this.exportComExcel(request, param, infoMap, "vd.faccountOuter.queryFaccountOuterDtPage", excelTemplate);
                } catch (Exception e) {
                    this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                    return null;
                }
                return new SupQueryResult();
            }

            return vdFaccountOuterService.queryFaccountOuterDtPage(param);
        }
        this.logger.error(CODE + ".queryAccountOuterByUser.vdFaccountInfos", "vdFaccountInfos is null");
        return null;
    }


    /**
     * Finds a user by phone and/or nickname (fuzzy) and takes the first match's userPcode as
     * owner. It returns that owner's first account of the fund type (default "01"). An employee
     * name is added when an employee has the same phone.
     */
    @RequestMapping(value = "queryAccountOuterByPhone.json", name = "通过手机号查询账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByPhone(HttpServletRequest request, String phone, String name, String fundType) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            if (StringUtils.isNotBlank(phone)) {
                param.put("userPhone", phone);
            }
            if (StringUtils.isNotBlank(name)) {
                param.put("userNickname", name);
            }
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The request's own parameters also go into this user search, so any extra filters change
        // which user comes first.
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(param);
        List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
        if ((null == userlist) || (userlist.isEmpty())) {
            this.logger.error(CODE + ".saveTransfera.userlist", "userlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息" + phone + "为空");
        }
        UmUserReDomainBean umUserReDomainBean = (UmUserReDomainBean) userlist.get(0);
        String merchantCode = umUserReDomainBean.getUserPcode();

        // The account type uses the first character of the found user's userPcode; for example,
        // "C12" with no fundType gives "C01".
        String type = merchantCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            Map<String, Object> map = new HashMap<>();
            map.put("employeePhone", phone);
            map.put("tenantCode", getTenantCode(request));
            List<OrgEmployeeReDomain> employeeList = orgEmployeeService.queryEmployeePage(map).getList();
            // Only the first employee with that phone supplies the name. No match leaves
            // employeeName as the account had it.
            if (null != employeeList && employeeList.size() > 0) {
                vdFaccountInfo.setEmployeeName(employeeList.get(0).getEmployeeName());
            }
            return new HtmlJsonReBean(vdFaccountInfo);
        }
        this.logger.error(CODE + ".saveTransfera.vdFaccountInfos", "vdFaccountInfos is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
    }

    /**
     * Returns the raw account list for a given user-info code and fund type, or null for a blank
     * code. For example, "D5" with fundType "02" asks for type "D02".
     */
    @RequestMapping(value = "queryAccountBalanceByCode.json", name = "平台查询部门群组账户")
    @ResponseBody
    public List<VdFaccountInfo> queryAccountBalanceByCode(HttpServletRequest request, String userInfoCode, String fundType) {

        if (StringUtils.isBlank(userInfoCode)) {
            return null;
        }

        String type = userInfoCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        return vdFaccountOuterService.queryOuterFaccount(userInfoCode, faccountType, getTenantCode(request));
    }

    /**
     * Detail page for one account number taken from the request, combined with the request's other
     * filters.
     */
    @RequestMapping(value = "queryOuterFaccountDtByUserCode.json", name = "根据用户Code查询用户流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCode(HttpServletRequest request, String faccountOuterNo) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("faccountOuterNo", faccountOuterNo);

        return vdFaccountOuterService.queryFaccountOuterDtPage(param);
    }

    /**
     * Searches detail rows by owner (phone, ocode or company name) or by price range, or exports
     * them. Each returned row is then relabelled from tenant flag settings and given its owner's
     * user info.
     */
    @RequestMapping(value = "queryOuterFaccountDtByOuterNo.json", name = "根据账户查询流水")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByOuterNo(HttpServletRequest request, String projectMinprice, String projectMaxprice) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Each owner search field counts only when it is present and not blank.
        String userinfoPhone = ((null == param) || (null == param.get("userinfoPhone")) ? "" : (String) param.get("userinfoPhone"));
        String userinfoOcode = ((null == param) || (null == param.get("userinfoOcode")) ? "" : (String) param.get("userinfoOcode"));
        String userinfoCompname = ((null == param) || (null == param.get("userinfoCompname")) ? "" : (String) param.get("userinfoCompname"));
        // Rows are ordered newest first by creation time, with the detail id breaking ties.
        param.put("orderStr", "GMT_CREATE desc,FACCOUNT_OUTER_DT_ID desc");
        // Only the first matching user-info is used, and all of its accounts become a comma list;
        // accounts N1 and N2 give faccountOuterNo "N1,N2". A search with no matching user, or a
        // user with no account, returns an empty result rather than all rows.
        if ((StringUtils.isNotBlank(userinfoPhone)) || (StringUtils.isNotBlank(userinfoOcode)) || (StringUtils.isNotBlank(userinfoCompname))) {

            Map<String, Object> paramStr = new HashMap<>();
            if (StringUtils.isNotBlank(userinfoPhone)) {
                paramStr.put("userinfoPhone", userinfoPhone);
            }
            if (StringUtils.isNotBlank(userinfoOcode)) {
                paramStr.put("userinfoOcode", userinfoOcode);
            }
            if (StringUtils.isNotBlank(userinfoCompname)) {
                paramStr.put("userinfoCompname", userinfoCompname);
            }
            paramStr.put("tenantCode", getTenantCode(request));
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(paramStr);

            if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                Map<String, Object> paramStr1 = new HashMap<>();
                paramStr1.put("merchantCode", umUserinfoReDomainBean.getUserinfoCode());
                paramStr1.put("tenantCode", getTenantCode(request));
                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);

                if (ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
                    StringBuffer faccountOuterNoStr = new StringBuffer();
                    for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
                        faccountOuterNoStr.append(vdFaccountInfo.getFaccountOuterNo() + ",");
                    }
                    String faccountOuterNo = faccountOuterNoStr.substring(0, faccountOuterNoStr.length() - 1);
                    param.put("faccountOuterNo", faccountOuterNo);
                } else {
                    return new SupQueryResult<>();
                }
            } else {
                return new SupQueryResult<>();
            }

        }

        // The price range is applied only when both bounds are given; one bound alone is ignored.
        if ((!StringUtils.isBlank(projectMinprice)) && (!StringUtils.isBlank(projectMaxprice))) {
            param.put("projectMinprice", projectMinprice);
            param.put("projectMaxprice", projectMaxprice);
        }
        // A non-empty excelTemplate exports asynchronously as userBalanceDtList and returns null.
        if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
            String fileName = "userBalanceDtList";
            this.logger.error(CODE + ".queryFaccountOuterPageToyK.param", JsonUtil.buildNormalBinder().toJson(param) + "====" + fileName);
            this.exportExcelAsy(param, request, fileName, "vd.faccountOuter.queryFaccountOuterDtPage");
            return null;
        }
        SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(param);
        Map<String, Object> paramStr1 = new HashMap<>();
        paramStr1.put("tenantCode", getTenantCode(request));
        // The tenant's price_check setting is read once and decides whether negative amounts are
        // marked. Any non-blank value turns it on.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-price_check-price_check");

        for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainSupQueryResult.getList()) {

            // With the setting on, a row whose amount is below zero gets orderDc "1". So -20.00 is
            // marked, while 0 and 20.00 are not.
            if ((StringUtils.isNotBlank(flagStr)) && (null != vdFaccountOuterDtReDomain.getOrderAmount()) && (vdFaccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) < 0)) {
                vdFaccountOuterDtReDomain.setOrderDc("1");
            }

            // For business type 20, the tenant's transaction_type_one setting replaces the payment
            // memo. The memo minus its first three characters becomes the business order number,
            // so memo "XYZ1001" gives "1001". A memo of two characters or fewer, or a blank
            // setting, leaves the row alone.
            if ("20".equals(vdFaccountOuterDtReDomain.getBusinessType())) {
                String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("1-transaction_type_one");
                String memo = SupDisUtil.getMap("DdFalgSetting-key", field);
                if ((StringUtils.isNotBlank(memo)) && (vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2)) {
                    String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
                    vdFaccountOuterDtReDomain.setPaymentOrderMemo(memo);
                    vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
                }
            }
            // Business type 21 does the same with the transaction_type_thre setting. A memo of
            // exactly three characters yields an empty order number.
            if ("21".equals(vdFaccountOuterDtReDomain.getBusinessType())) {
                String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("3-transaction_type_thre");
                String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
                if ((StringUtils.isNotBlank(cds)) && (vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2)) {
                    String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
                    vdFaccountOuterDtReDomain.setPaymentOrderMemo(cds);
                    vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
                }

            }

            // Each row's account is looked up again by number to find its merchantCode. paramStr1
            // is reused, with its faccountOuterNo overwritten for each row.
            if (StringUtils.isNotBlank(vdFaccountOuterDtReDomain.getFaccountOuterNo())) {
                paramStr1.put("faccountOuterNo", vdFaccountOuterDtReDomain.getFaccountOuterNo());
                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);

                // The JSON round trip rebuilds the list as VdFaccountInfo objects, whatever
                // element type the page holds.
                List<VdFaccountInfo> vdFaccountInfoList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult.getList()), VdFaccountInfo.class);

                if (ListUtil.isNotEmpty(vdFaccountInfoList)) {
                    VdFaccountInfo vdFaccountInfo = vdFaccountInfoList.get(0);
                    if ((vdFaccountInfo != null) && (StringUtils.isNotBlank(vdFaccountInfo.getMerchantCode()))) {
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountInfo.getMerchantCode(), getTenantCode(request));

                        if (userinfoByCode != null) {
                            // The user info is also converted by JSON round trip into the vd
                            // package's UmUserinfoDomainBean, copying fields whose names match,
                            // because the row holds that type.
                            UmUserinfoDomainBean UmUserinfoDomainBean1 = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(userinfoByCode), UmUserinfoDomainBean.class);
                            vdFaccountOuterDtReDomain.setUmUserinfoReDomainBean(UmUserinfoDomainBean1);
                        }
                    }
                }
            }

        }

        return vdFaccountOuterDtReDomainSupQueryResult;
    }

    /**
     * Detail page for the session user's first account. The account is found by merchantCode;
     * merchantCode is then removed, so the detail query filters by faccountOuterNo with the
     * request's other filters. No account gives null.
     */
    @RequestMapping(value = "queryOuterFaccountDtByUserCodeC.json", name = "根据用户Code查询用户流水(公司)")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByUserCodeC(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession session = getUserSession(request);
        String userPcode = session.getUserPcode();
        param.put("merchantCode", userPcode);

        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param);

        List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
        if (list.isEmpty()) {
            this.logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain = (VdFaccountInfo) list.get(0);
        param.remove("merchantCode");
        String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
        param.put("faccountOuterNo", faccountOuterNo);
        return vdFaccountOuterService.queryFaccountOuterDtPage(param);
    }

    /**
     * Returns the first account of the given owner code and fund type (default "01"). It returns
     * an error bean when the code is blank or no account exists.
     */
    @RequestMapping(value = "queryAccountOuterByCode.json", name = "获取用户账户")
    @ResponseBody
    public HtmlJsonReBean queryAccountOuterByCode(HttpServletRequest request, String merchantCode, String fundType) {
        if (StringUtils.isBlank(merchantCode)) {
            this.logger.error(CODE + ".queryAccountOuterByCode.merchantCode", "merchantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }

        String type = merchantCode.substring(0, 1);

        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;

        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(merchantCode, faccountType, getTenantCode(request));

        if ((null != vdFaccountInfos) && (!vdFaccountInfos.isEmpty())) {
            VdFaccountInfo vdFaccountInfo = (VdFaccountInfo) vdFaccountInfos.get(0);
            return new HtmlJsonReBean(vdFaccountInfo);
        }
        this.logger.error(CODE + ".queryAccountOuterByCode.vdFaccountInfos", "vdFaccountInfos is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账户信息为空");
    }

    /**
     * Finds the owner's accounts and picks the account numbers with fund types "01" and "02". It
     * pages the detail rows of both together through the available-and-freeze query.
     */
    @RequestMapping(value = "queryAccountOuterDtByPcode.json", name = "获取用户账户流水明细")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryAccountOuterDtByPcode(HttpServletRequest request, String userinfoCode) {

        Map<String, Object> param = assemMapParam(request);

        Map<String, Object> param2 = new HashMap<>();
        param2.put("merchantCode", userinfoCode);
        param2.put("tenantCode", getTenantCode(request));
        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param2);

        if (ListUtil.isEmpty(vdFaccountOuterReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".queryAccountOuterByPcode.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
        String availableOuterNo = "";
        String freezeOuterNo = "";
        // If several accounts share a fund type, the last one in the list wins. A missing type
        // leaves its number as an empty string.
        for (VdFaccountInfo vdFaccountInfo : list) {
            if ("01".equals(vdFaccountInfo.getFundType())) {
                availableOuterNo = vdFaccountInfo.getFaccountOuterNo();
            } else if ("02".equals(vdFaccountInfo.getFundType())) {
                freezeOuterNo = vdFaccountInfo.getFaccountOuterNo();
            }
        }
        param.put("availableOuterNo", availableOuterNo);
        param.put("freezeOuterNo", freezeOuterNo);
        param.put("order", true);

        return vdFaccountOuterService.queryFaccountOuterDtAvailableAndFreezePage(param);
    }

    /**
     * Like queryOuterFaccountDtByUserCodeC, but the account is chosen by the request's filters
     * instead of the session. The first matching account's number then filters the detail page.
     */
    @RequestMapping(value = "queryOuterFaccountDtByAll.json", name = "查询用户流水列表(公司)")
    @ResponseBody
    public SupQueryResult<VdFaccountOuterDtReDomain> queryOuterFaccountDtByAll(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The copy without page and rows keeps the caller's paging for the detail query only, so
        // the account lookup is not limited to the requested page.
        Map<String, Object> param2 = new HashMap<>(param);
        param2.remove("page");
        param2.remove("rows");
        SupQueryResult<VdFaccountInfo> vdFaccountOuterReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(param2);

        List<VdFaccountInfo> list = vdFaccountOuterReDomainSupQueryResult.getList();
        if (list.isEmpty()) {
            this.logger.error(CODE + ".updateProject.FaccountOuterlist", "FaccountOuterlist is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain = (VdFaccountInfo) list.get(0);
        // merchantCode is removed so the detail query is filtered by account number rather than by
        // owner.
        param.remove("merchantCode");
        String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
        param.put("faccountOuterNo", faccountOuterNo);
        return vdFaccountOuterService.queryFaccountOuterDtPage(param);
    }

    /**
     * Returns the service's monthly amount figure as a string inside a bean. A blank merchantCode
     * gives null and skips the service.
     */
    @RequestMapping(value = "countOrderMountByMouth.json", name = "账户资金统计-时间维度")
    @ResponseBody
    public HtmlJsonReBean countOrderMountByMouth(HttpServletRequest request, String merchantCode) {

        HtmlJsonReBean re;
        if (StringUtils.isBlank(merchantCode)) {
            re = null;
            return re;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String vdSum = vdFaccountOuterService.countOrderMountByMouth(param);
        return new HtmlJsonReBean(vdSum);
    }

    /**
     * Per-user summary over a date range. For each user-info found by the request's filters, the
     * "01" and "02" accounts give a starting balance and in, out and balance totals, which are
     * combined into the vd sum fields. The user page itself is returned with these fields set.
     */
    @RequestMapping(value = "queryOuterFaccountDtByOuterNoSum.json", name = "根据账户查询流水")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryOuterFaccountDtByOuterNoSum(HttpServletRequest request, String startSDate, String endSDate, String faccountType) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String tenantCode = getTenantCode(request);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            // paramStr1 is reused across users with both keys overwritten each time, so no filter
            // carries over from the previous user.
            Map<String, Object> paramStr1 = new HashMap<>();
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
                paramStr1.put("merchantCode", umUserinfoReDomainBean.getUserinfoCode());
                paramStr1.put("tenantCode", getTenantCode(request));

                SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(paramStr1);
                this.logger.info(CODE + ".vdFaccountInfoSupQueryResult", JsonUtil.buildNormalBinder().toJson(vdFaccountInfoSupQueryResult) + "paramStr1" + paramStr1);
                if (ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
                    // mapStr feeds the totals call and mapStr1 feeds the detail page. Both are
                    // built per user, and their faccountOuterNo and fundType are overwritten per
                    // account.
                    Map<String, String> mapStr = new HashMap<>();
                    mapStr.put("startDate", startSDate);
                    mapStr.put("endDate", endSDate);
                    mapStr.put("tenantCode", tenantCode);

                    Map<String, Object> mapStr1 = new HashMap<>();
                    mapStr1.put("order", true);
                    mapStr1.put("orderStr", "GMT_CREATE");
                    mapStr1.put("tenantCode", tenantCode);
                    mapStr1.put("startDate", startSDate);
                    mapStr1.put("endDate", endSDate);


                    for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
                        // The fund part is the type after its first character, so "U01" gives
                        // "01". Accounts of any other fund part are ignored.
                        String faccountType1 = vdFaccountInfo.getFaccountType().substring(1);
                        if ("01".equals(faccountType1)) {
                            mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr.put("fundType", "01");

                            mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr1.put("fundType", "01");

                            // The first detail row in the range, ordered by GMT_CREATE, supplies
                            // its faccountBfamount as the starting amount.
                            SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);

                            if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
                                umUserinfoReDomainBean.setStart(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());
                            }

                            HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);


                            if (null != htmlJsonReBean.getDataObj()) {
                                // The totals come back as a JSON object. addTo, reduce and balance
                                // are each rounded to two places with rounding mode 5, which is
                                // BigDecimal.ROUND_HALF_DOWN: 12.345 becomes 12.34 and 12.346
                                // becomes 12.35.
                                Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                                if (null != map.get("addTo")) {
                                    BigDecimal addTo = new BigDecimal(map.get("addTo").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setAddTo(addTo);
                                }
                                if (null != map.get("reduce")) {
                                    BigDecimal reduce = new BigDecimal(map.get("reduce").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setReduce(reduce);
                                }
                                if (null != map.get("balance")) {
                                    BigDecimal balance = new BigDecimal(map.get("balance").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setBalance(balance);
                                }
                            }

                        }
                        // The "02" account fills the parallel Str fields in the same way.
                        if ("02".equals(faccountType1)) {
                            mapStr.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr.put("fundType", "02");

                            mapStr1.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                            mapStr1.put("fundType", "02");
                            SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainSupQueryResult = vdFaccountOuterService.queryFaccountOuterDtPage(mapStr1);
                            if (ListUtil.isNotEmpty(vdFaccountOuterDtReDomainSupQueryResult.getList())) {
                                umUserinfoReDomainBean.setStartStr(vdFaccountOuterDtReDomainSupQueryResult.getList().get(0).getFaccountBfamount());
                            }

                            HtmlJsonReBean htmlJsonReBean = vdFaccountService.countFaccountInDt(mapStr);
                            if (null != htmlJsonReBean.getDataObj()) {
                                Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                                if (null != map.get("addTo")) {
                                    BigDecimal addTo = new BigDecimal(map.get("addTo").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setAddToStr(addTo);
                                }
                                if (null != map.get("reduce")) {
                                    BigDecimal reduce = new BigDecimal(map.get("reduce").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setReduceStr(reduce);
                                }
                                if (null != map.get("balance")) {
                                    BigDecimal reduce = new BigDecimal(map.get("balance").toString()).setScale(2, 5);
                                    umUserinfoReDomainBean.setBalanceStr(reduce);
                                }
                            }
                        }
                    }
                    // Missing figures default to zero so the sums below never meet null.
                    if (null == umUserinfoReDomainBean.getBalanceStr()) {
                        umUserinfoReDomainBean.setBalanceStr(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getBalance()) {
                        umUserinfoReDomainBean.setBalance(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getAddTo()) {
                        umUserinfoReDomainBean.setAddTo(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getAddToStr()) {
                        umUserinfoReDomainBean.setAddToStr(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getReduce()) {
                        umUserinfoReDomainBean.setReduce(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getReduceStr()) {
                        umUserinfoReDomainBean.setReduceStr(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getStart()) {
                        umUserinfoReDomainBean.setStart(BigDecimal.ZERO);
                    }
                    if (null == umUserinfoReDomainBean.getStartStr()) {
                        umUserinfoReDomainBean.setStartStr(BigDecimal.ZERO);
                    }

                    // With a start date, each balance includes its starting amount; balance 300
                    // and start 200 give 500.
                    if (StringUtils.isNotBlank(startSDate)) {
                        umUserinfoReDomainBean.setBalanceStr(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getStartStr()));
                        umUserinfoReDomainBean.setBalance(umUserinfoReDomainBean.getBalance().add(umUserinfoReDomainBean.getStart()));
                    }
                    // Totals combine both accounts. For example, balances 500 and 100 give vdSum
                    // 600; addTo 40 and 10 give vdBasicSum 50; reduce 5 and 5 give vdFrozenSum 10;
                    // starts 200 and 0 give vdjifenSum 200. Users with no account keep these
                    // fields unset.
                    umUserinfoReDomainBean.setVdSum(umUserinfoReDomainBean.getBalanceStr().add(umUserinfoReDomainBean.getBalance()));
                    umUserinfoReDomainBean.setVdBasicSum(umUserinfoReDomainBean.getAddTo().add(umUserinfoReDomainBean.getAddToStr()));
                    umUserinfoReDomainBean.setVdFrozenSum(umUserinfoReDomainBean.getReduce().add(umUserinfoReDomainBean.getReduceStr()));
                    umUserinfoReDomainBean.setVdjifenSum(umUserinfoReDomainBean.getStart().add(umUserinfoReDomainBean.getStartStr()));
                }
            }
        }
        return umUserinfoReDomainBeanSupQueryResult;
    }


    /**
     * Requires MethodName and custAccountId, returning an error bean with the message "null" when
     * either is absent. Otherwise it passes both to the service and returns its bean.
     */
    @RequestMapping(value = "updateUserAccount.json", name = "初始化信用账户")
    @ResponseBody
    public HtmlJsonReBean updateUserAccount(HttpServletRequest request, String MethodName, String custAccountId) {
        if (null == MethodName) {
            this.logger.error(CODE + ".updateUserAccount", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == custAccountId) {
            this.logger.error(CODE + ".custAccountId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("MethodName", MethodName);
        param.put("custAccountId", custAccountId);

        return vdFaccountOuterService.updateUserAccount(MethodName, custAccountId);
    }

    /**
     * Builds a combined account view for one user-info code. External account data is requested by
     * the user's ocode, and its first element is extended with deposit, wallet, registration flag,
     * frozen withdrawals and the user's pay balance.
     */
    @RequestMapping(value = "queryUserAccount.json", name = "初始化信用账户")
    @ResponseBody
    public HtmlJsonReBean queryUserAccount(HttpServletRequest request, String custAccountId) {
        if (null == custAccountId) {
            this.logger.error(CODE + ".custAccountId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> userJson = new HashMap<>();
        userJson.put("userinfoCode", custAccountId);
        userJson.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userJson);
        // An unknown code returns a bean carrying the message 用户不存在 instead of account data.
        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            return new HtmlJsonReBean("用户不存在");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
        this.logger.error(CODE + ".queryUserAccount.userinfoOcode", umUserinfoReDomainBean.getUserinfoOcode());

        Map<String, Object> mapStr1 = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // The external request body has the shape {"data":[{"custAccountId": ocode}]}.
        map.put("custAccountId", umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        mapStr1.put("data", list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);

        String userinfoCode = umUserinfoReDomainBean.getUserinfoCode();
        if (StringUtils.isEmpty(userinfoCode)) {
            return new HtmlJsonReBean("error", "userinfoCode is null");
        }
        // Deposit is the amount of the user's first account whose type is the code's first
        // character plus "02". Without such an account it stays zero.
        String type = userinfoCode.substring(0, 1);
        String fundType = "02";
        String basic = type + fundType;
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode, basic, umUserinfoReDomainBean.getTenantCode());
        BigDecimal deposit = BigDecimal.ZERO;
        BigDecimal wallet = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(vdFaccountInfos)) {
            deposit = vdFaccountInfos.get(0).getFaccountAmount();
        }

        boolean isNotRegister = false;
        Map<String, Object> walletJson = new HashMap<>();
        walletJson.put("extUserId", userinfoCode);
        walletJson.put("tenantCode", getTenantCode(request));
        // Wallet amount and registration flag come from the first wallet row found by extUserId.
        // Without one they stay zero and false.
        List<VdFaccountInfo> vdFaccountInfoList = vdFaccountOuterService.queryWalletPay(walletJson);
        if (ListUtil.isNotEmpty(vdFaccountInfoList)) {
            wallet = vdFaccountInfoList.get(0).getFaccountAmount();
            isNotRegister = vdFaccountInfoList.get(0).isRegister();
        }

        // Frozen money is the sum of this user's withdrawals in the tenant whose state is in the
        // list "-1,8".
        String dataStateWithdrawal = "-1,8";
        Map<String, Object> param = new HashMap<>();
        param.put("dataStateWithdrawal", dataStateWithdrawal);
        param.put("userCode", userinfoCode);
        param.put("tenantCode", getTenantCode(request));
        BigDecimal cpWithdrawMoney = getCpWithdrawMoney(param);
        HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr, getTenantCode(request), null);
        this.logger.error(CODE + ".htmlJsonReBean", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean.getDataObj()));
        // The response data is parsed as a list of maps. Only the first map is kept, extended and
        // set back as a one-element list; an empty list leaves the response data as received.
        if ((null != htmlJsonReBean) && (null != htmlJsonReBean.getDataObj())) {
            List<Map<String, Object>> list1 = new ArrayList<>();
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);
            if (ListUtil.isNotEmpty(jsonToList)) {
                Map<String, Object> stringObjectMap = jsonToList.get(0);
                stringObjectMap.put("deposit", deposit);
                stringObjectMap.put("wallet", wallet);
                stringObjectMap.put("isRegister", isNotRegister);
                stringObjectMap.put("frozen", cpWithdrawMoney);
                stringObjectMap.put("userinfoPaybalance", umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoPaybalance());
                list1.add(stringObjectMap);
                htmlJsonReBean.setDataObj(list1);
            }
        }

        return htmlJsonReBean;
    }

    //空的金额按0计
    private static void zeroWhereMissing(Map<String, Object> map, String... keys) {
        // Puts the string "0" under each listed key whose value is null or absent, so a later new
        // BigDecimal(value.toString()) parses zero. Present values are left as they are.
        for (String key : keys) {
            if (null == map.get(key)) {
                map.put(key, "0");
            }
        }
    }

    //查询被冻结金额
    public BigDecimal getCpWithdrawMoney(Map<String, Object> param) {
        // Sums withdrawMoney over the withdrawal page for the given filters, starting from zero. A
        // null result or empty list gives zero; rows of 30 and 20 give 50.
        SupQueryResult<CpWithdrawReDomain> cpWithdrawReDomainSupQueryResult = cpWithdrawService.queryWithdrawPage(param);
        BigDecimal cpWithdrawMoney = BigDecimal.ZERO;
        if (cpWithdrawReDomainSupQueryResult != null && ListUtil.isNotEmpty(cpWithdrawReDomainSupQueryResult.getList())) {
            for (CpWithdrawReDomain cpWithdrawReDomain : cpWithdrawReDomainSupQueryResult.getList()) {
                cpWithdrawMoney = cpWithdrawMoney.add(cpWithdrawReDomain.getWithdrawMoney());
            }
        }
        return cpWithdrawMoney;
    }

    /**
     * Store account page: pages user-infos with userinfoQuality "store" and adds deposit, credit
     * and balance figures per store. It can also export the page with the AccountManagement
     * template. A missing session returns an empty result.
     */
    @RequestMapping(value = "queryStoreAccountPage.json", name = "查询所有门店账户信息列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryStoreAccountPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "store");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryStoreAccountPage.userSession", "userSession is null");
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = new SupQueryResult<>();
            return umUserinfoReDomainBeanSupQueryResult;
        }

        String userCode = userSession == null ? "" : userSession.getUserCode();
        // An exportFlag of "true", in any case, starts an export. The template defaults to
        // AccountManagement, and only that template gets a header map.
        String exportFlag = ((null == param) || (null == param.get("exportFlag"))) ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        String excelTemplate = "";
        if (flag) {
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = "AccountManagement";
            } else {
                excelTemplate = param.get("excelTemplate").toString();
            }
            String fileName = "StoreManagement";
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            // The export's fileName entry is the template name, and the route
            // um.user.queryUserinfoPage is passed with param.
            infoMap.put("fileName", excelTemplate);
            if (StringUtils.isNotBlank(excelTemplate) && "AccountManagement".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.AccountManagementPageExcelParam());
            }
            try {
                this.exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", excelTemplate);
            } catch (Exception e) {
                this.logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return new SupQueryResult<>();
        }
        // Withdrawals in states "-1,8" for the session's tenant are summed per store below and
        // subtracted from the available amount.
        String dataStateWithdrawal = "-1,8";
        Map<String, Object> paramStr = new HashMap<>();
        paramStr.put("dataStateWithdrawal", dataStateWithdrawal);
        paramStr.put("tenantCode", userSession.getTenantCode());

        String checkBmk = "";
        // The tenant's checkBmk flag setting chooses how credit figures are read. When blank,
        // getHtmlJsonReBean's account data is used. When set, balance and credit are read
        // directly, and only for stores whose quality type name is 加盟商.
        checkBmk = getCheckBmk(userSession.getTenantCode(), "checkBmk", "checkBmk");

        // The store query uses the request's paging and filters, so figures are computed only for
        // stores on the requested page.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeans.getList())) {

            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans.getList()) {
                Map<String, Object> stringObjectMap = new HashMap();
                // Deposit is the store's first account of type first code character plus "02", or
                // zero if there is none.
                String type = umUserinfoReDomainBean.getUserinfoCode().substring(0, 1);
                String fundType = "02";
                String basic = type + fundType;
                List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(umUserinfoReDomainBean.getUserinfoCode(), basic, umUserinfoReDomainBean.getTenantCode());
                BigDecimal deposit = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(vdFaccountInfos)) {
                    deposit = vdFaccountInfos.get(0).getFaccountAmount();
                }
                if (StringUtils.isBlank(checkBmk)) {
                    // getHtmlJsonReBean reads checkBmk again, using the store's own tenant code
                    // rather than the session's.
                    Map<String, Object> map = getHtmlJsonReBean(request, umUserinfoReDomainBean);
                    if (MapUtil.isNotEmpty(map)) {
                        umUserinfoReDomainBean.setCreditAccountBlance(map.get("CreditAccountBlance"));
                        umUserinfoReDomainBean.setCreditLimit(map.get("creditLimit"));
                        umUserinfoReDomainBean.setCreditBill(map.get("creditBill"));
                        umUserinfoReDomainBean.setCreditReturnOrder(map.get("creditReturnOrder"));
                        umUserinfoReDomainBean.setExpAccountBalance(map.get("expAccountBalance"));
                        umUserinfoReDomainBean.setExpToCredit(map.get("expToCredit"));
                        umUserinfoReDomainBean.setNotPostedPayable(map.get("notPostedPayable"));
                        umUserinfoReDomainBean.setNotPostedReceipt(map.get("notPostedReceipt"));
                        umUserinfoReDomainBean.setOpenSalesOrders(map.get("openSalesOrders"));
                        umUserinfoReDomainBean.setCreditAmount(map.get("creditAmount"));
                        BigDecimal receivableAmount = BigDecimal.ZERO;
                        // The setters above run before zeroWhereMissing, so the bean keeps null
                        // for missing figures while the arithmetic sees zero. Receivable is
                        // creditLimit minus CreditAccountBlance minus expAccountBalance minus
                        // deposit: 1000 - 300 - 200 - 100 = 400. Available is expAccountBalance
                        // plus CreditAccountBlance minus deposit: 200 + 300 - 100 = 400.
                        zeroWhereMissing(map, "creditLimit", "CreditAccountBlance", "expAccountBalance");
                        receivableAmount = new BigDecimal(map.get("creditLimit").toString()).subtract(new BigDecimal(map.get("CreditAccountBlance").toString())).subtract(new BigDecimal(map.get("expAccountBalance").toString())).subtract(deposit);
                        umUserinfoReDomainBean.setReceivableAmount(receivableAmount);
                        BigDecimal availableAmount = BigDecimal.ZERO;
                        availableAmount = new BigDecimal(map.get("expAccountBalance").toString()).add(new BigDecimal(map.get("CreditAccountBlance").toString())).subtract(deposit);
                        umUserinfoReDomainBean.setAvailableAmount(availableAmount);
                    }
                    // vdSum carries the deposit whether or not credit data was found.
                    umUserinfoReDomainBean.setVdSum(deposit);
                } else {
                    // Stores of other quality types get no figures in this branch.
                    if (umUserinfoReDomainBean.getQualityQtypeName().equals("加盟商")){
                        // The credit map is merged first and the balance list's first map after
                        // it, so on a shared key the balance value wins.
                        HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserByBalance(umUserinfoReDomainBean.getUserinfoOcode(), getTenantCode(request), null);
                        HtmlJsonReBean htmlJsonReBean1 = vdFaccountOuterService.queryUserByCredit(umUserinfoReDomainBean.getUserinfoOcode(), getTenantCode(request), null);
                        if ((null != htmlJsonReBean1) && (null != htmlJsonReBean1.getDataObj())){
                            Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(htmlJsonReBean1.getDataObj().toString(), String.class, Object.class);
                            if (MapUtil.isNotEmpty(jsonToMap)){
                                stringObjectMap.putAll(jsonToMap);
                            }
                        }

                        if ((null != htmlJsonReBean) && (null != htmlJsonReBean.getDataObj())) {
                            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);
                            if (ListUtil.isNotEmpty(jsonToList)) {
                                stringObjectMap.putAll(jsonToList.get(0));
                            }
                        }
                        this.logger.error(CODE + ".htmlJsonReBean.queryStoreAccountPage", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));

                        // Here receivable starts at zero: 0 - routineCreditAmount -
                        // expAccountBalance - deposit, so routine 300, exp 200 and deposit 100
                        // give -600. Available is exp plus routine minus the store's frozen
                        // withdrawals: 200 + 300 - 50 = 450. CreditAccountBlance is filled from
                        // routineCreditAmount.
                        zeroWhereMissing(stringObjectMap, "creditAmount", "deposit", "expAccountBalance", "routineCreditAmount");
                        umUserinfoReDomainBean.setCreditAmount(stringObjectMap.get("creditAmount"));
                        umUserinfoReDomainBean.setCreditAccountBlance(stringObjectMap.get("routineCreditAmount"));
                        umUserinfoReDomainBean.setExpAccountBalance(stringObjectMap.get("expAccountBalance"));
                        BigDecimal receivableAmount = BigDecimal.ZERO;
                        receivableAmount = receivableAmount.subtract(new BigDecimal(stringObjectMap.get("routineCreditAmount").toString())).subtract(new BigDecimal(stringObjectMap.get("expAccountBalance").toString())).subtract(deposit);
                        umUserinfoReDomainBean.setReceivableAmount(receivableAmount);
                        BigDecimal availableAmount = BigDecimal.ZERO;
                        // paramStr is shared across stores, and only userCode changes.
                        paramStr.put("userCode", umUserinfoReDomainBean.getUserinfoCode());
                        BigDecimal cpWithdrawMoney = getCpWithdrawMoney(paramStr);
                        availableAmount = new BigDecimal(stringObjectMap.get("expAccountBalance").toString()).add(new BigDecimal(stringObjectMap.get("routineCreditAmount").toString())).subtract(cpWithdrawMoney);
                        umUserinfoReDomainBean.setAvailableAmount(availableAmount);
                        umUserinfoReDomainBean.setVdSum(deposit);
                    }
                }
            }
        }
        return umUserinfoReDomainBeans;
    }

    /**
     * Collects one store's credit and balance figures into a map. When checkBmk is blank for the
     * store's tenant, it uses the account query; otherwise it uses the credit and balance queries.
     * In the second case, stores whose quality type name is 直营店 get an empty map.
     */
    public Map<String, Object> getHtmlJsonReBean(HttpServletRequest request, UmUserinfoReDomainBean umUserinfoReDomainBean) {

        Map<String, Object> mapStr1 = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custAccountId", umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        mapStr1.put("data", list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
        Map<String, Object> stringObjectMap = new HashMap<>();
        HtmlJsonReBean htmlJsonReBean = null;
        String checkBmk = "";
        checkBmk = getCheckBmk(umUserinfoReDomainBean.getTenantCode(), "checkBmk", "checkBmk");
        if (StringUtils.isBlank(checkBmk)) {
            htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr, getTenantCode(request), null);
            this.logger.error(CODE + ".htmlJsonReBean.checkBmk", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean.getDataObj()));
        } else {
            if (umUserinfoReDomainBean.getQualityQtypeName().equals("直营店")) {
                return stringObjectMap;
            }
            htmlJsonReBean = vdFaccountOuterService.queryUserByBalance(umUserinfoReDomainBean.getUserinfoOcode(), getTenantCode(request), null);


            HtmlJsonReBean htmlJsonReBean1 = vdFaccountOuterService.queryUserByCredit(umUserinfoReDomainBean.getUserinfoOcode(), getTenantCode(request), null);
            // Credit fields are merged first. The balance list's first map, merged at the end,
            // overwrites any shared key.
            if ((null != htmlJsonReBean1) && (null != htmlJsonReBean1.getDataObj())){
                Map<String, Object> jsonToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(htmlJsonReBean1.getDataObj().toString(), String.class, Object.class);
                if (MapUtil.isNotEmpty(jsonToMap)){
                    stringObjectMap.putAll(jsonToMap);
                }
            }

            this.logger.error(CODE + ".htmlJsonReBean.checkBmkstr", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean.getDataObj()));
        }

        // Only the first map of the response fills the result. No data gives an empty map, never
        // null.
        if ((null != htmlJsonReBean) && (null != htmlJsonReBean.getDataObj())) {
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);
            if (ListUtil.isNotEmpty(jsonToList)) {
                stringObjectMap.putAll(jsonToList.get(0));
            }
        }
        return stringObjectMap;
    }

    /**
     * Reads a tenant flag setting from the DdFalgSetting-key cache map under the field
     * tenant-type-code. For example, tenant T1 with checkBmk as both type and code reads
     * "T1-checkBmk-checkBmk". Any blank argument returns null without a lookup.
     */
    public static String getCheckBmk(String tenantCode, String flagSettingType, String flagSettingCode) {
        if ((StringUtils.isBlank(tenantCode)) || (StringUtils.isBlank(flagSettingType)) || (StringUtils.isBlank(flagSettingCode))) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * Tenant-code overload used by the export. It asks the account query, with no checkBmk branch,
     * and returns the first map of its data, or null when there is none.
     */
    public Map<String, Object> getHtmlJsonReBean(String tenantCode, UmUserinfoReDomainBean umUserinfoReDomainBean) {

        Map<String, Object> mapStr1 = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custAccountId", umUserinfoReDomainBean.getUserinfoOcode());
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map);
        mapStr1.put("data", list);
        String JsonStr = JsonUtil.buildNormalBinder().toJson(mapStr1);
        Map<String, Object> stringObjectMap = null;
        HtmlJsonReBean htmlJsonReBean = vdFaccountOuterService.queryUserAccount(JsonStr, tenantCode, null);
        if ((null != htmlJsonReBean) && (null != htmlJsonReBean.getDataObj())) {
            List<Map<String, Object>> jsonToList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(htmlJsonReBean.getDataObj().toString(), Map.class);
            if (ListUtil.isNotEmpty(jsonToList)) {
                stringObjectMap = jsonToList.get(0);
            }
        }
        return stringObjectMap;
    }

    /**
     * Builds Excel rows from a JSON page, choosing the branch by template name. A null page or an
     * empty list gives null. Any other template falls to the detail-row branch, which adds rows
     * only for the three templates named there and otherwise returns an empty list.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        logger.error(CODE + "-======makeExcelData.ssupQueryResult===========", JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        if ((null == supQueryResult) || (ListUtil.isEmpty(supQueryResult.getList()))) {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        if ((StringUtils.isNotBlank(excelTemplate)) && (excelTemplate.equals("AccountManagement"))) {
            // The page's list is re-read through JSON as UmUserinfoReDomainBean objects; an empty
            // conversion gives null.
            List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = (List<UmUserinfoReDomainBean>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);
            if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
                this.logger.error(CODE + ".makeExcelData.crpUrechargelistReDomainList", " is null" + json);
                return null;
            }
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanList) {
                // AccountManagement rows repeat queryStoreAccountPage's checkBmk-blank figures
                // through the tenant-code getHtmlJsonReBean, but do not set creditAmount.
                Map<String, Object> map = getHtmlJsonReBean(umUserinfoReDomainBean.getTenantCode(), umUserinfoReDomainBean);

                String type = umUserinfoReDomainBean.getUserinfoCode().substring(0, 1);
                String fundType = "02";
                String basic = type + fundType;
                List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(umUserinfoReDomainBean.getUserinfoCode(), basic, umUserinfoReDomainBean.getTenantCode());
                BigDecimal deposit = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(vdFaccountInfos)) {
                    deposit = vdFaccountInfos.get(0).getFaccountAmount();
                }

                if (MapUtil.isNotEmpty(map)) {
                    umUserinfoReDomainBean.setCreditAccountBlance(map.get("CreditAccountBlance"));
                   umUserinfoReDomainBean.setCreditLimit(map.get("creditLimit"));
                    umUserinfoReDomainBean.setCreditBill(map.get("creditBill"));
                    umUserinfoReDomainBean.setCreditReturnOrder(map.get("creditReturnOrder"));
                   umUserinfoReDomainBean.setExpAccountBalance(map.get("expAccountBalance"));
                    umUserinfoReDomainBean.setExpToCredit(map.get("expToCredit"));
                    umUserinfoReDomainBean.setNotPostedPayable(map.get("notPostedPayable"));
                   umUserinfoReDomainBean.setNotPostedReceipt(map.get("notPostedReceipt"));
                    umUserinfoReDomainBean.setOpenSalesOrders(map.get("openSalesOrders"));
                    BigDecimal receivableAmount = BigDecimal.ZERO;
                    // Same formula as the store page: limit 1000, credit balance 300, exp 200 and
                    // deposit 100 give receivable 400 and available 400.
                    zeroWhereMissing(map, "creditLimit", "CreditAccountBlance", "expAccountBalance");
                    receivableAmount = new BigDecimal(map.get("creditLimit").toString()).subtract(new BigDecimal(map.get("CreditAccountBlance").toString())).subtract(new BigDecimal(map.get("expAccountBalance").toString())).subtract(deposit);
                    umUserinfoReDomainBean.setReceivableAmount(receivableAmount);

                    BigDecimal availableAmount = BigDecimal.ZERO;
                    availableAmount = new BigDecimal(map.get("expAccountBalance").toString()).add(new BigDecimal(map.get("CreditAccountBlance").toString())).subtract(deposit);
                    umUserinfoReDomainBean.setAvailableAmount(availableAmount);
                }
                umUserinfoReDomainBean.setVdSum(deposit);

                // provinceCity joins names with hyphens. Province, city and area give "P-C-A";
                // province and city give "P-C"; province with a blank city gives the area name
                // alone; a blank province leaves it unset.
                if (StringUtils.isNotBlank(umUserinfoReDomainBean.getProvinceName())) {
                    if (StringUtils.isNotBlank(umUserinfoReDomainBean.getCityName())) {
                        if (StringUtils.isNotBlank(umUserinfoReDomainBean.getAreaName())) {
                            umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getProvinceName() + "-" + umUserinfoReDomainBean.getCityName() + "-" + umUserinfoReDomainBean.getAreaName());
                        } else {
                            umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getProvinceName() + "-" + umUserinfoReDomainBean.getCityName());
                        }
                    } else {
                        umUserinfoReDomainBean.setProvinceCity(umUserinfoReDomainBean.getAreaName());
                    }
                }

                // Each bean is turned into a map through a JSON round trip, giving one map per
                // exported row.
                Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(umUserinfoReDomainBean), String.class, Object.class);
                mapList.add(objectToMap);
            }
        } else if ("ykUserBalanceExport".equals(excelTemplate)) {
            // Same owner enrichment as queryFaccountOuterPageToyK, but using each account's own
            // tenant code instead of the request's.
            List<VdFaccountInfo> vdFaccountInfoList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountInfo.class);
            for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoList) {
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(vdFaccountInfo.getMerchantCode(), vdFaccountInfo.getTenantCode());
                if (null != userinfoByCode) {
                    vdFaccountInfo.setDepartCode(userinfoByCode.getDepartCode());
                    vdFaccountInfo.setDepartName(userinfoByCode.getDepartName());
                    vdFaccountInfo.setUserinfoOcode(userinfoByCode.getUserinfoPhone());
                    vdFaccountInfo.setUserinfoChannelcode(userinfoByCode.getUserinfoChannelcode());
                    vdFaccountInfo.setUserinfoChannelname(userinfoByCode.getUserinfoChannelname());
                }
                Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo), String.class, Object.class);
                this.logger.error(CODE + "-========ykUserBalanceExport============", JsonUtil.buildNonDefaultBinder().toJson(objectToMap));
                mapList.add(objectToMap);
            }

        } else if ("ykUserBalanceDtExport".equals(excelTemplate)) {
            List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountOuterDtReDomain.class);

            for (VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                // Amounts are made to match orderDc "1". A negative amount sets orderDc "1", and a
                // positive amount already marked "1" is negated. So 30 with orderDc "1" becomes
                // -30, and -30 with orderDc "2" becomes -30 with orderDc "1". This runs without
                // the price_check setting.
                if ((null != vdFaccountOuterDtReDomain.getOrderAmount()) && (vdFaccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) < 0)) {
                    vdFaccountOuterDtReDomain.setOrderDc("1");
                }
                if (StringUtils.equals(vdFaccountOuterDtReDomain.getOrderDc(), "1") && (null != vdFaccountOuterDtReDomain.getOrderAmount()) && (vdFaccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) > 0)) {
                    vdFaccountOuterDtReDomain.setOrderAmount(vdFaccountOuterDtReDomain.getOrderAmount().negate());
                }

                if ("20".equals(vdFaccountOuterDtReDomain.getBusinessType())) {
                    String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("1-transaction_type_one");
                    String memo = SupDisUtil.getMap("DdFalgSetting-key", field);
                    // Type 20 here does not check the setting, so the memo takes the setting's
                    // value even when that value is blank. Type 21 below requires a non-blank
                    // setting.
                    if (vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2) {
                        String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
                        vdFaccountOuterDtReDomain.setPaymentOrderMemo(memo);
                        vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
                    }
                }

                if ("21".equals(vdFaccountOuterDtReDomain.getBusinessType())) {
                    String field = vdFaccountOuterDtReDomain.getTenantCode().concat("-").concat("3-transaction_type_thre");
                    String cds = SupDisUtil.getMap("DdFalgSetting-key", field);

                    if ((StringUtils.isNotBlank(cds)) && (vdFaccountOuterDtReDomain.getPaymentOrderMemo().length() > 2)) {

                        String bussNo = vdFaccountOuterDtReDomain.getPaymentOrderMemo().substring(3);
                        vdFaccountOuterDtReDomain.setPaymentOrderMemo(cds);
                        vdFaccountOuterDtReDomain.setBusinessOrderno(bussNo);
                    }
                }
                Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterDtReDomain), String.class, Object.class);
                this.logger.error(CODE + "-========ykUserBalanceDtExport============", JsonUtil.buildNonDefaultBinder().toJson(objectToMap));
                mapList.add(objectToMap);
            }

        } else {
            // Other templates hold detail rows. Each row's account owner is found through
            // queryFaccountOuterPageNew by account number and tenant, and the owner's company name
            // and ocode are added before the row is labelled.
            List<VdFaccountOuterDtReDomain> vdFaccountOuterDtReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), VdFaccountOuterDtReDomain.class);

            if (ListUtil.isEmpty(vdFaccountOuterDtReDomainList)) {
                this.logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            }

            if ("payBalanceDetailsExport".equals(excelTemplate)) {
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                    HashMap<String, Object> parMap = new HashMap<>();
                    parMap.put("faccountOuterNo", faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode", faccountOuterDtReDomain.getTenantCode());
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(parMap);
                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())) {
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(((VdFaccountOuterDomain) vdFaccountOuterQueryResult.getList().get(0)).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode) {
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }
                    Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);

                    // coverPayBalanceVdInfo relabels orderDc and signs orderAmount in the row map.
                    Map<String, Object> stringObjectMap = coverPayBalanceVdInfo(objectToMap, faccountOuterDtReDomain);
                    this.logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));

                    mapList.add(stringObjectMap);
                }
            } else if ("creditDetailsExport".equals(excelTemplate)) {
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                    HashMap<String, Object> parMap = new HashMap<>();
                    parMap.put("faccountOuterNo", faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode", faccountOuterDtReDomain.getTenantCode());
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(parMap);
                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())) {
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(((VdFaccountOuterDomain) vdFaccountOuterQueryResult.getList().get(0)).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode) {
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }
                    Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverCreditVdInfo(objectToMap, faccountOuterDtReDomain);
                    this.logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                    mapList.add(stringObjectMap);
                }
            } else if ("depositDetailsExport".equals(excelTemplate)) {
                for (VdFaccountOuterDtReDomain faccountOuterDtReDomain : vdFaccountOuterDtReDomainList) {
                    // Deposit rows first take names from any user info attached by
                    // queryAccountOuterDtDeposit. The account-owner lookup then overwrites them
                    // when it finds a user.
                    if (null != faccountOuterDtReDomain.getUserinfoReDomainBean()) {
                        UmUserinfoReDomainBean userinfoReDomainBean = faccountOuterDtReDomain.getUserinfoReDomainBean();
                        faccountOuterDtReDomain.setUserinfoCompname(userinfoReDomainBean.getUserinfoCompname());
                        faccountOuterDtReDomain.setUserOcode(userinfoReDomainBean.getUserinfoOcode());
                    }
                    HashMap<String, Object> parMap = new HashMap<>();
                    parMap.put("faccountOuterNo", faccountOuterDtReDomain.getFaccountOuterNo());
                    parMap.put("tenantCode", faccountOuterDtReDomain.getTenantCode());
                    SupQueryResult<VdFaccountOuterDomain> vdFaccountOuterQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(parMap);

                    if (ListUtil.isNotEmpty(vdFaccountOuterQueryResult.getList())) {
                        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(((VdFaccountOuterDomain) vdFaccountOuterQueryResult.getList().get(0)).getMerchantCode(), faccountOuterDtReDomain.getTenantCode());
                        if (null != userinfoByCode) {
                            faccountOuterDtReDomain.setUserinfoCompname(userinfoByCode.getUserinfoCompname());
                            faccountOuterDtReDomain.setUserOcode(userinfoByCode.getUserinfoOcode());
                        }
                    }

                    Map<String, Object> objectToMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(faccountOuterDtReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverDepositVdInfo(objectToMap, faccountOuterDtReDomain);
                    this.logger.error(CODE + "-========stringObjectMap============", JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                    mapList.add(stringObjectMap);
                }
            }
        }
        return mapList;
    }

    /**
     * Labels a balance detail row. orderDc "1" becomes 订单扣款 with the amount prefixed by "-", so
     * 25.00 gives "-25.00". "2" becomes 充值, with "+" for amounts above zero ("+40.00") and the
     * plain amount otherwise. Other codes become 未知类型: plus the code and keep the amount. A null
     * map or row gives null.
     */
    private Map<String, Object> coverPayBalanceVdInfo(Map<String, Object> map, VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if ((null == faccountOuterDtReDomain) || (null == map)) {
            return null;
        }
        String orderAmount = null;
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc) {
            case "1":
                orderAmount = "-" + faccountOuterDtReDomain.getOrderAmount();
                map.put("orderAmount", orderAmount);
                map.put("orderDc", "订单扣款");
                break;
            case "2":
                map.put("orderDc", "充值");
                if (faccountOuterDtReDomain.getOrderAmount().compareTo(BigDecimal.ZERO) == 1) {
                    orderAmount = "+" + faccountOuterDtReDomain.getOrderAmount();
                } else {
                    orderAmount = faccountOuterDtReDomain.getOrderAmount().toString();
                }
                map.put("orderAmount", orderAmount);
                break;
            default:
                map.put("orderDc", "未知类型:" + orderDc);
        }
        return map;
    }

    /**
     * Maps credit detail codes 0 to 4 to their labels and leaves orderAmount as it is. Other codes
     * get 未知类型: plus the code.
     */
    private Map<String, Object> coverCreditVdInfo(Map<String, Object> map, VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if ((null == faccountOuterDtReDomain) || (null == map)) {
            return null;
        }
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc) {
            case "0":
                map.put("orderDc", "初始化额度");
                break;
            case "1":
                map.put("orderDc", "新增额度");
                break;
            case "2":
                map.put("orderDc", "正式订单");
                break;
            case "3":
                map.put("orderDc", "授信还款");
                break;
            case "4":
                map.put("orderDc", "订单审0");
                break;
            default:
                map.put("orderDc", "未知类型:" + orderDc);
        }
        return map;
    }

    /**
     * Maps deposit detail codes 1 to 3 to their labels; other codes get 未知类型: plus the code.
     * Amounts are left unchanged.
     */
    private Map<String, Object> coverDepositVdInfo(Map<String, Object> map, VdFaccountOuterDtReDomain faccountOuterDtReDomain) {
        logger.error(CODE + "-======coverVdInfo.stringObjectMap=1111===========", JsonUtil.buildNonDefaultBinder().toJson(map));
        if ((null == faccountOuterDtReDomain) || (null == map)) {
            return null;
        }
        String orderDc = faccountOuterDtReDomain.getOrderDc();
        switch (orderDc) {
            case "1":
                map.put("orderDc", "正式订单");
                break;
            case "2":
                map.put("orderDc", "预售订单");
                break;
            case "3":
                map.put("orderDc", "取消预售订单");
                break;
            default:
                map.put("orderDc", "未知类型:" + orderDc);
        }
        return map;
    }
}
