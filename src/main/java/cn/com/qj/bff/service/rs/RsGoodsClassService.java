/*
 * Forwards a paged goods-category query to rs.goodsClass.queryGoodsClassPage, sending the filter
 * map under the key map and returning RsGoodsClassReDomain rows in a SupQueryResult through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.goodsClass)
 */
@Repository
public class RsGoodsClassService extends SupperFacade {

    /**
     * 商品类目分页查询
     */
    public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsClass.queryGoodsClassPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassReDomain.class);
    }
}
