/*
 * Pages per-SKU stock movement records through wh.opstore.queryOpstoreSkuPage. The caller's map is
 * passed whole under the key map, and rows are read as WhOpstoreSkuReDomain.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 库存流水
 */
@Repository
public class WhOpstoreService extends SupperFacade {

    public SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.opstore.queryOpstoreSkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhOpstoreSkuReDomain.class);
    }
}
