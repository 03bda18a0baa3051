/*
 * Two page queries on order flow processing records. Both use OcService's inherited
 * htmlIBaseService and return rows as OcCflowPprocessReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单流程处理记录服务
 */
@Service
public class OcCflowPprocessService extends OcService {

	public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(Map<String, Object> map, String tenantCode, String contractBillcode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.cflowPprocess.queryCflowPprocessPageWrite");
		pmap.putParamToJson("map", map);
		// Unlike queryCflowPprocessPage, the tenant and contract bill code travel as separate
		// plain parameters beside the JSON map, on their own route.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractBillcode", contractBillcode);
		return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
	}

	public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.cflowPprocess.queryCflowPprocessPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcCflowPprocessReDomain.class);
	}
}
