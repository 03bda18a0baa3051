package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private RsGoodsOtherService goodsOtherService;

    @Autowired
    private RsGoodsFilesortService rsGoodsFilesortService;

    private static String TYPE_BUS = "bus";

    /**
     * 检测商品编号
     * @param goodsNo
     * @return
     */
    private HtmlJsonReBean checkGoodsNoMain(String memberCode,String goodsNo,String goodsCode){
        if (StringUtils.isBlank(goodsNo)){
            logger.error(CODE+".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        Map<String,Object> param = getQueryMapParam("goodsNo,memberCode,validFlag",goodsNo,memberCode,true);
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()){
            return new HtmlJsonReBean();
        }
        boolean flag = false;
        if (StringUtils.isNotBlank(goodsCode)){
            for(RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()){
                if (!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品编号已经存在");
                }
            }
            flag = true;
        }
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0){
            logger.error(CODE+".checkGoodsNo", " exist goodsNo");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品编号已经存在");
        }

        return new HtmlJsonReBean();
    }

    /**
     * 字符串转货品ID集合
     * @param goodsIdStr
     * @return
     */
    private List<Integer> getGoodsIdList(String goodsIdStr){
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr){
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }

    /**
     * 更新sku信息
     * @param request
     * @param rsSkuReDomain
     * @return
     */
    @RequestMapping(value="updateSku.json", name="编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request ,RsSkuReDomain rsSkuReDomain){
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    /**
     * 更新sku信息
     * @param request
     * @param rsSkuReDomain
     * @return
     */
    @RequestMapping(value="updateSkuFromFd.json", name="编辑商品SKU-福点商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromFd(HttpServletRequest request ,RsSkuReDomain rsSkuReDomain){
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    /**
     * 虚拟商品更新sku信息
     * @param request
     * @param rsSkuReDomain
     * @return
     */
    @RequestMapping(value="updateSkuFromXn.json",name="编辑商品SKU-虚拟商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromXn(HttpServletRequest request,RsSkuReDomain rsSkuReDomain){
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSkuFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(this.getTenantCode(request));
        return rsResourceGoodsService.updateSku(rsSkuReDomain);
    }

    /**
     * 根据分类查询商品信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsByClassTreeCode.json", name = "根据分类查询商品信息")
    @ResponseBody
    public HtmlJsonReBean queryResourceGoodsByClassTreeCode(HttpServletRequest request,String classtreeCode) {
        if (StringUtils.isBlank(classtreeCode)){
            logger.error(CODE + ".queryResourceGoodsByClassTreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        Map<String,Object> map = new HashMap<>();
        map.put("classtreeCode",classtreeCode);
        map.put("tenantCode",this.getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(map);
        if (null == supQueryResult || null == supQueryResult.getRows() || supQueryResult.getRows().isEmpty()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
        for (RsResourceGoodsReDomain resourceGoodsReDomain : supQueryResult.getList()){
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            Map<String,Object> filesortPama = new HashMap<>();
            filesortPama.put("order",true);
            filesortPama.put("orderStr","GOODS_FILE_NO ASC");
            filesortPama.put("pntreeCode",resourceGoodsReDomain.getPntreeCode());
            filesortPama.put("tenantCode",this.getTenantCode(request));
            SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = rsGoodsFilesortService.queryGoodsFilesortPage(filesortPama);
            if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getRows() && !reDomainSupQueryResult.getRows().isEmpty()){
                for (RsGoodsFilesortReDomain goodsFilesortReDomain : reDomainSupQueryResult.getList()){
                    if (rsGoodsFileDomainList.size() > 2){
                        break;
                    }
                    if(goodsFilesortReDomain.getGoodsFileMinnum() > 0){
                        Map<String,Object> fileMap = new HashMap<>();
                        fileMap.put("goodsCode",resourceGoodsReDomain.getGoodsCode());
                        fileMap.put("goodsFileSort",goodsFilesortReDomain.getGoodsFileSort());
                        fileMap.put("goodsFilesortName",goodsFilesortReDomain.getGoodsFilesortName());
                        fileMap.put("tenantCode",this.getTenantCode(request));
                        SupQueryResult<RsGoodsFileReDomain> goodsFileReDomainSupQueryResult = goodsOtherService.queryGoodsFilePage(fileMap);
                        if (null != goodsFileReDomainSupQueryResult && null != goodsFileReDomainSupQueryResult.getRows() && !goodsFileReDomainSupQueryResult.getRows().isEmpty()){
                            if (rsGoodsFileDomainList.size() <= 0){
                                rsGoodsFileDomainList.add(goodsFileReDomainSupQueryResult.getList().get(0));
                                continue;
                            }
                            for(RsGoodsFileReDomain rsGoodsFileReDomain : goodsFileReDomainSupQueryResult.getList()){
                                if (rsGoodsFileDomainList.size() < 3){
                                    rsGoodsFileDomainList.add(rsGoodsFileReDomain);
                                }else{
                                    break;
                                }
                            }
                        }
                    }
                }
                resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
                resourceGoodsReDomainList.add(resourceGoodsReDomain);
            }

        }
        return new HtmlJsonReBean(resourceGoodsReDomainList);
    }

    /**
     * 平台代供应商发布商品
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResGoodsReplace.json",name = "平台代供应商发布商品")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsReplace(HttpServletRequest request,String paramStr,String goodsRemark){
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsReplace", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsReplace", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"replace",TYPE_BUS);
    }


    /**
     * 增加商品，提供给供应商
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveResourceGoodsGys.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGys(HttpServletRequest request,String paramStr,String goodsRemark){
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr,goodsRemark,"gys",TYPE_BUS);
    }

    /**
     * 商品分页列表，提供给供应商
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGys.json", name = "供应商商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGys(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

        /**
        * 待提交商品分页列表，提供给供应商
        * @param request
        * @return
        */
    @RequestMapping(value = "queryResourceGoodsGysDtj.json", name = "供应商待提交商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDtj(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState",0);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 待审核商品分页列表，提供给供应商
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysDsh.json", name = "供应商待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDsh(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState",1);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 已审核商品分页列表，提供给供应商
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsGysYsh.json", name = "供应商已审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysYsh(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState",2);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPt.json", name = "平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPt(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isBlank(String.valueOf(param.get("dataState")))){
            param.remove("memberCode");
        }
        if (String.valueOf(param.get("dataState")).equals("1")){
            param.remove("memberCode");
            param.put("goodsOrigin","6");
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台查询渠道来源商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtByTenant.json", name = "平台查询渠道来源商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtByTenant(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","12");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台列表中待审核商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtPageDsh.json", name = "平台列表中待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtPageDsh(HttpServletRequest request){
        return null;
    }


    /**
     * 平台待审核商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsh.json", name = "平台待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request){
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState",1);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台待上架商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtDsj.json", name = "平台待上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsj(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState",0);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台已上架商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtYsj.json", name = "平台已上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtYsj(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState",2);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台停用商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtTy.json", name = "平台停用商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtTy(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState",-1);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 平台供应商下架商品分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPtGysXj.json", name = "平台供应商下架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtGysXj(HttpServletRequest request){
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState",3);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 商品，修改状态--供应商
     * @param request
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGys.json", name = "更新商品状态-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGys(HttpServletRequest request, String goodsId,
                                      Integer dataState,Integer oldDataState) {
        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 商品，修改状态--供应商，待提交
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysDtj.json", name = "更新商品状态-供应商-待提交")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysDtj(String goodsId,
                                         Integer dataState,Integer oldDataState) {
        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 商品，修改状态--供应商，已审核
     * @param request
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStateGysYsh.json", name = "更新商品状态-供应商-已审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysYsh(HttpServletRequest request, String goodsId,
                                         Integer dataState,Integer oldDataState) {

        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 商品，修改状态--平台
     * @param request
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStatePt.json", name = "更新商品状态-平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePt(HttpServletRequest request, String goodsId,
                                     Integer dataState,Integer oldDataState) {
        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 商品，修改状态--平台，待审核
     * @param request
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsh.json", name = "更新商品状态-平台-待审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsh(HttpServletRequest request, String goodsId,
                                         Integer dataState,Integer oldDataState) {
        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 更新商品状态，给平台商品页用
     * @param request
     * @param goodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResGoodsStateForPla.json", name = "更新商品状态-平台商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsStateForPla(HttpServletRequest request, String goodsId,
                                               Integer dataState,Integer oldDataState) {
        return fetchUpdate(goodsId, dataState,oldDataState);
    }

    /**
     * 商品，修改状态--平台，待上架；多个ID以逗号分隔
     * @param goodsIdStr
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsj.json", name = "更新商品状态-平台-待上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsj(String goodsIdStr,
                                         Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(goodsIdStr)){
            logger.error(CODE + ".updateResourceGoodsStatePtDsj", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if(goodsIdStr.contains(",")){
            List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
            HtmlJsonReBean htmlJsonReBean = null;
            for (Integer goodsId : goodsIdList){
                htmlJsonReBean = fetchUpdate(String.valueOf(goodsId),dataState,oldDataState);
                if (null != htmlJsonReBean && !htmlJsonReBean.getSysRecode().equals("error")) {
                    continue;
                }else {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
            return htmlJsonReBean;
        }else{
            return fetchUpdate(goodsIdStr, dataState,oldDataState);
        }
    }

}
