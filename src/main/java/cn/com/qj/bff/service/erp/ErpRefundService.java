/*
 * Forwards create, update, state-change, delete and query requests for ERP refund records to a
 * remote service. Each method builds a fresh PostParamMap named by an "erp.refund.*" route string.
 * Scalar arguments go in through putParam, while domain objects, lists and filter maps go in
 * through putParamToJson. The filled map is handed to the inherited htmlIBaseService. Writes
 * return the HtmlJsonReBean that comes back, and reads ask for ErpRefundReDomain, either as one
 * object or as rows of a SupQueryResult page. No state is kept between calls, and no method needs
 * another to be called first.
 */
package cn.com.qj.bff.service.erp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.erp.ErpRefundDomain;
import cn.com.qj.bff.domain.erp.ErpRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean so callers receive it by injection; the class declares no
 * fields of its own and relies only on the inherited htmlIBaseService.
 */
@Repository
public class ErpRefundService extends SupperFacade{
	/**
	 * 
	 *退订单信息表: ErpRefund - 修改退订单信息 - 按退订单代码
	 * 
	 * @param tenantCode
	 * @param refundCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundStateByCode(String tenantCode,String refundCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		// The route string, with its lowercase "refund", is passed exactly as written and names
		// the remote operation, so keep it identical to what the receiving side expects.
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.updaterefundStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundCode", refundCode);
		// Both the target dataState and oldDataState are forwarded unchanged; this method compares
		// nothing itself and checks no argument for null.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The free-form map uses putParamToJson rather than putParam, as every non-scalar argument
		// in this class does.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息表: ErpRefund - 新增修改退订单信息 - List 
	 * 
	 * @param erpRefundDomainList
	 * @return
	 * 
	 */
	public HtmlJsonReBean saveRefundBatch(List<ErpRefundDomain> erpRefundDomainList){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.saverefundBatch");
		// The whole list goes out as one parameter in one call with no per-item loop, so an empty
		// or null list is forwarded as given.
		pmap.putParamToJson("erpRefundDomainList", erpRefundDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 修改退订单信息 - 按主键 
	 * 
	 * @param refundId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundState(Integer refundId,Integer dataState,Integer oldDataState,Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.updaterefundState");
		pmap.putParam("refundId", refundId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 修改退订单信息
	 * 
	 * @param erpRefundDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefund(ErpRefundDomain erpRefundDomain){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.updaterefund");
		pmap.putParamToJson("erpRefundDomain", erpRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 新增退订单信息
	 * 
	 * @param erpRefundDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean saveRefund(ErpRefundDomain erpRefundDomain){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.saverefund");
		pmap.putParamToJson("erpRefundDomain", erpRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 删除退订单信息 - 按退订单代码
	 * 
	 * @param tenantCode
	 * @param refundCode
	 * @return
	 * 
	 */
	public HtmlJsonReBean deleteRefundByCode(String tenantCode,String refundCode){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.deleterefundByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundCode", refundCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 删除退订单信息 - 按主键ID
	 * 
	 * @param refundId
	 * @return
	 * 
	 */
	public HtmlJsonReBean deleteRefund(Integer refundId){
		// Deletion by id sends only refundId; deleteRefundByCode is the variant that also scopes
		// the record by tenantCode.
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.deleterefund");
		pmap.putParam("refundId", refundId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 退订单信息表分页查询
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public SupQueryResult<ErpRefundReDomain> queryRefundPage(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.queryrefundPage");
		pmap.putParamToJson("map", map);
		// Passing ErpRefundReDomain.class lets sendReSupObject return typed page rows; any filter
		// and paging keys live only inside the map and are not checked here.
		return htmlIBaseService.sendReSupObject(pmap,ErpRefundReDomain.class);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 查询退订单信息 - 按退订单代码
	 * 
	 * @param tenantCode
	 * @param refundCode
	 * @return
	 * 
	 */
	public ErpRefundReDomain getRefundByCode(String tenantCode,String refundCode){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.getrefundByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundCode", refundCode);
		// Single reads also pass the target class, and the result of senReObject is cast back to
		// ErpRefundReDomain.
		return (ErpRefundReDomain) htmlIBaseService.senReObject(pmap,ErpRefundReDomain.class);
	}
	
	/**
	 * 
	 *退订单信息表: ErpRefund - 查询退订单信息 - 按主键ID
	 * 
	 * @param refundId
	 * @return
	 * 
	 */
	public ErpRefundReDomain getRefund(Integer refundId){
		PostParamMap<String,Object> pmap = new PostParamMap<>("erp.refund.getrefund");
		pmap.putParam("refundId", refundId);
		return (ErpRefundReDomain) htmlIBaseService.senReObject(pmap,ErpRefundReDomain.class);
	}
}
