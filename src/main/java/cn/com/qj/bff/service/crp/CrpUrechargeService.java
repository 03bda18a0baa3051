/*
 * Client for the user credit quota platform routes. Each method packs its arguments into a
 * PostParamMap named after a route and passes it to the inherited htmlIBaseService. Scalars go as
 * plain parameters, while maps and domains go as JSON. Replies come back as a domain object, a
 * page, or an HtmlJsonReBean that reports the outcome. No state is kept between calls.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户信用额度
 */
@Repository
public class CrpUrechargeService extends SupperFacade {

    public CrpUrechargeReDomain getCrpUrecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpUrecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }

    public HtmlJsonReBean updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpUrecharge");
        // The whole domain is sent as one JSON parameter, and the reply bean reports success or
        // failure rather than returning the stored record.
        pmap.putParamToJson("crpUrechargeDomain", crpUrechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCrpUrecharge(Integer rechargeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.deleteCrpUrecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.queryCrpUrechargePage");
        pmap.putParamToJson("map", param);
        return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
    }

    public HtmlJsonReBean updateCrpUrechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Sends the record id, the new dataState and the oldDataState as plain parameters, and the
        // extra map as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpUrechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 变更用户可用信用额度
     */
    public HtmlJsonReBean changeAvailableQuota(Map<String, Object> param) {
        // The change is described entirely by the map sent as JSON; this method adds no keys of
        // its own.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.changeAvailableQuota");
        pmap.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 用户的信用额度(无则为空)
     */
    public CrpUrechargeReDomain getCrpUrechargeByUserInfoCode(String tenantCode, String userinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpUrechargeByUserInfoCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinfoCode", userinfoCode);
        // Looks the record up by tenant and user codes instead of by id; senReObject converts the
        // reply into one CrpUrechargeReDomain.
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }

    /**
     * 账户信用额度金额(按用户与额度类型)
     */
    public CrpUrechargeReDomain queryCrpURechargeMoney(Map<String, Object> param) {
        // The route is queryCrpURechargeByUserinfo, and its reply is read as a list.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.queryCrpURechargeByUserinfo");
        pmap.putParamToJson("map", param);
        List<CrpUrechargeReDomain> list = htmlIBaseService.senReList(pmap, CrpUrechargeReDomain.class);
        // When ListUtil.isEmpty reports the list empty the result is null; otherwise only element
        // 0 is kept, so with three matches the other two are dropped.
        return ListUtil.isEmpty(list) ? null : list.get(0);
    }

    /**
     * 更新信用额度及其流水
     */
    public HtmlJsonReBean updateCrpUrechargeAndList(CrpUrechargeReDomain crpUrechargeReDomain) {
        // Uses the crp.UrechargeBase route rather than the crp.send routes of the other methods,
        // and sends the whole domain as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.UrechargeBase.updateCrpUrechargeAndList");
        pmap.putParamToJson("crpUrechargeReDomain", crpUrechargeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
