/*
 * Forwards create, read, update, delete, state-change and paged-query calls for two record kinds,
 * goodsno records and goodsnoConf settings, to the wh.goodsno interfaces. The two halves mirror
 * each other method for method: whole records and lists travel through putParamToJson, while ids
 * and state values go as plain parameters. Writes return the HtmlJsonReBean from sendMesReBean,
 * single reads return a typed object, and page queries return a SupQueryResult. The class keeps no
 * fields of its own, so no call here depends on an earlier one.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.wh.WhGoodsnoConfDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoConfReDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品喷码及喷码设置
 */
@Repository
public class WhGoodsnoService extends SupperFacade {

    public HtmlJsonReBean saveGoodsno(WhGoodsnoDomain whGoodsnoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.saveGoodsno");
        pmap.putParamToJson("whGoodsnoDomain", whGoodsnoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the whole list as one value under whGoodsnoDomainList in a single request. There is no
     * check for an empty list before sending.
     */
    public HtmlJsonReBean saveGoodsnoBatch(List<WhGoodsnoDomain> whGoodsnoDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.saveGoodsnoBatch");
        pmap.putParamToJson("whGoodsnoDomainList", whGoodsnoDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id is not checked here before it is put into the request.
     */
    public WhGoodsnoReDomain getGoodsno(Integer goodsnoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.getGoodsno");
        pmap.putParam("goodsnoId", goodsnoId);
        return htmlIBaseService.senReObject(pmap, WhGoodsnoReDomain.class);
    }

    public HtmlJsonReBean updateGoodsno(WhGoodsnoDomain whGoodsnoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.updateGoodsno");
        pmap.putParamToJson("whGoodsnoDomain", whGoodsnoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone, with no state argument, whereas updateGoodsnoState also takes the
     * current state.
     */
    public HtmlJsonReBean deleteGoodsno(Integer goodsnoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.deleteGoodsno");
        pmap.putParam("goodsnoId", goodsnoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<WhGoodsnoReDomain> queryGoodsnoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.queryGoodsnoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhGoodsnoReDomain.class);
    }

    /**
     * Sends both the new dataState and the caller's oldDataState. For example, moving a record
     * from state 0 to state 1 is updateGoodsnoState(id, 1, 0, map), new before old, so swapping
     * the two arguments asks for the reverse change. The extra map goes under the key map.
     */
    public HtmlJsonReBean updateGoodsnoState(Integer goodsnoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.updateGoodsnoState");
        pmap.putParam("goodsnoId", goodsnoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.saveGoodsnoConf");
        pmap.putParamToJson("whGoodsnoConfDomain", whGoodsnoConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch form of saveGoodsnoConf: the list goes as one value under whGoodsnoConfDomainList, not
     * as one request per item.
     */
    public HtmlJsonReBean saveGoodsnoConfBatch(List<WhGoodsnoConfDomain> whGoodsnoConfDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.saveGoodsnoConfBatch");
        pmap.putParamToJson("whGoodsnoConfDomainList", whGoodsnoConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public WhGoodsnoConfReDomain getGoodsnoConf(Integer goodsnoConfId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.getGoodsnoConf");
        pmap.putParam("goodsnoConfId", goodsnoConfId);
        return htmlIBaseService.senReObject(pmap, WhGoodsnoConfReDomain.class);
    }

    public HtmlJsonReBean updateGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.updateGoodsnoConf");
        pmap.putParamToJson("whGoodsnoConfDomain", whGoodsnoConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Mirrors deleteGoodsno for settings, keyed by goodsnoConfId.
     */
    public HtmlJsonReBean deleteGoodsnoConf(Integer goodsnoConfId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.deleteGoodsnoConf");
        pmap.putParam("goodsnoConfId", goodsnoConfId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Rows come back as WhGoodsnoConfReDomain, and the filter map is sent whole under the key map.
     */
    public SupQueryResult<WhGoodsnoConfReDomain> queryGoodsnoConfPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.queryGoodsnoConfPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, WhGoodsnoConfReDomain.class);
    }

    /**
     * Argument order matches updateGoodsnoState: the new state first, then the current one, then
     * the extra map.
     */
    public HtmlJsonReBean updateGoodsnoConfState(Integer goodsnoConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wh.goodsno.updateGoodsnoConfState");
        pmap.putParam("goodsnoConfId", goodsnoConfId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
