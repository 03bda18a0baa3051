/*
 * Forwards order-contract, contract-goods, package, settlement, balance and statistics requests to
 * remote routes. Most methods build a PostParamMap named after a route, add scalars with putParam
 * and domains, lists or maps with putParamToJson, and pass it to the inherited htmlIBaseService.
 * The send method chosen fixes the result shape: sendMesReBean gives an HtmlJsonReBean,
 * sendReSupObject a paged SupQueryResult, senReObject one typed object, senReList a list, and
 * sendMesReJson the raw JSON text. Apart from the fixed path field, methods keep nothing between
 * calls and need no call order. A few stay local instead: they delegate to injected services or
 * OcShoppingService, or read a file from path for download.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import java.math.BigDecimal;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcPackageReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Repository;

@Repository
public class OcContractService extends OcService {
	/**
	 * Injected employee service; only queryEmployeePage uses it, handing the caller's map straight
	 * through with no route built here.
	 */
	@Autowired
	private OrgEmployeeService orgEmployeeService;
	/**
	 * Injected user service; only queryUserinfoPage uses it, again passing the map through
	 * unchanged.
	 */
	@Autowired
	private UserService userService;

	/**
	 * All four values go to the omns.ucc.sign route as plain parameters. The callback URL travels
	 * under the key return_url rather than under the parameter's own name, and the message bean
	 * comes back as is.
	 */
	public HtmlJsonReBean CaFollowupoperation(String contractBillcode,String userCode,String CallbackURL,String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("omns.ucc.sign");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("userCode", userCode);
        pmap.putParam("return_url", CallbackURL);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * Contract type codes are held as strings and the dataState values below as Integer. All are
	 * public static without final, so one assignment anywhere changes them for every user of this
	 * class.
	 */
	public static String contractType_Abulk = "24";
	public static String contractType_SpellGroup = "25";
	public static String contractType_SecKill = "26";
    /**
     * 准备
     */
    public static Integer dataState_no = -1;
    /**
     * 已保存
     */
    public static Integer dataState_0 = 0;
    /**
     * 已提交
     */
    public static Integer dataState_1 = 1;
    /**
     * 审批中
     */
    public static Integer dataState_2 = 2;
    /**
     * 已审批
     */
    public static Integer dataState_3 = 3;
    /**
     * 审批不通过
     */
    public static Integer dataState_4 = 4;
    /**
     * 完成
     */
    public static Integer dataState_5 = 5;
    
    /**
     * Unlike states 0 to 5 above, these carry no label here. Nothing in this class checks that a
     * dataState or oldDataState handed to an update method is one of these constants.
     */
    public static Integer dataState_6 = 6;
    
    public static Integer dataState_30 = 30;
    
    public static Integer dataState_20 = 20;
    public static Integer dataState_10 = 10;

    /**
     * Uses the plain Map put rather than putParam. The lookup key sent is the auction code,
     * whatever the method name says, and matches come back paged as OcContractReDomain.
     */
    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(String auctionCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryOcContractByContractNbillCode");
        pmap.put("auctionCode", auctionCode);
        pmap.put("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}


	/**
	 * Looks up one package by numeric id; the cast takes senReObject's reply as an
	 * OcPackageReDomain built from the response.
	 */
	public OcPackageReDomain getPackage(Integer packageId) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getPackage");
		pmap.putParam("packageId", packageId);
		return (OcPackageReDomain) htmlIBaseService.senReObject(pmap,OcPackageReDomain.class);
	}

	/**
	 * 根据合同ID和状态更新合同状态
	 * @param contractId 合同ID
	 * @param dataState 合同状态
	 * @param oldDataState 合同老状态
	 * @return
	 */
	public HtmlJsonReBean updateContractState(Integer contractId,Integer dataState,Integer oldDataState) {
		// Target and previous state travel with the id, so the caller supplies both ends of the
		// change, for example dataState_3 as dataState with dataState_2 as oldDataState.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractState");
		pmap.putParam("contractId", contractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 *	根据合同ID和状态更新合同状态
	 * @param contractId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateContractStateExtend(Integer contractId,Integer dataState,Integer oldDataState) {
		// Same three parameters as updateContractState; only the route name differs, so any
		// different behaviour lives behind updateContractStateExtend.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractStateExtend");
		pmap.putParam("contractId", contractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改合同
	 * 
	 * @param ocContractDomain
	 * @return
	 */
	public HtmlJsonReBean updateContract(OcContractDomain ocContractDomain) {
		// The whole domain is serialized to JSON under ocContractDomain, so whatever fields the
		// caller set are part of the request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 按照合同ID删除合同
	 * 
	 * @param contractId
	 * @return
	 */
	public HtmlJsonReBean deleteContract(Integer contractId) {
		// Removes by numeric id; delContractByCode below is the variant keyed by a map of codes.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deleteContract");
		pmap.putParam("contractId", contractId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 合同查询
	 * 
	 * @return
	 */
	public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map){
		// The filter map is sent as given under map; no default paging step runs, unlike
		// queryContractPageReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}
	// queryContractPageReDomain
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
		// makeDefPage runs on the caller's map before the map is put into the request, so any
		// entries it adds are sent. The other page queries here skip this step.
		makeDefPage(map);
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageReDomain");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}
	/**
	 * 分页获取合同
	 * @param map
	 * @return
	 */
	public SupQueryResult<OcContractReDomain> queryContractNewPageReDomain(Map<String, Object> map) {
		// The route is queryContractReDomainModelNewPage, which the method name does not reflect;
		// results come back paged.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractReDomainModelNewPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}
	/**
	* 通过查询参数查询合同
	 * @return
	 */
	public SupQueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map){
		// Search-parameter variant of the paged query; the map goes through unchanged as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractPageBySearchParam");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * 根据code获得合同对象
	 * 
	 */
	public OcContractReDomain getContractByCode(Map<String, Object> map) {
		// Codes go in as a JSON map and one OcContractReDomain comes back; getContractOneByCode
		// has the same shape on its own route.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractByCode");
		pmap.putParamToJson("map",map);
		return (OcContractReDomain)htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	public String queryForFreightSum(Map<String, Object> map) {
		// Returns the reply as raw JSON text from sendMesReJson, so the caller parses the freight
		// sum itself.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryForFreightSum");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}


	

	/**
	 * 根据code获得合同对象
	 * 
	 */
	public OcContractReDomain getContractOneByCode(Map<String, Object> map) {
		// Same request shape as getContractByCode but on the getContractOneByCode route.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractOneByCode");
		pmap.putParamToJson("map", map);
		return (OcContractReDomain) htmlIBaseService.senReObject(pmap,OcContractReDomain.class);
	}


	/**
	 * 通过code假删合同
	 * 
	 */
	public HtmlJsonReBean delContractByCode(Map<String, Object> map) {
		// Deletion keyed by the codes in the map, returning only the message bean.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.delContractByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 合同商品插入
	 * 
	 * @param ocContractGoodsDomain
	 * @return
	 */
	public HtmlJsonReBean saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		// Saves one goods row serialized as JSON; saveExContractGoods and saveContGoods below send
		// lists instead.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractGoods");
		pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	//saveContractSettl
	public HtmlJsonReBean saveContractSettl(OcContractSettlDomain ocContractSettlDomain) {
		// Saves one settlement record; saveContractSettlBatch sends a whole list in one request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractSettl");
		pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改订单商品状态
	 * 
	 */
	public HtmlJsonReBean updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) {
		// Goods-level counterpart of updateContractState: id, new state and previous state as
		// plain parameters.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractGoodsState");
		pmap.putParam("contractGoodsId", contractGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改订单商品
	 * 
	 * @param ocContractGoodsDomain
	 * @return
	 */
	public HtmlJsonReBean updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		// Sends the full goods domain as JSON under ocContractGoodsDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractGoods");
		pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 通过ID查询单条
	 * 
	 */
	public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
		// Single goods lookup by numeric id, read back as OcContractGoodsReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoods");
		pmap.putParam("contractGoodsId", contractGoodsId);
		return (OcContractGoodsReDomain) htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
	}

	/**
	 * 通过ID删除合同商品
	 * 
	 * @param contractGoodsId
	 * @return
	 */
	public HtmlJsonReBean deleteContractGoods(Integer contractGoodsId) {
		// Deletes a goods row by numeric id; delContractGoodsByCode uses codes instead.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deleteContractGoods");
		pmap.putParam("contractGoodsId", contractGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 合同商品查询
	 * 
	 */
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
		// Paged goods query with the filter map sent as given.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
	}
	
	/**
	 * 合同商品查询
	 * 
	 */
	public List<OcContractGoodsReDomain> queryContractGoodsPageByBillCode(Map<String, Object> map) {
		// Unpaged variant: the reply is read as a plain list of goods rather than a
		// SupQueryResult.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsPageByBillCode");
		pmap.putParamToJson("map",map);
		return (List<OcContractGoodsReDomain>) htmlIBaseService.senReList( pmap,
				OcContractGoodsReDomain.class);
	}

	/**
	 * 通过合同商品code查询单条
	 * 
	 */
	public OcContractGoodsReDomain getContractGoodsByCode(Map<String, Object> map) {
		// Goods lookup by the codes in the map, returning one object.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractGoodsByCode");
		pmap.putParamToJson("map",map);
		return (OcContractGoodsReDomain) htmlIBaseService.senReObject( pmap,
				OcContractGoodsReDomain.class);
	}

	/**
	 * 通过合同商品code删除商品
	 * 
	 */
	public HtmlJsonReBean delContractGoodsByCode(Map<String, Object> map) {
		// Removes goods named by the codes in the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.delContractGoodsByCode");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 根据ID和老的状态去修改 优惠券状态
	 * 
	 */
	public HtmlJsonReBean updatePackageState(Integer packageId,Integer dataState,Integer oldDataState) {
		// Package counterpart of the state updates: package id plus new and previous state.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updatePackageState");
		pmap.putParam("packageId", packageId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 优惠券查询
	 * 
	 */
	public SupQueryResult<OcPackageReDomain> queryPackagePage(Map<String, Object> map) {
		// Paged package query with the map sent as given.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryPackagePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcPackageReDomain.class);
	}

	/**
	 * 根据tenantCode和优惠券CODE查询PackageReDomain
	 * 
	 */
	public OcPackageReDomain getPackageByCode(Map<String, Object> map) {
		// One package found by the codes in the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getPackageByCode");
		pmap.putParamToJson("map",map);
		return (OcPackageReDomain) htmlIBaseService.senReObject(pmap,OcPackageReDomain.class);
	}

	/**
	 * 假删优惠券
	 * 
	 */
	public HtmlJsonReBean delPackageByCode(Map<String, Object> map) {
		// Package deletion keyed by the codes in the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.delPackageByCode");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	
	/**
	 * 根据tenantCode和合同编号修改订单状态
	 * 
	 */
	public HtmlJsonReBean updateContractStateByCode(Map<String, Object> map) {
		// State change keyed by whatever codes and states the caller puts into the map; this class
		// adds nothing to it.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractStateByCode");
		pmap.putParamToJson("map",map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改合同前台显示状态
	 * @param contractBillcode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateContractShowstate(String contractBillcode,String tenantCode,Integer dataState,Integer oldDataState) {
		// Same new and previous state pair as updateContractState, but the contract is named by
		// bill code and tenant instead of id.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractShowstate");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 发送订单改变消息
	 * @param tenantCode
	 * @param contractBillcode
	 * @return
	 */
	public HtmlJsonReBean sendContractMsg(String tenantCode,String contractBillcode) {
		// Only tenant and bill code are sent; the reply is the message bean.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendContractMsg");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	* 加载合同消息
	*/
	public HtmlJsonReBean loadContractMsg() {
		// No parameters at all: the request carries only the route name.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.loadContractMsg");
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据条件查询合同
	 * @param map
	 * @return
	 */
	public SupQueryResult<OcContractReDomain> getOcContractByGoods(Map<String, Object> map){
		// Query by the goods criteria in the map, returning contracts paged.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getOcContractByGoods");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}
	
	/**
	 * 根据合同编号处理退款
	 * @param tenantCode
	 * @param contractBillcode
	 * @return
	 */
	public HtmlJsonReBean updateCashSettl(String tenantCode,String contractBillcode) {
		// Shares the updateContractAndRefund route with the method below. Here the contract is
		// named by tenant and bill code and the message bean is returned, whereas
		// updateContractAndRefund sends contractId and reads the reply as a String.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractAndRefund");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 *  根据合同id退款
	 * @param contractId
	 * @return
	 */
	public String updateContractAndRefund(Integer contractId) {
		// Same route as updateCashSettl, addressed by id; the reply is read as a String.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractAndRefund");
		pmap.putParam("contractId", contractId);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/**
	 * 根据等待审批单号通过申请
	 * @param refundCode
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean updateRefundPass(String refundCode,String tenantCode) {
		// Approval is keyed by refund code and tenant only.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateRefundPass");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 修改流程合同金额
	 * @return
	 */
	public HtmlJsonReBean updateContractSubMoney(Integer contractId,String modifyMoney,String remark) {
		// Uses the oc.contractEngine route group. The new amount is passed as a String, so its
		// formatting is left to the caller.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.updateContractSubMoney");
		pmap.putParam("contractId", contractId);
		pmap.putParam("modifyMoney", modifyMoney);
		pmap.putParam("remark", remark);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 流程修改合同审批完后操作
	 * 
	 */
	public HtmlJsonReBean updateContractMoneyPass(Integer contractId) {
		// Takes only the contract id.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractMoneyPass");
		pmap.putParam("contractId", contractId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 插入合同商品
	 * @param map
	 * @return
	 */
	
	public HtmlJsonReBean saveContractSendGoods(Map<String, Object> map) {
		// Sends a free-form map as JSON; the keys it must hold are set by the caller.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractSendGoods");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 更新团购合同状态
	 * @param contractNbillcode
	 * @param tenantCode
	 * @param type
	 * @return
	 */
	public HtmlJsonReBean updateContractStateForGroupbuy(String contractNbillcode,String tenantCode, String type) {
		// Three plain parameters; type is passed through as the given string.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractStateForGroupbuy");
		pmap.putParam("contractNbillcode", contractNbillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("type",type);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 修改合同优惠券扩展状态
	 * 
	 */
	public HtmlJsonReBean updateExtContractPackage(String tenantCode,String contractBillcode,Integer dataState,Integer oldDataState) {
		// Overloaded: the version taking two Integer states calls the updateExtContractPackage
		// route, while the String-balance overload below goes elsewhere.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateExtContractPackage");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Shares the method name but sends contractBlance to the updateContractBlance route. Java
	 * picks this overload when the third argument is a String rather than an Integer state.
	 */
	public HtmlJsonReBean updateExtContractPackage(String tenantCode,String contractBillcode,String contractBlance) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractBlance");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("contractBlance", contractBlance);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractStateToSuccess(String contractBillcode,String tenantCode) {
		// Unlike the state updates above, no target or previous state is sent; only bill code and
		// tenant.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractStateToSuccess");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 调用接口更新优惠券状态
	 * 
	 */
	public HtmlJsonReBean updatePackageUse(OcPackageDomain ocPackageDomain) {
		// The whole package domain is serialized as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updatePackageUse");
		pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 根据userCode查询membercodes
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<String> getBuyerMemberCodes(Map<String, Object> map) {
		// Member codes come back as a paged result of plain strings.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getBuyerMemberCodes");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, String.class);
	}
	
	public HtmlJsonReBean saveContract(OcContractDomain ocContractDomain) {
		// Single contract save; saveBatchContract sends a list in one request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	public HtmlJsonReBean saveBatchContract(List<OcContractDomain> ocContractDomainList) {
		// The list goes as one JSON value, so the batch is a single request however many contracts
		// it holds.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveBatchContract");
		pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	public HtmlJsonReBean sendsaveContract(OcContractDomain ocContractDomain) {
		// Same payload shape as saveContract, but on the sendsaveContract route.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendsaveContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) {
		// Batch form of sendsaveContract, again one JSON list in one request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendBatchSaveContract");
		pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public OcContractReDomain getContract(Integer contractId) {
		// One contract by numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContract");
		pmap.putParam("contractId", contractId);
		return (OcContractReDomain) htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}
	
	public HtmlJsonReBean savePackage(OcPackageDomain ocPackageDomain) {
		// Package save with the domain as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.savePackage");
		pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	public HtmlJsonReBean updatePackage(OcPackageDomain ocPackageDomain) {
		// Package update with the domain as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updatePackage");
		pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	public HtmlJsonReBean deletePackage(Integer packageId) {
		// Package removal by numeric id.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.deletePackage");
		pmap.putParam("packageId", packageId);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	public HtmlJsonReBean updateContractPtradeSeqno(Map<String, String> map) {
		// The map is typed Map<String, String>, so every value must already be text before it is
		// serialized.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractPtradeSeqno");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {

		// All settlement records go as one JSON list in a single request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContractSettlBatch");
		pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	public List<OcContractSettlDomain> queryContractSettlByContractCode(String tenantCode,String contractBillcode) {
		// Settlement records for one bill code and tenant, returned as a list.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlByContractCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return (List<OcContractSettlDomain>) htmlIBaseService.senReList(pmap,
				OcContractSettlDomain.class);
	}
	
	public OcContractReDomain getContractModelByCodes(Map<String, Object> map) {
		// One contract found by the codes in the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractModelByCodes");
		pmap.putParamToJson("map", map);
		return (OcContractReDomain) htmlIBaseService.senReObject(pmap,OcContractReDomain.class);
	}
	
	public OcContractSettlDomain getContractSettlByCode(Map<String, Object> map) {
		// One settlement record found by the codes in the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getContractSettlByCode");
		pmap.putParamToJson("map", map);
		return (OcContractSettlDomain) htmlIBaseService.senReObject(pmap,OcContractSettlDomain.class);
	}
	
	public OcContractReDomain getByNbCode(String contractNbillcode,String channelCode,String tenantCode) {
		// Three plain keys identify the contract: bill code, channel and tenant.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getByNbCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractNbillcode", contractNbillcode);
		pmap.putParam("channelCode", channelCode);
		return (OcContractReDomain) htmlIBaseService.senReObject(pmap,OcContractReDomain.class);
	}

	/**
	 * @param tenantCode
	 * @param sku
	 * @param area
	 * @return
	 */
	public String getOrderFreight(String tenantCode,String sku,String area) {
		// The route is JDgetOrderFreight; the freight for the given sku and area comes back as a
		// String.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.JDgetOrderFreight");
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("sku",sku);
		pmap.putParam("area",area);
		return (String)htmlIBaseService.senReObject(pmap,String.class);
	}

	/**
	 * 根据支付类型获取余额
	 * @return
	 */
	public String getBalance(String payType) {
		// Only the pay type is sent, and the balance is read as a String.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getBalance");
		pmap.putParam("payType",payType);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}
	public SupQueryResult<Map<String, Object>> getBalanceDetail(Map<String, Object> map){
		// The element class is Map.class, so each row arrives as a raw map and the raw
		// SupQueryResult cast is unchecked. A key or value of an unexpected type only shows up
		// when read.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getBalanceDetail");
		pmap.putParamToJson("map", map);
		return (SupQueryResult) htmlIBaseService.sendReSupObject(pmap, Map.class);
	}


	public Map<String, Map<String, Object>> queryOrderErpFlag(String nostr) {
		// Calls a route outside the oc group. The string goes out as orderBillList and the reply
		// is cast, unchecked, to a map of maps.
		PostParamMap<String, Object> pmap = new PostParamMap("fuji.ztOrder.queryOrderIsFlag");
		pmap.putParam("orderBillList", nostr);
		return (Map<String, Map<String, Object>>) htmlIBaseService.senReObject(pmap,Map.class);
	}


	public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) {
		// Paged consumption statistics for the filter map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryAllUserOcConsumeBigDataPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcConsumeBigData.class);
	}
	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) {
		// Daily consumption statistics as a plain list, not paged.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryAllOcConsumeBigDataByDay");
		pmap.putParamToJson("map", map);
		return (List<OcConsumeBigData>) htmlIBaseService.senReList( pmap,
				OcConsumeBigData.class);
	}

	
	public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) {
		// Seller-side consumption statistics, paged.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryAllOcConsumeBigDataForSellerPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcConsumeBigData.class);
	}
	
	public void exportOrderExcel(HttpServletRequest request, Map<String, Object> map, Map<String, Object> infoMap, String apiRouter) {
		// No remote request here: the export is handed to the inherited excelService with
		// apiRouter passed through, and nothing is returned.
		excelService.exportComExcel(request, map, infoMap, apiRouter);
	}

	public HtmlJsonReBean saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		// Sends the goods list as one JSON value.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveExContractGoods");
		pmap.putParamToJson("ocContractGoodsDomainList", ocContractGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public String updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// The route is updateSendNum; the reply is raw JSON text.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateSendNum");
		pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
		// Each map in the list is a goods update; the whole list goes as one JSON value and the
		// raw reply text is returned.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateBatchGoodsInfo");
		pmap.putParamToJson("mapList", mapList);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList) {
		// Same list-as-JSON pattern with typed ContractGoodsBean entries on the
		// sendUpdateBatchGoodsInfo route.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.sendUpdateBatchGoodsInfo");
		pmap.putParamToJson("mapList", mapList);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String updateContractBatch(List<Map<String, Object>> mapList) {
		// Batch contract update from a list of maps, returning raw JSON text.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractBatch");
		pmap.putParamToJson("mapList", mapList);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String, Object> map) {
		// Paged settlement query with the map sent as given.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
	}
	public HtmlJsonReBean updateContractSettl(OcContractSettlDomain ocContractSettlDomain) {
		// Settlement update with the domain serialized as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractSettl");
		pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean updateContractGoodsCancelState(List<Integer> contractGoodsIdList) {
		// The id list goes as JSON in one request.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractGoodsCancelState");
		pmap.putParamToJson("contractGoodsIdList", contractGoodsIdList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public String sendUpdateContracbal(String contractBillcode, String fundType, String feeName, String tenantCode, Map<String,Object> map) {
		// Unlike the other methods, the map is added with putParam rather than putParamToJson, so
		// it is not converted to JSON here.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendUpdateContracbal");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("fundType", fundType);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("feeName", feeName);
		pmap.putParam("map", map);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public String queryOrderIsMsg(String nostr) {
		// The string is sent under contractBillcode on a route outside the oc group; the reply is
		// raw JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("fuji.ztOrder.queryOrderIsMsg");
		pmap.putParam("contractBillcode", nostr);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
		// A different route from updateTopNum, with the same list payload and raw JSON reply.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.sendUpdateTopNum.updateTopNum");
		pmap.putParamToJson("goodsSendNumBeanList", goodsSendNumBeanList);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Directory that downLoadContract serves files from. It is a fixed instance field, and
	 * downLoadContract creates it when it is absent.
	 */
	String path = "D:\\yushi";

	/**
	 * Returns the file as a download response, or null if the name points outside path, the file
	 * cannot be read, or anything else throws. The declared IOException never escapes because the
	 * catch takes every Exception.
	 */
	public ResponseEntity<byte[]> downLoadContract(String fileName) throws IOException {
		logger.info("进入downLoadContract");

		// Both stay null until the file is read and the response built; every early return hands
		// back this null entity.
		byte[] bytes = null;
		ResponseEntity<byte[]> entity = null;

		try {
			File file = new File(path);
			// mkdir creates only the last directory level, and its result is not checked. If
			// creation fails, opening the file later throws and the catch returns null.
			if (!file.exists()){
				file.mkdir();
			}
			// Resolving against the directory and then comparing canonical paths lets a.pdf become
			// D:\yushi\a.pdf and pass, while ..\b.pdf becomes D:\b.pdf and is refused. The
			// separator is appended so a sibling such as D:\yushi2 does not pass the prefix test.
			File target = new File(file, fileName);
			// 只允许下载目录内的文件
			if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
				// A refused name returns null, the same as a failed read, so the caller cannot
				// tell the two apart.
				return entity;
			}
			// The try-with-resources below closes the buffered wrapper, which also closes this
			// stream.
			FileInputStream fileInputStream = new FileInputStream(target);

			// 用缓冲流读取文件
			try (BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream)) {
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				// The whole file is gathered in memory. A 2500-byte file is read as 1024, 1024 and
				// 452 bytes, then read returns -1 and the loop ends.
				byte[] buffer = new byte[1024];
				int len;
				while ((len = bufferedInputStream.read(buffer)) != -1){
					outputStream.write(buffer, 0, len);
				}
				bytes = outputStream.toByteArray();
			}

			// The filename in the header is the name exactly as passed in, without any encoding.
			HttpHeaders headers = new HttpHeaders();
			// 设置响应头信息,让浏览器可以识别到是要下载的信息文件
			headers.set("Content-Disposition", "attachment;filename=" + fileName);
			// 设置http响应状态码
			entity = new ResponseEntity<byte[]>(bytes,headers,HttpStatus.OK);
		}catch (Exception e){
			// Any failure, such as a missing file or a path that cannot be resolved, ends here
			// with the null entity.
			return entity;
		}
		return entity;
	}

	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
		return orgEmployeeService.queryEmployeePage(map);
	}

	public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) {
		// Totals for the filter map come back as one OcConsumeBigData.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryOcContractTotal");
		pmap.putParamToJson("map", map);
		return (OcConsumeBigData) htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
	}

	public HtmlJsonReBean queryContractGoodsSum(Map<String, Object> map) {
		// Goods sums are returned inside the message bean rather than as a typed object.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSum");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		return userService.queryUserinfoPage(map);
	}

	public SupQueryResult<OcContractReDomain> queryOcDataTotal(Map<String, Object> map) {
		// Route ocDataTotal; the totals arrive in a paged result of contract domains.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.ocDataTotal");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	public Map<String,Object> queryAuthCode(Map<String, Object> map, String tenantCode) {
		// The map goes as JSON and the tenant as a separate plain parameter on the pay.balance
		// route group; the reply is cast to a raw map.
		PostParamMap<String, Object> pmap = new PostParamMap("pay.balance.queryAuthCode");
		pmap.putParamToJson("map", map);
		pmap.putParam("tenantCode", tenantCode);
		return (Map<String,Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}


	public Map<String, Object> queryReceipt(Map<String, Object> map, String tenantCode) {
		// Same shape as queryAuthCode on the queryReceipt route.
		PostParamMap<String, Object> pmap = new PostParamMap("pay.balance.queryReceipt");
		pmap.putParamToJson("map", map);
		pmap.putParam("tenantCode", tenantCode);
		return (Map<String,Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}

	public String queryPinganBank(Map<String, Object> map, String tenantCode) {
		// Same map-plus-tenant shape, with the reply read as a String.
		PostParamMap<String, Object> pmap = new PostParamMap("pay.balance.queryPinganBank");
		pmap.putParamToJson("map", map);
		pmap.putParam("tenantCode", tenantCode);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public HtmlJsonReBean queryOcMoneyTotal(Map<String, Object> map) {
		// Money totals are returned inside the message bean.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.ocMoneyTotal");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean queryOcGoodsMoneyTotal(Map<String, Object> map) {
		// Goods money totals, also returned inside the message bean.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.contractGoodsMoneyTotal");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean sendEcidedMoney(OcContractDomain ocContractDomain) {
		// Sends the contract domain as JSON on a route directly under oc rather than oc.contract.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.sendEcidedMoney");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
		// The reply is cast, unchecked, to a map of string keys.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getCountMoneyNew");
		pmap.putParamToJson("map", map);
		return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}

	public HtmlJsonReBean getNewStockByIdToVop(List<WhGoodsBean> whGoodsBeans, String areaStr, String memberCode, String tenantCode,String channelCode){
		// The goods list goes as JSON under whGoodsBeanList, with area, member, tenant and channel
		// as plain parameters, on a route outside the oc group.
		PostParamMap<String, Object> pmap = new PostParamMap("cmc.disOrder.getNewStockById");
		pmap.putParamToJson("whGoodsBeanList",whGoodsBeans);
		pmap.putParam("areaStr",areaStr);
		pmap.putParam("memberCode",memberCode);
		pmap.putParam("tenantCode",tenantCode);
		pmap.putParam("channelCode",channelCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) {
		// Census figures come back as one OcConsumeBigData.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryOcContractToCensus");
		pmap.putParamToJson("map", map);
		return (OcConsumeBigData) htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
	}

	/**
	 * oc.contract.updateContractEcflagstate
	 * @param contractBillcode
	 * @param tenantCode
	 * @param contractEcurl
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateContractEcflagstate(String contractBillcode,String tenantCode,String contractEcurl,
													 Integer dataState,Integer oldDataState,Map<String, Object> map) {
		// Codes, URL and both states go as plain parameters, while the extra map is added as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractEcflagstate");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("contractEcurl", contractEcurl);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) {
		// Uses the contractEngine group and sends the edit list as one JSON value.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveContractEditBatch");
		pmap.putParamToJson("ocContractEditDomainList", ocContractEditDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractNum(List<OcContractGoodsDomain> ocContractGoodsDomainList) {
		// The route is exterp.order.updateContractStockNum, outside the oc group.
		PostParamMap<String, Object> pmap = new  PostParamMap("exterp.order.updateContractStockNum");
		pmap.putParamToJson("ocContractGoodsDomainList", ocContractGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractGoodsPreSale(OcContractGoodsDomain contractGoodsDomain) {
		// Pre-sale update for one goods row, sent as JSON under contractGoodsDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractGoodsPreSale");
		pmap.putParamToJson("contractGoodsDomain", contractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractPreSale(OcContractDomain ocContractDomain) {
		// Pre-sale update for a whole contract, sent as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractPreSale");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractByCode(Map<String, Object> map) {
		// Update keyed by whatever codes and fields the caller puts into the map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.updateContractByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String, Object> map) {
		// Uses the oc.ContractPmGoods route group and returns a paged result.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.ContractPmGoods.queryContractPmGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
	}

    public HtmlJsonReBean importContract(List<OcContractGoodsDomain> ocContractGoodsDomains) {
		// Sends the goods list to a route outside the oc group whose name does not match the
		// method.
		PostParamMap<String, Object> pmap = new PostParamMap("yankon.sap.sendSaveEncapsulatio");
		pmap.putParamToJson("ocContractGoodsDomains", ocContractGoodsDomains);
		return htmlIBaseService.sendMesReBean(pmap);
    }

	public HtmlJsonReBean queryContractGoodsSumRanking(Integer dataState) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractGoodsSumRanking");
		// The Integer state goes through putParamToJson, unlike the other methods, which add
		// states with putParam.
		pmap.putParamToJson("dataState", dataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 订单类型的设置(结算方式、支付方式) */
	public TypeBean getOcSetting(String contractType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.getOcSetting");
		pmap.putParam("contractType", contractType);
		pmap.putParam("tenantCode", tenantCode);
		// The class argument types the reply as TypeBean.
		return htmlIBaseService.senReObject(pmap, TypeBean.class);
	}

	/** 下单：订单列表交平台建单(见 OcShoppingService.createOcOrder) */
	public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
			String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
		// The request body is filled by OcShoppingService.putOrder, which receives this pmap along
		// with every argument. The route name is the only thing set here, so putOrder must run
		// before sending.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.sendSaveContract");
		OcShoppingService.putOrder(pmap, orderDomainList, contractType, userSession, proappCode, oauthEnvCode, orgUserBean,
				contractProperty);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 营销校验参数：渠道、应用、租户与下单用户 */
	public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberCode,
			String memberName, String userName, String contractPmode, UserSession userSession) {
		// No remote call: the bean is built locally by the static
		// OcShoppingService.makePmCheckBean from the arguments.
		return OcShoppingService.makePmCheckBean(channelCode, proappCode, tenantCode, memberCode, memberName, userName,
				contractPmode, userSession);
	}

	/** 下单商品可用的优惠券 */
	public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
		// The goods list and the check bean both go as JSON; usable coupons come back as a list.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryUserCon");
		pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.senReList(pmap, PmUserCouponReDomain.class);
	}

	/** 按购物车商品或单品组装订单商品 */
	public List<OcContractGoodsDomain> makeContractGoodsDomainList(String contractBillcode, List<Integer> shoppingGoodsIdList,
			List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, Map<String, Object> map) {
		// The bill code goes as a plain parameter, and the id lists, contract and map as JSON. The
		// reply is read as the assembled goods list.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.makeContractGoodsDomainList");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		pmap.putParamToJson("skuIdList", skuIdList);
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, OcContractGoodsDomain.class);
	}

	/** 订单商品的运费 */
	public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) {
		// Freight for the goods list and area code comes back as a BigDecimal.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.getFreightFare");
		pmap.putParamToJson("ocContractGoodsDomainList", ocContractGoodsDomainList);
		pmap.putParam("areaCode", areaCode);
		return htmlIBaseService.senReObject(pmap, BigDecimal.class);
	}

	/** 按商品组装购物数据 */
	public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, Map<String, Object> map) {
		// The user session itself is serialized into the request along with the goods bean and the
		// map.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.makeOcShoppingDomain");
		pmap.putParamToJson("userSession", userSession);
		pmap.putParamToJson("goodsBean", goodsBean);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, OcShoppingDomain.class);
	}

	/** 订单流程下一步 */
	public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		// Bill code and tenant go as plain values and the map as JSON, on the contractEngine route
		// group.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendContractNext");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 增加订单商品 */
	public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
		// The goods beans go as JSON, with the tenant as a plain parameter.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.saveContGoods");
		pmap.putParamToJson("ocContractGoodsBeanList", ocContractGoodsBeanList);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
