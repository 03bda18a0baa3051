/*
 * Acts as the client for order-center refund and refund-goods operations, plus a SKU lookup, two
 * VOP after-sales queries and a send-goods state update. Every method builds its own PostParamMap
 * named by a route string, fills it, and passes it to the inherited htmlIBaseService. Writes
 * return an HtmlJsonReBean, single reads return a cast typed object, and page queries return a
 * SupQueryResult. Routes span several prefixes, so methods with similar names can reach different
 * handlers. No other field is used, so this class keeps no shared state and imposes no call order.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsAuBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring repository bean with no fields of its own; every call goes through the inherited
 * htmlIBaseService.
 */
@Repository
public class OcRefundService extends SupperFacade{
	/**
	 *退订单信息: OcRefund - 删除退订单信息 - 按主键ID
	 * 
	 * @param refundId
	 * @return
	 * 
	 */
	public HtmlJsonReBean deleteRefund(Integer refundId){
		// No argument is checked here; a null refundId is handed to putParam unchanged.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.deleteRefund");
		pmap.putParam("refundId", refundId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 查询退订单信息 - 按主键ID
	 * 
	 * @param refundId
	 * @return
	 * 
	 */
	public OcRefundReDomain getRefund(Integer refundId){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.getRefund");
		pmap.putParam("refundId", refundId);
		// Single reads pass the target class to senReObject and cast the reply; getRefundGoods and
		// getRefundGoodsByCode do the same with OcRefundGoodsReDomain.
		return (OcRefundReDomain) htmlIBaseService.senReObject(pmap,OcRefundReDomain.class);
	}
	
	/**
	 *退订单信息: OcRefund - 修改退订单信息
	 * 
	 * @param ocRefundDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefund(OcRefundDomain ocRefundDomain){
		// Update goes to an "oc.refund" route, but the save methods below go to "oc.refundEngine"
		// routes, so create and update reach different handlers for the same OcRefundDomain.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefund");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 新增退订单信息
	 * 
	 * @param ocRefundDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean saveRefund(OcRefundDomain ocRefundDomain){
		// Creation is sent to "oc.refundEngine.sendSaveRefundOk" rather than an "oc.refund" save
		// route; saveSgsendgoodsRefund uses a sibling engine route with the same domain type and
		// parameter name.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refundEngine.sendSaveRefundOk");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据退货单类型修改对应的退货单商品详情
	 * @param ocRefundGoodsAuBeanList
	 * @return
	 */
	public HtmlJsonReBean sendUpdateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList){
		// The whole OcRefundGoodsAuBean list travels as one parameter in one call; an empty or
		// null list is not filtered out here.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refundEngine.sendUpdateRefundGoodsStateByCode");
		pmap.putParamToJson("ocRefundGoodsAuBeanList", ocRefundGoodsAuBeanList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 新增退订单信息sg配货的
	 * 
	 * @param ocRefundDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean saveSgsendgoodsRefund(OcRefundDomain ocRefundDomain){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refundEngine.sendSaveSgGoodsRefund");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 修改退订单信息状态 - 按主键ID
	 * 
	 * @param refundId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundState(Integer refundId,Integer dataState,Integer oldDataState){
		// Refund state by id goes to an "oc.contractEngine" route, while the goods-level
		// updateRefundGoodsState stays on "oc.refund"; both forward dataState and oldDataState
		// without comparing them.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.contractEngine.sendupdateRefundStateById");
		pmap.putParam("refundId", refundId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 退订单信息分页查询
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map){
		// This page query and the two below send the same single map and expect OcRefundReDomain
		// rows; they differ only by route, so which fields the rows carry depends on the handler
		// picked.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.queryRefundPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap,OcRefundReDomain.class);
	}
	
	/**
	 *退订单信息: OcRefund - 退订单信息分页查询 (返回明细)
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.queryRefundReDomainPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap,OcRefundReDomain.class);
	}

	/**
	 * 退订单信息: OcRefund 退货管理列表分页查询
	 *
	 * @param map
	 * @return
	 *
	 */
	public SupQueryResult<OcRefundReDomain> queryRefundReDomainPageByGoods(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.queryRefundReDomainPageByGoods");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap,OcRefundReDomain.class);
	}
	
	/**
	 *退订单信息: OcRefund - 查询退订单信息 - 按售后单号
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public OcRefundReDomain getRefundByCode(Map<String, Object> map){
		// Lookup by code takes its keys inside a map rather than as separate arguments; nothing
		// here checks which keys the map holds, so a missing key is not caught before sending.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.getRefundByCode");
		pmap.putParamToJson("map", map);
		return (OcRefundReDomain) htmlIBaseService.senReObject(pmap,OcRefundReDomain.class);
	}
	
	/**
	 *退订单信息: OcRefund - 删除退订单信息 - 按售后单号
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public HtmlJsonReBean delRefundByCode(Map<String, Object> map){
		// Deletion by code likewise relies entirely on the keys inside the map to choose the
		// record.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.delRefundByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 新增退订单商品信息
	 * 
	 * @param ocRefundGoodsDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.saveRefundGoods");
		pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 修改退订单商品信息状态 - 按主键ID
	 * 
	 * @param refundGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundGoodsState(Integer refundGoodsId,Integer dataState,Integer oldDataState){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefundGoodsState");
		pmap.putParam("refundGoodsId", refundGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单信息: OcRefund - 更新退订单信息 -售后审核
	 *
	 * @return
	 *
	 */
	public HtmlJsonReBean updateRefundExamine(Map<String, Object> map,String tenantCode,String refundCode){
		// Mixes both styles: the review map through putParamToJson and the tenant and refund codes
		// through putParam, each under its own name.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefundExamine");
		pmap.putParamToJson("map", map);
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("refundCode",refundCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	
	/**
	 *退订单商品信息: OcRefundGoods - 修改退订单商品信息
	 * 
	 * @param ocRefundGoodsDomain
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefundGoods");
		pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 查询退订单商品信息 - 按主键ID
	 * 
	 * @param refundGoodsId
	 * @return
	 * 
	 */
	public OcRefundGoodsReDomain getRefundGoods(Integer refundGoodsId){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.getRefundGoods");
		pmap.putParam("refundGoodsId", refundGoodsId);
		return (OcRefundGoodsReDomain) htmlIBaseService.senReObject(pmap,OcRefundGoodsReDomain.class);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 删除退订单商品信息 - 按主键ID
	 * 
	 * @param refundGoodsId
	 * @return
	 * 
	 */
	public HtmlJsonReBean deleteRefundGoods(Integer refundGoodsId){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.deleteRefundGoods");
		pmap.putParam("refundGoodsId", refundGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 退订单商品信息分页查询
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public SupQueryResult<OcRefundGoodsReDomain> queryRefundGoodsPage(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.queryRefundGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap,OcRefundGoodsReDomain.class);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 查询退订单商品信息 - 按退单商品单号
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public OcRefundGoodsReDomain getRefundGoodsByCode(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.getRefundGoodsByCode");
		pmap.putParamToJson("map", map);
		return (OcRefundGoodsReDomain) htmlIBaseService.senReObject(pmap,OcRefundGoodsReDomain.class);
	}
	
	/**
	 *退订单商品信息: OcRefundGoods - 删除退订单商品信息 - 按退单商品单号
	 * 
	 * @param map
	 * @return
	 * 
	 */
	public HtmlJsonReBean delRefundGoodsByCode(Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.delRefundGoodsByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}	
	
	/**
	 *售后单处理结果-通过: OcRefund - 修改退貨单状态为已通过
	 * 
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundPass(String refundCode,String tenantCode,Map<String, Object> map){
		// This and the next three result calls send the same refundCode, tenantCode and map trio.
		// updateRefundPass and updateRefundRes use "oc.contractEngine" routes, while sendRefundRes
		// and updateRefundRefuse use "oc.refundEngine" routes.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.contractEngine.updateRefundPass");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *售后单处理结果-通过: OcRefund - 修改退貨单状态为审核通过待退货  sendRefundNext
	 * 
	 * @return
	 * 
	 */
	public HtmlJsonReBean sendRefundRes(String refundCode,String tenantCode,Map<String, Object> map){
		// No state value is passed, so the step taken is chosen by the sendRefundNext route and
		// not by an argument.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refundEngine.sendRefundNext");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 *售后单处理结果-买家已收到货: OcRefund - 修改退货单状态为买家已收货待审核
	 * 
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundRes(String refundCode,String tenantCode,Map<String, Object> map){
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.contractEngine.updateRefundRes");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *售后单处理结果-拒绝赔付: OcRefund - 修改退貨单状态为拒绝待取消  sendRefundBack
	 * 
	 * @return
	 * 
	 */
	public HtmlJsonReBean updateRefundRefuse(String refundCode,String tenantCode,Map<String, Object> map){
		// Refusal is expressed only by choosing the sendRefundBack route; the parameters match the
		// approval calls, so the route alone separates the outcomes.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refundEngine.sendRefundBack");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 调取中台的sku
	 * @param skuNo
	 */
	
	public RsSkuReDomain getChannelSkuBySkuNo(String skuNo,String memberCode,String memberCcode,String channelCode, String tenantCode) {
		// Asks the "rs.sku" route for one SKU by skuNo, scoped by member, channel and tenant
		// codes, and casts the reply to RsSkuReDomain. memberCode and memberCcode are sent as two
		// separate parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuBySkuNo");
		pmap.putParam("skuNo", skuNo);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("memberCcode", memberCcode);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return (RsSkuReDomain) htmlIBaseService.senReObject(pmap,RsSkuReDomain.class);
	}
	//查询客服售后受理VOP经销商协助受理单申请时商品附件属性(判断是否需要提交图片或文件)
	public HtmlJsonReBean queryVopRefundAtt(String thirdApplyId,String orderId,String skuIds,String memberCode, String tenantCode){
		PostParamMap<String, Object> pmap = new PostParamMap<>("cmc.disRefund.queryVopAfsGetGoodsAttributes");
		// Both VOP queries fill the map with put instead of putParam, so the values go in as plain
		// map entries and skip whatever putParam does. skuIds is a single String.
		pmap.put("thirdApplyId", thirdApplyId);
		pmap.put("orderId", orderId);
		pmap.put("skuIds", skuIds);
		pmap.put("memberCode", memberCode);
		pmap.put("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	//查询VOP经销商售后单信息
	public HtmlJsonReBean queryVopRefundInfo(String thirdApplyId,String orderId,String memberCode,String tenantCode){
		PostParamMap<String, Object> pmap = new PostParamMap<>("cmc.disRefund.queryOcRefundInfo");
		pmap.put("thirdApplyId", thirdApplyId);
		pmap.put("orderId", orderId);
		pmap.put("memberCode", memberCode);
		pmap.put("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * Updates send-goods state on a "zs.sendgoods" route; no target state is sent, only the
	 * send-goods code with the acting user's code, name and a remark.
	 */
	public HtmlJsonReBean updateSendgoodsStateByCode(String tenantCode,String sendgoodsCode,String userCode,String userName,String sendgoodsRemark){
		PostParamMap<String, Object> pmap = new PostParamMap<>("zs.sendgoods.updateSendgoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		pmap.putParam("userCode", userCode);
		pmap.putParam("userName", userName);
		pmap.putParam("sendgoodsRemark", sendgoodsRemark);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 修改退货单的数量（拆分）
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateRefundGoodsNum(Map<String, Object> map){
		// Split quantities travel only inside the map; no count is validated here, so zero,
		// negative or missing values reach the handler as given.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefundGoodsNum");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 工单异步,把工单信息改为提交并审核通过
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateRefundNew(Map<String, Object> map){
		// Everything this update needs, including which record it targets, is carried inside the
		// map; the method adds no other parameter.
		PostParamMap<String,Object> pmap = new PostParamMap<>("oc.refund.updateRefundNew");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
