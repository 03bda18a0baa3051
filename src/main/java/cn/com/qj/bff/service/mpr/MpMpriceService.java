/*
 * Sends the caller's map as JSON under "map" to the platform route mpr.mprice.queryMpMpricePage
 * and returns the page of member prices as a SupQueryResult of MpMpriceReDomain.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(mpr.mprice)
 */
@Repository
public class MpMpriceService extends SupperFacade {

    /**
     * 会员价分页查询
     */
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mprice.queryMpMpricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, MpMpriceReDomain.class);
    }
}
