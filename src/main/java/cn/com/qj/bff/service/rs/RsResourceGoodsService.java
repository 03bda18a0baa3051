/*
 * Client for the rs.resourceGoods route group covering goods and SKU lifecycle: numbering,
 * lookups, single and batch saves, audit submit, pass, reject and withdraw, shelving and
 * unshelving, state changes, deletes and edits. Every method builds a fresh PostParamMap with one
 * route key and its arguments, then hands it to the inherited htmlIBaseService. The return type
 * follows the send call: senReObject gives one domain, sendReSupObject a page, sendMesReBean an
 * HtmlJsonReBean status, and sendMesReJson, used only by saveGoods, a raw String. No fields are
 * held, so calls need no ordering here.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.resourceGoods)
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {

    /**
     * 商品审核提交
     */
    public HtmlJsonReBean auditSendGoods(Map<String,Object> map) {
        // The submission criteria travel in the map under the key map, and only a status bean
        // comes back.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.auditSendGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 取商品编号
     */
    public HtmlJsonReBean getGoodsNo() {
        // No parameters are added, so the route is called with its name alone, and the number has
        // to be read out of the returned bean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getGoodsNo");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID取商品
     */
    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoods");
        // The id goes as a plain parameter, and senReObject maps the reply to one
        // RsResourceGoodsReDomain.
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 按代码取商品
     */
    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCode");
        // Unlike getResourceGoods, the lookup keys come inside a map, so the caller decides which
        // code fields to send.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 取商品仓库
     */
    public HtmlJsonReBean getgoodswarehouse(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getgoodswarehouse");
        // Warehouse data is not typed here; the reply is left as an HtmlJsonReBean for the caller
        // to unpack.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按原型取ERP基础商品
     */
    public RsResourceGoodsReDomain queryErpBaseResourceGoods(Map<String,Object> map) {
        // The method name says query, but the route is getErpBaseResourceGoods and it returns one
        // object, not a list.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getErpBaseResourceGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 按订单BOM取ERP基础商品
     */
    public RsResourceGoodsReDomain queryErpBaseResourceGoodsByBOM(Map<String,Object> map) {
        // Same shape as queryErpBaseResourceGoods but routed to getErpBaseResourceGoodsByBOM.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.getErpBaseResourceGoodsByBOM");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 商品分页查询
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
        // The filter map is sent whole, and this method adds no paging keys of its own, so any
        // paging keys must already be in the map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 商品标签分页查询
     */
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourcesGoodsRtagPage");
        // Rows come back as RsResourceGoodsRtagReDomain instead of goods, through the same paged
        // send.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    /**
     * 商品审核撤回
     */
    public HtmlJsonReBean resetauditSendGoods(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.resetauditSendGoods");
        // Shares its map-in, status-out shape with auditSendGoods and differs only by route.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存商品(导入)
     */
    public String saveGoods(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveGoods");
        // Only saveGoods uses sendMesReJson, so callers get the reply as an unparsed String and
        // must parse it themselves.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 拉取保存商品信息
     */
    public HtmlJsonReBean saveGoodsInfo(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveGoodsInfo");
        // Same map-in shape as saveGoods, but the reply is parsed into an HtmlJsonReBean.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存商品
     */
    public HtmlJsonReBean saveGoodsList(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.saveResourceGoodsList");
        // The route is saveResourceGoodsList, not saveGoodsList, and the whole list is sent as one
        // parameter through putParamToJson.
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID删除商品
     */
    public HtmlJsonReBean sendDeleteGoodsById(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendDeleteResourceGoods");
        // The route name sendDeleteResourceGoods differs from the method name, and the id goes as
        // a plain parameter.
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID删除SKU
     */
    public HtmlJsonReBean sendDeleteSkuBySkuId(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendDeleteSku");
        // Deletes by SKU id only; no goods id is sent.
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存商品(免审)
     */
    public HtmlJsonReBean sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSaveResourceGoodsBatchPass");
        // Differs from sendSaveResourceGoodsBatch only by route, sendSaveResourceGoodsBatchPass,
        // with the same list and key name.
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存商品
     */
    public HtmlJsonReBean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSaveResourceGoods");
        // The single domain goes under rsResourceGoodsDomain, and the outcome is available only in
        // the returned bean.
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存商品
     */
    public HtmlJsonReBean sendSaveResourceGoodsBatch(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSaveResourceGoodsBatch");
        // Uses the same list key as saveGoodsList and sendSavePassResourceGoodsBatch, while each
        // of them targets its own route.
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品提交审核
     */
    public HtmlJsonReBean sendUpdateAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendAuditResource");
        // The id list is sent as one parameter without any check here, so an empty list still
        // makes the call.
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品审核不通过
     */
    public HtmlJsonReBean sendUpdateAuditResourceNoPass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendAuditResourceNoPass");
        // Same id-list shape as the submit and pass calls; only the route differs.
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品审核通过
     */
    public HtmlJsonReBean sendUpdateAuditResourcePass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendAuditResourcePass");
        // The route is sendAuditResourcePass, without the Update that the method name carries.
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID改商品状态
     */
    public HtmlJsonReBean sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateResourceGoodsStateById");
        // The new and old state go as separate plain parameters beside the goods id, matching the
        // shape of sendUpdateSkuStateById.
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改商品
     */
    public HtmlJsonReBean sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateResourceGoods");
        // Update counterpart of sendSaveResourceGoods, with the same domain type and key but a
        // different route.
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU批量上架
     */
    public HtmlJsonReBean sendUpdateShelveBatchSku(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendShelveBatchSku");
        // Batch SKU shelving takes an id list, while sendUpdateShelveSku takes one id as a plain
        // parameter.
        pmap.putParamToJson("skuIdList", skuIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品上架
     */
    public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendShelveGoods");
        // Shelves whole goods by id list, while SKU-level shelving uses the skuId routes instead.
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU上架
     */
    public HtmlJsonReBean sendUpdateShelveSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendShelveSku");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU价格库存修改
     */
    public HtmlJsonReBean sendUpdateSkuEdit(EditSkuDomain editSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSku");
        // EditSkuDomain goes whole under editSkuDomain, and the route is sendUpdateSku.
        pmap.putParamToJson("editSkuDomain", editSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID改SKU状态
     */
    public HtmlJsonReBean sendUpdateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendUpdateSkuStateById");
        // Same shape as sendUpdateGoodsStateById, but keyed by skuId.
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU批量下架
     */
    public HtmlJsonReBean sendUpdateSoldOutBatchSku(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSoldOutBatchSku");
        // Mirror of sendUpdateShelveBatchSku, sent on route sendSoldOutBatchSku.
        pmap.putParamToJson("skuIdList", skuIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商品下架
     */
    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSoldOutGoods");
        // Mirror of sendUpdateShelveGoods, sent on route sendSoldOutGoods.
        pmap.putParamToJson("goodsIdList", goodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * SKU下架
     */
    public HtmlJsonReBean sendUpdateSoldOutSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.sendSoldOutSku");
        // Single-SKU counterpart of sendUpdateSoldOutBatchSku, with the id sent as a plain
        // parameter.
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发布套餐
     */
    public HtmlJsonReBean updateGinfoCodeEnable(String goodsStr, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateGinfoCodeEnable");
        // goodsStr is passed as a plain string with no parsing here, alongside the tenant code.
        pmap.putParam("goodsStr", goodsStr);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改SKU
     */
    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.updateSku");
        // Goes to rs.resourceGoods.updateSku, not rs.sku.updateSku, though both take RsSkuReDomain
        // under the same key.
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
