/*
 * Forwards operations on user recharge list entries to remote routes: save, batch save,
 * save-to-list, update, state change by id or by code, lookup, paged query, delete, and a change
 * of an amount by code. Each method wraps its arguments in a PostParamMap named with the route
 * string and hands it to htmlIBaseService from SupperFacade. Domain objects, lists and maps are
 * added with putParamToJson and scalar values with putParam. Lookups return a
 * CrpUrechargelistReDomain, the paged query a SupQueryResult, and every other method the
 * HtmlJsonReBean from sendMesReBean. No fields are declared, so calls are independent of one
 * another.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargelistDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CrpUrechargelistService extends SupperFacade {

    /**
     * The key "crpUrechargelistDomain" is shared by the update, save and save-to-list calls; only
     * the route string tells them apart.
     */
    public HtmlJsonReBean updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpUrechargelist");
        pmap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CrpUrechargelistReDomain getCrpUrechargelist(Integer urechargelistId){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpUrechargelist");
        pmap.putParam("urechargelistId", urechargelistId);
        // The reply is read back as a single CrpUrechargelistReDomain, the same result type that
        // getCrpUrechargelistByCode uses.
        return htmlIBaseService.senReObject(pmap, CrpUrechargelistReDomain.class);
    }

    public SupQueryResult<CrpUrechargelistReDomain> queryCrpUrechargelistPage(Map<String, Object> param){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.queryCrpUrechargelistPage");
        // The filter map goes as JSON under "map"; paging values, if any, travel inside that map,
        // since no separate parameters are added.
        pmap.putParamToJson("map", param);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargelistReDomain.class);
    }

    public HtmlJsonReBean deleteCrpUrechargelistByCode(String tenantCode,String urechargelistCode){
        // Deletion by code needs both tenantCode and urechargelistCode, sent as two plain
        // parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.deleteCrpUrechargelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCrpUrechargelist(Integer urechargelistId){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.deleteCrpUrechargelist");
        pmap.putParam("urechargelistId", urechargelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public CrpUrechargelistReDomain getCrpUrechargelistByCode(String tenantCode,String urechargelistCode){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpUrechargelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        return htmlIBaseService.senReObject(pmap, CrpUrechargelistReDomain.class);
    }

    public HtmlJsonReBean saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList){
        // The full list is sent under one key in a single request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.saveCrpUrechargelistBatch");
        pmap.putParamToJson("crpUrechargelistDomainList", crpUrechargelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.saveCrpUrechargelist");
        pmap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCrpUrechargeTolist(CrpUrechargelistDomain crpUrechargelistDomain){
        // Same argument and key as saveCrpUrechargelist but posted to the saveCrpUrechargeTolist
        // route, so the two calls are not interchangeable.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.saveCrpUrechargeTolist");
        pmap.putParamToJson("crpUrechargelistDomain", crpUrechargelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpUrechargelistState(Integer urechargelistId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Sends the new dataState and oldDataState as separate values, and the map as JSON under
        // "map".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpUrechargelistState");
        pmap.putParam("urechargelistId", urechargelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpUrechargelistStateByCode(String tenantCode,String urechargelistCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // Like updateCrpUrechargelistState, but the entry is chosen by tenantCode and
        // urechargelistCode instead of its id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpUrechargelistStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("urechargelistCode", urechargelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUrechargelistSmoneyBase(String tenantCode, BigDecimal rechargeSmoney,String urechargelistCode,String memo){
        // The only route here under the crp.UrechargeBase prefix; the BigDecimal amount is added
        // with putParam like the codes and the memo, not converted to JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.UrechargeBase.updateUrechargelistSmoneyBase");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("rechargeSmoney", rechargeSmoney);
        pmap.putParam("urechargelistCode", urechargelistCode);
        pmap.putParam("memo", memo);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
