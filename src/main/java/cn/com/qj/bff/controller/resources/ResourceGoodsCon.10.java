package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller exposing endpoints for goods and SKU maintenance: stock lookup,
 * price and inventory edits, shelving, soft deletion and restoration, and
 * saving new resource goods.
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController{
    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsGoodsRtagService rsGoodsRtagService;
    private static String TYPE_USER = "user";

    @RequestMapping(value = "stock/getNewStockById.json", name = "jd商品是否有库存")
    @ResponseBody
    public HtmlJsonReBean stockGetNewStockById(HttpServletRequest request, String skuNums, String area) {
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
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }

    @RequestMapping(value = "saveResourceGoodsForPlat.json", name="增加商品(平台)")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsForPlat(HttpServletRequest request,String paramStr,String goodsRemark){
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
}
