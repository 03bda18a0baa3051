package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.ReportFormRsDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsWhDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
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

@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private WhWarehouseService whWarehouseService;

    /**
     * 查询
     *
     * @param request
     * @param goodsCode
     *
     * @return RsResourceGoodsReDomain
     */
    private RsResourceGoodsReDomain fetchResGoodsByCode(HttpServletRequest request, String goodsCode){
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsCode", goodsCode);
        maps.put("tenantCode", getTenantCode(request));

        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(maps);
        if(null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList =new ArrayList<>();
            for(RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        if(null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
            for(RsGoodsWhDomain rsGoodsWhDomain:rsResourceGoodsReDomain.getRsGoodsWhDomainList()){
                String warehouseCode = rsGoodsWhDomain.getWarehouseCode();
                String tenantCode = rsGoodsWhDomain.getTenantCode();
                Map<String, Object> map = new HashMap<>();
                map.put("warehouseCode" , warehouseCode);
                map.put("tenantCode" , tenantCode);
                WhWarehouseReDomain warehouseByCode = whWarehouseService.getWarehouseByCode(map);
                if(null!=warehouseByCode){
                    rsGoodsWhDomain.setWarehouseUrl(warehouseByCode.getWarehouseUrl());
                }
            }
        }

        return rsResourceGoodsReDomain;
    }

    /**
     * 查询
     *
     * @param request
     * @param goodsCode
     *
     * @return RsResourceGoodsReDomain
     */
    private RsResourceGoodsReDomain fetchResGoodsByCodeDate(HttpServletRequest request, String goodsCode) {
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsCode", goodsCode);
        maps.put("tenantCode", getTenantCode(request));

        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(maps);
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())) {
            for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                String warehouseCode = rsGoodsWhDomain.getWarehouseCode();
                String tenantCode = rsGoodsWhDomain.getTenantCode();
                Map<String, Object> map = new HashMap<>();
                map.put("warehouseCode", warehouseCode);
                map.put("tenantCode", tenantCode);
                WhWarehouseReDomain warehouseByCode = whWarehouseService.getWarehouseByCode(map);
                if (null != warehouseByCode) {
                    rsGoodsWhDomain.setWarehouseUrl(warehouseByCode.getWarehouseUrl());
                }
            }
        }
        if (null == rsResourceGoodsReDomain) {
            return null;
        }

        UserSession userSession = getUserSession(request);
        rsResourceGoodsReDomain = rsResourceGoodsService.getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode());

        return rsResourceGoodsReDomain;
    }
    @RequestMapping(value = "getGoodsNo.json", name = "获取goodsNo")
    @ResponseBody
    public HtmlJsonReBean getGoodsNo(){

        HtmlJsonReBean goodsNo = rsResourceGoodsService.getGoodsNo();

        return goodsNo;
    }

    /**
     * 撤回审核商品和 sku
     * @param request
     * @param channelCode
     * @param auditId
     * @param goodsId
     * @param skuCode
     */
    @RequestMapping(value = "resetauditSendGoods.json", name = "撤回审核商品")
    @ResponseBody
    public HtmlJsonReBean resetauditSendGoods(HttpServletRequest request, String channelCode, String auditId, String goodsId, String skuCode){
        if(StringUtils.isBlank(skuCode)|| StringUtils.isBlank(auditId)|| StringUtils.isBlank(goodsId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("skuCode", skuCode);
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(param);
        if(null == skuByCode){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到商品");
        }
        if(StringUtils.isBlank(channelCode)){
            channelCode = skuByCode.getChannelCode();
        }

        param.put("channelCode", channelCode);
        param.put("auditId", Integer.valueOf(auditId));
        param.put("goodsId", Integer.valueOf(goodsId));

        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.resetauditSendGoods(param);
        if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || !"SUCCESS".equals(String.valueOf(htmlJsonReBean.getDataObj()))){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }

        skuByCode.setSkuEocode("5");
        return rsSkuService.updateSku(skuByCode);
    }


    /**
     * 重新提交商品和 sku
     * @param request
     * @param channelCode
     * @param goodsId
     * @param skuCode
     */
    @RequestMapping(value = "auditSendGoods.json", name = "重新提交审核商品")
    @ResponseBody
    public HtmlJsonReBean auditSendGoods(HttpServletRequest request, String channelCode, String goodsId, String skuCode){
        if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsId) |StringUtils.isBlank(skuCode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("skuCode", skuCode);
        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(param);
        if(null == skuByCode){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到商品");
        }
        if(StringUtils.isBlank(channelCode)){
            channelCode = skuByCode.getChannelCode();
        }

        param.put("channelCode", channelCode);
        param.put("goodsId", Integer.valueOf(goodsId));

        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.auditSendGoods(param);
        if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || !"SUCCESS".equals(String.valueOf(htmlJsonReBean.getDataObj()))){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }

        skuByCode.setSkuEocode("1");
        return rsSkuService.updateSku(skuByCode);
    }

    @RequestMapping(value = "getgoodswarehouse.json", name = "获取商品状态")
    @ResponseBody
    public HtmlJsonReBean getgoodswarehouse(HttpServletRequest request,String channelCode,String goodsIds){
        if(StringUtils.isBlank(channelCode)|| StringUtils.isBlank(goodsIds)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String[] split = goodsIds.split(",");
        List<Integer> ids = new ArrayList<>();
        for (String goodsId:split){
            ids.add(Integer.valueOf(Integer.parseInt(goodsId)));
        }
        if(ListUtil.isEmpty(ids)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("channelCode",channelCode);
        param.put("goods_ids", ids);

        return  rsResourceGoodsService.getgoodswarehouse(param);
    }

    @RequestMapping(value = "addGoods.json", name = "批量添加商品")
    @ResponseBody
    public HtmlJsonReBean saveGoods(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<RsResourceGoodsDomain> goodsList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        if(goodsList==null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods is null");
        }
        for (RsResourceGoodsDomain RsResourceGoods : goodsList) {
            RsResourceGoods.setTenantCode(tenantCode);
        }
        rsResourceGoodsService.saveGoodsList(goodsList);
        return new HtmlJsonReBean();
    }

    /**
     * 返回敏感词商品
     *
     * @param request
     * @return SupQueryResult<RsSkuReDomain>
     */
    @RequestMapping(value = "querySkuSensitPage.json", name = "敏感词商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuSensitPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (null == param.get("tenantCode") || StringUtils.isBlank((String) param.get("tenantCode"))) {
            logger.error(CODE + ".querySkuSensitPage", "tenantCode is null");
            return null;
        }
        return rsSkuService.querySkuSensitPage(param);

    }

    @RequestMapping(value = "queryRsBydataOpRetail.json", name = "查询上架商品数量-分销商")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsBydataOpPlat(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        param.put("dataOpbillstate","1");
        param.put("goodsOrigin","0,8");
        param.put("goodsClass", "plat");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        //获取全部
        Long allTotal = supQueryResult.getTotal();
        int mainSupplier = 0, subSuppliers = 0;
        //获取非主体商品
        param.put("goodsProperty1","0");
        SupQueryResult<RsResourceGoodsReDomain> rsSupResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null != rsSupResult){
            subSuppliers = (int) rsSupResult.getTotal();
        }
        //获取主体商品
        param.put("goodsProperty1","1");
        SupQueryResult<RsResourceGoodsReDomain> rsSupResult1 = rsResourceGoodsService.queryResourceGoodsPage(param);
        if(null != rsSupResult1){
            mainSupplier = (int) rsSupResult1.getTotal();
        }

        ReportFormRsDomain reportFormRsDomain=new ReportFormRsDomain();
        reportFormRsDomain.setMainSupplier(mainSupplier);
        reportFormRsDomain.setSubSuppliers(subSuppliers);
        reportFormRsDomain.setAllNum(allTotal.intValue());
        List<ReportFormRsDomain> reList=new ArrayList<>();
        reList.add(reportFormRsDomain);
        SupQueryResult supQueryResult1=new SupQueryResult();
        supQueryResult1.setList(reList);
        return supQueryResult1;
    }


    @RequestMapping(value = "queryRsBydataOp.json", name = "查询上架商品数量")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsBydataOp(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("dataOpbillstate","1");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        int mainSupplier=0, subSuppliers=0;
        SupQueryResult<RsResourceGoodsReDomain> rsSupResult = rsResourceGoodsService.queryResourceGoodsPage(param);

        if (null != rsSupResult && !ListUtil.isEmpty(rsSupResult.getList())) {
            List<String> goodsNoList = new ArrayList<String>();
            for (RsResourceGoodsReDomain rs : rsSupResult.getList()) {
                if(goodsNoList.contains(rs.getGoodsNo())){
                    continue;
                }
                if (null != rs.getGoodsProperty1() &&rs.getGoodsProperty1().equals("1")) {
                    mainSupplier += 1;
                } else {
                    subSuppliers += 1;
                }
                goodsNoList.add(rs.getGoodsNo());
            }
            ReportFormRsDomain reportFormRsDomain=new ReportFormRsDomain();
            reportFormRsDomain.setMainSupplier(mainSupplier);
            reportFormRsDomain.setSubSuppliers(subSuppliers);
            reportFormRsDomain.setAllNum(mainSupplier+subSuppliers);
            List<ReportFormRsDomain> reList=new ArrayList<>();
            reList.add(reportFormRsDomain);
            SupQueryResult supQueryResult1=new SupQueryResult();
            supQueryResult1.setList(reList);
            return supQueryResult1;
           }
        logger.error(CODE + ".querySkuSensitPage", "tenantCode is null");
        return new SupQueryResult<RsSkuReDomain>();


    }
    /**
     *
     * 查询近七天新增商品
     * @param request
     * @return SupQueryResult<RsSkuReDomain>
     */
    @RequestMapping(value = "queryRsnearSeven.json", name = "查询近七天新增商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsnearSeven(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        getUserSession(request);
        ReportFormRsDomain reportFormRsDomain=new ReportFormRsDomain();
        Integer addNewRs=0;
        String beforeDay = DateUtil.getAfterDate(new Date() , -6 , "yyyy-MM-dd");
        String dateString = DateUtil.getDateString(new Date(), "yyyy-MM-dd");
        param.put("startDate",beforeDay+" 00:00:00");
        param.put("endDate", dateString+" 23:59:59");
        String goodsType = null == param.get("goodsType")? "00,30" : (String) param.get("goodsType");
        String goodsPro = null ==param.get("goodsPro")? "0,10" : (String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);
        param.put("channelCodeStr",true);
        param.put("validFlag",true);
        logger.info(CODE + ".queryRsnearSeven PARAM IS",param);
        SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuPage(param);
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
            addNewRs=Integer.parseInt(String.valueOf(supQueryResult.getTotal()));
        }
        SupQueryResult supQueryResult1=new SupQueryResult();
        reportFormRsDomain.setAddNewRs(addNewRs);
        List<ReportFormRsDomain> reList=new ArrayList<>();
        reList.add(reportFormRsDomain);
        supQueryResult1.setList(reList);

        return supQueryResult1;

    }
    public Map<String,Object> getDataMap(Date data){
        String oneBefore = DateUtil.getAfterDate(new Date(),-1, "yyyy-MM-dd");
        String twoBefore = DateUtil.getAfterDate(new Date(),-2, "yyyy-MM-dd");
        String threeBefore = DateUtil.getAfterDate(new Date(),-3, "yyyy-MM-dd");
        String fourBefore = DateUtil.getAfterDate(new Date(),-4, "yyyy-MM-dd");
        String fiveBefore = DateUtil.getAfterDate(new Date(),-5, "yyyy-MM-dd");
        String sixBefore = DateUtil.getAfterDate(new Date(),-6, "yyyy-MM-dd");
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put(oneBefore, oneBefore);
        dateMap.put(twoBefore, twoBefore);
        dateMap.put(threeBefore, threeBefore);
        dateMap.put(fourBefore, fourBefore);
        dateMap.put(fiveBefore, fiveBefore);
        dateMap.put(sixBefore, sixBefore);


        return dateMap;
    }
    /**
     *
     * 查询图片数量
     * @param request
     * @return SupQueryResult<RsSkuReDomain>
     */
    @RequestMapping(value = "queryRsImgPicNum.json", name = "查询图片数量-平台")
    @ResponseBody
    public SupQueryResult queryRsImgPicNum(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        param.put("page",1);
        param.put("rows",1);
        HtmlUtil.makePage(param);
        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuOnePage(param);

        return rsSkuReDomainSupQueryResult;
    }
    @RequestMapping(value = "nullImgGoods.json", name = "未维护商品图片-平台")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> nullImgGoods(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        HtmlJsonReBean htmlJsonReBean = rsSkuService.countSkuByMap(map);
        logger.info(CODE + ".nullImgGoods.11", map + "=:="+ JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
        Integer i = null == htmlJsonReBean.getDataObj()? 0:Integer.parseInt((String) htmlJsonReBean.getDataObj());
        SupPageTools supPageTools = new SupPageTools();
        supPageTools.setRecordCount(i);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setPageTools(supPageTools);
        supQueryResult.setTotal(i);
        return supQueryResult;
    }
    @RequestMapping(value = "noPicForPlat.json", name = "未维护商品图片-平台")
    @ResponseBody
    public HtmlJsonReBean noPicForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        return rsSkuService.countSkuByMap(map);
    }
}
