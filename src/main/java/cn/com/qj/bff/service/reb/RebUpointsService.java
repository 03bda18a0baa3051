/*
 * Client for user rebate points covering save, fetch, update, delete, state change and two paged
 * queries, each built as a fresh PostParamMap for one reb route and sent through the inherited
 * htmlIBaseService. Writes return an HtmlJsonReBean status, while reads return parsed domain
 * objects.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利
 */
@Repository
public class RebUpointsService extends SupperFacade {

    public HtmlJsonReBean saveUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.saveUpoints");
        // The domain object goes whole under rebUpointsDomain, and the caller reads success or
        // failure from the returned bean.
        pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RebUpointsReDomain getUpoints(Integer upointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.getUpoints");
        // The id goes as a plain parameter, unlike the map and domain arguments in this class,
        // which go through putParamToJson.
        pmap.putParam("upointsId", upointsId);
        return htmlIBaseService.senReObject(pmap, RebUpointsReDomain.class);
    }

    public HtmlJsonReBean updateUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.updateUpoints");
        // Same key and domain type as saveUpoints; only the route differs.
        pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.deleteUpoints");
        // Like getUpoints, this sends the id as a plain parameter, but it returns only a status
        // bean.
        pmap.putParam("upointsId", upointsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.queryUpointsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebUpointsReDomain.class);
    }

    public HtmlJsonReBean updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upoints.updateUpointsState");
        // The new dataState and oldDataState go as separate plain parameters beside the id, and
        // the extra map is added under the key map after them.
        pmap.putParam("upointsId", upointsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(Map<String, Object> map) {
        // Uses a different route group, reb.upointsList, and a different row type,
        // RebUpointsListReDomain, from queryUpointsPage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.upointsList.queryUpointsListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RebUpointsListReDomain.class);
    }
}
