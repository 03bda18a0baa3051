/*
 * Sends the caller's map as JSON under "map" to the route
 * oc.ContractPmGoods.queryContractPmGoodsPage and returns the page of order goods promotion rows
 * as a SupQueryResult of OcContractPmGoodsReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 订单商品优惠服务
 */
@Service
public class OcContractPmGoodsService extends OcService {

	public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.ContractPmGoods.queryContractPmGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
	}
}
