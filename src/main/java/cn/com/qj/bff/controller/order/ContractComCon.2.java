package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;

public class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";

	@Autowired
	protected OcContractService ocContractService;
	@Autowired
	protected OcContractEngineService ocContractEngineService;
	@Autowired
	private OcContractSubService ocContractSubService;
	
	/**
     * 查询订单状态，有子订单编号时按子订单查询
     * @param request
     * @param contractBillcode 订单编号
     * @param contractSubCode 子订单编号
     * @return
     */
	public HtmlJsonReBean syncContractPayStateCom(HttpServletRequest request,String contractBillcode,String contractSubCode) {
		if(StringUtils.isNotBlank(contractSubCode)){
			 return getContrantSub(request, contractBillcode, contractSubCode, OcContractService.dataState_no, OcContractService.dataState_1);
		}
		return getContrant(request, contractBillcode, OcContractService.dataState_no, OcContractService.dataState_2);
	}

	
	public HtmlJsonReBean syncContractBatchPayStateCom(HttpServletRequest request,String contractBbillcode) {
		if (StringUtils.isBlank(contractBbillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
		}
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<>();
		map.put("contractBbillcode", contractBbillcode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<OcContractReDomain > qlist = ocContractService.queryContractPage(map);
		if(null != qlist && null != qlist.getRows()){
			Integer errDataState = OcContractService.dataState_no;
			Integer newDataState = OcContractService.dataState_2;
			boolean flag = true;
			for (OcContractReDomain OcContractReDomain : qlist.getRows()) {
				HtmlJsonReBean htmlJsonReBean = getContrant( request,  OcContractReDomain.getContractBillcode(), errDataState, newDataState);
				if(null != htmlJsonReBean && !htmlJsonReBean.isSuccess()){
					flag = false;
				}
			}
			if(flag){
				return new HtmlJsonReBean("ok");
			}else{
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
	}
	
	
	public HtmlJsonReBean getContrantSub(HttpServletRequest request, String contractBillcode,String contractSubCode,Integer errDataState, Integer newDataState) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
		}
		String tenantCode = getTenantCode(request);
		long currentTime = System.currentTimeMillis();
		long expireMillis = 10000;//超时毫秒
		String DisKey = "ocContractSub-state-"+contractSubCode +tenantCode;
		Integer dataState = null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		HtmlJsonReBean checkDataState = checkDataState( errDataState,  newDataState,  DisKey, map);
		if(null != checkDataState){
			return checkDataState;
		}
		
		while(!checkErrorDataState(dataState,errDataState, newDataState)
				&& !checkOkDataState(dataState,errDataState, newDataState)){
			if (System.currentTimeMillis() - currentTime > expireMillis){
		    	OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
		    	if(ocContractSubReDomain==null){
		    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractSubCode);
		    	}else{
		    		dataState = ocContractSubReDomain.getDataState();
		    		logger.debug(CODE+".syncContractState.expire", "下单处理超时："+contractBillcode+",数据库状态："+dataState);
					if(checkOkDataState(dataState,errDataState, newDataState)){
						OcContractReDomain contractReDomain =ocContractService.getContractModelByCodes(map);
						if(contractReDomain==null){
				    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
				    	}else{
				    		if(checkOkDataState(contractReDomain.getDataState(),errDataState,newDataState)){
								return new HtmlJsonReBean(getContract(contractReDomain));	
				    		}
				    	}
					}else if(null != dataState && dataState.intValue() == errDataState.intValue()){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
					}
		    	}
		    	break;
		    }
			//处理订单状态，防止订单处理未完成无法获取订单状态，查询状态从缓存中获取
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				logger.error(CODE+".syncContractState.sleep.ex", e);
			}
			try {
				String str = SupDisUtil.getRemot(DisKey);
				if(StringUtils.isNotBlank(str)){
					dataState = Integer.valueOf(str);
				}else{
			    	OcContractSubReDomain ocContractSubReDomain = ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
			    	if(ocContractSubReDomain==null){
			    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractSubCode);
			    		break;
			    	}else{
			    		dataState = ocContractSubReDomain.getDataState();
			    	}
				}
			} catch (NumberFormatException e) {
				logger.error(CODE, "缓存中未找到订单状态："+contractBillcode);
				continue;
			}
			// 未成功时：失败状态报错，否则继续轮询
			if (!checkOkDataState(dataState, errDataState, newDataState)) {
				if (checkErrorDataState(dataState, errDataState, newDataState)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
				}
				continue;
			}
			
    		OcContractReDomain contractReDomain = ocContractService.getContractOneByCode(map);
    		if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
	    		break;
	    	}else{
	    		sendOrderBigData(contractReDomain);
	    		dataState = contractReDomain.getDataState();
	    		if (checkOkDataState(dataState, errDataState, newDataState)) {
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
			
		}
		return new HtmlJsonReBean("-2","订单状态未变化","no");
	}


	/**
	 * 下单状态同步查询方法
	 * @param request
	 * @param contractBillcode 订单编号
	 * @param errDataState 失败状态
	 * @param newDataState 目标状态
	 * @return
	 */
	public HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode,Integer errDataState, Integer newDataState) {
		for (int i = 0; i < 10; i++) {
			logger.info(CODE + ".getContrant", "==========================================================================");
		}
		logger.info(CODE + ".getContrant", "contractBillcode->" + contractBillcode);
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
		}
		String tenantCode = getTenantCode(request);
		long currentTime = System.currentTimeMillis();
		long expireMillis = 30000;//超时毫秒
		String DisKey = "ocContract-state-"+contractBillcode +tenantCode;
		Integer dataState = null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		
		//数据状态检查：错误/成功检查
		HtmlJsonReBean checkDataState = checkDataState( errDataState,  newDataState,  DisKey, map);
		if(null != checkDataState){
			return checkDataState;
		}
		
		OcContractReDomain contractReDomain = null;
		while(!checkErrorDataState(dataState,errDataState, newDataState)
				&& !checkOkDataState(dataState,errDataState, newDataState)){
			contractReDomain = null;
			if (System.currentTimeMillis() - currentTime > expireMillis){
				contractReDomain = ocContractService.getContractModelByCodes(map);
		    	if(contractReDomain==null){
		    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
		    	}else{
		    		dataState = contractReDomain.getDataState();
		    		logger.debug(CODE+".syncContractState.expire", "下单处理超时："+contractBillcode+",数据库状态："+dataState);
					if(checkOkDataState(dataState,errDataState, newDataState)){
						logger.error(CODE, "找到订单状态1："+dataState+"="+newDataState);
						return new HtmlJsonReBean(getContract(contractReDomain));
					}else if(checkErrorDataState(dataState,errDataState, newDataState)){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
					}
		    	}
		    	break;
		    }
			//处理订单状态，防止订单处理未完成无法获取订单状态，查询状态从缓存中获取
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				logger.error(CODE+".syncContractState.sleep.ex", e);
			}
			try {
				String str = SupDisUtil.getRemot(DisKey);
				if(StringUtils.isNotBlank(str) && !"null".equals(str)){
					dataState = Integer.valueOf(str);
				}else{
					contractReDomain = ocContractService.getContractModelByCodes(map);
			    	if(contractReDomain==null){
			    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
			    		break;
			    	}else{
			    		dataState = contractReDomain.getDataState();
			    	}
				}
			} catch (NumberFormatException e) {
				logger.info(CODE, "缓存中未找到订单状态："+contractBillcode);
				continue;
			}

			// 未成功时：失败状态报错，否则继续轮询
			if (!checkOkDataState(dataState, errDataState, newDataState)) {
				if (checkErrorDataState(dataState, errDataState, newDataState)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
				}
				continue;
			}
			
			if(null == contractReDomain){
				contractReDomain =ocContractService.getContractOneByCode(map);
			}
			
			if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+contractBillcode);
	    		break;
	    	}else{
	    		logger.info(CODE, "找到订单状态："+dataState+"="+newDataState);
	    		dataState = contractReDomain.getDataState();
	    		if (checkOkDataState(dataState, errDataState, newDataState)) {
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
			
		}
		logger.info(CODE, "找到订单状态1："+dataState+"="+errDataState+"="+newDataState);
		if (checkOkDataState(dataState, errDataState, newDataState)){
			return new HtmlJsonReBean(getContract(contractReDomain));	
		}
		return new HtmlJsonReBean("-2","订单状态未变化","no");
	}
	
	
	
	public Map<String, Object> getContract(OcContractReDomain contractReDomain) {
		if(null == contractReDomain){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("contractBillcode", contractReDomain.getContractBillcode());
		map.put("contractBbillcode", contractReDomain.getContractBbillcode());
		map.put("contractType", contractReDomain.getContractType());
		map.put("contractBlance", contractReDomain.getContractBlance());
		map.put("contractPmode", contractReDomain.getContractPmode());
		map.put("contractPaygmoney", contractReDomain.getContractPayamoney());
		map.put("dataBmoney", contractReDomain.getDataBmoney());
		return map;
	}

	/**
	 * 发送订单大数据（此处为空实现）
	 * @param contractReDomain
	 */
	public void sendOrderBigData(OcContractReDomain contractReDomain) {
	}
	
	/**
	 * 数据状态检查：错误/成功检查
	 * @param errDataState
	 * @param newDataState
	 * @param DisKey
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean checkDataState(Integer errDataState, Integer newDataState,final String DisKey,
			Map<String, Object> map) {
		String str = SupDisUtil.getRemot(DisKey);
		Integer dataState = null;
		OcContractReDomain contractReDomain = null;
		if(StringUtils.isNotBlank(str) && !"null".equals(str)){
			dataState = Integer.valueOf(str);
		}else{
			contractReDomain = ocContractService.getContractModelByCodes(map);
	    	if(contractReDomain==null){
	    		return null;
	    	}else{
	    		dataState = contractReDomain.getDataState();
	    	}
		}
		if(checkErrorDataState(dataState,errDataState, newDataState)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
		}else if(checkOkDataState(dataState, errDataState,newDataState)){
			if(null == contractReDomain){
				contractReDomain =ocContractService.getContractModelByCodes(map);
			}
	    	if(contractReDomain==null){
	    		logger.error(CODE + ".syncContractState.con", "订单不存在"+map.toString());
	    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
	    	}else{
	    		if(checkOkDataState(contractReDomain.getDataState(), errDataState, newDataState)){
	    			return new HtmlJsonReBean(getContract(contractReDomain));	
				}
	    	}
		}
		return null;
	}
	
	/**错误状态检查*/
	public boolean checkErrorDataState(Integer dataState, Integer errDataState, Integer newDataState){
		logger.info(CODE+".checkErrorDataState", "=============================");
		logger.info(CODE+".checkErrorDataState", "dataState=>"+dataState);
		logger.info(CODE+".checkErrorDataState", "errDataState=>"+errDataState);
		if(null != dataState && dataState.intValue() == errDataState.intValue()){
			return true;
		}
		return false;
	}
	/**成功状态检查*/
	public boolean checkOkDataState(Integer dataState, Integer errDataState, Integer newDataState){
        if (OcContractService.dataState_2.intValue() == newDataState.intValue() && null != dataState
                && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1
                || dataState.intValue() == newDataState.intValue() + 2 || dataState.intValue() == OcContractService.dataState_30.intValue())) {
            return true;
        }
        if (null != dataState && (dataState.intValue() == newDataState.intValue() || dataState.intValue() == newDataState.intValue() + 1)) {
            return true;
        }
		return false;
	}

	/**
     * 	判断订单是否支付成功
     * @return
     */
	public HtmlJsonReBean checkContractPayCom(HttpServletRequest request,String contractBillcode) {
		if(StringUtils.isEmpty(contractBillcode)) {
			logger.error(CODE+".checkContractPay", "contractBillcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractOneByCode(map );
		if(null != ocContractReDomain && (OcContractService.dataState_2.intValue() == ocContractReDomain.getDataState().intValue() || OcContractService.dataState_30.intValue() == ocContractReDomain.getDataState().intValue())) {
			return new HtmlJsonReBean();
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");	
	}

	/**
	 * 	更新已发货包裹的物流信息
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
	 */
	public HtmlJsonReBean updateShippedPackageExpressCom(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
		if(packageExpress==null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(),packageExpress.getExpressCode()}) || packageId == null) {
			logger.error(CODE + ".updateShippedPackageExpressCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updatePackage(request, packageId, packageExpress);
	}

	/**
	 * 	更新包裹
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
	 */
	public HtmlJsonReBean updatePackage(HttpServletRequest request,Integer packageId,PackageExpressDomain packageExpress) {
		OcPackageDomain ocPackageDomain =  new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, packageExpress);
		} catch (Exception e) {
			logger.error(CODE+".updatePackage.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数处理异常");
		} 
		ocPackageDomain.setPackageId(packageId);
		ocPackageDomain.setTenantCode(getTenantCode(request));
		return ocContractService.updatePackage(ocPackageDomain );
	}
	
	
    /**
     * 提交下一个环节
     * @param request
     * @param contractId 订单ID
     * @param dateState 期望的订单状态
     * @param buy 是否校验下单用户
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request, Integer contractId, Integer dateState, boolean buy) {
        if (null == contractId || null == dateState) {
            logger.error(CODE + ".sendContractNextCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (buy && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }

        return sendContractNext(request, contract.getContractBillcode());
    }

    /**
     * 支付确认，提交订单引擎处理
     * @param request
     * @param dateState 期望的订单状态
     * @param ocContractSettlDomain 结算信息
     * @return
     */
    public HtmlJsonReBean sendContractPay(HttpServletRequest request, Integer dateState, OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            logger.error(CODE + ".sendContractPay", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        OcContractReDomain contract = ocContractService.getContractOneByCode(getQueryMapParam("contractBillcode,tenantCode", ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain.getTenantCode()));
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }
        return ocContractEngineService.sendSaveOffPayOk(ocContractSettlDomain);
    }

    public HtmlJsonReBean sendContractPayBatch(HttpServletRequest request, Integer dateState, List<OcContractSettlDomain> ocContractSettlDomainList) {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            logger.error(CODE + ".sendContractPayBatch", null);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
        }
        return ocContractEngineService.sendSaveOffPayOkBatch(ocContractSettlDomainList);
    }


    /**
     * 提交下一个环节
     * @param request
     * @param contractBillcode 订单编号
     * @param dateState 期望的订单状态
     * @param buy 是否校验下单用户
     * @return
     */
    public HtmlJsonReBean sendContractNextCom(HttpServletRequest request, String contractBillcode, Integer dateState, boolean buy) {
        if (StringUtils.isBlank(contractBillcode) || null == dateState) {
            logger.info(CODE + ".sendContractNextCom", "param is null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode, tenantCode);
        OcContractReDomain contract = ocContractService.getContractOneByCode(getContractMap);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (buy && !getUserSession(request).getUserPcode().equals(contract.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        if (dateState != contract.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }

        return sendContractNext(request, contractBillcode);
    }


}
