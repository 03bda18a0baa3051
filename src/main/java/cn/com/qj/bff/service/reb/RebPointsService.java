/*
 * Forwards a paged rebate-points query to reb.points.queryPointsPage, packing the filter map under
 * the key map and typing the reply as RebPointsReDomain rows; the class is registered as a Spring
 * bean through @Repository.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利积分规则
 */
@Repository
public class RebPointsService extends SupperFacade {

    public SupQueryResult<RebPointsReDomain> queryPointsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.queryPointsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebPointsReDomain.class);
    }
}
