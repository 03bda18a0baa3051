/*
 * Abstract base for the order services, built on SupperFacade. It adds exportComExcel, which sends
 * the query map, the info map and the route to oc.excel.exportComExcel. Its excelService field
 * refers to the instance itself, so calls through it reach the same object.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 订单服务基类：订单各服务共用的成员
 */
public abstract class OcService extends SupperFacade {

	/** 导出服务：经网关交给平台的导出服务按接口路由导出 */
	protected final OcService excelService = this;

	/**
	 * 按接口路由(apiRouter)查询数据并导出excel(表头与文件名在infoMap)
	 */
	public void exportComExcel(HttpServletRequest request, Map<String, Object> map, Map<String, Object> infoMap, String apiRouter) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.excel.exportComExcel");
		pmap.putParamToJson("map", map);
		pmap.putParamToJson("infoMap", infoMap);
		pmap.putParam("apiRouter", apiRouter);
		htmlIBaseService.sendMesReBean(pmap);
	}
}
