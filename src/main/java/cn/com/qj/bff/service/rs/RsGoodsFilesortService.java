/*
 * Forwards a paged query for goods image categories to rs.goodsFilesort.queryGoodsFilesortPage;
 * the filter map travels as the single parameter map, and the reply comes back as
 * RsGoodsFilesortReDomain rows in a SupQueryResult.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 平台接口(rs.goodsFilesort)
 */
@Repository
public class RsGoodsFilesortService extends SupperFacade {

    /**
     * 商品图片分类分页查询
     */
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFilesort.queryGoodsFilesortPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFilesortReDomain.class);
    }
}
