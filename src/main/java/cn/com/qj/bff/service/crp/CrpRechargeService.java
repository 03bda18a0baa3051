/*
 * Forwards recharge record operations (paged queries, lookup by id or by tenant and code, save,
 * batch save, update, state change, audit, balance update and delete) to remote routes, one route
 * name per method. Each method builds a PostParamMap carrying the route string, adds its arguments
 * under fixed key strings, and passes it to htmlIBaseService inherited from SupperFacade. Plain
 * ids, codes and states go in through putParam, while domain objects, lists and maps go through
 * putParamToJson. Query methods return a SupQueryResult or a single CrpRechargeReDomain; every
 * other method returns the HtmlJsonReBean from sendMesReBean. The class has no fields of its own,
 * so calls share no state and need no particular order.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeDomain;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CrpRechargeService extends SupperFacade {

    /**
     * 查询
     * @param param
     * @return
     */
    public SupQueryResult<CrpRechargeReDomain> queryCrpRechargePage(Map<String, Object> param){
        // This method posts to the route ending in PageList, while queryPcCrpRechargePage below
        // posts to the one ending in Page, so the route names do not follow the method names; keep
        // the strings as they are when editing either method.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.queryCrpRechargePageList");
        pmap.putParamToJson("map", param);
         return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * 充值列表
     * @param param
     * @return
     */
    public SupQueryResult<CrpRechargeReDomain> queryPcCrpRechargePage(Map<String, Object> param){
        // Same key "map" and result type as queryCrpRechargePage; only the route string differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.queryCrpRechargePage");
        pmap.putParamToJson("map", param);
        return htmlIBaseService.sendReSupObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * 查询充值信息
     * @param tenantCode
     * @param rechargeCode
     * @return
     */
    public CrpRechargeReDomain getCrpByCode(String tenantCode,String rechargeCode){
        // The record is picked by the pair tenantCode plus rechargeCode, sent as two separate
        // plain parameters, and the reply is read back as a single CrpRechargeReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpRechargeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("rechargeCode", rechargeCode);
        return  htmlIBaseService.senReObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * 保存充值
     * @param crpRechargeDomain
     * @return
     */
    public HtmlJsonReBean saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.saveCrpRecharge");
        // The key strings are part of the request that is sent, so renaming the Java parameter is
        // harmless, but changing "crpRechargeDomain" changes what the remote route receives.
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询信息
     * @param rechargeId
     * @return
     */
    public CrpRechargeReDomain getCrpRecharge(Integer rechargeId){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.getCrpRecharge");
        // The id is sent unchanged through putParam; the tenant is not sent here, unlike
        // getCrpByCode.
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.senReObject(pmap, CrpRechargeReDomain.class);
    }

    /**
     * 删除充值信息
     * @param tenantCode
     * @param rechargeCode
     * @return
     */
    public HtmlJsonReBean deleteCrpByCode(String tenantCode,String rechargeCode){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.deleteCrpRechargeByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("rechargeCode", rechargeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList){
        // The whole list goes under the single key crpRechargeDomainList in one call, not one
        // request per element.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.saveCrpRechargeBatch");
        pmap.putParamToJson("crpRechargeDomainList", crpRechargeDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新充值信息状态
     * @param rechargeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateCrpRechargeState(Integer rechargeId,Integer dataState,Integer oldDataState,Map<String, Object> map){
        // The new dataState and oldDataState go as separate plain parameters, and the extra map as
        // JSON under "map"; the route string carries a "send" prefix inside its last segment.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.sendupdateCrpRechargeState");
        pmap.putParam("rechargeId", rechargeId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 充值审核
     * @param param
     * @return
     */
    public HtmlJsonReBean auditCrpRecharge(Map<String, Object> param){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.auditCrpRecharge");
        pmap.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新充值信息
     * @param crpRechargeDomain
     * @return
     */
    public HtmlJsonReBean replyCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        // Despite its name this method posts to sendupdateCrpRecharge, which is a different route
        // from the updateCrpRecharge used by updateCrpRecharge below.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.sendupdateCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新
     * @param crpRechargeDomain
     * @return
     */
    public HtmlJsonReBean updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpRecharge");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain) {
        // This route uses the crp.crpRecharge prefix instead of crp.send, as do the two ...AndList
        // methods below.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.crpRecharge.updateCrpRechargeBlance");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpRechargeAmoney(CrpRechargeReDomain crpRechargeReDomain) {
        // Posts to the same route and key as updateCrpRechargeAndList, but sends a
        // CrpRechargeReDomain instead of a CrpRechargeDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.crpRecharge.updateCrpRechargeAndList");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpRechargeStateByCode(String tenantCode,String rechargeCode,Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Same parameters as updateCrpRechargeState, except the record is chosen by tenantCode and
        // rechargeCode instead of rechargeId.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.updateCrpRechargeStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("rechargeCode", rechargeCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteCrpRecharge(Integer rechargeId) {
        // Deletes by id alone, whereas deleteCrpByCode picks the record by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.send.deleteCrpRecharge");
        pmap.putParam("rechargeId", rechargeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateCrpRechargeAndList(CrpRechargeDomain crpRechargeDomain){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crp.crpRecharge.updateCrpRechargeAndList");
        pmap.putParamToJson("crpRechargeDomain", crpRechargeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }


}
