/*
 * Calls the wh.storeGoods interfaces for store SKU stock. It offers a paged query, a lookup of one
 * SKU from an order goods line in a given area, and a check that passes a prepared string through
 * unchanged.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 库存商品
 */
@Repository
public class WhStoreGoodsService extends SupperFacade {

    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.storeGoods.queryStoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
    }

    public WhStoreSkuReDomain getStoreSkuByCode(OcContractGoodsDomain ocContractGoodsDomain, String areaCode) {
        // The whole OcContractGoodsDomain goes through putParamToJson while areaCode goes as a
        // plain parameter. The single reply row is read as WhStoreSkuReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.storeGoods.getStoreSkuByCode");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
        pmap.putParam("areaCode", areaCode);
        return htmlIBaseService.senReObject(pmap, WhStoreSkuReDomain.class);
    }

    public HtmlJsonReBean checkStoreGoodsBySap(String paramStr) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.storeGoods.checkStoreGoodsBySap");
        // paramStr is put as is, so the caller must build its full content before the call.
        pmap.putParam("paramStr", paramStr);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
