/*
 * Fetches one goods detail record from rs.resource.getResourceGoods, sending the caller's map
 * under the key map and mapping the reply to a single RsResourceGoodsReDomain through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.resource)
 */
@Repository
public class RsResourceService extends SupperFacade {

    /**
     * 取商品详情
     */
    public RsResourceGoodsReDomain getResourceGoodsReDomain(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resource.getResourceGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }
}
