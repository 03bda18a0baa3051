package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 控制台：资源：商品管理
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @Autowired
    private DisChannelService disChannelService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private UserService userService;
    @Autowired
    private ScShopdeService scShopdeService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private RsPntreeService rsPntreeService;
    @Autowired
    private DisDgoodsService disDgoodsService;

    private static String TYPE_PLAT = "plat"; //平台
    private static String TYPE_BUS = "bus"; //商家
    private static String TYPE_USER = "user"; //用户

    /**
     * 商品保存
     * @param paramStr 参数
     * @param type plat:从平台上传、bus:从商户上传、user：从用户上传
     */
    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark,String flag, String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        logger.info(CODE + ".saveResourceGoodsMain:保存商品当前登录者的session信息：", JsonUtil.buildNormalBinder().toJson(userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            // 判断填写的商品编号是否在系统中已存在
            Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode", rsResourceGoodsDomain.getGoodsNo(), getTenantCode(request));
            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuOnePage(param);
            if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                logger.error(CODE + ".saveResourceGoodsMain.", "rsSkuList." + param);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
            }
        }

        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
         if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()||rsResourceGoodsDomain.getRsGoodsFileDomainList().size()==0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }

      if (null == rsResourceGoodsDomain.getRsSkuDomainList()||rsResourceGoodsDomain.getRsSkuDomainList().size()==0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
      if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
          logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
      }
      if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList()||rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size()==0) {
          logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
      }
      rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
      if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType())){
          rsResourceGoodsDomain.setGoodsType("00"); //默认类型
          Map<String, Object> mapP = new HashMap<>();
          mapP.put("pntreeCode",rsResourceGoodsDomain.getPntreeCode());
          mapP.put("tenantCode",getTenantCode(request));
          RsPntreeReDomain rsPntreeReDomain=rsPntreeService.getPntreeByCode(mapP);
          if(null==rsPntreeReDomain){
              logger.error(CODE+".saveResourceGoods.rsPntreeReDomain",mapP.toString());
              return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
          }
          rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
          if(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())){ //若所选分类带有商品类型，则以分类类型为准
              rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
          }
      }

      if(("00").equals(rsResourceGoodsDomain.getGoodsType()) && (null==rsResourceGoodsDomain.getPricesetNprice()||rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<1)){ //类型为00的商品价格须大于0
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
      }

        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for(RsSkuDomain rsSkuDomain:rsResourceGoodsDomain.getRsSkuDomainList()){
                HtmlJsonReBean htmlJsonReBean=checkSkuNoMain(request,type,rsSkuDomain.getSkuNo(),null,null,null) ;
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                }
                if(("00").equals(rsResourceGoodsDomain.getGoodsType()) && (null==rsSkuDomain.getPricesetNprice()||rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<1)){ //类型为00的商品价格须大于0
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
            }
        }

        if (StringUtils.isBlank(type)) {
            if(checkMemquaPlat(request)) {
                rsResourceGoodsDomain.setGoodsClass("plat");
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(code);
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                }else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            }else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else {
            if (TYPE_PLAT.equals(type)) {
                rsResourceGoodsDomain.setGoodsClass("plat");
                String code=getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
                UmUserinfoReDomainBean umUserinfoReDomainBean=userService.getUserinfoByCode(code,getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            } else if (TYPE_BUS.equals(type)) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode()); //商家信息
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            } else if (TYPE_USER.equals(type)) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            }
        }
        if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        switch (flag) {
            case "xn":
                rsResourceGoodsDomain.setGoodsOrigin("0");
                break;
            case "tc":
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "sw":
                rsResourceGoodsDomain.setGoodsPro("21");
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "fd":
                rsResourceGoodsDomain.setGoodsOrigin("10");
                break;
            case "at":
                rsResourceGoodsDomain.setGoodsOrigin("19");
                break;
            case "replace": //供应商商品替换
                if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())){ //若供应商信息不完全，则不予以执行
                    return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
                }
                DisChannelReDomain disCha=getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));
                if (null == disCha) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                if(!getDgoodsScopeList(disCha.getChannelCode(),getTenantCode(request),rsResourceGoodsDomain)){
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }else{
                    rsResourceGoodsDomain.setGoodsOrigin("6");
                }
                break;
            case "mz":
                rsResourceGoodsDomain.setGoodsPro("3");
                rsResourceGoodsDomain.setGoodsOrigin("20");
                break;
            case "gys":
                DisChannelReDomain disChannelReDomain=getChannel(rsResourceGoodsDomain.getMemberCcode(),getTenantCode(request));
                if(null==disChannelReDomain){
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                if(!getDgoodsScopeList(disChannelReDomain.getChannelCode(),getTenantCode(request),rsResourceGoodsDomain)){
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case "default": //未设置来源时默认为0
                if(null==rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())){
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            default:
                break;
        }
        rsResourceGoodsDomain.getRsSkuDomainList().forEach(x -> x.setGoodsClass("plat"));
        //填充商品渠道
        makeChannel(rsResourceGoodsDomain, request);
        HtmlJsonReBean htmlJsonReBean;
        if(null!=rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate()==1){ //通过审批的方式发布商品
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            htmlJsonReBean=rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }else {
            htmlJsonReBean=rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * 获取渠道配置信息
     */
    private DisChannelReDomain getChannel(String memberCode,String tenantCode){
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(getQueryMapParam("memberCcode,tenantCode",memberCode,tenantCode));
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            return supQueryResult.getList().get(0);
        }else{
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
    }

    /**
     * 获取该渠道所设置的商品发布规则范围并进行判断商品是否满足该范围
     */
    private boolean getDgoodsScopeList(String channelCode,String tenantCode,RsResourceGoodsDomain rsResourceGoodsDomain){
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",channelCode,tenantCode));
        if(null!= supQueryResult1 && !ListUtil.isEmpty(supQueryResult1.getList())){
            DisDgoodsReDomain disDgoodsReDomain=supQueryResult1.getList().get(0);
            SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsService.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode",disDgoodsReDomain.getDgoodsCode(),tenantCode));
            if(null!=supQueryResult2 && !ListUtil.isEmpty(supQueryResult2.getList())){
                Map<String, List<String>> map2  = makeScopelist(supQueryResult2.getList());
                if (null != map2 && !map2.isEmpty()) {
                    for (String key : map2.keySet()) {
                        String objValue = (String) BeanUtils.forceGetProperty(rsResourceGoodsDomain, key);
                        if(null==objValue){
                            return false;
                        }
                        if(!map2.get(key).contains(objValue)){
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }else {
                logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
                return false;
            }
        }else {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return false;
        }
    }

    /**
     * 按范围类型分组范围值
     */
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelistReDomain> disDgoodsScopelistList) {

        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelistReDomain disDgoodsScopelist : disDgoodsScopelistList) {
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;

    }

    /**
     * 补充商品渠道信息
     * @param rsResourceGoodsDomain 商品
     */
    protected void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String memberCode = rsResourceGoodsDomain.getMemberCode(); // 渠道原供应商信息
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = getTenantCode(request);
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + 0 + "-" + tenantCode, DisChannel.class);

        if (null == disChannel) {
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + 2 + "-" + tenantCode, DisChannel.class);
        }
        String memberMcode = rsResourceGoodsDomain.getMemberMcode(); // 渠道集团供应商信息
        // 以上都查询不到从集团供应商进行查询
        if (null == disChannel && !memberCode.equals(memberMcode)  && StringUtils.isNotBlank(memberMcode)) {
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-" + 0 + "-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-" + 2 + "-" + tenantCode, DisChannel.class);
            }
        }

        if (null == disChannel) {
            return;
        }
        rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
    }

    private String getShopdeName(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain> qlist = scShopdeService.queryShopdePage(map);
        if (null != qlist && null != qlist.getRows() && !qlist.getRows().isEmpty()) {
            return qlist.getRows().get(0).getShopdeName();
        }
        return userSession.getMerberCompname();
    }
}
