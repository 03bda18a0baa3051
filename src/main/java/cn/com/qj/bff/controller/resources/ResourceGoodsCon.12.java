package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsResourceService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    RsResourceService rsResourceService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    MpMpriceService mpMpriceService;
    @Autowired
    private RsGoodsClassService rsGoodsClassService;
    @Autowired
    private RsSkuOneService rsSkuOneService;

    @RequestMapping(value = "queryGoodsPaltForPmTjImpl.json", name = "特价营销导入")
    @ResponseBody
    public HtmlJsonReBean queryGoodsPaltForPmImpl(HttpServletRequest request, String checkStartTime, String checkEndTime, String skuListStr, String channelCode,
                                                  String tagMemberCode, String tjFlag) {

        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未登录");
        }
        List<PmPromotionRangelistDomain> pmPromotionRangelistDomains = null;
        List<String> skuList;
        if (StringUtils.isNotBlank(tjFlag)){
            skuList = JsonUtil.buildNonDefaultBinder().getJsonToList(skuListStr, String.class);
        }else{
            pmPromotionRangelistDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(skuListStr, PmPromotionRangelistDomain.class);
            skuList = pmPromotionRangelistDomains.stream().map(PmPromotionRangelistDomain::getRangeCode).collect(Collectors.toList());
        }


        if (ListUtil.isEmpty(skuList)) {
            logger.error(CODE + ".cheakPromotionBargainPriceSku.skuList.null", skuListStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无商品信息");
        }

        if (skuList.size()>100){
            logger.error(CODE + ".cheakPromotionBargainPriceSku.skuList.size:", skuList.size());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "单次导入不可超过100条");
        }

        param.put("goodsNo",String.join(",",skuList));
        logger.error("queryGoodsPaltForPmImpl======9", JsonUtil.buildNonNullBinder().toJson(param));
        List<HashMap<String, Object>> resutlMap = new ArrayList<>();
        SupQueryResult<RsResourceGoodsReDomain> queryResult = queryResourceGoods(param);
        if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())) {
            List<String> queryFindList = new ArrayList<>();
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : queryResult.getList()) {
                getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(),
                        rsResourceGoodsReDomain.getTenantCode());

                // only the range-list import carries promotion ranges to attach
                if (null != pmPromotionRangelistDomains) {
                    List<PmPromotionRangelistDomain> collect = pmPromotionRangelistDomains.stream().filter(item -> item.getRangeCode().equals(rsResourceGoodsReDomain.getGoodsNo())).collect(Collectors.toList());
                    if (ListUtil.isNotEmpty(collect)){
                        rsResourceGoodsReDomain.setPmPromotionRangelistDomain(collect.get(0));
                    }
                }

                queryFindList.add(rsResourceGoodsReDomain.getGoodsNo());
            }

            List<String> queryNotFoundList = skuList.stream().filter(item -> !queryFindList.contains(item)).collect(Collectors.toList());

            resutlMap.add(new HashMap<String, Object>() {{
                put("rsResourceGoodsList",queryResult.getList());
                put("queryNotFoundList",queryNotFoundList);
            }});
        }else{
            resutlMap.add(new HashMap<String, Object>() {{
                put("queryNotFoundList",skuList);
            }});
        }

        return new HtmlJsonReBean(resutlMap);
    }

    /**
     * 获取商品属性信息
     *
     * @param goodsReDomain
     */
    private void getSkuOne(RsResourceGoodsReDomain goodsReDomain) {
        if (null != goodsReDomain && ListUtil.isNotEmpty(goodsReDomain.getSkuList()) && null != goodsReDomain.getSkuList().get(0)) {
            String skuNo = goodsReDomain.getSkuList().get(0).getSkuNo();
            List<RsSkuOneDomain> skuOnes = rsSkuOneService.getSkuOne(skuNo, goodsReDomain.getGoodsNo(), goodsReDomain.getChannelCode(), goodsReDomain.getTenantCode());
            if (ListUtil.isNotEmpty(skuOnes)) {
                goodsReDomain.setRsSkuOneDomain(skuOnes.get(0));
            }
        }
    }

    public RsResourceGoodsReDomain getRsGoodMemPriceReBean(final RsResourceGoodsReDomain rsResourceGoodsReDomain, UserSession userSession,
                                                           String channelCode, String tenantCode) {

        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList()) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        //获取会员商品价格
        SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResult = mpMpriceService.queryMpMpricePage(new HashMap<String, Object>() {{
            put("mpriceOpcode", rsResourceGoodsReDomain.getGoodsNo());
            put("channelCode", channelCode);
            put("tenantCode", tenantCode);
        }});


        if (!EmptyUtil.isEmpty(mpMpriceReDomainSupQueryResult) && ListUtil.isNotEmpty(mpMpriceReDomainSupQueryResult.getList())) {
            MpMpriceReDomain mpMpriceReDomain = mpMpriceReDomainSupQueryResult.getList().stream().max(Comparator.comparing(p -> p.getMpriceWeight())).get();
            rsResourceGoodsReDomain.setMpMpriceReDomainList(Arrays.asList(mpMpriceReDomain));
        }


        return rsResourceGoodsReDomain;
    }

    @RequestMapping(value = "queryResourceGoodsPageForGoods.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForGoods(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "0");

        return queryResourceGoods(param);
    }

    private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("validFlag", true);
        }
        SupQueryResult<RsResourceGoodsReDomain> queryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        return queryResult;
    }

    @RequestMapping(value = "updateGinfoCodeEnable.json", name = "批量释放包裹")
    @ResponseBody
    public HtmlJsonReBean updateGinfoCodeEnable(HttpServletRequest request, String goodsStr) {
        if (null == goodsStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsStr is null");
        }
        rsResourceGoodsService.updateGinfoCodeEnable(goodsStr, getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "excelImportRsGoodsBatch.json", name = "excel批量导入商品")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsBatch(HttpServletRequest request, String paramJsonList) {
        if (StringUtils.isEmpty(paramJsonList)) {
            logger.error(CODE + ".excelImportRsGoodsBatch", "paramJsonList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".excelImportRsGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);
        String userPcode = userSession.getUserPcode();
        Map<String, String> classMap = new HashMap<>();
        List<Map<String, Object>> paramMaps = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramJsonList, Map.class);
        List<Map<String, Object>> errorList = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        String goodsClassName;
        String goodsClassCode;
        String lastClassName = "";
            for (int i=0; i<paramMaps.size(); i++) {
                Map<String, Object> map = paramMaps.get(i);
                // goodsClassName is a ">"-separated class path; its last segment is the class name
                goodsClassName = null == map.get("goodsClassName") ? "" : String.valueOf(map.get("goodsClassName"));
                if (StringUtils.isNotBlank(goodsClassName)){
                    String[] split = goodsClassName.split(">");
                    lastClassName =split[split.length -1];
                }
                if (StringUtils.isNotBlank(goodsClassName)) {
                    goodsClassCode = getClassMap(tenantCode,userPcode,goodsClassName,classMap);
                    map.put("goodsClass",goodsClassCode +"-"+ lastClassName);
                } else {
                    map.put("goodsClass", "");
                }
                map.put("tenantCode",tenantCode);
                String result = rsResourceGoodsService.saveGoods(map);
                if (StringUtils.isBlank(result)) {
                    logger.error(CODE + ".excelImportRsGoodsBatch.saveGoods.result", "result is null");
                    errorList.add(errorExcelGoods("系统异常！！！" +map));
                    continue;
                }
                Map<String, Object> jsonResult = JsonUtil.buildNonEmptyBinder().getJsonToMap(result, String.class, Object.class);
                if (!"success".equals(String.valueOf(jsonResult.get("result")))) {
                    String msg = String.valueOf(jsonResult.get("msg"));
                    Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);
                    errorList.add(resultMap);
                    continue;
                }
            }
        long endTime = System.currentTimeMillis();
        String resp = JsonUtil.buildNonEmptyBinder().toJson(errorList);
        logger.info(CODE + ".excelImportRsGoodsBatch.end", "+++同步"+paramMaps.size()+"条商品数据结束+++当前同步时间:"+(endTime-startTime)+",失败的条数："+errorList.size()+"=====详细错误:"+resp);

        return new HtmlJsonReBean(errorList);
    }

    private String getClassMap(String tenantCode,String memberCode,String goodsClassName,Map<String,String>  classMap){
        if(StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsClassName) || null == classMap){
            return null;
        }
        String   goodsClassCode = classMap.get(memberCode+"-"+goodsClassName);
        if(StringUtils.isNotBlank(goodsClassCode)){
            return goodsClassCode;
        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("memberCode", memberCode);
            map.put("tenantCode",tenantCode);
            SupQueryResult<RsGoodsClassReDomain> qclass = rsGoodsClassService.queryGoodsClassPage(map);
            if(null == qclass || ListUtil.isEmpty(qclass.getList())){
                return null;
            }

            Map<String,String>  classallMap = new HashMap<>();
            for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
                classallMap.put(rsGoodsClassReDomain.getGoodsClassCode(),rsGoodsClassReDomain.getGoodsClassName()+"-"+rsGoodsClassReDomain.getGoodsClassParentcode());
            }

            String parantName = null;
            for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
                parantName = "";
                if(StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassParentcode()) && !"-1".equals(rsGoodsClassReDomain.getGoodsClassParentcode())){
                    parantName = getParantName(rsGoodsClassReDomain.getGoodsClassParentcode(),classallMap);
                }
                classMap.put(memberCode+"-"+parantName+rsGoodsClassReDomain.getGoodsClassName(), rsGoodsClassReDomain.getGoodsClassCode());
            }
            goodsClassCode = classMap.get(memberCode+"-"+goodsClassName);
            return goodsClassCode;
        }
    }


    private String getParantName(String parentCode,Map<String,String>  classallMap){
        if(StringUtils.isBlank(parentCode) || "-1".equals(parentCode) || null ==classallMap){
            return "";
        }
        String parantNameStr = classallMap.get(parentCode);
        if(StringUtils.isBlank(parantNameStr)){
            return "";
        }
        String [] pStr = parantNameStr.split("-");
        if(null != pStr && pStr.length == 2){
            String   parantName1 = pStr[0]+">";
            String   parantName2 = getParantName(pStr[1],classallMap);
            return parantName2 +parantName1;
        }else{
            return pStr[0]+">";
        }

    }



    public Map<String, Object> errorExcelGoods(String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg", errorMsg);
        return map;
    }


    @RequestMapping(value = "queryResGoodsPageByMemCodeForPcAt.json", name = "竞价pc首页商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForPcAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "getResourceGoodsInfo.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfo(HttpServletRequest request, String goodsCode) {

        return fetchResGoodsByCode(request, goodsCode);
    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuCode.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuCode(HttpServletRequest request, String skuCode) {
        if (StringUtils.isBlank(skuCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", skuCode);
        //现根据商品SKUCODE查询商品编号
        map.put("tenantCode", getTenantCode(request));
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        return fetchResGoodsByCodeDate(request, skuByCode.getGoodsCode());
    }

    @RequestMapping(value = "getResourceGoodsInfoByChannelSkuCode.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoByChannelSkuCode(HttpServletRequest request, String skuCode) {
        if (StringUtils.isBlank(skuCode)) {
            return null;
        }
        Map<String, Object> map = getMemberCodeQueryMapParams(request);
        map.put("skuCode", skuCode);
        //现根据商品SKUCODE查询商品编号
        map.put("channelCode", getProappChannel(request));
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
        return fetchResGoodsByCode(request, skuByCode.getGoodsCode());
    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuNo.json", name = "获取商品详细信息(过滤渠道)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuNo(HttpServletRequest request, String skuNo) {
        if (StringUtils.isBlank(skuNo)) {
            logger.error(CODE + ".getResourceGoodsInfoBySkuNo.", "skuNo is null");
            return null;
        }
        Map<String, Object> map = getPageQueryMapParams(request);
        String channelCode = null == map.get("channelCode") ? null : (String) map.get("channelCode");
        String memberCode = "";
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            memberCode = userSession.getUserinfoParentCode();
        }
        Integer isShow = 1;
        if (StringUtils.isBlank(channelCode)) {
            isShow = 0;
            DisChannel disChannel = getChannelByMemRe(memberCode, request);
            if (null != disChannel) {
                channelCode = disChannel.getChannelCode();
            }
        }
        map.put("skuNo", skuNo);
        map.put("memberCcode", getMemberCcode(request));
        map.put("channelCode", channelCode);
        logger.info("map is ------>", map.toString());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceService.getResourceGoodsReDomain(map);
        if (null == rsResourceGoodsReDomain && 1 == isShow) {
            DisChannel disChannel = getChannelByMemRe(memberCode, request);
            if (null != disChannel) {
                channelCode = disChannel.getChannelCode();
            }
            logger.info(CODE + "...flag = false; ", channelCode + "=:=" + memberCode);
            isShow = 0;
            map.put("channelCode", channelCode);
            rsResourceGoodsReDomain = rsResourceService.getResourceGoodsReDomain(map);
        }
        if (null == rsResourceGoodsReDomain) {
            return new RsResourceGoodsReDomain();
        }
        rsResourceGoodsReDomain.setIsShow(isShow);
        SkuBean skuBean = new SkuBean();
        skuBean.setSkuNo(skuNo);
        skuBean.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
        skuBean.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
        skuBean.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
        skuBean.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
        makeSkuBean(request, skuBean);
        List<PmPromotionInDomain> pmPromotionInDomains = queryPromotionListByGoodsCode(skuBean);

        if (ListUtil.isNotEmpty(pmPromotionInDomains)&&pmPromotionInDomains.get(0).getPbCode().equals("0022")) {
                String  cacheKey = pmPromotionInDomains.get(0).getPromotionCode()+"-"+getTenantCode(request);
                List<PmPromotionRangelistDomain> pmPromotionTargetlistList = SupDisUtil.getMapListJson("pm-promotion_rangelist", cacheKey,PmPromotionRangelistDomain.class);
                if (ListUtil.isNotEmpty(pmPromotionTargetlistList)){
                    for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionTargetlistList) {
                        if (pmPromotionRangelistDomain.getRangeCode().equals(skuNo)){
                            rsResourceGoodsReDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
                            ((RsSkuDomain) rsResourceGoodsReDomain.getRsSkuDomainList().get(0)).setPricesetNprice( pmPromotionRangelistDomain.getDiscountAmount1());
                        }
                    }
            }
        }
        return null == rsResourceGoodsReDomain ? new RsResourceGoodsReDomain() : rsResourceGoodsReDomain;
    }

}
