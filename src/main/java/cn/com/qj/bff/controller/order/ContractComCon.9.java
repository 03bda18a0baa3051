package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

    private static String CODE = "oc.contractcom.con";

    @Autowired
    protected OcContractService ocContractService;
    @Autowired
    private UserService userService;

    public HtmlJsonReBean updateContractDelcodeCom(HttpServletRequest request, String contractBillcode, String contractDelcode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
            logger.error(CODE + ".updateContractDelcodeCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", getTenantCode(request));
        OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(param);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".updateContractDelcodeCom.ocContractReDomain", param.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
        }
        if(!contractDelcode.equals(ocContractReDomain.getContractDelcode())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
            if(null == umUserinfoReDomainBean){
                logger.error(CODE + ".updateContractDelcodeCom.umUserinfoReDomainBean", contractDelcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
            }
            if(!contractDelcode.equals(umUserinfoReDomainBean.getUserinfoUcode())){
                logger.error(CODE + ".updateContractDelcodeCom.userinfoUcode", contractDelcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码有误");
            }
        }
        if (3 != ocContractReDomain.getDataState()) {
            logger.error(CODE + ".updateContractDelcodeCom.dataState", ocContractReDomain.getDataState());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        return ocContractService.sendContractNext(contractBillcode, getTenantCode(request),null);
    }

    public HtmlJsonReBean updateContractUserinfoCodeCom(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
        if (StringUtils.isBlank(contractBillcodes) || StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".updateContractUserinfoCodeCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //校验配送商和订单信息是否一样
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        for (String contractBillcode : getcodeStrList(contractBillcodes)) {
            Map<String, Object> param = new HashMap<>();
            param.put("contractBillcode", contractBillcode);
            param.put("tenantCode", getTenantCode(request));
            param.put("userinfoCode", userinfoCode);
            OcContractReDomain contractByCode = ocContractService.getContractByCode(param);
            if (null == contractByCode) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.contractByCode", contractByCode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
            }
            if (3 != contractByCode.getDataState()) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.dataState", contractByCode.getDataState());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
            }
            if (!userSession.getUserPcode().equals(contractByCode.getGoodsSupplierCode())) {
                logger.error(CODE + ".updateContractUserinfoCodeCom.goodsSupplierCode", contractByCode.getGoodsSupplierCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "配送商有误");
            }
        }
        for (String contractBillcode : getcodeStrList(contractBillcodes)) {
            ocContractService.sendContractNext(contractBillcode, getTenantCode(request), null);
        }
        return new HtmlJsonReBean();
    }

    protected List<String> getcodeStrList(String codesStr) {
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<>();
        for (String code : codeStr) {
            codeList.add(code);
        }
        return codeList;
    }

    public HtmlJsonReBean updateContractStateExtendCom(Integer contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || null == dataState) {
            logger.error(CODE + ".cancelContractForAll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null != oldDataState) {
            //查询订单信息判断状态
            OcContractReDomain contract = ocContractService.getContract(contractId);
            if (null == contract) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
            }
            if (contract.getDataState().intValue() != oldDataState.intValue()) {
                return new HtmlJsonReBean("error", "状态已变化");
            }
        }
        return ocContractService.updateContractStateExtend(contractId, dataState, oldDataState);
    }

    public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String, Object> map) {
        return ocContractService.sendUpdateContracbal(contractBillcode, fundType, feeName, tenantCode, map);
    }

    protected SupQueryResult<OcClinicRankingDomain> queryClinicRankingCom(HttpServletRequest request,Map<String, Object> map) {
        String METHOD_NAME = ".queryClinicRankingCom";
        logger.info(CODE + METHOD_NAME,JsonUtil.buildNonEmptyBinder().toJson(map));
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if (map.get("startDate") == null) {
            map.put("startDate", sf.format(new Date()));
        }
        if (map.get("endDate") == null) {
            map.put("endDate", sf.format(new Date()));
        }

        //根据经销商查询所有下属经销商
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","service");
        queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
        queryUserinfoPageMap.put("userinfoCode",map.get("departCode"));
        queryUserinfoPageMap.put("userinfoParentCode",map.get("companyCode"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        if(map.get("cityCode") == null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else{
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if(umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null){
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //获取租户下的所有用户
        Map<String,Object> queryUserinfoPageAllMap = new HashMap<>();
        queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

        List<OcClinicRankingDomain> list = new ArrayList<>();
        for(int i = 0;i<umUserinfoReDomainBeanList.size();i++){
            Map<String,Object> queryContractPageMap = new HashMap<>();
            logger.info(CODE + METHOD_NAME,"===================getUserinfoParentCode->" + umUserinfoReDomainBeanList.get(i).getUserinfoParentCode() + "===getUserinfoCode->" + umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("companyCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
            queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            queryContractPageMap.put("gmtCreateQstart", map.get("startDate") + " 00:00:00");
            queryContractPageMap.put("gmtCreateQend", map.get("endDate") + " 23:59:59");


            //查询订单信息
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

            //获取日期到该日期的所有日期
            List<String> everyDayList = getBetweenDates(map.get("startDate").toString(), map.get("endDate").toString());
            List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<>();
            for (int j = 0; j < everyDayList.size(); j++) {
                queryContractPageMap.put("gmtCreateQstart", everyDayList.get(j) + " 00:00:00");
                queryContractPageMap.put("gmtCreateQend", everyDayList.get(j) + " 23:59:59");
                SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();
                BigDecimal price = new BigDecimal(0);
                for (int k = 0; k < everyDayDataList.size(); k++) {
                    price = price.add(everyDayDataList.get(k).getDataBmoney());
                }
                OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
                ocClinckDataDomain.setDate(everyDayList.get(j));
                ocClinckDataDomain.setTotal(everyDayDataList.size());
                ocClinckDataDomain.setPrice(price);
                ocClinckDataDomainList.add(ocClinckDataDomain);
            }

            //求和
            BigDecimal price = new BigDecimal(0);
            if (ListUtil.isNotEmpty(ocContractReDomainList)) {
                for(int j = 0;j<ocContractReDomainList.size();j++){
                    price = price.add(ocContractReDomainList.get(j).getDataBmoney());
                }
            }

            //返回给前端数据
            OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
            ocClinicRankingDomain.setSalesAmount(price);
            ocClinicRankingDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
            ocClinicRankingDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
            ocClinicRankingDomain.setClinic(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            ocClinicRankingDomain.setOrderTotal(ocContractReDomainList.size());
            ocClinicRankingDomain.setChartData(ocClinckDataDomainList);

            //返回上级名称
            if(ListUtil.isNotEmpty(userinfoAllList)){
                for(int j = 0;j<userinfoAllList.size();j++){
                    if(userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){
                        if(userinfoAllList.get(j).getUserinfoType() == 1){
                            ocClinicRankingDomain.setStaff(userinfoAllList.get(j).getUserinfoCompname());
                        }else if(userinfoAllList.get(j).getUserinfoType() == 2){
                            ocClinicRankingDomain.setDistributor(userinfoAllList.get(j).getUserinfoCompname());
                        }else{
                            //其他
                            logger.info(CODE + METHOD_NAME,"未知类型！");
                        }
                        break;
                    }
                }
            }
            list.add(ocClinicRankingDomain);
        }
        SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<>();
        try {
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    protected SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingCom(HttpServletRequest request,Map<String, Object> map,UserSession userSession) {
        SupQueryResult<OcClinicRankingDomain> supQueryResult = new SupQueryResult<>();
        //根据用户Code查询城市
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserInfoByUserinfoCode(userSession.getUserPcode(), getTenantCode(request));
        List<OcClinicRankingDomain> list = new ArrayList<>();
        if(null == umUserinfoReDomainBean || StringUtils.isEmpty(umUserinfoReDomainBean.getCityName())){
            logger.error(CODE + ".queryCityClinicRankingCom.umUserinfoReDomainBean.null", userSession.getUserPcode());
            return supQueryResult;
        }
        Map<String,Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","service");
        queryUserinfoPageMap.put("tenantCode",getTenantCode(request));
        queryUserinfoPageMap.put("cityName",umUserinfoReDomainBean.getCityName());
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        if(null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            logger.error(CODE + ".queryCityClinicRankingCom.umUserinfoReDomainBeanSupQueryResult.null", queryUserinfoPageMap);
            return supQueryResult;
        }
        for(UmUserinfoReDomainBean userinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
            Map<String,Object> queryContractPageMap = new HashMap<>();
            OcClinicRankingDomain ocClinicRankingDomain = new OcClinicRankingDomain();
            queryContractPageMap.put("departCode",userinfoReDomainBean.getUserinfoCode());
            queryContractPageMap.put("tenantCode", map.get("tenantCode"));
            String firstDayByMonth = getFirstDayByMonth(DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
            queryContractPageMap.put("gmtCreate",firstDayByMonth);
            Map<String, Object> countMoneyNew = ocContractService.getCountMoneyNew(queryContractPageMap);
            //返回给前端数据
            ocClinicRankingDomain.setSalesAmount(null == countMoneyNew.get("sumMoney")?BigDecimal.ZERO:new BigDecimal(countMoneyNew.get("sumMoney").toString()));
            ocClinicRankingDomain.setClinic(userinfoReDomainBean.getUserinfoCompname());
            ocClinicRankingDomain.setOrderTotal((Integer) countMoneyNew.get("ocCountTools"));
            list.add(ocClinicRankingDomain);
        }
        Collections.sort(list, new Comparator<OcClinicRankingDomain>() {
            @Override
            public int compare(OcClinicRankingDomain o1, OcClinicRankingDomain o2) {
                return o2.getSalesAmount().compareTo(o1.getSalesAmount());
            }
        });
        if (list.size()> 10){
            // 使用subList(startIndex, endIndex)方法截取数据，startIndex代表起始位置，endIndex代表结束位置（但不包括该位置的元素）
            list = list.subList(0, 10);
        }
        if (ListUtil.isEmpty(list)){
            logger.info(CODE + ".queryCityClinicRankingCom.list.list.null");
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }

    private List<String> getBetweenDates(String date1, String date2) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        Date end = null;
        try {
            start = sf.parse(date1);
            end = sf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<String> result = new ArrayList<>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_MONTH, -1);
        tempStart.add(Calendar.DAY_OF_YEAR, 1);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        tempEnd.add(Calendar.DAY_OF_MONTH, 1);
        while (tempStart.before(tempEnd)) {
            result.add(sf.format(tempStart.getTime()));
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }
}
