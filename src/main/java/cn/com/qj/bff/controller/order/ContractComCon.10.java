package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinckDataDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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
    private UserService userService;

    //企业搜索页面
    protected SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionCom(HttpServletRequest request, Map<String, Object> map) {
        String METHOD_NAME = ".queryBusinessDimensionCom";
        logger.info(CODE + METHOD_NAME,
                        JsonUtil.buildNonEmptyBinder().toJson(map));

        //搜索企业
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality","group");
        queryUserinfoPageMap.put("tenantCode",map.get("tenantCode"));
        queryUserinfoPageMap.put("userinfoCode",map.get("dentistCode"));
        queryUserinfoPageMap.put("userinfoParentCode",map.get("clinicCode"));
        queryUserinfoPageMap.put("gmtCreateQstart",map.get("startDate"));
        queryUserinfoPageMap.put("gmtCreateQend",map.get("endDate"));
        queryUserinfoPageMap.put("rows",map.get("rows"));
        queryUserinfoPageMap.put("page",map.get("page"));
        queryUserinfoPageMap.put("startRow",map.get("startRow"));
        queryUserinfoPageMap.put("endRow",map.get("endRow"));
        if(map.get("cityCode")==null){
            queryUserinfoPageMap.put("provinceCode",map.get("provinceCode"));
        }else{
            queryUserinfoPageMap.put("cityCode",map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy",true);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult!=null && umUserinfoReDomainBeanSupQueryResult.getList()!=null){
            umUserinfoReDomainBeanList = umUserinfoReDomainBeanSupQueryResult.getList();
        }

        //查询全部用户信息
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        queryUserinfoPageAllMap.put("tenantCode",map.get("tenantCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageAllMap);
        List<UmUserinfoReDomainBean> userinfoAllList = umUserinfoReDomainBeanAllSupQueryResult.getList();

        logger.info(CODE + METHOD_NAME, "========================根据供应商/员工排除前->"+umUserinfoReDomainBeanList.size());

        //根据供应商/员工排除
        if (map.get("companyCode")!=null){
            Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
            while(iterator.hasNext()) {
                UmUserinfoReDomainBean next = iterator.next();
                for (int i=0;i<userinfoAllList.size();i++){
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
                        Boolean flag = true;
                        for (int j=0;j<userinfoAllList.size();j++){
                            if (userinfoAllList.get(i).getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())){
                                if (userinfoAllList.get(j).getUserinfoCode().equals(map.get("companyCode"))){
                                    flag = false;
                                    break;
                                }
                            }
                        }
                        if (flag){
                            iterator.remove();
                        }
                    }
                }
            }
        }

        logger.info(CODE + METHOD_NAME, "========================根据供应商/员工排除后->"+umUserinfoReDomainBeanList.size());
        //根据首次销售时间排除
        if (map.get("startDate")==null && map.get("endDate")==null){

            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            //如无传入时间，默认查询今日
            if (map.get("firstSaleStartDate")==null){
                map.put("firstSaleStartDate",sf.format(new Date())+" 00:00:00");
            }
            if (map.get("firstSaleEndDate")==null){
                map.put("firstSaleEndDate",sf.format(new Date())+" 23:59:59");
            }

            Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator();
            while(iterator.hasNext()){
                UmUserinfoReDomainBean next = iterator.next();
                Map<String, Object> queryContractPageMap = new HashMap<>();
                UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(next,userinfoAllList);
                if (umUserinfoReDomainBean != null){
                    queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
                }
                queryContractPageMap.put("departCode",next.getUserinfoParentCode());
                queryContractPageMap.put("employeeCode",next.getUserinfoCode());
                queryContractPageMap.put("tenantCode",map.get("tenantCode"));

                //查询该用户的全部销售单
                SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();
                OcContractReDomain firstSaleOrder = getFirstSaleOrder(ocContractReDomainList);

                //排除
                if (firstSaleOrder == null){
                    logger.info(CODE + METHOD_NAME, "========================firstSaleOrder->null");
                    iterator.remove();
                    continue;
                }

                //此处采用排除法。（不在此时间段内的都排除）
                try {
                    logger.info(CODE + METHOD_NAME, "========================时间->"+firstSaleOrder.getGmtCreate());
                    if (
                            firstSaleOrder.getGmtCreate().compareTo(
                                    sf.parse(map.get("firstSaleStartDate").toString())
                            ) == -1
                            ||
                            firstSaleOrder.getGmtCreate().compareTo(
                                    sf.parse(map.get("firstSaleEndDate").toString())
                            ) == 1
                    ){
                        iterator.remove();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        logger.info(CODE + METHOD_NAME, "========================根据首次销售时间排除后->"+umUserinfoReDomainBeanList.size());

        //组装返回值
        List<OcBusinessDimensionDomain> list = new ArrayList<>();
        for (int i=0;i<umUserinfoReDomainBeanList.size();i++){
            logger.info(CODE + METHOD_NAME, "===================getUserinfoParentCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoParentCode()+"===getUserinfoCode->"+umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            //去销售中查询销售单
            Map<String, Object> queryContractPageMap = new HashMap<>();

            UmUserinfoReDomainBean umUserinfoReDomainBean = getParentUmUserinfoReDomainBean(umUserinfoReDomainBeanList.get(i),userinfoAllList);
            if (umUserinfoReDomainBean!=null){
                queryContractPageMap.put("companyCode",umUserinfoReDomainBean.getUserinfoCode());
            }
            queryContractPageMap.put("departCode",umUserinfoReDomainBeanList.get(i).getUserinfoParentCode());
            queryContractPageMap.put("employeeCode",umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode",map.get("tenantCode"));

            logger.info(CODE + METHOD_NAME, "========================按照注册时间段查询");
            if (map.get("startDate")==null && map.get("endDate")==null){
                logger.info(CODE + METHOD_NAME, "========================按照首次销售时间段查询");
                queryContractPageMap.put("gmtCreateQstart",map.get("firstSaleStartDate"));
                queryContractPageMap.put("gmtCreateQend",map.get("firstSaleEndDate"));
            }

            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(queryContractPageMap);
            List<OcContractReDomain> ocContractReDomainList = ocContractReDomainSupQueryResult.getList();

            //获取总金额
            BigDecimal price = new BigDecimal(0);
            for (int j=0;j<ocContractReDomainList.size();j++){
                price = price.add(ocContractReDomainList.get(j).getDataBmoney());

            }


            //用于判断购买总额是否在金额范围内
            Boolean rangeFlag = false;
            //购买总额在范围内
            if (map.get("salesAmountStrat")!=null && map.get("salesAmountEnd")!=null) {
                if (
                        (price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) != -1) &&
                                price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) != 1
                        ) {
                    rangeFlag = true;
                }
            }else if(map.get("salesAmountStrat")!=null && map.get("salesAmountEnd")==null){
                if((price.compareTo(new BigDecimal(map.get("salesAmountStrat").toString())) != -1)){
                    rangeFlag = true;
                }
            }else if( map.get("salesAmountStrat")==null && map.get("salesAmountEnd")!=null){
                if(price.compareTo(new BigDecimal(map.get("salesAmountEnd").toString())) != 1){
                    rangeFlag = true;
                }
            }else{
                rangeFlag = true;
            }

            if (rangeFlag){
                //生成每日数据
                List<String> everyDayList = null;
                if (map.get("startDate") == null && map.get("endDate") == null){
                    everyDayList = getBetweenDates(map.get("firstSaleStartDate").toString(),map.get("firstSaleEndDate").toString());
                }else{
                    everyDayList = getBetweenDates(map.get("startDate").toString(),map.get("endDate").toString());
                }
                List<OcClinckDataDomain> ocClinckDataDomainList = new ArrayList<>();
                for(int j=0;j<everyDayList.size();j++){

                    queryContractPageMap.put("gmtCreateQstart",everyDayList.get(j)+" 00:00:00");
                    queryContractPageMap.put("gmtCreateQend",everyDayList.get(j)+" 23:59:59");
                    SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                    List<OcContractReDomain> everyDayDataList = everyDayDataQueryResult.getList();

                    //获取总金额
                    BigDecimal priceToday = new BigDecimal(0);
                    for (int k=0;k<everyDayDataList.size();k++){
                        priceToday = priceToday.add(everyDayDataList.get(k).getDataBmoney());
                    }

                    OcClinckDataDomain ocClinckDataDomain = new OcClinckDataDomain();
                    ocClinckDataDomain.setDate(everyDayList.get(j));
                    ocClinckDataDomain.setTotal(everyDayDataList.size());
                    ocClinckDataDomain.setPrice(priceToday);
                    ocClinckDataDomainList.add(ocClinckDataDomain);
                }

                queryContractPageMap.put("gmtCreateQstart",null);
                queryContractPageMap.put("gmtCreateQend",null);
                SupQueryResult<OcContractReDomain> everyDayDataQueryResult = ocContractService.queryContractPage(queryContractPageMap);
                List<OcContractReDomain> nowDataList = everyDayDataQueryResult.getList();
                OcContractReDomain firstSaleOrder = getFirstSaleOrder(nowDataList);

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");


                OcBusinessDimensionDomain ocBusinessDimensionDomain = new OcBusinessDimensionDomain();
                ocBusinessDimensionDomain.setSalesAmount(price);
                ocBusinessDimensionDomain.setRegistrationDate(sf.format(umUserinfoReDomainBeanList.get(i).getGmtCreate()));
                if (firstSaleOrder!=null){
                    ocBusinessDimensionDomain.setFirstSaleDate(sf.format(firstSaleOrder.getGmtCreate()));
                }
                ocBusinessDimensionDomain.setProvince(umUserinfoReDomainBeanList.get(i).getProvinceName());
                ocBusinessDimensionDomain.setDentist(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
                ocBusinessDimensionDomain.setCity(umUserinfoReDomainBeanList.get(i).getCityName());
                ocBusinessDimensionDomain.setOrderTotal(ocContractReDomainList.size());
                ocBusinessDimensionDomain.setChartData(ocClinckDataDomainList);

                for (int j=0;j<userinfoAllList.size();j++){
                    if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())){

                        for (int k=0;k<userinfoAllList.size();k++){
                            if (userinfoAllList.get(k).getUserinfoCode().equals(userinfoAllList.get(j).getUserinfoParentCode())){
                                if (userinfoAllList.get(k).getUserinfoType() == 1){
                                    ocBusinessDimensionDomain.setStaff(userinfoAllList.get(k).getUserinfoCompname());
                                }else if (userinfoAllList.get(k).getUserinfoType() == 2){
                                    ocBusinessDimensionDomain.setDistributor(userinfoAllList.get(k).getUserinfoCompname());
                                }else{
                                    logger.error(CODE + METHOD_NAME, "未知类型！");
                                }
                                break;
                            }
                        }
                        ocBusinessDimensionDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                        break;
                    }
                }
                list.add(ocBusinessDimensionDomain);

            }

        }


        SupQueryResult<OcBusinessDimensionDomain> supQueryResult = new SupQueryResult();
        try {
            BeanUtils.copyAllPropertys(supQueryResult,umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        supQueryResult.setList(list);
        supQueryResult.setRows(list);
        return supQueryResult;
    }


    //根据商家编码获取企业信息
    private UmUserinfoReDomainBean getParentUmUserinfoReDomainBean(UmUserinfoReDomainBean umUserinfoReDomainBean,List<UmUserinfoReDomainBean> userinfoAllList){
        String METHOD_NAME = "getParentUmUserinfoReDomainBean";

        UmUserinfoReDomainBean ub = null;
        for (int j=0;j<userinfoAllList.size();j++){
            if (umUserinfoReDomainBean.getUserinfoParentCode().equals(userinfoAllList.get(j).getUserinfoCode())){
                for (int k=0;k<userinfoAllList.size();k++){
                    if (userinfoAllList.get(j).getUserinfoParentCode().equals(userinfoAllList.get(k).getUserinfoCode())){
                        ub = userinfoAllList.get(k);
                        return ub;
                    }

                }
                return ub;
            }
        }
        return ub;

    }


    //根据列表获取首次销售单
    private OcContractReDomain getFirstSaleOrder(List<OcContractReDomain> ocContractReDomains){
        if (ocContractReDomains.isEmpty()){
            return null;
        }
        Collections.sort(ocContractReDomains, new Comparator<OcContractReDomain>() {
            @Override
            public int compare(OcContractReDomain o1, OcContractReDomain o2) {
                return o1.getGmtCreate().compareTo(o2.getGmtCreate());
            }
        });
        return ocContractReDomains.get(0);
    }

}
