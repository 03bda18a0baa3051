package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.order.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 订单管理
 */
public class ContractComCon extends SpringmvnNewController {

    private static String CODE = "oc.contractcom.con";


    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    private UserService userService;


    /**
     * 分销商员工数据统计：诊所数、下单诊所数、牙医数、下单牙医数、订单数及金额
     *
     * @param request
     * @param map     入参，需含 userinfoCode
     * @return 统计结果，入参为空时返回 null
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request, Map<String, Object> map) {
        logger.error(CODE + ".queryOcClorstDataStatistics", "================================分销商员工数据统计================================");
        if (map.get("userinfoCode") == null) {
            logger.error(CODE + ".queryOcClorstDataStatistics", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
            return null;
        }
        Map<String, Object> queryClinicMap = new HashMap<>();
        queryClinicMap.put("userinfoParentCode", map.get("userinfoCode"));
        queryClinicMap.put("userinfoQuality", "service");
        queryClinicMap.put("fuzzy", true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
        List<UmUserinfoReDomainBean> clinicAllList = new ArrayList<UmUserinfoReDomainBean>();
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult===->" + umUserinfoReDomainBeanAllSupQueryResult);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================umUserinfoReDomainBeanAllSupQueryResult.getList()===->" + umUserinfoReDomainBeanAllSupQueryResult.getList());
        if (umUserinfoReDomainBeanAllSupQueryResult != null && umUserinfoReDomainBeanAllSupQueryResult.getList() != null) {
            clinicAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();
        }
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList.size()->" + clinicAllList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所===clinicAllList->" + JsonUtil.buildNonEmptyBinder().toJson(clinicAllList));
        Integer orderClinicTotal = 0;
        Integer dentistsTotal = 0;
        Integer orderDentistsTotal = 0;
        for (int i = 0; i < clinicAllList.size(); i++) {
            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("departCode", clinicAllList.get(i).getUserinfoCode());
            SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> contractReList = everyDayDataQueryResult.getList();
            if (!contractReList.isEmpty()) {
                orderClinicTotal += 1;
            }
            Map<String, Object> queryDentistsMap = new HashMap<>();
            queryDentistsMap.put("userinfoParentCode", clinicAllList.get(i).getUserinfoCode());
            queryDentistsMap.put("userinfoQuality", "group");
            queryDentistsMap.put("fuzzy", true);
            SupQueryResult<UmUserinfoReDomainBean> dentistsSupQueryResult = userService.queryUserinfoPage(queryDentistsMap);
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsSupQueryResult->" + dentistsSupQueryResult);
            List<UmUserinfoReDomainBean> dentistsAllList = new ArrayList<>();
            if (dentistsSupQueryResult != null && dentistsSupQueryResult.getList() != null) {
                dentistsAllList = dentistsSupQueryResult.getList();
            }
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================dentistsAllList->" + dentistsAllList);
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList.size()->" + dentistsAllList.size());
            logger.info(CODE + ".queryOcClorstDataStatistics", "================================牙医===dentistsAllList->" + JsonUtil.buildNonEmptyBinder().toJson(dentistsAllList));
            dentistsTotal += dentistsAllList.size();
            for (int j = 0; j < dentistsAllList.size(); j++) {
                Map<String, Object> queryContractDentistsMap = new HashMap<>();
                queryContractDentistsMap.put("employeeCode", dentistsAllList.get(j).getUserinfoCode());
                SupQueryResult<OcContractReDomain> dentistsQueryResult = ocContractService.queryContractPage(queryContractDentistsMap);
                List<OcContractReDomain> dsList = dentistsQueryResult.getList();
                if (!dsList.isEmpty()) {
                    orderDentistsTotal += 1;
                }
            }
        }
        Map<String, Object> queryContractTotalMap = new HashMap<>();
        queryContractTotalMap.put("companyCode", map.get("userinfoCode"));
        SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
        List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
        BigDecimal orderPriceTotal = new BigDecimal(0);
        BigDecimal receivedAmountTotal = new BigDecimal(0);
        for (int i = 0; i < contractTotalList.size(); i++) {
            orderPriceTotal=orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
            if (contractTotalList.get(i).getDataState() == 4 ) {
                receivedAmountTotal=receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
            }
        }
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        ocClorstDataStatisticsDomain.setClinicTotal(clinicAllList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================诊所总数->" + clinicAllList.size());
        ocClorstDataStatisticsDomain.setOrderClinicTotal(orderClinicTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单诊所数->" + orderClinicTotal);
        ocClorstDataStatisticsDomain.setDentistsTotal(dentistsTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + dentistsTotal);
        ocClorstDataStatisticsDomain.setOrderDentistsTotal(orderDentistsTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================下单牙医数->" + orderDentistsTotal);
        ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
        ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);
        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanAllSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    /**
     * 查询诊所数据统计: 总牙医数 订单总数 订单总金额 已回款总额
     *
     * @param request
     * @param map     入参
     * @return 统计结果
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request, Map<String, Object> map) {
        Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(map);
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        Map<String, Object> queryClinicMap = new HashMap<>();
        queryClinicMap.put("tenantCode", this.getTenantCode(request));
        if (map.get("companyCode") != null) {
            queryClinicMap.put("userinfoParentCode", map.get("companyCode"));
        }
        if (map.get("departCode") != null) {
            queryClinicMap.put("userinfoParentCode", map.get("departCode"));
        }
        if (queryClinicMap.get("userinfoParentCode") != null) {

            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryClinicMap);
            if (umUserinfoReDomainBeanAllSupQueryResult != null) {
                ocClorstDataStatisticsDomain.setDentistsTotal(Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal() + ""));
                logger.info(CODE + ".queryOcClorstDataStatistics", "================================总牙医数->" + Integer.valueOf(umUserinfoReDomainBeanAllSupQueryResult.getTotal() + ""));
            }
        }

        ocClorstDataStatisticsDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
        //订单总额
        ocClorstDataStatisticsDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));

        //实际回款
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));

        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    /**
     * 牙医数据统计：订单总数、订单总金额、实收总金额
     *
     * @param request
     * @param map     入参，需含 userinfoCode
     * @return 统计结果，入参为空时返回 null
     */
    protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request, Map<String, Object> map) {
        logger.info(CODE + ".queryOcDentistStatisticsData", "================================牙医数据统计================================");
        if (map.get("userinfoCode") == null) {
            logger.error(CODE + ".queryOcDentistStatisticsData", "================================入参为空！userinfoCode->" + map.get("userinfoCode"));
            return null;
        }
        Map<String, Object> queryContractTotalMap = new HashMap<>();
        queryContractTotalMap.put("employeeCode", map.get("userinfoCode"));
        SupQueryResult<OcContractReDomain> totalQueryResult = ocContractService.queryContractPage(queryContractTotalMap);
        List<OcContractReDomain> contractTotalList = totalQueryResult.getList();
        BigDecimal orderPriceTotal = new BigDecimal(0);
        BigDecimal receivedAmountTotal = new BigDecimal(0);
        for (int i = 0; i < contractTotalList.size(); i++) {
            if (contractTotalList.get(i).getContractInmoney() != null) {
                orderPriceTotal = orderPriceTotal.add(contractTotalList.get(i).getContractInmoney());
                if (contractTotalList.get(i).getDataState() == 4 && contractTotalList.get(i).getDataBmoney() != null) {
                    receivedAmountTotal = receivedAmountTotal.add(contractTotalList.get(i).getDataBmoney());
                }
            }
        }
        OcClorstDataStatisticsDomain ocClorstDataStatisticsDomain = new OcClorstDataStatisticsDomain();
        ocClorstDataStatisticsDomain.setOrderTotal(contractTotalList.size());
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + contractTotalList.size());
        ocClorstDataStatisticsDomain.setOrderPriceTotal(orderPriceTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================订单总数->" + orderPriceTotal);
        ocClorstDataStatisticsDomain.setReceivedAmountTotal(receivedAmountTotal);
        logger.info(CODE + ".queryOcClorstDataStatistics", "================================实收总金额->" + receivedAmountTotal);
        List<OcClorstDataStatisticsDomain> list = new ArrayList<>();
        list.add(ocClorstDataStatisticsDomain);
        SupQueryResult<OcClorstDataStatisticsDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, totalQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    /**
     * 分页查询订单；exportFlag 为 true 时按模板导出 Excel 并返回 null
     *
     * @param request
     * @param fileName 导出文件名
     * @param param    查询参数
     * @return
     */
    protected SupQueryResult<OcContractReDomain> queryContractPageRate(HttpServletRequest request, String fileName, Map<String, Object> param) {

        String exportFlag = (null == param || null == param.get("exportFlag")) ? "false" : (String) param.get("exportFlag");
        // 获取导出模板
        String excelTemplate = (null == param || null == param.get("excelTemplate")) ? "" : (String) param.get("excelTemplate");

        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // 导出操作
            if (StringUtils.isBlank(fileName)) {
                fileName = "订单列表";
            }

            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                // ag 订单导出模板
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else if ("ms".equals(excelTemplate)) {
                // ms 订单导出模板
                infoMap.put("headMap", ExcelExportTemplate.covertOrderMsHeadExcelParam());

            } else if ("retailer".equals(excelTemplate)) {
                // 分销 - 订单管理 Excel导出
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxHeadExcelParam());

            } else if ("retailerDetail".equals(excelTemplate)) {
                // 分销 - 详细信息页面 Excel导出
                infoMap.put("headMap", ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());

            } else if ("pg".equals(excelTemplate)) {
                // pg 订单导出模板 - 整体
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgHeadExcelParam());

            } else if ("pgDetail".equals(excelTemplate)) {
                // pg 订单导出模板 - 详情
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());

            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);


            logger.error(CODE + ".queryContractPageCom.1111", param + "=:=" + infoMap);
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageCom.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * 查询诊所汇总统计表
     *
     * @param request
     * @param map     入参
     * @return
     */
    protected SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request, Map<String, Object> map) {
        SupQueryResult<OcClinicReportDomain> supQueryResult = new SupQueryResult<>();

        map.put("userinfoQuality", "service");
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("page", "1");// 只取总数，每页1条即可
        queryUserinfoPageMap.put("rows", "1");
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("fuzzy", true);
        queryUserinfoPageMap.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);

        if (null != umUserinfoReDomainBeanSupQueryResult && !ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            List<OcClinicReportDomain> list = new ArrayList<>();
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
                OcClinicReportDomain ocClinicReportDomain = new OcClinicReportDomain();
                ocClinicReportDomain.setClinic(umUserinfoReDomainBean.getUserinfoCompname());
                queryUserinfoPageMap.put("userinfoParentCode",umUserinfoReDomainBean.getUserinfoCode());
                SupQueryResult<UmUserinfoReDomainBean> umusr = userService.queryUserinfoPage(queryUserinfoPageMap);
                ocClinicReportDomain.setDentistsTotal(umusr.getTotal());
                ocClinicReportDomain.setCity(umUserinfoReDomainBean.getCityName());
                Map<String, Object> queryContractPageMap = new HashMap<>();
                queryContractPageMap.put("departCode",umUserinfoReDomainBean.getUserinfoCode());
                queryContractPageMap.put("tenantCode",map.get("tenantCode"));
                Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
                logger.info(CODE + ".queryOcClinicReport.countMoneyNew", countMoneyNew);
                //订单数
                ocClinicReportDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
                //订单总额
                ocClinicReportDomain.setOrderPriceTotal(null == countMoneyNew.get("sumDataBmoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumDataBmoney").toString()));
                //退款总额
                ocClinicReportDomain.setRefundPriceTotal(null == countMoneyNew.get("sumRefundMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumRefundMoney").toString()));
                //有效金额
                ocClinicReportDomain.setEffectivePriceTotal(null == countMoneyNew.get("sumMoney") ? BigDecimal.ZERO : new BigDecimal(countMoneyNew.get("sumMoney").toString()));
                //查询回返点
                ocClinicReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBean.getUserinfoCode(),map.get("tenantCode").toString()));

                list.add(ocClinicReportDomain);
            }
            try {
                BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            supQueryResult.setList(list);
            supQueryResult.setRows(list);
            return supQueryResult;
        } else {
            return supQueryResult;
        }

    }


}
