/*
 * Sends create, update, delete, state-change, lookup and paged-query requests for faccountDt
 * records to a remote operation and returns its reply unchanged. Each method builds a new
 * PostParamMap. The string passed to its constructor names the remote operation. The method then
 * adds ids, tenant-scoped codes or domain objects and hands the map to the inherited
 * htmlIBaseService. Nothing is stored between calls, so the methods can be called in any order.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpFaccountDtDomain;
import cn.com.qj.bff.domain.erp.ErpFaccountDtReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ErpFaccountDtService extends SupperFacade  {
    /**
   	 * 保存收付账单详情信息 修改
   	 */
    public HtmlJsonReBean updateFaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) {
		// The operation string is the only difference between this call and saveFaccountDt, which
		// sends the same parameter key. A mistyped string sends the update to another operation.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.updatefaccountDt");
		// Domain objects go in through putParamToJson, while plain ids and codes use putParam. The
		// key erpFaccountDtDomain is what the remote side reads, so renaming it breaks the call.
		pmap.putParamToJson("erpFaccountDtDomain", erpFaccountDtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存收付账单详情信息 删除
   	 */
    public HtmlJsonReBean deleteFaccountDt(Integer faccountDtId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.deletefaccountDt");
		pmap.putParam("faccountDtId", faccountDtId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存收付账单详情信息 保存
   	 */
    public HtmlJsonReBean saveFaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.savefaccountDt");
		pmap.putParamToJson("erpFaccountDtDomain", erpFaccountDtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存收付账单详情信息 获取
   	 */
    public ErpFaccountDtReDomain getFaccountDt(Integer faccountDtId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.getfaccountDt");
		pmap.putParam("faccountDtId", faccountDtId);
        // senReObject receives the target class and its result is cast back to it. The cast holds
        // only if senReObject returns an ErpFaccountDtReDomain.
        return (ErpFaccountDtReDomain) htmlIBaseService.senReObject(pmap, ErpFaccountDtReDomain.class);
    }
    /**
     * The new dataState and oldDataState are sent as separate parameters and neither is checked
     * here. Any rule linking the two is applied by the remote operation. Extra conditions travel
     * as one JSON value under the key map.
     */
    public HtmlJsonReBean updateFaccountDtState(Integer faccountDtId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.updatefaccountDtState");
		pmap.putParam("faccountDtId", faccountDtId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
   	/**
   	 * 保存收付账单详情信息 删除
   	 */
    public HtmlJsonReBean deleteFaccountDtByCode(String tenantCode,String faccountDtCode) {
		// Code-based variants send tenantCode and faccountDtCode as two parameters in place of the
		// numeric faccountDtId that deleteFaccountDt uses.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.deletefaccountDtByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountDtCode", faccountDtCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean updateFaccountDtStateByCode(String tenantCode,String faccountDtCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.updatefaccountDtStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountDtCode", faccountDtCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * The whole list goes out as a single JSON parameter, so the batch is one remote call rather
     * than one call per element.
     */
    public HtmlJsonReBean saveFaccountDtBatch(List<ErpFaccountDtDomain> erpFaccountDtDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.savefaccountDtBatch");
		pmap.putParamToJson("erpFaccountDtDomainList", erpFaccountDtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
   	/**
   	 * 保存收付账单详情信息 获取
   	 */
    public ErpFaccountDtReDomain getFaccountDtByCode(String tenantCode,String faccountDtCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.getfaccountDtByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("faccountDtCode", faccountDtCode);
        return (ErpFaccountDtReDomain) htmlIBaseService.senReObject(pmap, ErpFaccountDtReDomain.class);
    }
    /**
     * Paging and filter values come only from paramMap, sent as JSON under map. The element class
     * is passed so that sendReSupObject can type the returned rows as ErpFaccountDtReDomain.
     */
    public SupQueryResult<ErpFaccountDtReDomain> queryFaccountDtPage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.faccountDt.queryfaccountDtPage");
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, ErpFaccountDtReDomain.class);
    }

}
