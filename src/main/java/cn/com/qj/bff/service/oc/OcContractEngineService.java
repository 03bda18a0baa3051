/*
 * Order engine client that moves an order to its next step, confirms offline payment for one or
 * many settlements, and updates or saves a contract. Each call posts to an oc.contractEngine
 * route, and the platform's reply returns as an HtmlJsonReBean.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单引擎服务(订单流程的下一步、线下支付、订单修改)
 */
@Service
public class OcContractEngineService extends OcService {

	public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendContractNext");
		// The order is identified by bill code and tenant; the extra map goes as JSON.
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveOffPayOk");
		pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveOffPayOkBatch");
		// The whole settlement list is sent as one JSON parameter, so the batch is a single
		// request.
		pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendUpdateContract(OcContractDomain ocContractDomain, boolean flag) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendUpdateContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		// flag is sent as a plain boolean parameter beside the contract JSON.
		pmap.putParam("flag", flag);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendsaveContractRe(OcContractDomain ocContractDomain) {
		// Posts the whole contract as JSON to the oc.contractEngine.sendSaveContract route.
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractEngine.sendSaveContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
