/*
 * Serves the goods-management JSON endpoints for creating, reading, editing, listing, shelving,
 * unshelving, changing state, deleting and bulk-importing goods and their SKUs. Most endpoints
 * check their input and the session. They then either build a query map with the inherited helpers
 * plus fixed filters (order, fuzzy, validFlag, goodsOrigin, dataState) for RsResourceGoodsService
 * or RsSkuService, or hand off to a shared worker such as saveResourceGoodsMain, updateResGooMain,
 * fetchResGoods, cannelGoodsUnified or fetchUpdate. A save always runs in this order: parse, check
 * required data, check numbers, set member fields, set origin by flag, fill the channel, send.
 * Instance state is only the injected services, and each request builds its own maps.
 */
package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsResourceService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import java.util.Collections;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Collectors;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.ReportFormRsDomain;
import cn.com.qj.bff.domain.rs.RsGoodsWhDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import java.util.Date;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;

/**
 * getUserSession, getTenantCode, the query-map builders, logger and htmlIBaseService are used
 * throughout but not declared in this class, so SpringmvcController must supply them. Each
 * endpoint's mapped value is relative to the class-level path, so its full URL is that prefix
 * followed by its own value.
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    /**
     * Prefix for every log key written here. For example, CODE + ".saveResourceGoods" gives
     * "rs.resourceGoods.con.saveResourceGoods". It is never reassigned in this class, so log keys
     * stay stable.
     */
    private static String CODE = "rs.resourceGoods.con";

    /**
     * Channel configuration lookups. getChannel reads the first channel whose memberCcode matches
     * a supplier, and getTreeCodes asks it for a channel code. makeChannel does not use this
     * service; it reads channels from the SupDisUtil cache instead.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Main goods backend. Paged queries, reads by id or code, saves, updates, shelving and
     * unshelving, state changes, deletion and goods-number generation all go through it, so almost
     * every endpoint ends in one of its calls.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    RsResourceService rsResourceService;

    @Autowired
    private UserService userService;
    @Autowired
    private RsGoodsOtherService goodsOtherService;

    @Autowired
    private ScShopdeService scShopdeService;

    @Autowired
    private RsGoodsFilesortService rsGoodsFilesortService;

    /**
     * SKU backend. It serves the number-uniqueness queries in checkSkuNoMain and
     * saveResourceGoodsMain, SKU listings by goods or site channel, lookups by SKU code, and SKU
     * counts for the platform reports.
     */
    @Autowired
    private RsSkuService rsSkuService;

    /**
     * Resolves a pntreeCode to its record. Saving and the older import copy the record's
     * pntreeType into goodsType and its name into pntreeName; the newer import reads the whole
     * list once instead.
     */
    @Autowired
    private RsPntreeService rsPntreeService;

    /**
     * Member price queries. getRsGoodMemPriceReBean keeps only the highest-weighted price found
     * for a goods number, channel and tenant.
     */
    @Autowired
    MpMpriceService mpMpriceService;

    /**
     * Reads a channel's goods-release rule and that rule's scope rows; getDgoodsScopeList uses
     * both to decide whether a supplier's goods may be published.
     */
    @Autowired
    private DisDgoodsService disDgoodsService;

    /**
     * Classtree lookups. They expand a class code to its leaves by parent, match the last path
     * segment by name during imports, and walk three levels by name in getTreeCodes.
     */
    @Autowired
    private RsClasstreeService rsClasstreeService;

    @Autowired
    private RsBrandService rsBrandService;

    @Autowired
    private WlFreightTemService wlFreightTemService;

    /**
     * Spec lookups. It checks one option name against a pntree during imports and releases, and
     * returns the spec group and spec option lists that the newer import preloads.
     */
    @Autowired
    private RsSpecService rsSpecService;

    @Autowired
    private RsGoodsRtagService rsGoodsRtagService;

    /**
     * Member goods classes. getClassMap loads them per member to turn a ">"-separated class-name
     * path into a class code.
     */
    @Autowired
    private RsGoodsClassService rsGoodsClassService;

    /**
     * Warehouse lookups. The imports match warehouses by name, and the code-based fetches fill a
     * warehouse URL on each goods-warehouse link.
     */
    @Autowired
    private WhWarehouseService whWarehouseService;

    /**
     * Promotion lookup by SKU. It is used only when getResourceGoodsInfoBySkuNo prices a single
     * goods fetched by SKU number.
     */
    @Autowired
    private PmPromotionService pmPromotionService;
    /**
     * Reads single SKU attribute records. getSkuOne attaches the first one matching a goods' first
     * SKU.
     */
    @Autowired
    private RsSkuOneService rsSkuOneService;

    /**
     * Supplies the context name that the base controller asks each subclass for. This controller
     * always answers with the same fixed text.
     */
    @Override
    protected String getContext() {
        return "resourceGoods";
    }

    /**
     * Plain goods creation. Both guards repeat checks done inside saveResourceGoodsMain, so the
     * request fails with the same "null" message either way. The default flag keeps any
     * goodsOrigin the payload carries and fills one only when it is blank. The null type lets the
     * platform check in saveResourceGoodsMain decide whose member code the goods gets.
     */
    @ResponseBody
    @RequestMapping(value = "saveResourceGoods.json", name = "增加商品")
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            // 记录日志
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", null);

    }

    /**
     * 商品添加
     */
    @ResponseBody
    @RequestMapping(value = "saveResourceGoodsGift.json", name = "增加商品(赠品)")
    public HtmlJsonReBean saveResourceGoodsGift(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Behaves exactly like saveResourceGoods: same guards, same default flag, same null type.
        // Only the mapped path and its display name differ, so anything that sets gift goods apart
        // must come from fields inside paramStr.
        if (StringUtils.isEmpty(paramStr)) {
            // 记录日志
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", null);
    }

    /**
     * A third path onto the same default save. Nothing here changes the flag or type, so
     * small-sample goods are told apart only by what the payload carries.
     */
    @ResponseBody
    @RequestMapping(value = "saveResourceGoodsSmallKind.json", name = "增加商品（小样）")
    public HtmlJsonReBean saveResourceGoodsSmallKind(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            // 记录日志
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", null);

    }

    /**
     * Physical-goods creation. The "sw" flag makes saveResourceGoodsMain set goodsPro to "21" and
     * goodsOrigin to "8", replacing whatever the payload sent for both, while the null type still
     * leaves the owner to the platform check.
     */
    @ResponseBody
    @RequestMapping(value = "saveMaterialObjectResourceGoods.json", name = "增加实物商品")
    public HtmlJsonReBean saveMaterialObjectResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            // 记录日志
            logger.error(CODE + ".saveMaterialObjectResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveMaterialObjectResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "sw", null);
    }

    /**
     * The three accepted values of the type argument taken by checkSkuNoMain,
     * saveResourceGoodsMain and saveResourceGoods. Each picks whose member code a goods or SKU
     * belongs to: the tenant's platform member, the seller's company, or the logged-in user's
     * pcode. A null or blank type lets checkMemquaPlat decide; any other value is matched by none
     * of the branches.
     */
    private static String TYPE_PLAT = "plat"; //平台
    private static String TYPE_BUS = "bus"; //商家
    private static String TYPE_USER = "user"; //用户

    /**
     * Reports whether a SKU number is free for a member. It returns a plain success bean when
     * free, and an error bean with the "already exists" text when another valid SKU holds the
     * number. skuCode, when given, names the SKU being edited so its own row does not count;
     * channelCode then narrows a clash to one channel. saveResourceGoodsMain calls it once per SKU
     * with only skuNo and type, which is the create case.
     */
    protected HtmlJsonReBean checkSkuNoMain(HttpServletRequest request, String type, String skuNo, String memberCode, String skuCode, String channelCode) {
        if (StringUtils.isBlank(skuNo)) {
            logger.error(CODE + ".checkSkuNoMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".checkSkuNoMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Resolves the owner whose SKU numbers are compared when the caller gives no memberCode.
        // Blank type follows the platform check. plat uses the tenant's member code. bus prefers
        // the company parent code over the user's pcode. user always takes the pcode. Any other
        // type leaves memberCode blank, and the query is sent without an owner value.
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request)){
                    memberCode =  getTeananMemberCode(request);
                }else{
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_PLAT.equals(type)) {
                memberCode =  getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                // 取当前企业
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }
        }
        // 进行商品编码验证
        Map<String, Object> param = getQueryMapParam("skuNo,memberCode,validFlag,tenantCode", skuNo, memberCode, true, tenantCode);
        SupQueryResult<RsSkuReDomain> rsList = rsSkuService.querySkuOnePage(param);
        if(null ==rsList || null ==rsList.getRows() || rsList.getRows().isEmpty()){
            return new HtmlJsonReBean();
        }

        // 判断有效不有效
        boolean flag = false;
        // Edit case. Every live row must be the SKU being edited; rows with dataState -1 are
        // skipped. With a channel, only a different SKU in that same channel clashes; without one,
        // any different SKU clashes. Example: skuNo A1 is held by S9 in channel C1 and by S7 in
        // C2. Editing S9 with channelCode C1 passes, but editing S9 without a channel fails
        // because of S7.
        if (StringUtils.isNotBlank(skuCode)) {
            if (null == channelCode) {
                channelCode = "";
            }
            for (RsSkuReDomain rsSkuReDomain : rsList.getRows()) {
                if(rsSkuReDomain.getDataState().intValue()==-1){
                    continue;
                }
                if (StringUtils.isNotBlank(channelCode)) {
                    if (!skuCode.equals(rsSkuReDomain.getSkuCode())&&channelCode.equals(rsSkuReDomain.getChannelCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                }else{
                    if (!skuCode.equals(rsSkuReDomain.getSkuCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                }

            }
            flag = true;
        }
        // Create case, with no skuCode: any returned row means the number is taken. When the edit
        // branch above runs to the end, flag is true and this test is skipped. This test reads
        // getList, while the empty test above reads getRows.
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            logger.error(CODE + ".checkSkuNoMain", skuNo + "=" + memberCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
        }
        return new HtmlJsonReBean();
    }

    /**
     * 商品保存
     * @param paramStr 参数
     * @param type plat:从平台上传、bus:从商户上传、user：从用户上传
     */
    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark,String flag, String type) {
        // Central save path shared by most create endpoints and by the batch release and BOM
        // imports. Order: parse JSON, check the goods number, required lists and class, fill
        // tenant and goods type, check prices and SKU numbers, fill member fields by type, set
        // origin by flag, mark SKUs, fill the channel, send. Every rejection returns an error bean
        // before the send, so a rejected request writes nothing through this method.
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
        // Parsed with the normal binder, whereas the update path and saveResourceGoodsMainPlus use
        // the non-default binder. The parsed object is used straight away, so paramStr must hold a
        // JSON object.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        // A supplied goods number must be unused across the whole tenant. SKUs are searched by
        // goodsNo and tenant only, with no member filter, so a SKU of any goods already carrying
        // that number blocks the save. A blank number skips the check, and the backend is left to
        // assign or accept it.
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
         // Required data: at least one goods image, at least one SKU, a classtree code, and at
         // least one image on the first SKU. Only the first SKU's images are checked, so later
         // SKUs may arrive without any. Each missing item has its own message, checked in this
         // order.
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
      // Goods type is resolved only when the payload leaves it blank. It starts at "00" and is
      // replaced by the pntree's type when that has one; the lookup also fills pntreeName and
      // rejects an unknown pntreeCode. When the payload already carries a type, none of this runs
      // and pntreeName stays as sent.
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

      // compareTo(ZERO) < 1 holds for zero or negative prices. So for type "00" goods a price of 0
      // or -1 is rejected, 0.01 passes, and a missing price is rejected too. Other goods types
      // skip this check entirely.
      if(("00").equals(rsResourceGoodsDomain.getGoodsType()) && (null==rsResourceGoodsDomain.getPricesetNprice()||rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)<1)){ //类型为00的商品价格须大于0
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
      }

        // Each SKU number must be free for the owner resolved from type. checkSkuNoMain is called
        // with no skuCode, so any existing valid SKU with that number rejects the whole save. For
        // type "00" goods, the same price rule also applies to each SKU. The first failing SKU
        // ends the method, and no goods or SKU is sent.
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

        // Fills the owner (member) and company (member M) fields when no type is given. A platform
        // session saves as the tenant's platform member with goodsClass plat, its name read from
        // userService by code; the company comes from the session parent when present. Other
        // sessions take all four fields from the session pcode and company name.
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
            // With an explicit type: plat always uses the tenant's platform member and class plat,
            // with the session user as company. bus and user both own the goods by the session
            // pcode and use the parent company when one is set. An unrecognised type sets none of
            // these fields and leaves whatever the payload sent.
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
        // Supplier (C) fields default to the owner when the payload sends no supplier code, so the
        // replace and gys branches always see a supplier code. replace still needs a non-blank
        // supplier name; after this copy that fails only if a code was sent without a name, or the
        // owner name itself is blank.
        if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // flag picks the goods origin code, overriding the payload; sw and mz also set goodsPro.
        // replace and gys also require that the supplier has a channel and that the goods fits
        // that channel's scope rules. default fills an origin only when none was sent. Every
        // caller in this class passes a literal flag, and a switch on a String needs it non-null.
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
            // Used by saveResGoodsReplace, where the platform publishes on behalf of a supplier
            // named in the payload. Example: supplier S1's channel scope allows brandCode B1 only;
            // a payload with brandCode B2 is rejected with the scope message, and nothing is
            // saved.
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
                // Supplier self-publish. It runs the same channel and scope checks as replace but
                // without the explicit name check, because the supplier code was defaulted above
                // when missing.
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
            // Any other flag leaves goodsOrigin and goodsPro exactly as the payload sent them.
            default:
                break;
        }
        // Every SKU is marked goodsClass plat whatever the type, even when the goods itself was
        // given no class by the branches above.
        rsResourceGoodsDomain.getRsSkuDomainList().forEach(x -> x.setGoodsClass("plat"));
        //填充商品渠道
        makeChannel(rsResourceGoodsDomain, request);
        HtmlJsonReBean htmlJsonReBean;
        // A payload with dataOpbillstate 1 goes through the batch pass call as a one-element list;
        // any other value or none uses the normal save call. The null check comes first because
        // the Integer is unboxed for the comparison.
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
        // Returns the first channel whose memberCcode equals the given code in the tenant, or null
        // when the query returns nothing. Callers treat null as "supplier has no channel" and
        // reject the save.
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
        // Scope check for replace and gys saves. It takes the first goods-release rule of the
        // channel, loads that rule's scope rows, groups them by type, and requires that, for every
        // type, the goods property named by the type holds one of the listed values. No rule, no
        // scope rows, a null property or an unlisted value all give false.
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsService.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",channelCode,tenantCode));
        if(null!= supQueryResult1 && !ListUtil.isEmpty(supQueryResult1.getList())){
            DisDgoodsReDomain disDgoodsReDomain=supQueryResult1.getList().get(0);
            SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsService.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode",disDgoodsReDomain.getDgoodsCode(),tenantCode));
            if(null!=supQueryResult2 && !ListUtil.isEmpty(supQueryResult2.getList())){
                Map<String, List<String>> map2  = makeScopelist(supQueryResult2.getList());
                if (null != map2 && !map2.isEmpty()) {
                    for (String key : map2.keySet()) {
                        // Each scope type is used as a bean property name on the goods and cast to
                        // String, so a type naming a non-String property fails the cast. Example:
                        // rows (brandCode,B1), (brandCode,B2), (classtreeCode,C5) give
                        // {brandCode:[B1,B2], classtreeCode:[C5]}. A goods with brandCode B2 and
                        // classtreeCode C5 passes; brandCode B3 fails.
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

        // Groups scope values by scope type, keeping their order and any duplicates. It returns
        // null for a null or empty input, which the caller's null-or-empty test then treats as a
        // failed scope.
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
        // Fills channelCode and channelName from cached DisChannel entries. It tries the owner
        // code with suffix 0, then with 2, then the company code (memberMcode) the same two ways
        // when that is set and differs from the owner. Example: owner M1, company G1, tenant T
        // tries M1-0-T, M1-2-T, G1-0-T, G1-2-T and stops at the first hit. No hit, a blank owner
        // or a null argument leaves the channel fields as sent.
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

    /**
     * Display name for the session's member: the name of the first shop found for its pcode and
     * tenant, falling back to the session company name when no shop exists. A null session gives
     * null.
     */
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

    /**
     * 按ID获取商品，并补充关联商品信息，sku 未设置关联时使用商品的关联列表
     *
     * @param goodsId
     * @return
     */
    private RsResourceGoodsReDomain fetchResGoods(String goodsId) {
        // Loads a goods by numeric id and enriches it. Each relation gets its related goods loaded
        // by code, and each SKU without a relation list of its own receives the goods-level list.
        // goodsId must parse as an Integer, otherwise Integer.valueOf throws; a blank id returns
        // null before that.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoods(Integer.valueOf(goodsId));
        if (null != rsResourceGoodsReDomain) {
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
                // One map is reused for all relation lookups, with goodsCode overwritten before
                // each call. The tenant used is the loaded goods' own tenant, not the request's.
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
            // Runs after the relation loop, so SKUs receive the already enriched list. It is the
            // same list object, not a copy, so a change made through one SKU shows on the goods
            // and on every other SKU that inherited it.
            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                rsResourceGoodsReDomain.getRsSkuDomainList().forEach(x -> {
                    if (null == x.getRsGoodsRelDomainList()) x.setRsGoodsRelDomainList(rsResourceGoodsReDomain.getRsGoodsRelDomainList());
                });
            }
        }
        return rsResourceGoodsReDomain;
    }

    /**
     * This and the following get endpoints, down to getResGoodsFromGysEdit, all return
     * fetchResGoods(goodsId) unchanged. They differ only in mapped path and display name, so a
     * change to what they return belongs in fetchResGoods.
     */
    @RequestMapping(value = "getResourceGoods.json", name = "获取商品信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoods(String goodsId) {
        return fetchResGoods(goodsId);
    }

    @RequestMapping(value = "getResourceGoodsForAt.json", name = "获取商品信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsForAt(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 平台获取商品
    @RequestMapping(value = "getResourceGoodsPass.json", name = "获取商品信息--平台")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsPalt(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 获取商品关联平台门店
    @RequestMapping(value = "getResourceGoodsPassStore.json", name = "获取商品信息--平台门店")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsPassStore(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 获取平台第三方商品
    @RequestMapping(value = "getResourceGoodsPassSStore.json", name = "获取商品信息--平台门店第三方")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsPassSStore(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 获取商品关联门店
    @RequestMapping(value = "getResourceGoodsStore.json", name = "获取商品信息--门店")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsStore(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 获取门店第三方商品
    @RequestMapping(value = "getResourceGoodsSStore.json", name = "获取商品信息--门店第三方")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGgetResourceGoodsSStoreoodsPalt(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 获取母子商品
    @RequestMapping(value = "getResourceGoodsMz.json", name = "获取母子商品信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsMz(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 平台获取商品
    @RequestMapping(value = "getResGoodsForPla.json", name = "获取商品信息-平台商品页")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsForPla(String goodsId) {
        return fetchResGoods(goodsId);
    }


    // 待上架获取商品
    @RequestMapping(value = "getResGoodsNotOnShelf.json", name = "获取商品信息-待上架商品页")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsNotOnShelf(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 福点编辑获取商品
    @RequestMapping(value = "getResGoodsFromFdEdit.json", name = "获取商品信息-福点")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromFdEdit(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 编辑获取虚拟商品
    @RequestMapping(value = "getResGoodsFromXnEdit.json", name = "获取商品信息-虚拟")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromXnEdit(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 编辑获取套餐商品
    @RequestMapping(value = "getResGoodsFromTcEdit.json", name = "获取商品信息-套餐编辑")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromTcEdit(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 供应商编辑获取商品
    @RequestMapping(value = "getResGoodsFromGysEdit.json", name = "获取商品信息-供应商编辑")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromGysEdit(String goodsId) {
        return fetchResGoods(goodsId);
    }

    // 更新商品
    @RequestMapping(value = "updateResourceGoods.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoods(HttpServletRequest request, String paramStr,String goodsRemark) {
        // This and the following update endpoints, down to updateResGooFromTcEdit, pass the
        // request tenant and raw parameters to updateResGooMain and add no checks of their own.
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    @RequestMapping(value = "updateResourceGoodsOl.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsOl(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    @RequestMapping(value = "updateResourceGoodsForAt.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForAt(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新平台商品
    @RequestMapping(value = "updateResourceGoodsPass.json", name = "更新商品--平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPass(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新平台门店商品
    @RequestMapping(value = "updateResourceGoodsPassStore.json", name = "更新商品--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPassStore(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新平台第三方商品
    @RequestMapping(value = "updateResourceGoodsPassSStore.json", name = "更新商品--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPassSStore(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新门店商品
    @RequestMapping(value = "updateResourceGoodsStore.json", name = "更新商品--门店")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStore(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新门店第三方商品
    @RequestMapping(value = "updateResourceGoodsSStore.json", name = "更新商品--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSStore(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新母子商品
    @RequestMapping(value = "updateResourceGoodsMz.json", name = "更新母子商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMz(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新平台商品
    @RequestMapping(value = "updateResGoodsForPla.json", name = "更新商品-平台商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsForPla(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 更新待上架商品
    @RequestMapping(value = "updateResGoodsNotOnShelf.json", name = "更新商品-待上架商品页")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsNotOnShelf(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 供应商修改
    @RequestMapping(value = "updateResGoodsGys.json", name = "更新商品-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsGys(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 福点编辑修改
    @RequestMapping(value = "updateResGoodsFromFdEdit.json", name = "更新商品-福点编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromFdEdit(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 虚拟编辑修改
    @RequestMapping(value = "updateResGoodsFromXnEdit.json", name = "更新商品-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromXnEdit(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    // 套餐编辑修改
    @RequestMapping(value = "updateResGooFromTcEdit.json", name = "更新商品-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGooFromTcEdit(HttpServletRequest request, String paramStr,String goodsRemark) {
        return updateResGooMain(request,getTenantCode(request),paramStr,goodsRemark);
    }

    /**
     * Shared update worker. Unlike saving, it requires a SKU list up front, sets no goods type,
     * origin or channel, and checks no numbers or prices. It copies each SKU's quantity and weight
     * into the supply fields, builds the shared SKU attribute record, checks files and class,
     * defaults owner fields, and sends the update.
     */
    private HtmlJsonReBean updateResGooMain(HttpServletRequest request, String tenantCode, String paramStr,String goodsRemark){
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Non-default binder, unlike saveResourceGoodsMain's normal binder. The null check covers
        // JSON that yields no object, and the empty-list check rejects an update without SKUs
        // before anything else runs.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            logger.error(CODE + ".updateResourceGoods", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Supply quantity and weight mirror the edited values. For example, a SKU with goodsNum 5
        // and goodsWeight 2.5 is sent with goodsSupplynum 5 and goodsSupplyweight 2.5, whatever
        // supply values the payload carried.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
        }
        // Runs before the tenant, owner code and owner name defaults below are applied, so the
        // attribute record built there takes those fields exactly as the payload sent them.
        makeGoodsSkuOne(rsResourceGoodsDomain);

        // Files are required unless fileFlg is set. A non-blank fileFlg lets an edit go through
        // with an empty or missing goods image list, so a page can save other fields without
        // resending images.
        if ((null != rsResourceGoodsDomain.getRsGoodsFileDomainList() && rsResourceGoodsDomain.getRsGoodsFileDomainList().size() != 0) || !StringUtils.isBlank(rsResourceGoodsDomain.getFileFlg())) {
            if (null != rsResourceGoodsDomain.getRsSkuDomainList() && rsResourceGoodsDomain.getRsSkuDomainList().size() != 0) {
                if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
                    logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
                }
                // The owner code falls back to the session pcode, and the owner name to the
                // session's shop name from getShopdeName, only when the payload leaves them blank.
                // An edit that sends an owner never has it replaced.
                if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCode())) {
                    rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                }
                if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberName())) {
                    rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
                }
                rsResourceGoodsDomain.setTenantCode(tenantCode);
                rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
                return rsResourceGoodsService.sendUpdateResourceGoods(rsResourceGoodsDomain);
            } else {
                logger.error(CODE + ".updateResourceGoods.skuList", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
            }
        } else {
            logger.error(CODE + ".updateResourceGoods.fileList", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain.getRsGoodsFileDomainList()));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
    }

    /**
     * 生成商品信息sku 属性
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSkuOne(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // If the first SKU has no attribute record, builds one from goods-level fields and assigns
        // that single instance to every SKU, replacing records other SKUs carried. If the first
        // SKU already has one, nothing changes. Example: three SKUs whose first lacks a record end
        // up sharing one new record. The list must be non-empty, which updateResGooMain ensures.
        if (rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain() == null){
            RsSkuOneDomain rsSkuOneDomain = new RsSkuOneDomain();
            rsSkuOneDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSkuOneDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
            rsSkuOneDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuOneDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            rsSkuOneDomain.setSkuOneMinx(rsResourceGoodsDomain.getGoodsMinnum());
            rsSkuOneDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsSkuOneDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsSkuOneDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setRsSkuOneDomain(rsSkuOneDomain);
            }
        }
    }

    // 删除商品
    @RequestMapping(value = "deleteResourceGoods.json", name = "删除商品")
    @ResponseBody
    public HtmlJsonReBean deleteResourceGoods(String goodsId) {
        // Physical deletion by numeric id through sendDeleteGoodsById, unlike the batch endpoints
        // further down, which only set the state to -1. goodsId must parse as an Integer.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    // 商品查询
    @RequestMapping(value = "queryResourceGoodsPage.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
        // Member-scoped goods page for origin "0" and valid goods. Ordering is always on. Fuzzy
        // matching is turned on only when the caller sent no fuzzy value, so an explicit caller
        // value is kept.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            if (null == param.get("fuzzy") || StringUtils.isBlank(param.get("fuzzy").toString())) param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    // 福点发布商品查询
    @RequestMapping(value = "queryResGoodsFromFdRel.json", name = "查询商品分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdRel(HttpServletRequest request) {
        // Same member scope but origin "10", with fuzzy matching forced on and valid goods only.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "10");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    // 虚拟商品查询
    @RequestMapping(value = "queryResGoodsFromXnRel.json", name = "查询商品分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnRel(HttpServletRequest request) {
        // Origin "0" with goodsType "07". validFlag is not set here, unlike the neighbouring
        // lists, so invalid goods are not filtered out by this map.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "07");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    // 编辑虚拟商品查询
    @RequestMapping(value = "queryResGoodsFromXnEdit.json", name = "查询商品分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnEdit(HttpServletRequest request) {
        // Member-scoped page with ordering and fuzzy matching only. No origin or validity filter
        // is added, so the request parameters decide the rest. The Fd edit, Tc edit and Qy lists
        // build the same map.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    // 福点编辑商品查询
    @RequestMapping(value = "queryResGoodsFromFdEdit.json", name = "查询商品分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsFromXn.json", name = "查询商品分页列表-虚拟")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromXn(HttpServletRequest request) {

        // Member-scoped valid goods with origin "0"; the next list uses origin "10" the same way.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");//0为虚拟
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsFromFd.json", name = "查询商品分页列表-福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromFd(HttpServletRequest request) {

        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "10");//10为福点
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsFromTc.json", name = "查询商品分页列表-套餐")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromTc(HttpServletRequest request) {

        // Uses the platform member scope from getPlatMemberCodeQueryMapParams instead of the
        // user's own, and returns valid goods with origin "8".
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");//8为套餐
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGooFromTcEdit.json", name = "查询商品分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGooFromTcEdit(HttpServletRequest request) {

        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGoodsFromRepRel.json", name = "推荐商品-平台代发")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromRepRel(HttpServletRequest request) {

        // Member-scoped valid goods with origin "0", the same filters as queryResourceGoodsPage
        // except that fuzzy matching is always forced on.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageByPlant.json", name = "平台查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageByPlant(HttpServletRequest request) {
        // Tenant-wide page. assemMapParam adds no member scope, and no origin or validity filter
        // is added here.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGoodsPageByMemCode.json", name = "商品分页列表-根据当前用户查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCode(HttpServletRequest request) {
        // queryResGoodsPage, queryResGoodsPageGift and queryResGoodsPageSmallKind use the same
        // worker, so all four return the member's valid goods filtered only by the request's own
        // parameters.
        return this.queryResGoodsPageByMemCodeCom(request);
    }

    @RequestMapping(value = "queryResGoodsPage.json", name = "商品分页列表-根据当前用户查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPage(HttpServletRequest request) {
        return this.queryResGoodsPageByMemCodeCom(request);
    }

    @RequestMapping(value = "queryResGoodsPageGift.json", name = "商品分页列表-根据当前用户查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageGift(HttpServletRequest request) {
        return this.queryResGoodsPageByMemCodeCom(request);
    }

    @RequestMapping(value = "queryResGoodsPageSmallKind.json", name = "商品分页列表-根据当前用户查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageSmallKind(HttpServletRequest request) {
        return this.queryResGoodsPageByMemCodeCom(request);
    }

    /**
     * Member-scoped valid goods with ordering and fuzzy matching; the four endpoints above add
     * nothing else.
     */
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }


    @RequestMapping(value = "queryResGoodsPageByMemCodeForAt.json", name = "商品分页列表-根据当前用户查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAt(HttpServletRequest request) {
        return this.queryResGoodsPageByMemCodeForAtCom(request);
    }


    @RequestMapping(value = "queryResGoodsAtPageByMemCodeForPlat.json", name = "商品分页列表-根据平台查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsAtPageByMemCodeForPlat(HttpServletRequest request) {
        // Tenant-wide bidding list: origin "19", valid goods only, ordered newest first by
        // GOODS_ID.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "GOODS_ID DESC");
            param.put("fuzzy", true);
        }
        param.put("validFlag", true);
        param.put("goodsOrigin", "19");
        String ginfo = (String) param.get("ginfoCode");
        // A ginfoCode of "Deal" is not sent as such; it is swapped for goodsOrdnumMin 0. Any other
        // ginfoCode value passes through unchanged.
        if ("Deal".equals(ginfo)) {
            param.remove("ginfoCode");
            param.put("goodsOrdnumMin", 0);
        }


        // A classtreeCode is widened to the leaf codes under it, as a comma-separated list from
        // makeRsClasstreeListToStr. When the tree yields nothing, the original code is kept, so a
        // leaf class still filters by itself.
        String classCodeAll = (String) param.get("classtreeCode");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            if (StringUtils.isBlank(classtreeCode)) {
                classtreeCode = classCodeAll;

            }
            logger.info(CODE + "queryResGoodsAtPageByMemCodeForPlat.json===", classtreeCode);
            param.put("classtreeCode", classtreeCode);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * Flattens a class tree into comma-separated leaf codes. A node with children contributes only
     * its descendants' leaves, never its own code. Example: [A with children B and C, then D]
     * gives "B,C" from the recursion, then "B,C,D". An empty or null list gives null.
     */
    private String makeRsClasstreeListToStr(List<RsClasstreeReDomain> rsClasstreeList) {
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        String codeStr = "";
        String nextcodeStr = "";
        for (RsClasstreeReDomain rsClasstreeReDomain : rsClasstreeList) {
            if (StringUtils.isNotBlank(codeStr)) {
                codeStr += ",";
            }
            if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                nextcodeStr = makeRsClasstreeListToStr(rsClasstreeReDomain.getChildList());
                if (StringUtils.isNotBlank(nextcodeStr)) {
                    codeStr += nextcodeStr;
                }
                continue;
            }
            codeStr += rsClasstreeReDomain.getClasstreeCode();
        }
        return codeStr;
    }

    /**
     * Goods for which the current merchant is the supplier (memberCcode from getMerchantCode),
     * origin "19", valid only. The merchant filter replaces any memberCcode the request sent.
     */
    private SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForAtCom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", this.getMerchantCode(request));
        param.put("validFlag", true);
        param.put("goodsOrigin", "19");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGoodsPageByMzCode.json", name = "商品分页列表-母子")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMzCode(HttpServletRequest request) {

        // Member-scoped valid goods with goodsPro "3", the value the mz save flag writes.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("validFlag", true);
        param.put("goodsPro", "3");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGoodsFromQy.json", name = "查询商品分页列表-权益")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromQy(HttpServletRequest request) {

        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResGoodsFromYy.json", name = "查询商品分页列表-运营端频道管理")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsFromYy(HttpServletRequest request) {

        // Turns a member-scoped goods page into a flat SKU list. For each goods on the page it
        // fetches that goods' SKUs by code and tenant and appends them. List and rows both hold
        // the SKU list and total is its size, so paging applies to goods, not SKUs. Example: 2
        // goods with 3 and 4 SKUs give 7 rows and total 7. No goods gives null.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            List<RsSkuReDomain> rsSkuReDomains = new ArrayList<>();
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
                SupQueryResult<RsSkuReDomain> supQueryResult1 = rsSkuService.querySkuPage(map);
                if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                    rsSkuReDomains.addAll(supQueryResult1.getList());
                }
            }
            SupQueryResult<RsSkuReDomain> reDomainSupQueryResult = new SupQueryResult<>();
            reDomainSupQueryResult.setList(rsSkuReDomains);
            reDomainSupQueryResult.setRows(rsSkuReDomains);
            reDomainSupQueryResult.setTotal(rsSkuReDomains.size());
            return reDomainSupQueryResult;
        }
        return null;
    }

    @RequestMapping(value = "updateResourceGoodsState.json", name = "更新商品状态")
    @ResponseBody

    public HtmlJsonReBean updateResourceGoodsState(String goodsId, Integer dataState, Integer oldDataState) {
        // Single-goods state change. goodsId must parse as an Integer, and dataState and
        // oldDataState are forwarded unchanged, so any check of the transition is left to the
        // service.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }


        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "updateAuditResourcePass.json", name = "商品上架(审核后)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {

        // updateAuditResPassForNotAudit shares this worker. Both send one batch audit-pass call
        // for a comma-separated id list.
        return updateAuditResourcePassMain(goodsIdStr);
    }



    @RequestMapping(value = "updateAuditResPassForNotAudit.json", name = "商品上架(审核后)-待审核商品页")
    @ResponseBody
    public HtmlJsonReBean updateAuditResPassForNotAudit(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);
    }

    /**
     * Rejects a blank string first, so split never runs on null. The parsed ids go to
     * sendUpdateAuditResourcePass in one call.
     */
    private HtmlJsonReBean updateAuditResourcePassMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "商品上架(审核不通过)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        // Batch audit rejection for a comma-separated id list, shaped like
        // updateAuditResourcePassMain but calling sendUpdateAuditResourceNoPass.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourceNoPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody

    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request, String goodsCodeStr) {

        // Warns before deletion. As soon as any listed goods code is used as a related goods
        // (goodsRelGcode) in the tenant, it returns an error bean carrying a confirmation
        // question; when none is, it returns success. Codes after the first referenced one are not
        // checked.
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE + ".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for (String goodsCode : goodsCodeList) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsRelGcode", goodsCode);
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherService.queryGoodsRelPage(map);
            if (null != goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已被关联， 确认删除？");
            }
        }
        return new HtmlJsonReBean();
    }


    /**
     * Splits on commas without trimming, so "G1, G2" gives "G1" and " G2", and the second would
     * not match a stored code in checkGoodsRel.
     */
    private List<String> getGoodsCodeList(String goodsCodeStr) {
        String[] codeStr = goodsCodeStr.split(",");
        List<String> goodsCodeList = new ArrayList<>();
        for (String code : codeStr) {
            goodsCodeList.add(code);
        }
        return goodsCodeList;
    }

    @RequestMapping(value = "updateCannelResourceList.json", name = "商品下架")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceList(String goodsIdStr) {
        // This and the other unshelve endpoints, down to updateCannelResListForMem, pass the raw
        // id string to cannelGoodsUnified; only path and display name differ.
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaas.json", name = "商品下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaas(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForStore.json", name = "商品下架--平台查看门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourcePaasForSStore.json", name = "商品下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourcePaasForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForStore.json", name = "商品下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResourceForSStore.json", name = "商品下架--门店查看第三方")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceForSStore(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForSup.json", name = "商品下架-供应商商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForSup(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromXn.json", name = "商品下架-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromXn(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromTc.json", name = "商品下架-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromTc(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromFd.json", name = "商品下架-福点")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromFd(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updatePlatformResourceList.json", name = "平台商品下架")
    @ResponseBody
    public HtmlJsonReBean updatePlatformResourceList(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListFromSjPag.json", name = "商品下架-上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromSj(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateCannelResListForMem.json", name = "商品下架-商家商品页")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListForMem(String goodsIdStr) {
        return cannelGoodsUnified(goodsIdStr);
    }

    /**
     * Rejects blank input, then sends the parsed id list to sendUpdateSoldOutGoods in one call and
     * returns the service's bean as is.
     */
    private HtmlJsonReBean cannelGoodsUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".cannelGoodsUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateAhResource.json", name = "商品审核")
    @ResponseBody
    public HtmlJsonReBean updateAhResource(String goodsIdStr) {
        // updateAhResourceForSup shares this worker; both submit the listed goods through
        // sendUpdateAuditResource.
        return updateAhResourceMain(goodsIdStr);
    }

    @RequestMapping(value = "updateAhResourceForSup.json", name = "商品审核-供应商")
    @ResponseBody
    public HtmlJsonReBean updateAhResourceForSup(String goodsIdStr) {
        return updateAhResourceMain(goodsIdStr);
    }

    /**
     * Parses the comma-separated ids and submits them for audit in a single call. The service's
     * bean is returned unchanged, so success or failure is decided there.
     */
    private HtmlJsonReBean updateAhResourceMain(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;

        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        htmlJsonReBean = rsResourceGoodsService.sendUpdateAuditResource(goodsIdList);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateAuditOrCannel.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannel(String goodsIdStr, String flag) {
        // All seven shelve-or-unshelve endpoints here share updateAuditOrCannels and differ only
        // in path.
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelOl.json", name = "挂牌上架or下架")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelOl(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPass.json", name = "挂牌上架or下架--平台")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPass(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassStore.json", name = "挂牌上架or下架--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelPassSStore.json", name = "挂牌上架or下架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelPassSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelStore.json", name = "挂牌上架or下架--门店")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    @RequestMapping(value = "updateAuditOrCannelSStore.json", name = "挂牌上架or下架--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateAuditOrCannelSStore(String goodsIdStr, String flag) {
        return updateAuditOrCannels(goodsIdStr, flag);
    }

    /**
     * flag "1" shelves and "0" unshelves the listed goods. Any other non-blank flag returns the
     * parameter error without calling the service; for example, flag "2" with ids "4,5" changes
     * nothing.
     */
    private HtmlJsonReBean updateAuditOrCannels(String goodsIdStr, String flag) {
        if (StringUtils.isBlank(goodsIdStr) || StringUtils.isBlank(flag)) {
            logger.error(CODE + ".updateAhAndAuditResPassUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //1 上架
        if ("1".equals(flag)) {
            return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
        } else if ("0".equals(flag)) {
            //下架
            return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
    }

    @RequestMapping(value = "updateAhAndAuditResourcePass.json", name = "商品上架(免审核)")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePass(String goodsIdStr) {
        // Shelves through sendUpdateShelveGoods without the blank guard used elsewhere, so
        // goodsIdStr must already be a comma list of integers. The store and platform variants
        // that follow do the same.
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }



    @RequestMapping(value = "updateStoreResourcesPassForStore.json", name = "商品上架(免审核)--平台看门店")
    @ResponseBody
    public HtmlJsonReBean updateStoreResourcesPassForStore(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateStoreResourcesPassForSStore.json", name = "商品上架(免审核)--平台看第三方门店")
    @ResponseBody
    public HtmlJsonReBean updateStoreResourcesPassForSStore(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateStoreResourcesForStore.json", name = "商品上架(免审核)--门店")
    @ResponseBody
    public HtmlJsonReBean updateStoreResourcesForStore(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateStoreResourcesForSStore.json", name = "商品上架(免审核)--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateStoreResourcesForSStore(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }



    @RequestMapping(value = "updateStoreResourcesPass.json", name = "商品上架(免审核)--平台")
    @ResponseBody
    public HtmlJsonReBean updateStoreResourcesPass(String goodsIdStr) {
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    @RequestMapping(value = "updateAhAndAuditResourcePassGys.json", name = "商品上架(免审核)-供应商")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePassGys(String goodsIdStr) {
        // This endpoint and the variants down to updateAhAndAuditResPassFromDsjPag call
        // updateAhAndAuditResPassUnified. That worker uses the audit-pass call, not
        // sendUpdateShelveGoods.
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromPla.json", name = "商品上架(免审核)-平台")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromPla(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromXn.json", name = "商品上架(免审核)-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromXn(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromTc.json", name = "商品上架(免审核)-套餐")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromTc(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromMz.json", name = "商品上架(免审核)-母子")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromMz(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromFd.json", name = "商品上架(免审核)-福点")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromFd(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }

    @RequestMapping(value = "updateAhAndAuditResPassFromDsjPag.json", name = "商品上架(免审核)-待上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromDsjPag(String goodsIdStr) {
        return updateAhAndAuditResPassUnified(goodsIdStr);
    }


    /**
     * Rejects blank input, then sends the parsed ids to sendUpdateAuditResourcePass in one call.
     */
    private HtmlJsonReBean updateAhAndAuditResPassUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = this.getGoodsIdList(goodsIdStr);
        return rsResourceGoodsService.sendUpdateAuditResourcePass(goodsIdList);
    }


	@RequestMapping(value = "batchDeleteResourceGoods.json", name = "删除商品(逻辑删除)")
	@ResponseBody
	public HtmlJsonReBean batchDeleteResourceGoods(String goodsIdStr) {
        // All logical-delete endpoints, down to batchDelResGoodsForPla, share
        // batchDeleteResourceUnified.
        return batchDeleteResourceUnified(goodsIdStr);
	}

    @RequestMapping(value = "batchDeleteResourceGoodsForAt.json", name = "删除商品(逻辑删除)--竞价")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsForAt(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceGoodsPass.json", name = "删除商品(逻辑删除)--平台")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsPalt(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }


    @RequestMapping(value = "batchDeleteResourceGoodsPassForeStore.json", name = "删除商品(逻辑删除)--平台看门店")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsPassForeStore(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceGoodsPassForSStore.json", name = "删除商品(逻辑删除)--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsPassForSStore(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceGoodsForStore.json", name = "删除商品(逻辑删除)--门店")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsForStore(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceGoodsForSStore.json", name = "删除商品(逻辑删除)--门店第三方")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsForSStore(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResourceGoodsMz.json", name = "删除商品(逻辑删除)-母子")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoodsMz(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResGoodsFromXn.json", name = "删除商品(逻辑删除)-虚拟")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromXn(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResGoodsFromTc.json", name = "删除商品(逻辑删除)-套餐")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromTc(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResGoodsFromFd.json", name = "删除商品(逻辑删除)-福点")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromFd(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDeleteResGoodsGys.json", name = "删除商品(逻辑删除)-供应商")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsGys(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    @RequestMapping(value = "batchDelResGoodsForPla.json", name = "删除商品(逻辑删除)平台商品页")
    @ResponseBody
    public HtmlJsonReBean batchDelResGoodsForPla(String goodsIdStr) {
        return batchDeleteResourceUnified(goodsIdStr);
    }

    /**
     * Logical delete. For each id in order it loads the goods: a goods with a blank ginfoCode is
     * moved from state 0 to -1, and one with any ginfoCode stops the loop with an error. Updates
     * already made are kept, so "5,6,7" where 6 has a ginfoCode leaves 5 deleted and 7 untouched.
     * The Deal code has its own message.
     */
    private HtmlJsonReBean batchDeleteResourceUnified(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResourceUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = this.getGoodsIdList(goodsIdStr);
        for(Integer goodsId:goodsIdList){
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsService.getResourceGoods(goodsId);
            if(StringUtils.isBlank(resourceGoods.getGinfoCode())){
                rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, -1, 0);
            }else {
                if(resourceGoods.getGinfoCode().equals("Deal")){
                    return new HtmlJsonReBean("error","不能删除！");
                }else {
                    return new HtmlJsonReBean("error","占用的不能删除！");
                }
            }

        }
        return new HtmlJsonReBean();
    }



    /**
     * 校验商品编号是否已存在
     */
    @RequestMapping(value = "checkGoodsNo.json", name = "校验商品编号是否存在")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String goodsNo, String goodsCode) {
        // All goods-number check endpoints, down to checkGoodsNoFromRepRel, call checkGoodsNoMain
        // with the merchant code taken from the request.
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromXnRel.json", name = "校验商品编号是否存在-虚拟发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromXnEdit.json", name = "校验商品编号是否存在-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromFdRel.json", name = "校验商品编号是否存在-福点发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromFdEdit.json", name = "校验商品编号是否存在-福点编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoTcEdit.json", name = "校验商品编号是否存在-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoTcEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoGysEdit.json", name = "校验商品编号是否存在-供应商编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoGysEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromRepRel.json", name = "校验商品编号是否存在-平台代发")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromRepRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * 检测商品编号
     * @param goodsNo
     * @return
     */
    private HtmlJsonReBean checkGoodsNoMain(String memberCode,String goodsNo,String goodsCode){
        // Goods-number counterpart of checkSkuNoMain, scoped to one member and valid goods. With
        // goodsCode (an edit), the number is free only if every row found is that goods; without
        // it, any row means the number is taken. A blank number is an error, and no rows means
        // free. The imports pass a null goodsCode, so any existing goods with the number stops
        // them.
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
        // Parses every comma-separated piece with Integer.parseInt, so "3,8" gives [3, 8]. split
        // drops trailing empty pieces, so "3,8," also works, but "3,,8" or "3, 8" throws
        // NumberFormatException and the request fails.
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
        // Spring binds request parameters onto a new RsSkuReDomain argument. The tenant is then
        // taken from the request, replacing any tenantCode parameter. The Fd and Xn variants below
        // behave identically apart from their log keys.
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
        // Lists a class's goods with up to three images each, chosen through the file-sort setup
        // of each goods' pntree. A blank class or an empty page returns an error bean with the
        // no-data message.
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
            // File sorts are read in GOODS_FILE_NO order, and only sorts with a positive minimum
            // count are used. The first sort that yields files contributes just its first image;
            // later sorts add images until three are held. Example: sort S1 has f1,f2 and S2 has
            // g1,g2,g3, giving f1,g1,g2.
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
                // Goods are added only when their pntree has file sorts. Goods without sorts are
                // left out of the response entirely, even when they have images.
                resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
                resourceGoodsReDomainList.add(resourceGoodsReDomain);
            }

        }
        // An empty list still returns a success bean here, unlike the earlier no-goods case, which
        // returns an error.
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
        // Platform publishing on a supplier's behalf. It saves with flag replace and type bus, so
        // the supplier code and name must be in the payload and the goods must fit that supplier's
        // channel scope.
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
        // Supplier self-publishing. It saves with flag gys and type bus, so the goods is owned by
        // the session's member and must fit the channel scope of its supplier code.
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
        // Member-scoped goods with origin "6", the code written by the gys and replace flags. The
        // three lists after it add dataState 0, 1 and 2 to the same filter.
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
        // Platform list with special handling of dataState. A dataState of "1" drops the member
        // filter and limits the list to origin "6". The first test drops the member filter only
        // for a value that is present but blank; an absent key becomes the text "null" through
        // String.valueOf, which is not blank, so the member filter stays.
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
        // Member-scoped goods with origin "12"; no validity filter is added.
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
        // Tenant-wide, with no member filter: origin "6" goods in dataState 1.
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
        // Member-scoped goods in dataState 0. The next three lists use 2, -1 and 3 the same way,
        // and none of them adds an origin filter.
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
        // This endpoint and the state endpoints after it, except the Dsj batch one, call
        // fetchUpdate with the id and both states unchanged; request parameters other than those
        // are not read.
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
        // Accepts one id or a comma list. For a list, fetchUpdate runs per id in order, and the
        // first result with sysRecode "error" stops the loop with a generic error; updates already
        // made stay. On success the last id's bean is returned. Example: "4,5,6" failing at 5
        // changes 4 only.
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

	@RequestMapping(value = "updateResourceGoodsStatePtYsj.json",name="更新商品状态-平台-已上架")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}
	@RequestMapping(value = "updateResourceGoodsStatePtTy.json",name="更新商品状态-平台-停用")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}
	@RequestMapping(value = "updateResGoodsStateNotOnShelf.json",name="更新商品状态-待上架商品页")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsStateNotOnShelf(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}

	/**
	 * Rejects a blank id, then sends a single state change. goodsId must parse as an Integer, and
	 * both states are forwarded as given.
	 */
	public HtmlJsonReBean fetchUpdate(String goodsId, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(goodsId)){
			logger.error(CODE + ".updateResourceGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
	}

	@RequestMapping(value = "saveResourceGoodsTc.json",name="增加套餐商品--平台")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr,String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Package goods saved with flag tc and type plat, so they are owned by the tenant's
		// platform member with origin "8".
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"tc",TYPE_PLAT);
	}



	@RequestMapping(value = "saveResourceGoodsMz.json",name="增加套餐商品--平台")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsMz(HttpServletRequest request, String paramStr,String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Flag mz sets goodsPro "3" and origin "20", and type plat makes the platform member the
		// owner.
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"mz",TYPE_PLAT);
	}

	@RequestMapping(value = "saveResourceGoodsForAt.json",name="增加竞价资源")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsPaasAt(HttpServletRequest request, String paramStr,String goodsRemark,String type) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Flag at sets origin "19". type comes from the request: plat, bus or user pick the owner,
		// blank follows the platform check, and any other value leaves the owner fields as sent.
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"at",type);
	}

	@RequestMapping(value = "saveResGoodsFromFd.json",name="增加套餐商品-福点--平台")
	@ResponseBody
	public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResGoodsFromFd","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResGoodsFromFd","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Flag fd sets origin "10", with the platform member as owner.
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "fd",TYPE_PLAT);
	}

	@RequestMapping(value = "queryResGoodsByDis.json",name="根据站点和租户code查询商品sku-福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request,String tginfoCode) {
		// Delegates to querySKu; queryResGoodsByDisForBus and queryResGoodsForBusByDis below do
		// the same.
		return querySKu(request, tginfoCode);
	}

	/**
	 * Works out a channel code for a site code. It reads the cached site entry keyed
	 * tginfoCode-tenant, and when that entry has no channel but names an app, the cached app
	 * environment keyed tenant-appCode. Returns an empty string when neither yields one, which
	 * callers treat as no channel filter.
	 */
	private String getChannelCode(String tginfoCode,String tenantCode){
		String channelCode="";
		String proappCode = "";
		if(StringUtils.isNotBlank(tginfoCode)){
			CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache",tginfoCode+"-"+tenantCode,CmsTginfo.class);
			if(null!=tginfo){
				channelCode=tginfo.getChannelCode();
				proappCode = tginfo.getProappCode();
			}
		}
		if(StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)){
			TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode+"-"+proappCode,TmProappEnv.class);
			if(null!=tmProappEnv){
				channelCode=tmProappEnv.getChannelCode();
			}
		}
		return channelCode;
	}

	/**
	 * Tenant-wide SKU page with ordering and fuzzy matching, narrowed to the site's channel when
	 * getChannelCode finds one.
	 */
	private SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request,String tginfoCode){
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		return rsSkuService.querySkuPage(param);
	}

	@RequestMapping(value = "queryResGoodsByDisForBus.json",name="根据站点和租户code查询商品sku-福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsByDisForBus(HttpServletRequest request,String tginfoCode) {
		return querySKu(request, tginfoCode);
	}

	@RequestMapping(value = "queryResGoodsForBusByDis.json",name="根据站点和租户code查询商品sku-用于商家")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request,String tginfoCode){
		return querySKu(request,tginfoCode);
	}

	@RequestMapping(value = "querySimpSku.json",name="根据站点和租户code查询商品sku-用于商家")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySimpSku(HttpServletRequest request,String tginfoCode){
		// Same as querySKu but through querySkuOnePage. queryPmSku below is identical apart from
		// logging the map.
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "querySimpSkuForPm.json",name="根据站点和租户code查询商品sku-用于营销")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryPmSku(HttpServletRequest request,String tginfoCode){
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		logger.info("====",param.toString());
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "saveResGoodsFromXn.json",name="增加套餐商品-虚拟--平台")
	@ResponseBody
	public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResGoodsFromXn","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResGoodsFromXn","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Flag xn sets origin "0", with the platform member as owner.
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "xn",TYPE_PLAT);
	}

	@RequestMapping(value = "queryResGoodsFromPtFd.json",name="查询商品分页列表-平台福点")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
		// Tenant-wide goods page with no origin filter; the request parameters decide the rest.
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	@RequestMapping(value = "updateResListFromPtFd.json",name="商品下架-平台福点")
	@ResponseBody
	public HtmlJsonReBean updateResListFromPtFd(String goodsIdStr) {
		if(StringUtils.isBlank(goodsIdStr)){
			logger.error(CODE + ".updateResListFromPtFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
	}

	@RequestMapping(value = "updateCannelSkuList.json", name="sku-撤牌")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkuList(String skuIds) {
		// skuIds is parsed as one Integer, so only a single SKU id is accepted: "3" works, while
		// "3,4" throws NumberFormatException. The other SKU unshelve and shelve endpoints, down to
		// updateAudSkuPassFromFd, follow the same pattern.
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCannelSkudoList.json", name="sku-撤牌接口2")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkudoList(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}
	@RequestMapping(value = "updateCannelSkudoListOl.json", name="sku-撤牌接口2")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkudoListOl(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromTc.json", name="sku-撤牌-套餐")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromTc(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromXn.json", name="sku-撤牌-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromXn(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromFd.json", name="sku-撤牌-福点")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromFd(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuPass.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuPass(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuDataState.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuDataState(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuDataStateOl.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuDataStateOl(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromTc.json", name="sku-挂牌审核通过-套餐")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromTc(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromXn.json", name="sku-挂牌审核通过-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromXn(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromFd.json", name="sku-挂牌审核通过-福点")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromFd(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "queryRtagGoodsPageJdBook.json",name="商品分页列表-JD图书")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJdBook(HttpServletRequest request) {
		// Tenant-wide tagged goods with origin "16"; the next endpoint uses "15". Both parse tags
		// through makeResourceGoodsRtag.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","16");
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPageJd.json",name="商品分页列表-JD特卖")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJd(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","15");
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPagePlat.json",name="平台商品分页列表-带标签")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPagePlat(HttpServletRequest request) {
		// Platform tagged list with the same dataState handling as queryResourceGoodsPt: origin
		// "12" by default, and origin "6" without the member filter for dataState "1".
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","12");
		// without a data state, or with data state 1, the member filter is dropped
		if(StringUtils.isBlank(String.valueOf(param.get("dataState")))){
			param.remove("memberCode");
		}
		if(String.valueOf(param.get("dataState")).equals("1")){
			param.remove("memberCode");
			param.put("goodsOrigin","6");
		}
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPage.json",name="标签商品分页列表")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPage(HttpServletRequest request) {
		// Tenant-wide tagged goods with dataOpbillstate 1 and dataState 2. queryRtagGoods below
		// sends the same filters.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("dataOpbillstate",1);
		param.put("dataState",2);
		return makeResourceGoodsRtag(param);
	}

    @RequestMapping(value = "queryRtagGoods.json", name = "标签商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //添加只查读取有参数，默认添加
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataOpbillstate", 1);
        param.put("dataState", 2);
        return makeResourceGoodsRtag(param);
    }
    /**
     * Turns each row's rtag text into tag objects by wrapping it in brackets and parsing it as a
     * JSON array. Example: {"a":1},{"b":2} becomes [{"a":1},{"b":2}], two tags. Blank tags are
     * skipped, and a parse that yields nothing is logged, leaving that row without tags.
     */
    private SupQueryResult<RsResourceGoodsRtagReDomain> makeResourceGoodsRtag(Map<String, Object> param) {
        SupQueryResult<RsResourceGoodsRtagReDomain> supQueryResult = rsResourceGoodsService.queryResourcesGoodsRtagPage(param);
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : supQueryResult.getList()) {
                String str = rsResourceGoodsRtagReDomain.getRtag();
                if (StringUtils.isBlank(str)) {
                    continue;
                }
                str = "[" + str + "]";
                List<RsGoodsRtagReDomain> rsGoodsRtagReDomainList = (List<RsGoodsRtagReDomain>) JsonUtil.buildNonDefaultBinder()
                        .getJsonToList(str, RsGoodsRtagReDomain.class);
                if (ListUtil.isEmpty(rsGoodsRtagReDomainList)) {
                    logger.error(CODE + ".queryRtagGoodsPage", "标签对象转换失败！");
                    continue;
                }
                rsResourceGoodsRtagReDomain.setRsGoodsRtagReDomains(rsGoodsRtagReDomainList);
            }
        }
        return supQueryResult;
    }

    @RequestMapping(value = "importResourceGoodsBatch.json", name = "批量导入商品")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatch(HttpServletRequest request,String paramStr) {
        // Bulk import of one-SKU goods rows. Each row is checked against live lookups of pntree,
        // supplier, class, brand, freight template, existing SKU numbers, specs and warehouse, and
        // problems are appended to one message. Nothing is saved unless every row passes. A goods
        // number already in use, or a blank class path, aborts the whole import at once.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        // The error lists stop the same bad name or number being reported twice. memberCname
        // caches supplier name to code, goodsAndSkuNo collects the SKU numbers seen per goods
        // number within this file, and goodsMap caches the pntree type per pntree code.
        StringBuilder error = new StringBuilder();
        //错误分类名称
        List<String> errorClasstreeName = new ArrayList<String>();
        //错误品牌名称
        List<String> errorBrandName = new ArrayList<String>();
        //错误物流模板
        List<String> errorFgreightName = new ArrayList<String>();
        //错误的货品编号
        List<String> errorSkuNo = new ArrayList<String>();
        //错误的规格
        List<String> errorSpec = new ArrayList<String>();
        //供应商不存在
        List<String>errorMember = new ArrayList<String>();
        //存放供应商名字
        Map<String, String> memberCname = new HashMap<String, String>();
        //存放填入的编号和货品编号
        Map<String, String> goodsAndSkuNo = new HashMap<String, String>();
        //商品类型
        Map<String, String> goodsMap = new HashMap<String, String>();
        //正确新增的
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<RsResourceGoodsDomain>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            // The supplier code defaults to the session member. The owner code is then always set
            // to the supplier code, and the owner name to memberCname, so the session company name
            // set just above does not survive.
            if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCcode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCname());
            // A blank goods number is generated by the service. A given number must not belong to
            // any existing valid goods of that supplier; otherwise the whole import stops with
            // that check's error bean.
            if (StringUtils.isBlank(goodsNo)) {
                HtmlJsonReBean goodsNo1 = rsResourceGoodsService.getGoodsNo();
                goodsNo = ((String) goodsNo1.getDataObj());
                rsResourceGoodsDomain.setGoodsNo(goodsNo);
            } else {
                HtmlJsonReBean htmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo, null);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            //供应商分类路径
            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            //品牌名称
            String brandName = rsResourceGoodsDomain.getBrandName();
            //物流模板名称
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            //规格
            String spec = rsResourceGoodsDomain.getGoodsSpec();
            //结算价
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
            //基础价
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
            //渠道价
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetMakeprice();
            //货品编号
            String skuNo = rsResourceGoodsDomain.getSkuNo();
            //供应商
            String memeberCname = rsResourceGoodsDomain.getMemberCname();
            //仓库
            String warehouseName = rsResourceGoodsDomain.getWarehouseName();

            // Missing prices default to zero and a missing supplier name to the session company.
            // So the check below fails only for a blank class path or when the session has no
            // company name, and either case aborts the whole import.
            if (StringUtils.isBlank(memeberCname)) {
                memeberCname = userSession.getMerberCompname();
            }

            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);

            if (StringUtils.isBlank(classtreeName) || StringUtils.isBlank(memeberCname) || null == rsResourceGoodsDomain.getPricesetNprice() || null == rsResourceGoodsDomain.getPricesetBaseprice() || null == rsResourceGoodsDomain.getPricesetMakeprice()) {
                logger.info(CODE + ".importResourceGoodsBatch.空值：", classtreeName + "=:=" + memberCname + "=:=" + rsResourceGoodsDomain.getPricesetNprice() + "=:=" + rsResourceGoodsDomain.getPricesetBaseprice() + "=:=" +rsResourceGoodsDomain.getPricesetMakeprice() );
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
            }

            //商品商品写死
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            // Every row is forced to dataOpbillstate 0, so imported goods are saved through the
            // plain batch call rather than the pass path. Origin "19" applies only when the row
            // sends none.
            rsResourceGoodsDomain.setDataOpbillstate(0);
            //商品来源默认为 19
            if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsOrigin())){
                rsResourceGoodsDomain.setGoodsOrigin("19");
            }
            // Type starts at "00" and then takes the pntree type, read with the row's pntreeCode
            // as sent, before the class lookup below may replace that code. Only codes that have a
            // type are cached, so codes without one are queried again for every row.
            rsResourceGoodsDomain.setGoodsType("00");

            //商品类型获取
            if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
                Map<String, Object> mapP = new HashMap<String, Object>();
                mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
                mapP.put("tenantCode", getTenantCode(request));
                RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
                if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                    rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                    goodsMap.put(rsResourceGoodsDomain.getPntreeCode(), rsPntreeReDomain.getPntreeType());
                }
            } else {
                rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
            }

            //供应商
            //判断提供过来的供应商名称在 memberCname 中有没有，如果有，代表这个商品的供应商名字是正确的，有对应的供应商编码
            if (memberCname.containsKey(memeberCname)) {
                //注意，这的memeberCname 是这个供应商的名字，方便如果名字相同的话，就不需要再查编码，直接从 memberCname 中获取编码
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
            } else {
                //根据供应商名字去查询编码
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode", memeberCname, tenantCode));
                //如果没查到，则供应商不存在
                if (null == umUserinfoReDomainBeans || ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    // Supplier names are matched exactly against company names, taking the first
                    // hit, with hits cached by name. A miss clears the row flag only the first
                    // time that name fails. Later rows with the same name keep their flag, but
                    // that first failure already makes the count check at the end fail, so the
                    // repeat only avoids a duplicate message.
                    if (!errorMember.contains(memeberCname)) {
                        //如果没查到，且在errorMember没有找到相同的名字，则错误信息累加
                        error.append("供应商： 【" + memeberCname + "】 不存在；\n");
                        //将刚才的名字填入到errorMember集合中
                        errorMember.add(memeberCname);
                        flag = false;
                    }
                } else {
                    //如果查询到了，则将自己的供应商编码和对应的名字，存入到 memberCname 集合中，方便如果后续有相同的，就无需再查询
                    String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);
                    memberCname.put(memeberCname, memberCcode);
                }
            }
            String pntreeCode=null;
            //分类
            if (StringUtils.isNotBlank(classtreeName)) {
                // Only the last segment of the class path is looked up by name, so
                // "Food/Fruit/Apple" is checked as "Apple". The class must link to an existing
                // pntree, whose code is also kept locally for the spec lookup. The full path is
                // stored as the class name.
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                //判断分类是否存在
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                if (null == rsClasstreeReDomain) {
                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： 【" + classtreeName + "】 未维护；\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setClasstreeName(classtreeName);
                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), tenantCode));
                        if (null != rsPntreeReDomain) {
                            pntreeCode=rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                        } else {
                            logger.info(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；\n");
                            flag = false;
                        }
                    } else {
                        error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；\n");
                        flag = false;
                    }

                }
            }
            //品牌
            if (StringUtils.isNotBlank(brandName)) {
                // Brand and freight template are matched by name in the tenant, and the first
                // template found supplies the code. Blank names are allowed and leave the codes
                // unset.
                RsBrandReDomain rsBrandReDomain = rsBrandService.getBrandByName(brandName, tenantCode);
                if (null == rsBrandReDomain) {
                    if (!errorBrandName.contains(brandName)) {
                        error.append(" 品牌： 【" + brandName + "】 不存在；\n");
                        errorBrandName.add(brandName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
                }
            }
            //物流模板
            if (StringUtils.isNotBlank(freightTemName)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode", freightTemName, tenantCode));
                if (null == wlFreightExpReDomainSupQueryResult || ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    if (!errorFgreightName.contains(freightTemName)) {
                        error.append(" 物流模板： 【" + freightTemName + "】 不存在；\n");
                        errorFgreightName.add(freightTemName);
                        flag = false;
                    }
                } else {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                }
            }
            //前提编号不为空才判断
            //货品编号,判断是否重复，重复的话，填入 errorSkuNo 后，提出
            if (StringUtils.isNotBlank(goodsNo)) {
                // Duplicate SKU numbers within the file are detected per goods number.
                // goodsAndSkuNo holds the numbers seen so far joined by commas, e.g. G1 → "A,B"
                // after two rows, and a later row's number is checked against that text.
                if (goodsAndSkuNo.containsKey(goodsNo)) {
                    String value = goodsAndSkuNo.get(goodsNo);
                    if (value.contains(skuNo)) {
                        error.append(" 货品编号： 【" + skuNo + "】 重复；\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    } else {
                        goodsAndSkuNo.put(goodsNo, value + "," + skuNo);
                    }
                } else {
                    goodsAndSkuNo.put(goodsNo, skuNo);
                }
            }
            //货品编号,判断是否已存在
            if (StringUtils.isNotBlank(skuNo)) {
                // Existing SKU numbers are checked against the first goods found with the same
                // goods number anywhere in the tenant, whoever its supplier is. When no such goods
                // exists, the check passes.
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", goodsNo, tenantCode));
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    //存在商品
                    String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
                    SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo, tenantCode));
                    if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                        if (!errorSkuNo.contains(skuNo)) {
                            error.append(" 货品编号： 【" + skuNo + "】 已存在；\n");
                            errorSkuNo.add(skuNo);
                            flag = false;
                            //存在货品
                        }
                    }
                }
            }

            //规格处理
            List<RsSpecValueDomain> rsSpecValueDomainList =new ArrayList<RsSpecValueDomain>();

            // Spec text is split on "/", and each part must be an option of the row's pntree. This
            // runs only when the class lookup produced a pntree code. Example: "Red/XL" needs both
            // options to exist, and each missing one is reported once.
            if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)){
                String[] str = spec.split("/");
                for(int i=0;i<str.length;i++){
                    RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
                    RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode,str[i],tenantCode);
                    if(null !=rsSpecOptionReDomain){
                        rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                        rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                        rsSpecValueDomain.setTenantCode(tenantCode);
                        rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }else{
                        if (!errorSpec.contains(str[i])) {
                            error.append(" 规格： 【" + str[i] + "】 不存在；\n");
                            errorSpec.add(str[i]);
                            flag = false;
                        }
                    }
                }
            }
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);

            //仓库处理
           if(StringUtils.isNotBlank(warehouseName)){
               // Warehouse is matched by name among the session member's warehouses. No match
               // leaves the code unset without an error.
               SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult= whWarehouseService.queryWarehousePage(getQueryMapParam("warehouseName,tenantCode,memberCode", warehouseName, tenantCode,userSession.getUserPcode()));
               if(!ListUtil.isEmpty(whWarehouseReDomainSupQueryResult.getList())){
                   WhWarehouseReDomain whWarehouseReDomain=whWarehouseReDomainSupQueryResult.getList().get(0);
                   rsResourceGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
               }
           }

            if (flag) {
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }
        }
        HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
        // Every row must have passed. With 3 rows and 1 failure the sizes are 3 and 2, so nothing
        // is saved and the collected message is returned as the error.
        if(rsResourceGoodsDomains.size()==inserResourceGoodsList.size()){
            for(RsResourceGoodsDomain rsResourceGoodsDomain:inserResourceGoodsList){
                // Each goods gets exactly one SKU built from its own fields. The supply weight
                // fills the SKU's weight, supply weight and single weight alike.
                RsSkuDomain rsSkuDomain=new RsSkuDomain();
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
                rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
                List<RsSkuDomain> rsSkuDomainList=new ArrayList<RsSkuDomain>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
            }
            // The list is reversed before the single batch call, so rows reach the service
            // last-first.
            Collections.reverse(inserResourceGoodsList);
            htmlJsonReBean=rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);
            return htmlJsonReBean;
        }else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,error.toString());
        }
    }
    

    @RequestMapping(value = "importResourceGoodsBatchNew.json", name = "批量导入商品(新)")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatchNew(HttpServletRequest request, String paramStr) {
        // Newer bulk import with the same row rules as importResourceGoodsBatch. Most lookups use
        // lists read once before the loop and matched in memory: pntrees, users, brands, freight
        // templates, spec groups, spec options, and the session member's warehouses. Any of those
        // lists coming back empty stops the import with a short code text. Differences in detail
        // are noted where they occur.
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".importResourceGoodsBatchNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null==userSession) {
            this.logger.error(CODE + ".importResourceGoodsBatchNew", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode = getTenantCode(request);
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        
        // 错误列表
        StringBuilder error = new StringBuilder();
        // 错误分类列表
        List<String> errorClasstreeName = new ArrayList<>();
        // 错误品牌列表
        List<String> errorBrandName = new ArrayList<>();
        // 错误物流模板列表
        List<String> errorFgreightName = new ArrayList<>();
        // 错误被导入商品Code
        List<String> errorSkuNo = new ArrayList<>();
        // 错误被导入商品规格
        List<String> errorSpec = new ArrayList<>();
        // 错误被导入供应商
        List<String> errorMember = new ArrayList<>();
        // 供应商-供应商CODE MAP
        Map<String,String> memberCname = new HashMap<>();
        // 商品编号-skuNo MAP
        Map<String,String> goodsAndSkuNo = new HashMap<>();

        // One tenant-only map serves the pntree, brand, spec group and spec option preloads. Each
        // of these page queries calls getList on the result directly.
        Map<String,Object> mapP = new HashMap<String,Object>();
		mapP.put("tenantCode", getTenantCode(request));
		HtmlJsonReBean htmlJsonReBean ;
	
		// 所有分类
		List<RsPntreeReDomain> pntreeReDomains =rsPntreeService.queryPntreePage(mapP).getList();
		if(ListUtil.isEmpty(pntreeReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"queryPntreePageIsNull");
		}
		
		// 所有供应商
		List<UmUserinfoReDomainBean> userInfos = userService.queryUserinfoList(getQueryMapParam("tenantCode", tenantCode));
		if(ListUtil.isEmpty(userInfos)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"queryUserinfoListIsNull");
		}
		
		// 品牌库
		List<RsBrandReDomain> brandReDomains =rsBrandService.queryBrandPage(mapP).getList();
		if(ListUtil.isEmpty(brandReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"queryBrandPageIsNull");
		}
		
		// 物流模板
		List<WlFreightExpReDomain> freightExpReDomains =wlFreightTemService.queryFreightExpPage(getQueryMapParam("tenantCode", tenantCode)).getList();
		if(ListUtil.isEmpty(freightExpReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"queryFreightExpPageIsNull");
		}
		
	  	
	  	
	  	
	  	// 规格组
	  	List<RsSpecGroupReDomain> specGroupReDomains =rsSpecService.querySpecGroupPage(mapP).getList();
	  	if(ListUtil.isEmpty(specGroupReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"querySpecGroupPageIsNull");
		}
	  	
	  	
	  	// 规格
	  	List<RsSpecOptionReDomain> rsSpecOptionReDomains =rsSpecService.querySpecOptionPage(mapP).getList();
	  	if(ListUtil.isEmpty(rsSpecOptionReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"querySpecOptionPageIsNull");
		}

	  	// 仓库
	  	
	  	List<WhWarehouseReDomain> whWarehouseReDomains = whWarehouseService.queryWarehousePage(getQueryMapParam("tenantCode,memberCode", tenantCode,userSession.getUserPcode())).getList();
	  	
	  	if(ListUtil.isEmpty(whWarehouseReDomains)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"queryWarehousePageIsNull");
		}

      
        Map<String,Object> map = new HashMap<>();
        // 商品集合list
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
        for(RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains){
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            // Same defaulting as the older import: the owner code becomes the supplier code, and
            // the owner name becomes memberCname.
            if(StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(rsResourceGoodsDomain.getMemberCcode());
            rsResourceGoodsDomain.setMemberName(rsResourceGoodsDomain.getMemberCname());
            // 如果商品编号为空，自动生成新的编号
            if (StringUtils.isBlank(goodsNo)) {
                HtmlJsonReBean codeHtmlJsonReBean = rsResourceGoodsService.getGoodsNo();
                goodsNo = (String) codeHtmlJsonReBean.getDataObj();
                rsResourceGoodsDomain.setGoodsNo(goodsNo);
            }else{
                // Any existing valid goods of the supplier with this number ends the import with
                // that check's bean.
                HtmlJsonReBean codeHtmlJsonReBean = checkGoodsNoMain(rsResourceGoodsDomain.getMemberCcode(), goodsNo, null);
                if(!codeHtmlJsonReBean.isSuccess()){
                    return codeHtmlJsonReBean;
                }
            }

            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            String brandName = rsResourceGoodsDomain.getBrandName();
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            String spec = rsResourceGoodsDomain.getGoodsSpec();
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice() == null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice()==null?BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetMakeprice();
            String skuNo = rsResourceGoodsDomain.getSkuNo();
            String memeberCname = rsResourceGoodsDomain.getMemberCname();
            String warehouseName = rsResourceGoodsDomain.getWarehouseName();
            
            if(StringUtils.isBlank(memeberCname)){
                memeberCname = userSession.getMerberCompname();
            }
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
            // 非空校验
            if(StringUtils.isBlank(classtreeName)||StringUtils.isBlank(memeberCname)
                || null == (rsResourceGoodsDomain.getPricesetNprice())||null == (rsResourceGoodsDomain.getPricesetBaseprice())
                        || null ==(rsResourceGoodsDomain.getPricesetMakeprice())){
                logger.error(CODE + ".importResourceGoodsBatch.空值：", classtreeName+"=:="+memberCname+
                    "=:="+rsResourceGoodsDomain.getPricesetNprice()+"=:="+rsResourceGoodsDomain.getPricesetBaseprice()+
                    "=:="+rsResourceGoodsDomain.getPricesetMakeprice()) ;
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"存在空值！ 请仔细检查");
            }

            rsResourceGoodsDomain.setTenantCode(tenantCode);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsOrigin())){
            	rsResourceGoodsDomain.setGoodsOrigin("19");
            }
            // Goods type stays "00" here; this import never reads the pntree type that the older
            // one applies.
            rsResourceGoodsDomain.setGoodsType("00");
            
            // 匹配供应商CODE
            if(memberCname.containsKey(memeberCname)){
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
            }else{
                // The supplier match scans the whole user list without stopping, so when two users
                // share a company name the last one's code wins. Unlike the older import, every
                // unmatched row clears its flag, not only the first row with that name.
                String memberCcode = "";
                for(UmUserinfoReDomainBean userInfo : userInfos){
                    if(memeberCname.equals(userInfo.getUserinfoCompname())){
                        memberCcode = userInfo.getUserinfoCode();
                    }
                }
                if(StringUtils.isBlank(memberCcode)){
                    if(!errorMember.contains(memeberCname)){
                        error.append("供应商： 【" + memeberCname + "】 不存在；"+"\n");
                        errorMember.add(memeberCname);
                    }
                    flag = false;
                }else{
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);
                    memberCname.put(memeberCname, memberCcode);
                }
            }   
            
            
            // 分类类型
            String pntreeCode = null;
            // 分类编号
            if(StringUtils.isNotBlank(classtreeName)){
                // Only the last path segment is stored as the class name here, where the older
                // import keeps the full path. The class's pntree must appear in the preloaded
                // pntree list.
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/")+1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
                if(null == rsClasstreeReDomain){
                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： 【" + classtreeName + "】 未维护；"+"\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    } 
                }else{
                    rsResourceGoodsDomain.setClasstreeName(lastName);
                    if(StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())){
                        String tempPntreeCode = "";
                        String tempPntreeName = "";
                        for(RsPntreeReDomain pntreeReDomain : pntreeReDomains){
                            if(rsClasstreeReDomain.getPntreeCode().equals(pntreeReDomain.getPntreeCode())){
                                tempPntreeCode = pntreeReDomain.getPntreeCode();
                                tempPntreeName = pntreeReDomain.getPntreeName();
                                break;
                            }
                        }
                        if(StringUtils.isBlank(tempPntreeCode)&&StringUtils.isBlank(tempPntreeName)){
                            logger.info(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；"+"\n");
                            flag = false;
                        }else{
                            pntreeCode = tempPntreeCode;
                            rsResourceGoodsDomain.setPntreeCode(tempPntreeCode);
                            rsResourceGoodsDomain.setPntreeName(tempPntreeName);
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                        }
                    }else{
                        error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；"+"\n");
                        flag = false;
                    }
                
                } 
            }
            
            
            
            // 品牌
            if(StringUtils.isNotBlank(brandName)){
                // Brand and freight template codes come from the first preloaded entry whose name
                // equals the row's exactly.
                String brandCode = "";
                for(RsBrandReDomain brandReDomain :brandReDomains){
                    if(brandName.equals(brandReDomain.getBrandName())){
                        brandCode = brandReDomain.getBrandCode();
                        break;
                    }
                }
                if(StringUtils.isBlank(brandCode)){
                    if (!errorBrandName.contains(brandName)) {
                        error.append(" 品牌： 【" + brandName + "】 不存在；"+"\n");
                        errorBrandName.add(brandName);
                        flag = false;
                    }
                }else{
                    rsResourceGoodsDomain.setBrandCode(brandCode);
                }
            }
            
            
            
            // 物流模板code
            if(StringUtils.isNotBlank(freightTemName)){
                String freightExpCode = "";
                for(WlFreightExpReDomain freightExpReDomain : freightExpReDomains){
                    if(freightTemName.equals(freightExpReDomain.getFreightExpName())){
                        freightExpCode = freightExpReDomain.getFreightExpCode();
                        break;
                    }
                }
                if(StringUtils.isBlank(freightExpCode)){
                    if (!errorFgreightName.contains(freightTemName)) {
                        error.append(" 物流模板： 【" + freightTemName + "】 不存在；"+"\n");
                        errorFgreightName.add(freightTemName);
                        flag = false;
                    }
                }else{
                    rsResourceGoodsDomain.setFreightTemCode(freightExpCode);
                }
            }
            

            
            // 商品skuNo
            if(StringUtils.isNotBlank(goodsNo)){
                if(goodsAndSkuNo.containsKey(goodsNo)){
                    String value = goodsAndSkuNo.get(goodsNo);
                    if(value.contains(skuNo)){
                        error.append(" 货品编号： 【" + skuNo + "】 重复；"+"\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    }else{
                        goodsAndSkuNo.put(goodsNo, value+","+skuNo);
                    }
                }else{
                    goodsAndSkuNo.put(goodsNo, skuNo);
                }
                
            }
            
            // 货品编号
            if(StringUtils.isNotBlank(skuNo)){
                // Existing SKU check. goodsCode is taken from the last goods whose number equals
                // the row's exactly; with none it stays empty, and the SKU query is sent with an
                // empty goods code. A SKU counts as existing only when both its number and its
                // goods code match exactly.
                String goodsCode = "";
                SupQueryResult<RsResourceGoodsReDomain> goodsNoResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", goodsNo, tenantCode));
                List<RsResourceGoodsReDomain> goodsNoGoodsList = new ArrayList<>();
                if(null != goodsNoResult && ListUtil.isNotEmpty(goodsNoResult.getList())){
                    goodsNoGoodsList = goodsNoResult.getList();
                }
                for(RsResourceGoodsReDomain rsResourceGoodsReDomain :goodsNoGoodsList){
                    if(goodsNo.equals(rsResourceGoodsReDomain.getGoodsNo())){
                        goodsCode=rsResourceGoodsReDomain.getGoodsCode();
                    }
                }
                
                String temSkuNo  = "";
                SupQueryResult<RsSkuReDomain> skuNoResult = rsSkuService.querySkuOnePage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo, tenantCode));
                List<RsSkuReDomain> rsSkuReDomains = new ArrayList<>();
                if(null != skuNoResult && ListUtil.isNotEmpty(skuNoResult.getList())){
                    rsSkuReDomains = skuNoResult.getList();
                }
                for(RsSkuReDomain rsSkuReDomain :rsSkuReDomains){
                    if(skuNo.equals(rsSkuReDomain.getSkuNo())&&goodsCode.equals(rsSkuReDomain.getGoodsCode())){
                        temSkuNo = rsSkuReDomain.getSkuNo();
                        break;
                    }
                }
                if(StringUtils.isNotBlank(temSkuNo) ){
                    if(!errorSkuNo.contains(skuNo)){
                        error.append(" 货品编号： 【" + skuNo+"】 已存在；"+"\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    }
                }
            }
            
            
            
            List<RsSpecValueDomain> rsSpecValueDomainList =new ArrayList<>();
            // The spec group is the last group whose pntree code matches. With none, the row fails
            // without a message and is only logged. Each spec part must equal an option name in
            // that group. Example: group SG for pntree P with options Red and Blue; "Red/Green"
            // adds Red and reports Green.
            if(StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)){
            	String[] specNames = spec.split("/");
            	//根据分类CODE获取规格组编号
                for(int i=0;i<specNames.length;i++){
                	RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                	String specGroupCode="";
                	for(RsSpecGroupReDomain specGroupReDomain :specGroupReDomains){
                        if(pntreeCode.equals(specGroupReDomain.getPntreeCode())){
                        	specGroupCode = specGroupReDomain.getSpecGroupCode();
                        }
                    }
                    if(StringUtils.isBlank(specGroupCode)) {
                    	logger.info(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应规格组数据！"+pntreeCode);
                        flag = false;
                    } else {
                    	//查找规格是否在分类或规格组维护里面
                        boolean stop = true;
                        for(RsSpecOptionReDomain rsSpecOptionReDomain :rsSpecOptionReDomains){
                            if(specGroupCode.equals(rsSpecOptionReDomain.getSpecGroupCode())){
                            	if(specNames[i].equals(rsSpecOptionReDomain.getSpecOptionName())){
                                    rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                                    rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                                    rsSpecValueDomain.setTenantCode(tenantCode);
                                    rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                                    rsSpecValueDomainList.add(rsSpecValueDomain);
                            		stop = false;
                                    break;
                                }
                            }
                            
                        }
                       
                      
                        if(stop){
                        	//规格信息没维护在维护列表里
                        	if(!errorSpec.contains(specNames[i])){
                        	  error.append(" 规格： 【" + specNames[i] + "】 不存在；"+"\n");
                              errorSpec.add(specNames[i]);
                              flag = false;	
                        	}
                            
                        }
                    }
                }
            }
            
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList); 
            
            
            //获取仓库id
            if(StringUtils.isNotBlank(warehouseName)) {
            	// The warehouse code comes from the first preloaded warehouse with an exactly
            	// equal name; no match leaves it unset.
            	for(WhWarehouseReDomain whWarehouseReDomain :whWarehouseReDomains) {
            		if(warehouseName.equals(whWarehouseReDomain.getWarehouseName())) {
            			rsResourceGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
            			break;
            		}
            	}
            }
            
            if(flag){
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }
        }

             
        htmlJsonReBean = new HtmlJsonReBean();
        // Same all-or-nothing rule, one-SKU building and reversed batch save as the older import.
        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {

        	for(RsResourceGoodsDomain rsResourceGoodsDomain :inserResourceGoodsList ) {
        			
        			RsSkuDomain rsSkuDomain = new RsSkuDomain();
        			
            		rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
            		rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
            		rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            		rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
            		rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
            		rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
            		rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
            		rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsSupplyweight());
            		rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            		rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            		rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
            		rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
            		rsSkuDomain.setTenantCode(tenantCode);
            		rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
            		rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsSupplyweight());
            		
        			List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
            		rsSkuDomainList.add(rsSkuDomain);
            		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        		
            }
        	
        	
        	// 倒序存储
        	Collections.reverse(inserResourceGoodsList);
        	
        	htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoodsBatch(inserResourceGoodsList);
            
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
        }
		return htmlJsonReBean;

    }


    @RequestMapping(value = "stock/getNewStockById.json", name = "jd商品是否有库存")
    @ResponseBody
    public HtmlJsonReBean stockGetNewStockById(HttpServletRequest request, String skuNums, String area) {
        // Stock check. Blank skuNums or area are only logged and the call still goes ahead; a
        // result without data is reported as a failure.
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(skuNums) || StringUtils.isBlank(area))
            logger.error(CODE + ".stockGetNewStockById", "参数不能为空！");
        HtmlJsonReBean htmlJsonReBean = rsGoodsRtagService.stockGetNewStockById(tenantCode, skuNums, area);
        if (htmlJsonReBean.getDataObj() == null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateSkuEdit.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEdit(HttpServletRequest request, EditSkuDomain editSkuDomain){
        // All eight stock-and-price edit endpoints call updateSkuEdits and differ only in path.
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditOl.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditOl(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditForAt.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditForAt(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPass.json", name = "修改库存跟价格（上架--平台")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPass(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPassStore.json", name = "修改库存跟价格（上架--平台门店")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPaltStore(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPassSStore.json", name = "修改库存跟价格（上架--平台门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPassSStore(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditStore.json", name = "修改库存跟价格（上架--门店")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditStore(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    @RequestMapping(value = "updateSkuEditPaltSStore.json", name = "修改库存跟价格（上架--门店第三方")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditPaltSStore(HttpServletRequest request, EditSkuDomain editSkuDomain){
        return updateSkuEdits(request, editSkuDomain);
    }

    /**
     * Sets the request tenant on the bound edit object and sends it unchanged; a null object is
     * rejected first.
     */
    private HtmlJsonReBean updateSkuEdits(HttpServletRequest request, EditSkuDomain editSkuDomain){
        if (null == editSkuDomain) {
            logger.error(CODE + ".updateSkuEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        editSkuDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsService.sendUpdateSkuEdit(editSkuDomain);
    }

    // 商品上架
    @RequestMapping(value = "updateShelveGoods.json", name = "商品上架（goods）")
    @ResponseBody
    public HtmlJsonReBean updateShelveGoods(String goodsIdStr){
        // Goods-level shelve; updateSoldOutGoods below is the matching unshelve. Both reject a
        // blank id list before parsing it.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateShelveGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    // 商品下架
    @RequestMapping(value = "updateSoldOutGoods.json", name = "商品下架（goods）")
    @ResponseBody
    public HtmlJsonReBean updateSoldOutGoods(String goodsIdStr){
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateSoldOutGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
    }

    // SKU上架
    @RequestMapping(value = "updateShelveSku.json", name = "sku上架")
    @ResponseBody
    public HtmlJsonReBean updateShelveSku(String skuId){
        // Only null is rejected, so an empty or non-numeric skuId throws NumberFormatException in
        // Integer.valueOf. updateSoldOutSku below behaves the same.
        if (null == skuId) {
            logger.error(CODE + ".updateShelveSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuId));
    }

    // SKU下架
    @RequestMapping(value = "updateSoldOutSku.json", name = "sku下架")
    @ResponseBody
    public HtmlJsonReBean updateSoldOutSku(String skuId){
        if (null == skuId) {
            logger.error(CODE + ".updateSoldOutSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuId));
    }

    // 根据ID逻辑删除商品/恢复
    @RequestMapping(value = "updateGoodsStateById.json", name = "根据ID逻辑删除商品/恢复")
    @ResponseBody
    public HtmlJsonReBean updateGoodsStateById(String goodsId, Integer dataState, Integer oldDataState){
        // Logical delete or restore. Both the id and the target state are required; oldDataState
        // may be null and is forwarded as it is.
        if (StringUtils.isBlank(goodsId) || null == dataState) {
            logger.error(CODE + ".updateGoodsStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    // 根据ID逻辑删除SKU/恢复
    @RequestMapping(value = "updateSkuStateById.json", name = "根据ID逻辑删除SKU/恢复")
    @ResponseBody
    public HtmlJsonReBean updateSkuStateById(String goodsId, Integer dataState, Integer oldDataState){
        // Despite its name, goodsId is forwarded as the id for the SKU state call.
        if (StringUtils.isBlank(goodsId) || null == dataState) {
            logger.error(CODE + ".updateSkuStateById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendUpdateSkuStateById(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    // 根据ID删除商品资源
    @RequestMapping(value = "deleteGoodsById.json", name = "根据ID删除商品资源")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsById(String goodsId){
        // Physical deletion of a goods by numeric id, the same call as deleteResourceGoods.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteGoodsById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    // 根据ID删除sku
    @RequestMapping(value = "deleteSkuBySkuId.json", name = "根据ID删除sku")
    @ResponseBody
    public HtmlJsonReBean deleteSkuBySkuId(String skuId){
        // Physical deletion of one SKU by numeric id.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }

    @RequestMapping(value = "saveResourceGoodsForPlat.json", name="增加商品(平台)")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsForPlat(HttpServletRequest request,String paramStr,String goodsRemark){
		// Platform and self-run creation both use saveResourceGoodsMainPlus with the default flag.
		// The merchant endpoint below uses saveResourceGoodsMain with type user instead.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveResourceGoodsForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return saveResourceGoodsMainPlus(request, paramStr, goodsRemark, "default");
	}

    @RequestMapping(value = "saveResourceGoodsForUser.json", name="增加商品(自营/用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForUser(HttpServletRequest request,String paramStr,String goodsRemark){
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return saveResourceGoodsMainPlus(request, paramStr, goodsRemark, "default");
    }

    @RequestMapping(value = "saveResourceGoodsForMem.json", name="增加商品(商家)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForMem(HttpServletRequest request,String paramStr,String goodsRemark){
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", TYPE_USER);
    }


    /**
     * Lighter save variant. It runs the same required-data checks as saveResourceGoodsMain, but
     * parses with the non-default binder, always resolves the owner by the platform check, and
     * always looks up the pntree type. It skips goods-number, price and SKU-number checks,
     * goodsClass marking and pntree-name filling. Its origin switch covers fewer flags and does
     * nothing for unlisted ones.
     */
    public HtmlJsonReBean saveResourceGoodsMainPlus(HttpServletRequest request, String paramStr,
                                                    String goodsRemark, String flag) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // 校验主数据
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        // Platform sessions own the goods as the tenant's platform member, with the name read from
        // userService. Other sessions use the session pcode, with the user name rather than the
        // company name as owner name.
        if (checkMemquaPlat(request)) {
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
        } else {
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(userSession.getUserName());
        }
        // The supplier defaults to the session member and its shop name when the payload has none.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
        }
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // Type starts at "00" and takes the pntree's type when the pntree exists and has one. A
        // missing pntree is not an error here.
        rsResourceGoodsDomain.setGoodsType("00");
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        switch (flag) {
            case "xn":
                rsResourceGoodsDomain.setGoodsOrigin("0");
                break;
            case "tc":
                // tc and fd always replace the supplier with the session member and its shop name
                // before setting the origin.
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "fd":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("10");
                break;
            // gys looks up the channel of the session member, not of the payload's supplier,
            // before running the scope check.
            case "gys":
                // 渠道规则过滤
                DisChannelReDomain disChannelReDomain = getChannel(userSession.getUserPcode(), getTenantCode(request));
                if (null == disChannelReDomain) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                if (!getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case "default":
                if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            case "replace":
                if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) ||
                        StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
                }
                DisChannelReDomain disCha = getChannel(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
                if (null == disCha) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                // 渠道规则过滤
                if (!getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                String memberCode = rsResourceGoodsDomain.getMemberCode();
                String memberName = rsResourceGoodsDomain.getMemberName();
                rsResourceGoodsDomain.setMemberCode(memberCode);
                rsResourceGoodsDomain.setMemberName(memberName);
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
        }
        // Channel fill and the send choice are the same as in saveResourceGoodsMain:
        // dataOpbillstate 1 uses the batch pass call.
        makeChannel(rsResourceGoodsDomain, request);
        HtmlJsonReBean htmlJsonReBean = null;
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
            goodsList.add(rsResourceGoodsDomain);
            htmlJsonReBean = rsResourceGoodsService.sendSavePassResourceGoodsBatch(goodsList);
        } else {
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
        }

        return htmlJsonReBean;
    }

    @RequestMapping(value = "getvirtualorentity.json", name = "获取是否调用虚拟分类接口")
    @ResponseBody
    public HtmlJsonReBean virtualorentity(HttpServletRequest request, String path) {
        // Reads a per-path setting from the cache under tenant-virtualorentity-path, falling back
        // to the default-tenant entry for the same path. Returns the setting text when found, and
        // the number 0 when neither entry exists.
        if (StringUtils.isBlank(path)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "路由为空");
        }
        String tenantCode = getTenantCode(request);
        String map = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-virtualorentity-" + path);
        if (StringUtils.isBlank(map)) {
            map = SupDisUtil.getMap("DdFalgSetting-key", "00000000-virtualorentity-" + path);
        }
        if (StringUtils.isBlank(map)) {
            return new HtmlJsonReBean(0);
        } else {
            return new HtmlJsonReBean(map);
        }
    }

    @RequestMapping(value = "queryResourceGoodsPageSale.json", name = "查询商品分页列表-销售渠道")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageSale(HttpServletRequest request) {
        // Member-scoped valid-goods lists by origin: this one "0", then "17", "0", "19" with
        // ginfoFlag and children, "19" with ginfoFlag, and "20".
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageStore.json", name = "查询商品分页列表-门店渠道")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "17");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageZx.json", name = "查询商品分页列表-直销渠道")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageZx(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageAt.json", name = "查询商品分页列表-竞价商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "19");
        param.put("validFlag", true);
        param.put("ginfoFlag", true);
        param.put("children", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageAtPaas.json", name = "查询商品分页列表-竞价商品给平台")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageAtPaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "19");
        param.put("validFlag", true);
        param.put("ginfoFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageMz.json", name = "查询商品分页列表-母子商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageMz(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageForSStore.json", name = "查询商品分页列表-门店查询自己第三方商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForSStore(HttpServletRequest request) {
        // This and the following lists go through queryResourceGoods, which forces ordering, fuzzy
        // matching and validFlag. Here the scope is member-wide with origin "18", and "17" next;
        // the DEA and AREA lists filter on goodsClass tenant-wide instead.
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("goodsOrigin", "18");

        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageForStore.json", name = "查询商品分页列表-门店查询自己商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("goodsOrigin", "17");

        return queryResourceGoods(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageForDEA.json", name = "查询商品分页列表-渠道商品列表-DEA")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForDEA(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsClass", "B2B-DEA");

        return queryResourceGoods(param);
    }

    // 中台看门店商品
    @RequestMapping(value = "queryResourceGoodsPagePaltForStore.json", name = "查询商品分页列表-中台看门店商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsOrigin", "17");

        return queryResourceGoods(param);
    }

    // 中台看三方渠道商铺商品
    @RequestMapping(value = "queryResourceGoodsPagePaltForSStore.json", name = "查询商品分页列表-中台看三方渠道商铺商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForSStore(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("goodsClass", "B2B-AREA");

        return queryResourceGoods(param);
    }

    // 中台看平台商品
    @RequestMapping(value = "queryResourceGoodsPagePalt.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePalt(HttpServletRequest request) {
        // Platform-member scope with origin "0".
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "0");

        return queryResourceGoods(param);
    }


    /**
     * 页面编辑器获取商品列表
     */
    @RequestMapping(value = "queryGoodsPaltForCms.json", name = "查询商品分页列表-编辑器")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryGoodsPaltForCms(HttpServletRequest request) {
        // Editor goods list. When the tenant has a price_check setting, each goods is enriched
        // with its top-weighted member price and its first SKU's attribute record; otherwise rows
        // are returned as queried. A missing session gives an empty result.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("queryGoodsPaltForCms:", "userSession-null");
            return new SupQueryResult<>();
        }
        logger.error("param======9", JsonUtil.buildNonNullBinder().toJson(param));
        SupQueryResult<RsResourceGoodsReDomain> queryResult = queryResourceGoods(param);
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-price_check-price_check");
        if (StringUtils.isNotBlank(flagStr) && !EmptyUtil.isEmpty(queryResult)) {
            if(ListUtil.isNotEmpty(queryResult.getList())){
                for(RsResourceGoodsReDomain rsResourceGoodsReDomain : queryResult.getList()){
                    getRsGoodMemPriceReBean(rsResourceGoodsReDomain,userSession,rsResourceGoodsReDomain.getChannelCode(),rsResourceGoodsReDomain.getTenantCode());
                    getSkuOne(rsResourceGoodsReDomain);
                }
            }

        }
        return queryResult;
    }

    @RequestMapping(value = "queryGoodsPaltForPmTjImpl.json", name = "特价营销导入")
    @ResponseBody
    public HtmlJsonReBean queryGoodsPaltForPmImpl(HttpServletRequest request, String checkStartTime, String checkEndTime, String skuListStr, String channelCode,
                                                  String tagMemberCode, String tjFlag) {

        // Import for a special-price promotion. skuListStr is a JSON array of goods numbers when
        // tjFlag is set, and otherwise a JSON array of promotion range rows whose rangeCode is the
        // goods number. At most 100 numbers are accepted. The reply reports which numbers were
        // found and which were not.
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

        // The numbers are sent as one comma-joined goodsNo filter, e.g. [A,B,C] becomes "A,B,C".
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

            // Requested numbers with no returned goods, by exact match: asking for A,B,C and
            // finding A and C gives [B]. When nothing is found at all, the whole request list is
            // reported as not found.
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
        // Attaches the first attribute record matching the first SKU's number together with the
        // goods' number, channel and tenant. Goods without SKUs are left unchanged.
        if (null != goodsReDomain && ListUtil.isNotEmpty(goodsReDomain.getSkuList()) && null != goodsReDomain.getSkuList().get(0)) {
            String skuNo = goodsReDomain.getSkuList().get(0).getSkuNo();
            List<RsSkuOneDomain> skuOnes = rsSkuOneService.getSkuOne(skuNo, goodsReDomain.getGoodsNo(), goodsReDomain.getChannelCode(), goodsReDomain.getTenantCode());
            if (ListUtil.isNotEmpty(skuOnes)) {
                goodsReDomain.setRsSkuOneDomain(skuOnes.get(0));
            }
        }
    }

    /**
     * Picks the member price with the largest mpriceWeight among prices keyed by the goods number,
     * channel and tenant, and stores it as a one-element list. Example: weights 1, 5 and 3 keep
     * the price with weight 5. Returns null without changes when the goods has no SKU list or the
     * tenant is blank; otherwise returns the same object it was given.
     */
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

    /**
     * Common list worker. Ordering, fuzzy matching and validFlag are always set, replacing any
     * caller values for those keys.
     */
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
        // goodsStr is forwarded to the service unparsed, and the reply is success whatever the
        // service did.
        if (null == goodsStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsStr is null");
        }
        rsResourceGoodsService.updateGinfoCodeEnable(goodsStr, getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "excelImportRsGoodsBatch.json", name = "excel批量导入商品")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsBatch(HttpServletRequest request, String paramJsonList) {
        // Row-by-row goods import from spreadsheet data. Each row's class path becomes a member
        // class code plus its last name, the tenant is added, and the service saves the row.
        // Failures are collected while the other rows continue, and the reply lists only failed
        // rows.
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
                // goodsClass becomes code-lastName: a path "Food>Fruit" resolving to code C7 gives
                // "C7-Fruit". A blank path sends an empty goodsClass.
                if (StringUtils.isNotBlank(goodsClassName)) {
                    goodsClassCode = getClassMap(tenantCode,userPcode,goodsClassName,classMap);
                    map.put("goodsClass",goodsClassCode +"-"+ lastClassName);
                } else {
                    map.put("goodsClass", "");
                }
                map.put("tenantCode",tenantCode);
                // saveGoods replies with JSON text. Blank text records a generic error containing
                // the row; a result other than success records the parsed msg object as the error
                // entry.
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

    /**
     * Resolves a ">"-separated class path to a member class code through classMap. On a miss it
     * fills classMap with every class of that member, keyed memberCode-path. Example: Food (root)
     * and Fruit (child of Food) for member M give keys M-Food and M-Food>Fruit. Returns null for
     * blank arguments, no classes or an unknown path, and an unknown path reloads the classes on
     * every call.
     */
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

            // classallMap maps a class code to "name-parentCode", so getParantName can walk upward
            // from any class.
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


    /**
     * Builds the ">"-terminated path of a code's ancestors, including that code's own name. A
     * value that splits into exactly two parts recurses on its parent; anything else ends the
     * walk. Example: code C with value Fruit-R recurses to R, whose value Food--1 splits into
     * three parts, giving Food>; the result is Food>Fruit>.
     */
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



    /**
     * Wraps a message as an error row for excelImportRsGoodsBatch's reply.
     */
    public Map<String, Object> errorExcelGoods(String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg", errorMsg);
        return map;
    }


    @RequestMapping(value = "queryResGoodsPageByMemCodeForPcAt.json", name = "竞价pc首页商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsPageByMemCodeForPcAt(HttpServletRequest request) {
        // Tenant-wide valid goods page with the request tenant set explicitly in the map.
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

        // Goods detail by code, enriched with related goods and warehouse URLs but not with member
        // price.
        return fetchResGoodsByCode(request, goodsCode);
    }

    @RequestMapping(value = "getResourceGoodsInfoBySkuCode.json", name = "获取商品详细信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsInfoBySkuCode(HttpServletRequest request, String skuCode) {
        // Goods detail by SKU code. The SKU is looked up in the tenant, and its goods is returned
        // with member price attached by fetchResGoodsByCodeDate.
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
        // Same lookup by SKU code, but scoped to the caller's member parameters and app channel,
        // and returned without price enrichment.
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
        // Goods detail for a SKU number in a channel. A channel sent by the caller gives isShow 1;
        // without one, the channel of the member's parent code is used and isShow is 0. If the
        // caller's channel finds nothing, it retries once with the member channel and isShow 0. A
        // miss returns an empty goods object, never null.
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
        // Looks up promotions for the SKU. When the first promotion has pbCode 0022, that
        // promotion's cached range list supplies the discounted price for this SKU number, written
        // to the goods and to its first SKU.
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

    /**
     * 查询
     *
     * @param request
     * @param goodsCode
     *
     * @return RsResourceGoodsReDomain
     */
    private RsResourceGoodsReDomain fetchResGoodsByCode(HttpServletRequest request, String goodsCode){
        // Loads goods by code in the request tenant, loads each related goods by code, and fills
        // each warehouse link's URL from its warehouse record. Unlike fetchResGoods, SKUs do not
        // inherit the relation list. A blank code returns null.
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
        // Same loading as fetchResGoodsByCode, followed by member price from
        // getRsGoodMemPriceReBean. That call's return value replaces the goods, so a goods without
        // SKUs comes back as null.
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
        rsResourceGoodsReDomain = getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode());

        return rsResourceGoodsReDomain;
    }
    @RequestMapping(value = "getGoodsNo.json", name = "获取goodsNo")
    @ResponseBody
    public HtmlJsonReBean getGoodsNo(){

        // Returns a newly generated goods number from the service, the same source the imports use
        // for blank numbers.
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
        // Withdraws a SKU's audit. The SKU is found by code, the channel defaults to the SKU's,
        // and auditId and goodsId must parse as Integers. Only a successful reply whose data reads
        // SUCCESS leads to skuEocode being set to "5" and the SKU saved; anything else returns a
        // failure without touching the SKU.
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
        // Resubmits a SKU for audit the same way, setting skuEocode to "1" on success. Here the
        // channel code is required up front.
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
        // goodsIds must be a comma list of integers. They are sent as a list under goods_ids,
        // together with the channel.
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
        // Sets the request tenant on every goods and saves the list in one call. Success is
        // returned without looking at the service result.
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
        // Sensitive-word SKU page. A missing tenantCode in the built parameters gives null instead
        // of a query.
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
        // Counts shelved plat-class goods of origins 0 and 8 for the member, using three queries
        // that reuse one map: all, goodsProperty1 "0" and goodsProperty1 "1". Example: totals 120,
        // 80 and 40 give allNum 120, subSuppliers 80 and mainSupplier 40. The report row is the
        // only list entry returned.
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
        // Counts shelved goods from one page of results, skipping repeated goods numbers.
        // goodsProperty1 "1" counts as main, and anything else, null included, as sub. The counts
        // reflect only the rows returned, and no rows gives an empty result.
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
        // Counts SKUs created in the last seven calendar days: from six days before today at
        // 00:00:00 to today at 23:59:59. goodsType and goodsPro default to "00,30" and "0,10" when
        // absent. The count is the query's total.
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
    /**
     * Maps each date string from one to six days before now to itself, excluding today, formatted
     * yyyy-MM-dd.
     */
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
        // Requests page 1 with one row, so the reply holds at most one SKU plus the total the
        // service reports.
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
        // Turns a SKU count into a list-shaped reply. The count's text, e.g. "17", becomes both
        // the page record count and the total, with no rows. A missing count gives 0.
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
        // Returns the count bean as the service sends it, with the same platform-member map as
        // nullImgGoods.
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        return rsSkuService.countSkuByMap(map);
    }

    /**
     * Has no request mapping, so it is a plain public method rather than an endpoint.
     */
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        getUserSession(request);
        logger.info(CODE + ". queryRsSkuAllPageForPlat.Param IS=-=", map);
        return rsSkuService.querySkuOnePage(map);
    }

    /**
     * 根据原型机BOM查询示例科技erp系统数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoods.json", name = "根据原型机BOM查询示例科技erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoods(HttpServletRequest request) {
        // Pass-through BOM lookups with the request parameters; the service does all the work. The
        // next endpoint does the same by ordering BOM.
        Map<String, Object> param = this.assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoods(param);
    }

    /**
     * 根据下单BOM查询示例科技erp系统数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryErpBaseResourceGoodsByBOM.json", name = "根据下单BOM查询示例科技erp系统数据")
    @ResponseBody
    public RsResourceGoodsReDomain queryErpBaseResourceGoodsByBOM(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        return rsResourceGoodsService.queryErpBaseResourceGoodsByBOM(param);
    }

    /**
	 * 拉取商品
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "saveGoodsInfo.json", name = "拉取商品")
	@ResponseBody
	public HtmlJsonReBean saveGoodsInfo(HttpServletRequest request) {
		// Pass-through: the request parameters go to saveGoodsInfo and its bean is returned
		// unchanged.
		Map<String, Object> param = this.assemMapParam(request);
		return rsResourceGoodsService.saveGoodsInfo(param);
	}
	

    /**
     * 套餐商品生成
     *
     * @param request
     * @param paramStr
     * @param goodsRemark
     * @return
     */
    @RequestMapping(value = "saveResourceGoodsTcStr.json", name = "增加套餐商品--平台")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsTcStr(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Package goods built from related goods. makeRsgoodsRel expands each relation into one
        // per SKU, the result is serialised back to JSON, and it is saved with flag tc and type
        // plat.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTcStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTcStr", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        RsResourceGoodsDomain resourceGoodsDomain = makeRsgoodsRel(request, paramStr);
        if (null == resourceGoodsDomain) {
            logger.error(CODE + ".saveResourceGoodsTcStr", "resourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String paramStrs = JsonUtil.buildNormalBinder().toJson(resourceGoodsDomain);
        return saveResourceGoodsMain(request, paramStrs, goodsRemark, "tc", TYPE_PLAT);
    }

    /**
     * 打包套餐 sku赋值
     *
     * @param request
     * @param paramStr
     * @return
     */
    public RsResourceGoodsDomain makeRsgoodsRel(HttpServletRequest request, String paramStr) {
        // Expands relations to SKU level. Each relation's goodsRelNumunit temporarily carries a
        // spuCode; SKUs of that goods and spu are fetched, the field is cleared, and a new
        // relation is made for each SKU that has a code. Example: a relation whose goods has 3
        // SKUs becomes 3 relations. Relations whose query finds nothing are dropped.
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain) {
            logger.error(CODE + ".makeRsgoodsRel", "rsResourceGoodsDomain is null");
            return null;
        }
        if (null != rsResourceGoodsDomain && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", getTenantCode(request));
            List<RsGoodsRelDomain> rengelist = new ArrayList<>();
            for (RsGoodsRelDomain goodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                param.put("goodsCode", goodsRelDomain.getGoodsCode());
                param.put("spuCode", goodsRelDomain.getGoodsRelNumunit());// goodsRelNumunit 暂存 spuCode
                SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(param);
                goodsRelDomain.setGoodsRelNumunit(null);
                if (null != skuPage && ListUtil.isNotEmpty(skuPage.getList())) {
                    for (RsSkuReDomain skuReDomain : skuPage.getList()) {
                        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
                        if (StringUtils.isNotBlank(skuReDomain.getSkuCode())) {
                            try {
                                // Copies the relation first and the SKU second, so SKU values win.
                                // A copy failure is printed, and the relation is still added with
                                // the explicitly set SKU fields.
                                BeanUtils.copyAllPropertys(rsGoodsRelDomain, goodsRelDomain);
                                BeanUtils.copyAllPropertys(rsGoodsRelDomain, skuReDomain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            rsGoodsRelDomain.setDataPic(skuReDomain.getDataPic());
                            rsGoodsRelDomain.setSkuName(skuReDomain.getSkuName());
                            rsGoodsRelDomain.setSkuCode(skuReDomain.getSkuCode());
                            rsGoodsRelDomain.setSkuNo(skuReDomain.getSkuNo());
                            rsGoodsRelDomain.setSkuShowno(skuReDomain.getSkuShowno());
                            rengelist.add(rsGoodsRelDomain);
                        }
                    }
                }
            }
            rsResourceGoodsDomain.setRsGoodsRelDomainList(rengelist);
        }
        return rsResourceGoodsDomain;
    }

    /**
     * 查询商品分页列表-物料商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPagePaltMatter.json", name = "查询商品分页列表-物料商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltMatter(HttpServletRequest request) {
        // Platform-member goods with origin "31" through the common list worker.
        Map<String, Object> param = this.getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "31");
        return this.queryResourceGoods(param);
    }

    /**
     * 查询商品分页列表-sku物料商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySkuPagePaltMatter.json", name = "查询商品分页列表-sku物料商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPagePaltMatter(HttpServletRequest request, String goodsCode) {
        // A goods code is required; its SKUs are listed with origin "31" under the platform-member
        // scope.
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".querySkuPagePaltMatter", "param is null");
            return null;
        }
        Map<String, Object> param = this.getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "31");
        param.put("goodsCode", goodsCode);
        return rsSkuService.querySkuPage(param);
    }

    /**
     * 增加商品可传类型
     *
     * @param request
     * @param paramStr
     * @param goodsRemark
     * @return
     */
    @RequestMapping(value = "saveResourceGoodsType.json", name = "增加商品可传类型")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsType(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Goes through the five-argument saveResourceGoods with the default flag and no type.
        return saveResourceGoods(request, paramStr, goodsRemark, "default", null);
    }


    /**
     * Save variant used by saveResourceGoodsType. Compared with saveResourceGoodsMain, it always
     * requires the pntree and takes the goods type only from its pntreeType. It sets no company
     * fields or goodsClass, checks no goods numbers, prices or SKU numbers, and for the default
     * flag sets origin "31" rather than "0".
     */
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark, String flag, String type) {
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
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain) {
            logger.error(CODE + ".saveResourceGoodsMain", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }

        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        if (null == ((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList() || ((RsSkuDomain) rsResourceGoodsDomain.getRsSkuDomainList().get(0)).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        if(null==rsPntreeReDomain){
            logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
        }
        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
        // When the pntree has no type, goodsType stays as sent, with no "00" fallback.
        if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(code);
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
        } else {
            if (this.TYPE_PLAT.equals(type)) {//平台
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(this.getTeananMemberCode(request));
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code, getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            } else if (this.TYPE_BUS.equals(type)) {//会员
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            } else if (this.TYPE_USER.equals(type)) {//用户
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        switch (flag) {
            case "gys":
                DisChannelReDomain disChannelReDomain = this.getChannel(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
                if (null == disChannelReDomain) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                if (!this.getDgoodsScopeList(disChannelReDomain.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case "tc":
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "fd":
                rsResourceGoodsDomain.setGoodsOrigin("10");
                break;
            case "xn":
                rsResourceGoodsDomain.setGoodsOrigin("0");
                break;
            case "mz":
                rsResourceGoodsDomain.setGoodsPro("3");
                rsResourceGoodsDomain.setGoodsOrigin("20");
                break;
            case "at":
                rsResourceGoodsDomain.setGoodsOrigin("19");
                break;
            case "replace":// 传值替换
                if (!StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) && !StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                    DisChannelReDomain disCha = this.getChannel(rsResourceGoodsDomain.getMemberCcode(), this.getTenantCode(request));
                    if (null == disCha) {
                        logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                    }
                    if (!this.getDgoodsScopeList(disCha.getChannelCode(), this.getTenantCode(request), rsResourceGoodsDomain)) {
                        logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                    }
                    rsResourceGoodsDomain.setGoodsOrigin("6");
                } else {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
                }
                break;
            case "default":
                if (null == rsResourceGoodsDomain.getGoodsOrigin()|| StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("31");
                }
                break;
            default:
                break;
        }
        this.makeChannel(rsResourceGoodsDomain, request);
        HtmlJsonReBean htmlJsonReBean = null;
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<RsResourceGoodsDomain>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            htmlJsonReBean = rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        } else {
            htmlJsonReBean = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * 查询商品分页列表-中台商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPagePaltStr.json", name = "查询商品分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltStr(HttpServletRequest request) {
        Map<String, Object> param = this.getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin", "0");
        return this.queryResourceGoods(param);
    }

    /**
     * 查询商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPageStr.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageStr(HttpServletRequest request) {
        // Origin "32" valid goods. A goodsNo parameter of exactly "1" acts as a switch: both it
        // and fuzzy are removed, so the list is not filtered by goods number at all.
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            if (null == param.get("fuzzy") || StringUtils.isBlank(param.get("fuzzy").toString())) {
                param.put("fuzzy", true);
            }
        }
        if (null != param.get("goodsNo") && "1".equals(param.get("goodsNo"))) {
            param.remove("fuzzy");
            param.remove("goodsNo");
        }
        param.put("goodsOrigin", "32");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

	@RequestMapping(value = "releaseResourceGoods.json", name = "批量发布商品")
	@ResponseBody
	public HtmlJsonReBean releaseResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
		// Batch release of goods built from origin-32 templates matched by spec. A goods goes to
		// the error list when its spec is blank, when a goods with its show number and spec
		// already exists, when no template has its spec, when the template has no goodsSpec1, or
		// when any SKU name part is not a spec option. The rest are saved one by one through
		// saveResourceGoodsMain.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".releaseResourceGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".releaseResourceGoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsResourceGoodsDomain> rsResourceGoodsDomainList = (List) JsonUtil.buildNormalBinder()
				.getJsonToList(paramStr, RsResourceGoodsDomain.class);
		if(ListUtil.isEmpty(rsResourceGoodsDomainList)){
			logger.error(CODE + ".releaseResourceGoods", "rsResourceGoodsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// One map is reused for every goods. The show number is removed after the duplicate check,
		// and origin is switched to "32" for the template lookup.
		Map<String,Object> param = assemMapMemberParam(request);
		param.put("validFlag",true);
		param.put("goodsOrigin","0");
		List<RsResourceGoodsDomain> errorResourceGoodsList = new ArrayList<>();
		List<RsResourceGoodsDomain> resourceGoodsList = new ArrayList<>();
		goodsLoop:
		for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomainList) {
			if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsSpec()) ) {
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}
			param.put("goodsShowno",rsResourceGoodsDomain.getGoodsShowno());
			param.put("goodsSpec",rsResourceGoodsDomain.getGoodsSpec());
			SupQueryResult<RsResourceGoodsReDomain> resourceGoodsResu = rsResourceGoodsService.queryResourceGoodsPage(param);
			if(null != resourceGoodsResu && ListUtil.isNotEmpty(resourceGoodsResu.getList())){
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}

			param.remove("goodsShowno");
			param.put("goodsOrigin","32");
			param.put("goodsSpec",rsResourceGoodsDomain.getGoodsSpec());
			SupQueryResult<RsResourceGoodsReDomain> resourceGoodsResult = rsResourceGoodsService.queryResourceGoodsPage(param);
			if(null == resourceGoodsResult || ListUtil.isEmpty(resourceGoodsResult.getList())){
				errorResourceGoodsList.add(rsResourceGoodsDomain);
				continue;
			}
			RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) resourceGoodsResult.getList().get(0);
			// Missing prices and top weight default to zero. Class name, weights, spec1 and
			// property1 come from the first template found.
			BigDecimal nPrice =  rsResourceGoodsDomain.getPricesetNprice()  ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
			BigDecimal basePrice =   rsResourceGoodsDomain.getPricesetBaseprice() ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
			BigDecimal makePrice =  rsResourceGoodsDomain.getPricesetMakeprice() ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetMakeprice();
			BigDecimal prefPrice =  rsResourceGoodsDomain.getPricesetPrefprice()  ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetPrefprice();
			BigDecimal insidePrice =  rsResourceGoodsDomain.getPricesetInsideprice() ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetInsideprice();
			BigDecimal goodsTopweight =  rsResourceGoodsDomain.getGoodsTopweight() ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getGoodsTopweight();
			BigDecimal asPrice =  rsResourceGoodsDomain.getPricesetAsprice()  ==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetAsprice();
			rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
			rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsReDomain.getGoodsSupplyweight());
			rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsReDomain.getGoodsWeight());
			rsResourceGoodsDomain.setGoodsSpec1(rsResourceGoodsReDomain.getGoodsSpec1());
			rsResourceGoodsDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1());
			rsResourceGoodsDomain.setPricesetNprice(nPrice);
			rsResourceGoodsDomain.setPricesetAsprice(asPrice);
			rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
			rsResourceGoodsDomain.setPricesetInsideprice(insidePrice);
			rsResourceGoodsDomain.setPricesetPrefprice(prefPrice);
			rsResourceGoodsDomain.setGoodsTopweight(goodsTopweight);
			rsResourceGoodsDomain.setPricesetMakeprice(makePrice);

			for(RsSkuDomain skuDomain : rsResourceGoodsDomain.getRsSkuDomainList() ){
				if(StringUtils.isBlank(rsResourceGoodsReDomain.getGoodsSpec1())){
					errorResourceGoodsList.add(rsResourceGoodsDomain);
					continue goodsLoop;
				}
				skuDomain.setPricesetNprice(nPrice);
				skuDomain.setPricesetAsprice(asPrice);
				skuDomain.setPricesetBaseprice(basePrice);
				skuDomain.setPricesetInsideprice(insidePrice);
				skuDomain.setPricesetPrefprice(prefPrice);
				skuDomain.setGoodsTopweight(goodsTopweight);
				skuDomain.setPricesetMakeprice(makePrice);
				// The template's goodsSpec1 becomes each SKU's sales volume through new
				// BigDecimal, so it must be numeric text such as "12.5".
				skuDomain.setGoodsSalesvolume(new BigDecimal(rsResourceGoodsReDomain.getGoodsSpec1()));
				List<RsSpecValueDomain> rsSpecValueDomainList= new ArrayList<>();
				// Every part of the SKU name must match an option of the goods' pntree; a single
				// miss sends the whole goods to the error list.
				if(StringUtils.isNotBlank(skuDomain.getSkuName()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())){
					// the sku name holds the spec option names separated by "/"
					String[]  str = skuDomain.getSkuName().split("/");
					int invalidCount=0;
					for(int i=0; i< str.length; i++){
						RsSpecValueDomain rsSpecValueDomain =  new RsSpecValueDomain();
						RsSpecOptionReDomain rsSpecOptionReDomain =  rsSpecService.checkSpecName(rsResourceGoodsDomain.getPntreeCode(),str[i],getTenantCode(request));
						if(null != rsSpecOptionReDomain){
							logger.error("rsSpecOptionReDomain:"+rsSpecOptionReDomain);
							rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
							rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
							rsSpecValueDomain.setTenantCode(getTenantCode(request));
							rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
							rsSpecValueDomainList.add(rsSpecValueDomain);
						}else{
							invalidCount++;
						}
					}
					if(invalidCount>=1){
						errorResourceGoodsList.add(rsResourceGoodsDomain);
						continue goodsLoop;
					}
					rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
				}

			}

			resourceGoodsList.add(rsResourceGoodsDomain);
		}

		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		// When no goods survives, the error list is returned with the error code and a fixed
		// message, and nothing is saved.
		if( ListUtil.isEmpty(resourceGoodsList)){
			htmlJsonReBean.setDataObj(errorResourceGoodsList);
			htmlJsonReBean.setErrorCode("error");
			htmlJsonReBean.setMsg("错误数据,请检查数据,提示:原型机Bom为空");
			return htmlJsonReBean;
		}

		// Each goods is re-serialised and saved separately, so one failure does not stop the
		// others, and failed goods join the error list. The reply is the last save's bean with its
		// data replaced by the error list.
		for(RsResourceGoodsDomain goods :resourceGoodsList ){
			String paramSt = JsonUtil.buildNonDefaultBinder().toJson(goods);
			htmlJsonReBean =	 saveResourceGoodsMain(request,  paramSt,  goodsRemark,  "default",  null);
			if("error".equals(htmlJsonReBean.getSysRecode())){
					errorResourceGoodsList.add(goods);
					logger.info("goods:"+goods);
			}

		}
        htmlJsonReBean.setDataObj(errorResourceGoodsList);

        return htmlJsonReBean;
	}

	@RequestMapping(value = "saveResourceGoodsToBoms.json", name = "批量导入原型机Bom")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsToBoms(HttpServletRequest request, String paramStr, String goodsRemark) {
		// Imports BOM rows as goods. Each row needs spec, pntree code, parts name, product area
		// name and material, and the three names must resolve to a class path through
		// getTreeCodes. A row whose spec and property1 already exist among origin-32 goods is
		// rejected. Valid rows are saved one by one with the default flag.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".saveResourceGoodsToBoms", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveResourceGoodsToBoms", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsResourceGoodsDomain> rsResourceGoodsDomainList = (List) JsonUtil.buildNormalBinder()
				.getJsonToList(paramStr, RsResourceGoodsDomain.class);
		if(null ==rsResourceGoodsDomainList || ListUtil.isEmpty(rsResourceGoodsDomainList)){
			logger.error(CODE + ".saveResourceGoodsToBoms", "rsResourceGoodsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String,Object> param = assemMapMemberParam(request);
		param.put("goodsOrigin","32");
		param.put("validFlag",true);
		List<RsResourceGoodsDomain> errorList = new ArrayList<>();
		List<RsResourceGoodsDomain> bomList = new ArrayList<>();
		for(RsResourceGoodsDomain resourceGoodsDomain:rsResourceGoodsDomainList){
			if(StringUtils.isBlank(resourceGoodsDomain.getGoodsSpec())
					|| StringUtils.isBlank(resourceGoodsDomain.getPntreeCode())
					|| StringUtils.isBlank(resourceGoodsDomain.getPartsnameName())
					|| StringUtils.isBlank(resourceGoodsDomain.getProductareaName())
					|| StringUtils.isBlank(resourceGoodsDomain.getGoodsMaterial())
					){
				errorList.add(resourceGoodsDomain);
				continue;
			}
			 // getTreeCodes returns the same object with class and pntree fields filled, or null
			 // when any level is missing.
			 RsResourceGoodsDomain treeGoodsDomain=  getTreeCodes(request,resourceGoodsDomain);

            if(null== treeGoodsDomain){
                errorList.add(resourceGoodsDomain);
                continue;
            }
			 resourceGoodsDomain = treeGoodsDomain;
			 param.put("goodsSpec",resourceGoodsDomain.getGoodsSpec());
			 param.put("goodsProperty1",resourceGoodsDomain.getGoodsProperty1());
			 SupQueryResult<RsResourceGoodsReDomain>  resourceGoodsResult = rsResourceGoodsService.queryResourceGoodsPage(param);
			 if(null != resourceGoodsResult && ListUtil.isNotEmpty(resourceGoodsResult.getList())){
				 errorList.add(resourceGoodsDomain);
				 continue;
			 }
			bomList.add(resourceGoodsDomain);
		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		// When no row is valid, the error list is returned with a message but without an error
		// code being set.
		if( ListUtil.isEmpty(bomList)){
			htmlJsonReBean.setDataObj(errorList);
			htmlJsonReBean.setMsg("错误数据,请检查数据,提示:pntreeCode,原型机Bom,型号为空或重复");
			return htmlJsonReBean;
		}
		for(RsResourceGoodsDomain bom :bomList){
			String paramSt = JsonUtil.buildNonDefaultBinder().toJson(bom);
			htmlJsonReBean =	 saveResourceGoodsMain(request,  paramSt,  goodsRemark,  "default",  null);
			if("error".equals(htmlJsonReBean.getSysRecode())){
				errorList.add(bom);
				logger.error("bom:"+bom);
			}
		}
		htmlJsonReBean.setDataObj(errorList);
		return htmlJsonReBean;


	}

	/*
	 * Resolves the classtree path parts name -> product area -> material and sets the
	 * matching classtree codes on the goods; returns null when a level is not found.
	 */
	public RsResourceGoodsDomain getTreeCodes(HttpServletRequest request , RsResourceGoodsDomain resourceGoodsDomain){
		// The map starts from the member parameters, then memberCode is replaced with the session
		// pcode, and classtreeType 0 with parent -1 selects the top level. Each later query reuses
		// the map, changing only the name and the parent code, which is taken from the first match
		// of the level before.
		Map<String,Object> param = assemMapMemberParam(request);
		String code = disChannelService.queryChannelCode(param);
		String channelCode = null == code?getNowChannel(request):code;
		UserSession userSession = getUserSession(request);
		param.put("memberCode",userSession.getUserPcode());
		param.put("classtreeType","0");
		param.put("classtreeParentcode","-1");
		param.put("classtreeName",resourceGoodsDomain.getPartsnameName());
		SupQueryResult<RsClasstreeReDomain>  reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
		if(null == reDomainSupQueryResult || ListUtil.isEmpty(reDomainSupQueryResult.getList())){
			logger.error(CODE + ".getTreeCodes", "reDomainSupQueryResult is null");
			return null;
		}
		param.put("classtreeName",resourceGoodsDomain.getProductareaName());
		param.put("classtreeParentcode",((RsClasstreeReDomain) reDomainSupQueryResult.getList().get(0)).getClasstreeCode());
		SupQueryResult<RsClasstreeReDomain> reDomainSupQuery = rsClasstreeService.queryClasstreePage(param);
		if(null == reDomainSupQuery || ListUtil.isEmpty(reDomainSupQuery.getList())){
			logger.error(CODE + ".getTreeCodes", "reDomainSupQuery is null");
			return null;
		}
		param.put("classtreeName",resourceGoodsDomain.getGoodsMaterial());
		param.put("classtreeParentcode", ((RsClasstreeReDomain) reDomainSupQuery.getList().get(0)).getClasstreeCode());
		SupQueryResult<RsClasstreeReDomain> reDomainSup = rsClasstreeService.queryClasstreePage(param);
		if(null == reDomainSup || ListUtil.isEmpty(reDomainSup.getList())){
			logger.error(CODE + ".getTreeCodes", "reDomainSupQuery is null");
			return null;
		}
         RsClasstreeReDomain rsClasstreeReDomain =  (RsClasstreeReDomain) reDomainSup.getList().get(0);
        resourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
        resourceGoodsDomain.setPntreeCode(rsClasstreeReDomain.getPntreeCode());
		resourceGoodsDomain.setClasstreeName(rsClasstreeReDomain.getClasstreeName());
        return resourceGoodsDomain;
	}

	private List<PmPromotionInDomain> queryPromotionListByGoodsCode(SkuBean skuBean) {
		// Pass-through to the promotion service that answers null for a null SkuBean.
		if (null == skuBean) {
			return null;
		}
		return pmPromotionService.queryPromotionPmBySku(skuBean);
	}

	private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {
		// Completes the SkuBean for the promotion query: tenant and supplier code from the
		// request, and a check bean with promotion channel, app code and tenant. For a logged-in
		// user it adds a user bean that includes the whole session, turned into a map by a JSON
		// round trip.
		if (null == skuBean) {
			logger.error(CODE + ".queryPromotionListByGoodsCode.param", "param is null");
			return null;
		}
		skuBean.setTenantCode(getTenantCode(request));
		skuBean.setMemberCcode(getMemberCcode(request));
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(getPmChannel(request));
		pmCheckBean.setProappCode(getProappCode(request));
		pmCheckBean.setTenantCode(skuBean.getTenantCode());
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
			UserBean userBean = new UserBean();
			userBean.setMemberCode(userSession.getUserPcode());
			userBean.setMemberName(userSession.getMerberCompname());
			userBean.setProappCode(userSession.getProappCode());
			userBean.setTenantCode(userSession.getTenantCode());
			userBean.setUserCode(userSession.getUserCode());
			userBean.setUserName(userSession.getUserName());
			Map<String, Object> userMap = new HashMap<>();
			String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
			userMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
			userBean.setUserMap(userMap);
			pmCheckBean.setUserBean(userBean);
		}
		skuBean.setPmCheckBean(pmCheckBean);
		return skuBean;
	}

    @RequestMapping(value = "importResourceGoodsPass.json", name = "批量导入商品上下架(免审核)--平台")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsPass(HttpServletRequest request, String goodsStr) {
        // Bulk shelve or unshelve by SKU barcode. Each row needs a target state and a barcode; the
        // first SKU found with that barcode among platform-member origin-0 goods is used. A row
        // already in the target state is reported. Target 1 queues a shelve, 0 an unshelve, and
        // other values nothing. Both queues go out in two batch calls.
        if (StringUtils.isEmpty(goodsStr)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<RsResourceGoodsDomain> goodsList = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsStr, RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<Integer> onResourceGoodsList = new ArrayList<>();
        List<Integer> downResourceGoodsList  = new ArrayList<>();
        List<Map<String,Object>> errorInfoList  = new ArrayList<>();
        Map<String,Object> param= getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin","0");
        this.logger.error("importResourceGoodsPass.goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
        for(RsResourceGoodsDomain resourceGoods:goodsList){
            Map<String,Object> map =new HashMap<>();
            if(StringUtils.isBlank(resourceGoods.getDataOpbillstate())||StringUtils.isBlank(resourceGoods.getSkuBarcode())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","参数异常，不能为空");
                errorInfoList.add(map);
                continue;
            }
            param.put("skuBarcode",resourceGoods.getSkuBarcode());
            SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuOnePage(param);
            this.logger.error("importResourceGoodsPass.goodsPage", JsonUtil.buildNormalBinder().toJson(skuPage));
            // 判空
            if(skuPage == null || ListUtil.isEmpty(skuPage.getList())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","商品不存在");
                errorInfoList.add(map);
                continue;
            }
            RsSkuReDomain rsSkuReDomain =skuPage.getList().get(0);
            // Example: a barcode already shelved (state 1) with target 1 is reported with its
            // current state and is not queued.
            if(resourceGoods.getDataOpbillstate()==rsSkuReDomain.getDataOpbillstate()){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate());
                errorInfoList.add(map);
                continue;
            }
            if(1 == resourceGoods.getDataOpbillstate()){
                // 上架
                onResourceGoodsList.add(rsSkuReDomain.getSkuId());
            }else if(0==resourceGoods.getDataOpbillstate()){
                // 下架
                downResourceGoodsList.add(rsSkuReDomain.getSkuId());
            }
        }
        this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList)+"importResourceGoodsPass.downResourceGoodsList====" +JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
        // If either batch call throws, the whole request reports failure. The shelve batch may
        // already have run when the unshelve one fails.
        try{
            if(ListUtil.isNotEmpty(onResourceGoodsList)){
                rsResourceGoodsService.sendUpdateShelveBatchSku( onResourceGoodsList);
            }
            if(ListUtil.isNotEmpty(downResourceGoodsList)){
                rsResourceGoodsService.sendUpdateSoldOutBatchSku( downResourceGoodsList);
            }
        }catch (Exception e){
            this.logger.error("importResourceGoodsPass.error", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        // Any reported row produces an error spreadsheet through makeErrorExcel, and the reply
        // switches to an error asking the user to download it.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean("success");
        if(ListUtil.isNotEmpty(errorInfoList)){
            makeErrorExcel(request,errorInfoList,"errorGoodsList", ExcelExportTemplate.importErrorSkuGoodsOutExcelParam());
            htmlJsonReBean = new HtmlJsonReBean("error", "导入商品异常,请下载异常文件");
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "importResourceGoodsAreaPass.json", name = "批量导入大区商品上下架(免审核)--平台")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsAreaPass(HttpServletRequest request, String goodsStr) {
        // Area variant. Each row also lists area codes in channelName, comma-separated with ASCII
        // commas only; each code is mapped by getAreaName, and the SKU is searched among B2B-AREA
        // goods by barcode and that area name. Per-area results are queued as in
        // importResourceGoodsPass. Here a batch exception is only logged, so the reply depends
        // only on reported rows.
        if (StringUtils.isEmpty(goodsStr)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<RsResourceGoodsDomain> goodsList = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsStr, RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<Integer> onResourceGoodsList = new ArrayList<>();
        List<Integer> downResourceGoodsList  = new ArrayList<>();
        List<Map<String,Object>> errorInfoList  = new ArrayList<>();
        Map<String,Object> param= assemMapParam(request);
        param.put("goodsClass","B2B-AREA");
        this.logger.error("importResourceGoodsPass.goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
        for(RsResourceGoodsDomain resourceGoods:goodsList){
            Map<String,Object> map =new HashMap<>();
            if(StringUtils.isBlank(resourceGoods.getDataOpbillstate())||StringUtils.isBlank(resourceGoods.getSkuBarcode())|| StringUtils.isBlank(resourceGoods.getChannelName())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("channelName",resourceGoods.getChannelName());
                map.put("memo","参数异常，不能为空");
                errorInfoList.add(map);
                continue;
            }
            if(resourceGoods.getChannelName().contains("，")){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("channelName",resourceGoods.getChannelName());
                map.put("memo","参数异常,必须为英文逗号分隔");
                errorInfoList.add(map);
                continue;
            }
            // Example: "2,4" checks the SKU in two areas and can queue two SKU ids. An unknown
            // code such as 9 is reported and skipped, while the other codes of the same row are
            // still processed.
            String [] channelNames = resourceGoods.getChannelName().split(",");
            this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNonDefaultBinder().toJson(channelNames));
            for (String channelName:channelNames
                 ) {
                String areaName = getAreaName(channelName);
                if(StringUtils.isBlank(areaName)){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",areaName);
                    map.put("memo","参数异常,大区数据为"+channelName);
                    errorInfoList.add(map);
                    continue;
                }
                //查询是否已存在该商品下该大区
                param.put("skuBarcode",resourceGoods.getSkuBarcode());
                param.put("channelName",areaName);
                SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuOnePage(param);
                this.logger.error("importResourceGoodsPass.goodsPage", JsonUtil.buildNormalBinder().toJson(skuPage));
                // 判空
                if(skuPage == null || ListUtil.isEmpty(skuPage.getList())){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",resourceGoods.getChannelName());
                    map.put("memo","商品不存在");
                    errorInfoList.add(map);
                    continue;
                }
                RsSkuReDomain rsSkuReDomain =skuPage.getList().get(0);
                if(resourceGoods.getDataOpbillstate()==rsSkuReDomain.getDataOpbillstate()){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",resourceGoods.getChannelName());
                    if(1 == rsSkuReDomain.getDataOpbillstate()){
                        map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate()+",不可重复上架");
                    }else if(0 == rsSkuReDomain.getDataOpbillstate()){
                        map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate()+",不可重复下架");
                    }
                    errorInfoList.add(map);
                }else{
                    if(1 == resourceGoods.getDataOpbillstate()){
                        // 上架
                        onResourceGoodsList.add(rsSkuReDomain.getSkuId());
                    }else if(0 == resourceGoods.getDataOpbillstate()){
                        // 下架
                        downResourceGoodsList.add(rsSkuReDomain.getSkuId());
                    }
                }
            }
        }
        this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList)+"importResourceGoodsPass.downResourceGoodsList====" +JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
        try{
            if(ListUtil.isNotEmpty(onResourceGoodsList)){
                rsResourceGoodsService.sendUpdateShelveBatchSku( onResourceGoodsList);
            }
            if(ListUtil.isNotEmpty(downResourceGoodsList)){
                rsResourceGoodsService.sendUpdateSoldOutBatchSku( downResourceGoodsList);
            }
        }catch (Exception e){
            this.logger.error("importResourceGoodsPass.error", e);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean("success");
        if(ListUtil.isNotEmpty(errorInfoList)){
            makeErrorExcel(request,errorInfoList,"errorGoodsList", ExcelExportTemplate.importErrorSkuGoodsOutExcelParam());
            htmlJsonReBean = new HtmlJsonReBean("error", "导入商品异常,请下载异常文件");
        }
        return htmlJsonReBean;
    }


    private static String getAreaName(String areaCode) {
        // Maps area codes 2, 3 and 4 to the region names used as channel names. Any other code, 1
        // included, gives null.
        switch (areaCode) {
            case "2":
                return "华东";
            case "3":
                return "华南";
            case "4":
                return "华中";
            default:
                return null;
        }
    }

    /**
     * 制作错误Excel
     * @param infoList
     * @param fileName：文件名
     * @return
     */
    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList, String fileName,List<Map<String,Object>> headMap) {
        // Builds the spreadsheet inputs. infoMap holds the header definitions, the file name and
        // the session user as owner; param holds the tenant and the rows. Both go to exportExcel,
        // whose stored file record is returned.
        UserSession userSession =  getUserSession(request);
        Map<String, Object> infoMap = new HashMap<>();
        Map<String, Object> param =new HashMap<>();
        String excelTemplate = "importGoods";
        infoMap.put("userCode",userSession.getUserCode());
        infoMap.put("fileName",fileName);
        infoMap.put("headMap",headMap);
        param.put("tenantCode",getTenantCode(request));
        param.put("infoList",infoList);
        this.logger.error("====makeErrorExcel.infoMap=====", infoMap.toString()+"====makeErrorExcel.param=====" +param.toString());
        FmFileReDomainBean fmFileReDomainBean = exportExcel(request, param, infoMap,infoList);
        return fmFileReDomainBean;
    }


    /**
     * Writes rows to an xls workbook and stores it through saveExcel. Headers come from each
     * headMap entry's showName. Each row's cells are read from the row map by the header's
     * dataName, with null or the text null written as empty. The file name is prefixed with the
     * current yyyyMMdd and a dash. Missing maps, user code or headers return null.
     */
    public FmFileReDomainBean exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String,Object>> fromDataList) {
        this.logger.error("paramMap-_=+is", paramMap);
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            this.logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            this.logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return null;
        }
        String userCode = (String)infoMap.get("userCode");


        //控制格式,生成excel
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long t2= System.currentTimeMillis();
        String sTime = sdf.format(t2);
        String fileName = null == infoMap.get("fileName") ? "" : (String)infoMap.get("fileName");
        fileName = sTime + "-" + fileName;

        ArrayList<String> excelHeader = new ArrayList();
        //表格头
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        // headMap is round-tripped through JSON so whatever list shape the caller passed becomes a
        // list of plain maps with showName and dataName keys.
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return null;
        }
        for (Map<String, Object> map : headMapList){
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = (String[])excelHeader.toArray(new String[excelHeader.size()]);
        //行号
        int i1 = 0;
        //page
        int page =  null == paramMap.get("page") ? 1 :Integer.valueOf(paramMap.get("page").toString());
        // 声明一个工作薄
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 生成一个表格
        HSSFSheet sheet = workbook.createSheet(fileName);
        // Row 0 holds the headers, each cell with its own bold 10-point style. The sheet and this
        // header row are then passed to ExportExcelUtlis.exportExcel together with the data rows.
        HSSFRow row = sheet.createRow(0);

        //表格头样式
        for (short i = 0; i < headers.length; i = (short) (i + 1)) {
            HSSFCell cell = row.createCell( i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);

            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            short fontSize = 10;
            font.setFontHeightInPoints(fontSize);
            font.setBold(true);
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }


        List<Object[]> dataList = new ArrayList<>();
        List<String> data = null;
        for (Map<String,Object> map : fromDataList){
            data = new ArrayList();
            for (Map<String, Object> map1 : headMapList
                 ) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if(StringUtils.isNotBlank(beanName)){
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if("null".equals(value)){
                        value = "";
                    }
                }
                data.add(value);
                }
            dataList.add(data.toArray(new String[data.size()]));
        }

        String fileType = "xls";
        String tempPath;

        try {
            String timeFormat = "yyyy-MM-dd HH:mm:ss";
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, timeFormat, i1);
        } catch (Exception e) {
            this.logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return null;
        }

        i1 += dataList.size();
        page ++;
        long t3 = System.currentTimeMillis();
        this.logger.error("====SpringmvnNewController。time=====.t2",t3);

        //写入临时文件
        tempPath = "/tmp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            this.logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return null;
        }
        this.logger.error(CODE + "..exportComExcel.tempPath", tempPath);
        // The workbook is written to a temporary xls file named after the file name, read back as
        // bytes, and then saved. Any write or read failure returns null, and the stream is closed
        // in every case.
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e1) {
            this.logger.error("SpringmvnNewController.exportComExcel.close", e1);
            return null;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        byte[] bytes = null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        }catch (Exception e){
            this.logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }

        //保存文件
        FmFileReDomainBean fmFileReDomainBean = saveExcel(bytes, fileName, userCode, fileType, tenantCode);
        return fmFileReDomainBean;
    }

    /**
     * Rejects empty bytes, a blank name or a blank tenant. The file record carries the raw bytes,
     * while the upload bean carries them Base64-encoded with the xls type and name. The sort
     * FILE_11 is passed on to saveFile.
     */
    public FmFileReDomainBean saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode){
        if (bytes == null || bytes.length <= 0||StringUtils.isBlank(fileName)||StringUtils.isBlank(tenantCode)){
            this.logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length)+"-"+fileName+"-"+userCode+"--"+fileType+"-"+tenantCode);
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);

        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        FmFileReDomainBean savedFile = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
        return savedFile;

    }

    /**
     * 保存上传的文件，并用租户配置的路径拼出文件的完整地址
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBean) {
        // Sends the file through the fm.file.saveFile call with type "0", the given sort (FILE_02
        // when blank), the tenant, and a root path of tenant plus slash. The returned URL is
        // prefixed with the tenant's filePath setting, or the default-tenant one, adding the
        // system file separator unless the URL already starts with a slash or backslash. Example:
        // base H and URL a/b.xls give H/a/b.xls. Any exception is logged and gives null.
        if (null != fmFileDomainBean && null != fileBean) {
            FmFileReDomainBean fmFileReDomainBean = null;
            try {
                PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
                fmFileDomainBean.setFileType("0");
                fmFileDomainBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
                fmFileDomainBean.setTenantCode(tenantCode);
                fmFileDomainBean.setRootPath(tenantCode + "/");
                List<FileBean> fileBeanList = new ArrayList<FileBean>();
                fileBeanList.add(fileBean);
                pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
                pmap.putParamToJson("fileBeanList", fileBeanList);
                String key = "filePath";
                String settingType = "0";

                fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);

                String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
                if (StringUtils.isBlank(httpPath)) {
                    // 未配置时使用默认租户 "00000000"
                    httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
                }
                String fileUrl = fmFileReDomainBean.getFileUrl();
                if (StringUtils.isNotBlank(fileUrl)) {
                    String separator = System.getProperties().getProperty("file.separator");
                    if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")){
                        separator = "";
                    }
                    fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
                }

                // rootPath ends up holding the URL exactly as the service returned it, before the
                // prefix was added.
                fmFileReDomainBean.setRootPath(fileUrl);

                return fmFileReDomainBean;
            } catch (Exception e) {
                logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            }
        } else {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
        }
        return null;
    }
}
