/*
 * Forwards paged member-job queries and a job-list state change to a backend service. Each method
 * packs its arguments into a PostParamMap named by a route string. It then sends that map through
 * the inherited htmlIBaseService and returns the decoded reply.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebMemjobService extends SupperFacade {

    /**
     * The caller's filter map goes in whole, as JSON under the key "map", and the reply is decoded
     * into RebMemjobReDomain pages.
     */
    public SupQueryResult<RebMemjobReDomain> queryMemjobPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.memjob.queryMemjobPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobReDomain.class);
    }

    public SupQueryResult<RebMemjobListReDomain> queryMemjobListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.memjobList.queryMemjobListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobListReDomain.class);
    }

    /**
     * Built the same way as queryMemjobListPage, with the same result class; only the route string
     * differs.
     */
    public SupQueryResult<RebMemjobListReDomain> queryMemjobListAndPricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.memjobList.queryMemjobListAndPricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebMemjobListReDomain.class);
    }

    /**
     * Unlike the queries, the three integers go in as separate plain parameters beside the JSON
     * map, and the reply is a message bean rather than a paged result.
     */
    public HtmlJsonReBean updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState, Map map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("reb.memjob.updateMemjobStr");
        pmap.putParam("memjobListId", memjobListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
