/*
 * Passes a shop filter map to the sc.shopde page query through the inherited htmlIBaseService and
 * returns the page as ScShopdeReDomain rows. The whole map goes under the single key map through
 * putParamToJson, so any filter must already be in it.
 */
package cn.com.qj.bff.service.sc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(sc.shopde)
 */
@Repository
public class ScShopdeService extends SupperFacade {

    /**
     * 店铺分页查询
     */
    public SupQueryResult<ScShopdeReDomain> queryShopdePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sc.shopde.queryShopdePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ScShopdeReDomain.class);
    }
}
