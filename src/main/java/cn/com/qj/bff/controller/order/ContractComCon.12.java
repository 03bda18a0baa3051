package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pte.PteBalanceamtReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.pte.PteBalanceamtService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {
    private static String CODE = "oc.contractcom.con";

    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    private OcShoppingService ocShoppingService;
    @Autowired
    private UserService userService;
    @Autowired
    private OcRefundService ocRefundService;
    @Autowired
    private PteBalanceamtService pteBalanceamtService;

    /**
     * 分销商/员工报表
     */
    protected SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request, Map<String, Object> map) {
        logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================分销商/员工报表================================");
        logger.info(CODE + ".queryOcDistributorEmployeeReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

        //查询分销商
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "retailer");
        queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoCode", map.get("companyCode"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", Boolean.TRUE);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }
        List<OcDistributorEmployeeReportDomain> list = new ArrayList<>();
        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDistributorEmployeeReportDomain ocDistributorEmployeeReportDomain = new OcDistributorEmployeeReportDomain();
            ocDistributorEmployeeReportDomain.setDistributorName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            //查询所属诊所
            Map<String, Object> clinicMap = new HashMap<>();
            clinicMap.put("userinfoQuality", "service");
            clinicMap.put("tenantCode", map.get("tenantCode"));
            clinicMap.put("userinfoParentCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            clinicMap.put("fuzzy", Boolean.TRUE);
            SupQueryResult<UmUserinfoReDomainBean> umClinicSupQueryResult = userService.queryUserinfoPage(clinicMap);
            List<UmUserinfoReDomainBean> umClinicBeanList = new ArrayList<>();
            if (umClinicSupQueryResult != null && umClinicSupQueryResult.getList() != null) {
                umClinicBeanList = umClinicSupQueryResult.getList();
            }
            ocDistributorEmployeeReportDomain.setClinicTotal(umClinicBeanList.size());
            if (umClinicBeanList.isEmpty()) {
                ocDistributorEmployeeReportDomain.setDentistTotal(0);
            }
            // 各诊所牙医数累加
            int dentistTotal = 0;
            for (int j = 0; j < umClinicBeanList.size(); j++) {
                //查询所属牙医
                Map<String, Object> dentistMap = new HashMap<>();
                dentistMap.put("userinfoQuality", "group");
                dentistMap.put("tenantCode", map.get("tenantCode"));
                dentistMap.put("userinfoParentCode", umClinicBeanList.get(j).getUserinfoCode());
                dentistMap.put("fuzzy", Boolean.TRUE);
                SupQueryResult<UmUserinfoReDomainBean> umDentistSupQueryResult = userService.queryUserinfoPage(dentistMap);
                List<UmUserinfoReDomainBean> umDentistBeanList = new ArrayList<>();
                if (umDentistSupQueryResult != null && umDentistSupQueryResult.getList() != null) {
                    umDentistBeanList = umDentistSupQueryResult.getList();
                }
                dentistTotal += umDentistBeanList.size();
                ocDistributorEmployeeReportDomain.setDentistTotal(dentistTotal);
            }

            //查订单
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("companyCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
            ocDistributorEmployeeReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDistributorEmployeeReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            //退款金额总计
            ocDistributorEmployeeReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, map.get("tenantCode").toString()));
            //有效订单金额  订单金额-退款金额
            ocDistributorEmployeeReportDomain.setEffectivePriceTotal(ocDistributorEmployeeReportDomain.getOrderPriceTotal().subtract(ocDistributorEmployeeReportDomain.getRefundPriceTotal()));
            //退还服务商
            ocDistributorEmployeeReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), map.get("tenantCode").toString()));
            list.add(ocDistributorEmployeeReportDomain);
        }
        SupQueryResult<OcDistributorEmployeeReportDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 牙医报表
     */
    protected SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request, Map<String, Object> map) {
        logger.info(CODE + ".queryOcDentalReport", "================================牙医报表================================");
        logger.info(CODE + ".queryOcDentalReport", "================================map->" + JsonUtil.buildNonEmptyBinder().toJson(map) + "================================");

        //查询牙医
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("tenantCode", map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoSort", map.get("userinfoSort"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", Boolean.TRUE);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //牙医做预处理
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        queryUserinfoPageAllMap.put("tenantCode", map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
        if (map.get("departCode") != null) {
            //删除上级不是该departCode的牙医
            for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext(); ) {
                UmUserinfoReDomainBean next = iterator.next();
                Boolean flag = true;
                for (int i = 0; i < userinfoAllList.size(); i++) {
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())) {
                        if (userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))) {
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag) {
                    iterator.remove();
                }
            }
        }
        //牙医做预处理结束


        List<OcDentalReportDomain> list = new ArrayList<>();
        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();
            ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
            ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            for (int j = 0; j < userinfoAllList.size(); j++) {
                if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
                    ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                    break;
                }
            }

            //查订单
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
            ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            //退款金额总计
            ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, map.get("tenantCode").toString()));
            //有效订单金额  订单金额-退款金额
            ocDentalReportDomain.setEffectivePriceTotal(ocDentalReportDomain.getOrderPriceTotal().subtract(ocDentalReportDomain.getRefundPriceTotal()));
            //退还服务商
            ocDentalReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), map.get("tenantCode").toString()));
            list.add(ocDentalReportDomain);
        }

        SupQueryResult<OcDentalReportDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 返回订单退款金额总计
     *
     * @param ocContractReDomainList 订单列表
     * @param tenantCode             租户
     * @return 退款金额总计
     */
    private BigDecimal getRefundPriceTotal(List<OcContractReDomain> ocContractReDomainList, String tenantCode) {
        BigDecimal refundPriceTotal = new BigDecimal(0);
        //逐个订单查退款
        for (int j = 0; j < ocContractReDomainList.size(); j++) {
            Map<String, Object> queryRefundPageMap = new HashMap<>();
            queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
            queryRefundPageMap.put("tenantCode", tenantCode);
            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(queryRefundPageMap);
            List<OcRefundReDomain> ocRefundList = ocRefundReDomainSupQueryResult.getList();
            for (OcRefundReDomain ocRefundReDomain : ocRefundList) {
                refundPriceTotal = refundPriceTotal.add(ocRefundReDomain.getContractMoney());
            }
        }
        return refundPriceTotal;
    }

    /**
     * 返回服务商返点
     *
     * @param memberCode 服务商
     * @param tenantCode 租户
     * @return 返点总计
     */
    private BigDecimal getPteBalanceamtPriceTotal(String memberCode, String tenantCode) {
        //查服务商返点
        Map<String, Object> pteBalanceamtMap = new HashMap<>();
        pteBalanceamtMap.put("memberCode", memberCode);
        pteBalanceamtMap.put("tenantCode", tenantCode);
        SupQueryResult<PteBalanceamtReDomain> pteBalanceamtReDomainSupQueryResult = pteBalanceamtService.queryBalanceamtPage(pteBalanceamtMap);
        List<PteBalanceamtReDomain> list = pteBalanceamtReDomainSupQueryResult.getList();
        BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
        for (PteBalanceamtReDomain pteBalanceamtReDomain : list) {
            pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
        }
        return pteBalanceamtPriceTotal;
    }

    /**
     * 返回订单金额总计
     *
     * @param ocContractReDomainList 订单列表
     * @return 订单金额总计
     */
    private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList) {
        BigDecimal priceTotal = new BigDecimal(0);
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            priceTotal = priceTotal.add(ocContractReDomain.getContractInmoney());
        }
        return priceTotal;
    }

    /**
     * <p>
     * 创建新订单(按规则)
     * </p>
     *
     * @param request
     * @param orderDomainStr   订单信息
     * @param contractType     订单类型
     * @param memberBcode      B端(分销商企业账号)
     * @param contractProperty 备注
     * @return HtmlJsonReBean 返回信息
     */
    protected HtmlJsonReBean createOrderRule(HttpServletRequest request, String orderDomainStr, String contractType, String memberBcode, String contractProperty) {
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 下单信息
        List<OrderDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".createOrder", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".createOrder", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 订单类型未指定时使用默认类型
        if (StringUtils.isBlank(orderDomainList.get(0).getContractType())){
            if (StringUtils.isBlank(contractType)) {
                contractType = ContractType.CON.getCode();
            }
            orderDomainList.get(0).setContractType(contractType);
        }
        if (StringUtils.isBlank(contractType)) contractType = orderDomainList.get(0).getContractType();
        TypeBean typeBean = ocShoppingService.getOcSetting(contractType, userSession.getTenantCode());

        // 查询客户信息
        OrgUserBean orgUserBean = null;
        if (StringUtils.isNotBlank(memberBcode)) {// 根据传参数B端
            orgUserBean = this.getOrgUserRuleBean(memberBcode, userSession, getCompanyCode(request), userSession.getTenantCode());
        } else {// 默认按照下单人信息
            try {
                orgUserBean = this.getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
            } catch (Exception e) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            }
        }

        // 如果有传递部门，员工，加盟商信息，使用传递的，覆盖userP 查询到的
        if (StringUtils.isNotBlank(orderDomainList.get(0).getEmployeeCode())) {
            orgUserBean.setEmployeeCode(orderDomainList.get(0).getEmployeeCode());
            orgUserBean.setEmployeeName(orderDomainList.get(0).getEmployeeName());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartCode())) {
            orgUserBean.setDepartCode(orderDomainList.get(0).getDepartCode());
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getDepartShortname())) {
            orgUserBean.setDepartShortname(orderDomainList.get(0).getDepartShortname());
        }
        if (StringUtils.isNotBlank(orderDomainList.get(0).getCompanyCode())) {
            orgUserBean.setCompanyCode(orderDomainList.get(0).getCompanyCode());
            orgUserBean.setCompanyShortname(orderDomainList.get(0).getCompanyShortname());
        }
        // 补充渠道信息
        makeChannel(orderDomainList, request);

        String appmanageIcode = orderDomainList.get(0).getAppmanageIcode();
        if (StringUtils.isBlank(appmanageIcode)) {
            appmanageIcode = getProappCode(request);
        }
        // 以上各项参数校验通过-开始创建订单
        return ocShoppingService.createOcOrderRule(orderDomainList, contractType, userSession, appmanageIcode, getOauthEnvCode(request), orgUserBean, contractProperty, memberBcode);
    }

}
