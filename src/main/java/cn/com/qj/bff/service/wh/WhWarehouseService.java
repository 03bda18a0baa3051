/*
 * Reads warehouses from the wh.warehouse interfaces, either as one record or as a page. Both calls
 * are driven by a caller-built map sent whole under the key map.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 仓库
 */
@Repository
public class WhWarehouseService extends SupperFacade {

    public WhWarehouseReDomain getWarehouseByCode(Map<String, Object> map) {
        // Despite the by-code name, this takes a map rather than a code, so the caller must put
        // the code and any other match keys into the map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.warehouse.getWarehouseByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, WhWarehouseReDomain.class);
    }

    public SupQueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.warehouse.queryWarehousePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhWarehouseReDomain.class);
    }
}
