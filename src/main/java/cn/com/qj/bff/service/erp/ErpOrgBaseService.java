/*
 * Handles orgBase records by sending each request to a named remote erp.orgBase operation and
 * returning the reply as is. Each method creates its own PostParamMap, adds scalar arguments with
 * putParam and objects or maps with putParamToJson, then calls htmlIBaseService, which comes from
 * SupperFacade. Lookups and page queries pass the expected result class so the reply can be built
 * as ErpOrgBaseReDomain. The class holds no state, and its methods are independent of one another.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpOrgBaseDomain;
import cn.com.qj.bff.domain.erp.ErpOrgBaseReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ErpOrgBaseService extends SupperFacade  {
    /**
     * Addresses the organization by tenantCode and orgBaseCode rather than orgBaseId. The new and
     * old data states are forwarded unchecked, and extra values go as JSON under map.
     */
    public HtmlJsonReBean updateOrgBaseStateByCode(String tenantCode,String orgBaseCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.updateorgBaseStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orgBaseCode", orgBaseCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean deleteOrgBaseByCode(String tenantCode,String orgBaseCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.deleteorgBaseByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orgBaseCode", orgBaseCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
   	 * 保存组织信息 保存
   	 */
    public HtmlJsonReBean saveOrgBase(ErpOrgBaseDomain erpOrgBaseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.saveorgBase");
		pmap.putParamToJson("erpOrgBaseDomain", erpOrgBaseDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Sends the list as one JSON value, giving one remote call for the whole batch.
     */
    public HtmlJsonReBean saveOrgBaseBatch(List<ErpOrgBaseDomain> erpOrgBaseDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.saveorgBaseBatch");
		pmap.putParamToJson("erpOrgBaseDomainList", erpOrgBaseDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
   	/**
   	 * 保存组织信息 删除
   	 */
    public HtmlJsonReBean deleteOrgBase(Integer orgBaseId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.deleteorgBase");
		pmap.putParam("orgBaseId", orgBaseId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存组织信息 修改
   	 */
    public HtmlJsonReBean updateOrgBase(ErpOrgBaseDomain erpOrgBaseDomain) {
		// Uses the same parameter key as saveOrgBase. The operation name in the constructor is
		// what turns this into an update.
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.updateorgBase");
		pmap.putParamToJson("erpOrgBaseDomain", erpOrgBaseDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Nothing is added beyond paramMap, so paging and filtering depend entirely on what the caller
     * puts in it.
     */
    public SupQueryResult<ErpOrgBaseReDomain> queryOrgBasePage(Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.queryorgBasePage");
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendReSupObject(pmap, ErpOrgBaseReDomain.class);
    }
    /**
     * Id-based form of the state change. It carries the same dataState, oldDataState and map
     * parameters as updateOrgBaseStateByCode.
     */
    public HtmlJsonReBean updateOrgBaseState(Integer orgBaseId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.updateorgBaseState");
		pmap.putParam("orgBaseId", orgBaseId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
        return htmlIBaseService.sendMesReBean(pmap);
    }

   	/**
   	 * 保存组织信息 获取
   	 */
    public ErpOrgBaseReDomain getOrgBase(Integer orgBaseId) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.getorgBase");
		pmap.putParam("orgBaseId", orgBaseId);
        // The cast is valid only if senReObject returns an object of the class passed to it.
        return (ErpOrgBaseReDomain) htmlIBaseService.senReObject(pmap, ErpOrgBaseReDomain.class);
    }
    public ErpOrgBaseReDomain getOrgBaseByCode(String tenantCode,String orgBaseCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("erp.orgBase.getorgBaseByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("orgBaseCode", orgBaseCode);
        // Needs both tenantCode and orgBaseCode. Each is sent as its own parameter to the by-code
        // lookup.
        return (ErpOrgBaseReDomain) htmlIBaseService.senReObject(pmap, ErpOrgBaseReDomain.class);
    }

}
