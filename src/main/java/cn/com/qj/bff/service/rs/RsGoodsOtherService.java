/*
 * Runs two paged queries on the rs.goodsOther route group, one for goods images and one for
 * related goods. Both send the filter map under the key map and differ only in route and row type.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.goodsOther)
 */
@Repository
public class RsGoodsOtherService extends SupperFacade {

    /**
     * 商品图片分页查询
     */
    public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsOther.queryGoodsFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFileReDomain.class);
    }

    /**
     * 关联商品分页查询
     */
    public SupQueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String,Object> map) {
        // Same shape as queryGoodsFilePage, but the reply rows are mapped to RsGoodsRelReDomain
        // instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsOther.queryGoodsRelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRelReDomain.class);
    }
}
