/*
 * Client for the SKU routes under rs.sku, covering a count, a lookup by code, three paged queries
 * and an update. Each call is a single independent request through the inherited htmlIBaseService,
 * returning a parsed domain, a page or a status bean.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.sku)
 */
@Repository
public class RsSkuService extends SupperFacade {

    /**
     * SKU计数
     */
    public HtmlJsonReBean countSkuByMap(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.countSkuByMap");
        // The count comes back inside an HtmlJsonReBean, not as a number, so callers must extract
        // it from the bean.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按代码取SKU
     */
    public RsSkuReDomain getSkuByCode(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.getSkuByCode");
        // The code keys come inside the map, and senReObject returns one RsSkuReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    /**
     * SKU分页查询(单表)
     */
    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String,Object> map) {
        // The method querySkuOnePage targets the route querySkuPageOne, with the words in a
        // different order, so match on the route string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPageOne");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * SKU分页查询
     */
    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPage");
        // The filter map is sent whole, and this method adds no paging keys of its own.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * 敏感词SKU分页查询
     */
    public SupQueryResult<RsSkuReDomain> querySkuSensitPage(Map<String,Object> map) {
        // Same call shape as querySkuPage; only the route name differs, so any sensitive-word
        // filtering is applied outside this class.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuSensitPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * 修改SKU
     */
    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        // Sent to rs.sku.updateSku; RsResourceGoodsService.updateSku takes the same domain type
        // and key but targets rs.resourceGoods.updateSku.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.updateSku");
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
