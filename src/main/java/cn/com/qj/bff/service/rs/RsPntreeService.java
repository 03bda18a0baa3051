/*
 * Reads goods types from the rs.pntree routes, either one record by code or a paged search, and
 * both calls pass the caller's map under the key map.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.pntree)
 */
@Repository
public class RsPntreeService extends SupperFacade {

    /**
     * 按代码取商品类型
     */
    public RsPntreeReDomain getPntreeByCode(Map<String,Object> map) {
        // The lookup criteria come inside the map instead of as separate arguments, so the caller
        // must put the code keys there; senReObject turns the reply into one RsPntreeReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.getPntreeByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsPntreeReDomain.class);
    }

    /**
     * 商品类型分页查询
     */
    public SupQueryResult<RsPntreeReDomain> queryPntreePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.pntree.queryPntreePage");
        // Same map key as getPntreeByCode, but the reply is a page of rows.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsPntreeReDomain.class);
    }
}
