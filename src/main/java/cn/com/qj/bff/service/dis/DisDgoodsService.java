/*
 * Distribution goods client: two page queries send the caller's map as JSON under "map" to
 * dis.dgoods routes. One returns the goods settings and the other the scope list rows, each as a
 * SupQueryResult of its own domain type.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(dis.dgoods)
 */
@Repository
public class DisDgoodsService extends SupperFacade {

    /**
     * 分销商品设置分页查询
     */
    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryDgoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsReDomain.class);
    }

    /**
     * 分销商品范围分页查询
     */
    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(Map<String,Object> map) {
        // Same request shape as queryDgoodsPage; only the route and the row type
        // DisDgoodsScopelistReDomain differ.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.dgoods.queryDgoodsScopelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistReDomain.class);
    }
}
