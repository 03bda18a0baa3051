/*
 * Fetches one sub-order by tenant and sub-order code from oc.contractSub.getContractSubByCode and
 * returns it as an OcContractSubReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;

import org.springframework.stereotype.Service;

/**
 * 子订单服务
 */
@Service
public class OcContractSubService extends OcService {

	public OcContractSubReDomain getContractSubByCode(String tenantCode, String contractSubCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.contractSub.getContractSubByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractSubCode", contractSubCode);
		return (OcContractSubReDomain) htmlIBaseService.senReObject(pmap, OcContractSubReDomain.class);
	}
}
