package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Contract controller: web endpoints for order shipping, receiving, payment confirmation,
 * freight calculation, and contract queries and state updates.
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon{
	
    
	/**
	 * 修改已发货物流信息
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateShippedPackageExpress.json", name = "修改已发货物流信息")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request,Integer packageId, PackageExpressDomain packageExpress) {
		if(packageExpress==null || StringUtils.hasBlank(packageExpress.getPackageBillno(),packageExpress.getExpressCode())||packageId==null){
			logger.error("oc.contract.con.updatePackageExpress", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId,packageExpress);
	}
	/**
     * 确认签收(复用)
     * @param request
     * @param contractBillcode
     * @return
     */
	@RequestMapping(value = "receiving.json", name = "确认签收")
    @ResponseBody
    public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode,Integer packageId) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.receiving", "param is null");
        }
        return confirmReceive(request, contractBillcode,packageId);
    }
	
	

	/**
	 * 确认签收
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceive.json", name = "确认签收")
	@ResponseBody
	public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode,Integer packageId) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceive", "param is null");
		}

		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);

	}

	/**
	 * 审批确认收款
	 * 
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivable.json", name = "确认收款")
	@ResponseBody
	public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceive.contractBillcode", "param is null");
		}

		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);

	}
	/**
	 * 计算物流费用(批量)
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
	public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request, String paramStr) {
		if (StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareBatchCom(request, paramStr,null);
	}

	/**
	 * 计算物流费用
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
	public HtmlJsonReBean calculateFreightFare(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode) {
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
			logger.error("oc.contract.con.calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode,null);
	}
	
	/**
	 * CA存在时
	 * @param request
	 * @param contractBillcode
	 * @param CallbackURL
	 * @return
	 */
	@RequestMapping(value = "CaExistence.json", name = "CA存在时")
	@ResponseBody
	public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode,String CallbackURL) throws Exception {
		if (StringUtils.isBlank(CallbackURL)) {
			logger.info("oc.contract.con.CaExistence", "CallbackURL is===-===" + contractBillcode);
		}
		if (StringUtils.isBlank(contractBillcode)) {
			logger.info("oc.contract.con.CaExistence", "contractBillcode is==-===" + contractBillcode);
		}
		return caExistenceCom(request, contractBillcode,CallbackURL);
	}

	/**----------  以下是 【平台房屋】数据 start ---------------*******************************************************************************************************
	 *
	 *
	 */

	/**
	 * 查询 平台房屋	订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlatBuild.json", name = "查询平台房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatBuild(HttpServletRequest request) {
		Map<String, Object> param =  assemMapMemberParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 *  更新订单服务状态(平台房屋)
	 * @param request
	 * @param contractId 订单id
	 * @param dataState 修改后的状态
	 * @param oldDataState 修改前状态
	 * @return
	 */
	@RequestMapping(value = "updateContractStatePlatBuild.json", name = "更新订单服务状态(平台房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStatePlatBuild(HttpServletRequest request, String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStatePlatBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
	}

	/**
	 * 确认收款（平台房屋）
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivablePlatBuild.json", name = "确认收款（平台房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivablePlatBuild(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.contract.con.confirmReceivablePlatBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}

	/**
	 *  新订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagNew.json", name = "新订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagNew( HttpServletRequest request) {
		Map<String, Object> map =  assemMapParam(request);
		if (null != map){
			map.put("order",true);
			map.put("fuzzy",true);
		}
		return ocContractService.queryContractNewPageReDomain(map);
	}


/**
 *
 * --------------------------------- 【平台房屋】数据 END -----------------------------------------------------------******************************************************************************************************
 *
 *
 */

/**----------  以下是 【全渠道 pc建材BuiMats】 数据 start ---------------************************************************************************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询pc建材订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuiMats.json", name = "全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMats(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}
	
	/**
	 * 查询pc建材订单服务分页列表 过滤当前登录商家
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuiMatsBymem.json", name = "全渠道订单服务分页列表过滤当前登录者")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymem(HttpServletRequest request) {
		/** 获取session信息 */
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}

		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		param.put("memberCcode",userSession.getUserPcode());
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 商家在店铺端查看我的全渠道订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStorePage.json", name = "门店查看全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractStorePage(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null !=   param) {
			param.put("memberCcode",userSession.getUserPcode());
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/**
	 * 商家查看供应商的全渠道订单对账（商店）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractStoreForBalance.json", name = "门店查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractStoreForBalance(HttpServletRequest request) {
		/** 获取session信息 */
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		return queryContractPlatForBalanceCom(request,userSession.getUserPcode());
	}

	/**
	 * 管理后台查看 商家的全渠道订单对账(供应商)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPlatForBalance.json", name = "中台查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractPlatForBalance(HttpServletRequest request,String memberCcode) {
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		return queryContractPlatForBalanceCom(request,memberCcode);
	}

	/**
	 * 查看自己的全渠道订单服务分页列表（商家）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractMyPage.json", name = "查看自己全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractMyPage(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null !=   param) {
			param.put("memberCode",userSession.getUserPcode());
			param.put("order",true);
			param.put("fuzzy",true);
		}

		return queryContractPageCom(request, null, param);
	}

	/**
	 *  全渠道修改已发货物流信息（建材）
	 * @param request
	 * @param packageId 包裹id
	 * @param packageExpress
	 * @return
	 */
	@RequestMapping(value = "updateShippedPackageExpressBuiMat.json", name = "修改已发货物流信息(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBuiMat(HttpServletRequest request,Integer packageId, PackageExpressDomain packageExpress) {
		if(packageExpress==null || StringUtils.hasBlank(packageExpress.getPackageBillno(),packageExpress.getExpressCode())||packageId==null){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId,packageExpress);
	}

	/**
	 *  全渠道修改订单实际价格（建材）
	 * @param contractId 订单id
	 * @param subMoney 改成价格
	 * @param remark  修改原因
	 * @return
	 */
	@RequestMapping(value = "updateContractSubMoneyBuiMat.json", name = "修改价格(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBuiMat(Integer contractId,String subMoney,String remark) {
		if(contractId==null || StringUtils.hasBlank(subMoney,remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBuiMat", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}


	/**
	 * （全渠道）建材运营端	取消待支付订单
	 * @param contractId 订单id
	 * @return
	 */
	@RequestMapping(value = "updateContractStateBuiMat.json", name = "运营端取消待支付订单")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuiMat(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no,OcContractService.dataState_1);
	}

	/**
	 * （全渠道） 房屋定制	预售订单以及关闭订单的确认
	 * @param contractId 订单id
	 * @return
	 */
	@RequestMapping(value = "updateContractStateClose.json", name = "运营端预售订单确认关闭")
	@ResponseBody
	public HtmlJsonReBean updateContractStateClose(Integer contractId) {
		if(StringUtils.isBlank(contractId)){
			logger.error("oc.contract.con.updateContractStateClose","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_2);
	}

	/**
	 *(全渠道)	建材运营端	取消待支付运费订单
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "updateContractFreightState.json", name = "运营端取消待支付运费订单")
	@ResponseBody
	public HtmlJsonReBean updateContractFreightState(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no,OcContractService.dataState_1);
	}
	
	/**
	 * 全渠道(建材)房屋定制	线下支付，修改订单状态
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "offlinePayContractStateBuiMat.json", name = "线下支付，修改订单状态(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBuiMat(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}

/**
 *
 * --------------------------------- 【全渠道 pc建材BuiMats】数据 END ************************************************************************************************************************************************************************************************
 *
 *
 */
/**---------  以下是 【全渠道 pc房屋Build】 数据 start *************************************************************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询pc房屋订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBuild.json", name = "全渠道房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBuild(HttpServletRequest request) {
		Map<String, Object> param =  assemMapParam(request);
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return queryContractPageCom(request, null, param);
	}

	/* 房屋定制	更新订单服务状态
	 * @param contractId 订单id
	 * @param dataState  要改成的状态
	 * @param oldDataState 提交状态
	 * @return
	 */
	@RequestMapping(value = "updateContractStateBuild.json", name = "更新订单服务状态(全渠道房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuild(String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(Integer.valueOf(contractId),dataState, oldDataState);
	}

	/**
	 * 房屋定制	确认收款（全渠道房屋）
	 * @param request
	 * @param contractBillcode
	 * @return
	 */
	@RequestMapping(value = "confirmReceivableBuild.json", name = "确认收款（全渠道房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivableBuild(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode)) {
			logger.info("oc.contract.con.confirmReceivableBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
	}



/**
 *
 * --------------------------------- 【全渠道 pc房屋Build】数据 END ***********************************************************************************************************************************************************************
 *
 *
 */

/**----------- 以下是 【全渠道】 商家端 一键发货 数据 start  ---********************************************************************************************************************************************
 *
 *
 */

	/**
	 * 查询商家订单服务分页列表(一键发货)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageBySg.json", name = "查询商家订单服务分页列表(一键发货)")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBySg(HttpServletRequest request) {
		Map<String, Object> param =  assemMapMemberParam(request);
		String fileName = "销售维度(商品)";
		if (null !=   param) {
			param.put("order",true);
			param.put("fuzzy",true);
			param.put("excelTemplate","dimensionGoods");
		}
		return queryContractPageCom(request, fileName, param);
	}

	/**
	 *  商家	修改订单实际价格(一键发货)
	 * @param contractId 订单id
	 * @param subMoney 改成价格
	 * @param remark  修改原因
	 * @return
	 */
	@RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId,String subMoney,String remark) {
		if(contractId==null || StringUtils.hasBlank(subMoney,remark)){
			logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}

	/**
	 *  更新订单服务状态(一键发货)
	 * @param contractId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping (value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request,String contractId, Integer dataState,Integer oldDataState) {
		if(StringUtils.isBlank(contractId) || dataState == null){
			logger.error("oc.contract.con.updateContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
	}

	/**
	 * 商家	线下支付，修改订单状态(一键发货)
	 * @param request
	 * @param contractId
	 * @return
	 */
	@RequestMapping (value = "offlinePayContractStateBySg.json",name = "线下支付，修改订单状态(一键发货)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request,Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, contractId, Integer.valueOf(1), false);
	}

	/**
	 *  修改已发货物流信息(一键发货)
	 * @param request
	 * @param contractBillcode 订单编号
	 * @param packageBillno
	 * @param packageMode 包裹模式
	 * @param expressCode 快递编号
	 * @param expressName 快递名字
	 * @return
	 */
	@RequestMapping (value = "updateShippedPackageExpressBySg.json",name = "修改已发货物流信息(一键发货)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno, String packageMode, String expressCode, String expressName) {
		if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(packageBillno)
				|| StringUtils.isEmpty(expressCode) || StringUtils.isEmpty(packageMode)) {
			logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNext(request, contractBillcode);
	}

	/**
	 *
	 * --------------------------------- 【全渠道】 商家端  一键发货 数据 END ************************************************************************************************************************************************************************
	 *
	 *
	 */

	/**
	 * 查询可用的优惠券
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠券")
	@ResponseBody
	public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request,
														  String pmContractGoodsDomainListStr, String contractPmode) {
		if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
			logger.error("oc.contract.con.queryUserConByGoods", "param is null");
			return null;
		}
		return queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
	}


}
