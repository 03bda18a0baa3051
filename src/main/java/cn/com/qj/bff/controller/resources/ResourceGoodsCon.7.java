package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceGoods",name="商品")
public class ResourceGoodsCon extends SpringmvcController {

	private static String CODE = "rs.resourceGoods.con";

	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private RsSkuService rsSkuService;

	private static String TYPE_PLAT="plat";

	@RequestMapping(value = "updateResourceGoodsStatePtYsj.json",name="更新商品状态-平台-已上架")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}
	@RequestMapping(value = "updateResourceGoodsStatePtTy.json",name="更新商品状态-平台-停用")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}
	@RequestMapping(value = "updateResGoodsStateNotOnShelf.json",name="更新商品状态-待上架商品页")
	@ResponseBody
	public HtmlJsonReBean updateResGoodsStateNotOnShelf(String goodsId, Integer dataState, Integer oldDataState) {
		return fetchUpdate(goodsId, dataState, oldDataState);
	}

	public HtmlJsonReBean fetchUpdate(String goodsId, Integer dataState, Integer oldDataState) {
		if(StringUtils.isBlank(goodsId)){
			logger.error(CODE + ".updateResourceGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateGoodsStateById(Integer.valueOf(goodsId), dataState, oldDataState);
	}

	@RequestMapping(value = "saveResourceGoodsTc.json",name="增加套餐商品--平台")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr,String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"tc",TYPE_PLAT);
	}



	@RequestMapping(value = "saveResourceGoodsMz.json",name="增加套餐商品--平台")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsMz(HttpServletRequest request, String paramStr,String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"mz",TYPE_PLAT);
	}

	@RequestMapping(value = "saveResourceGoodsForAt.json",name="增加竞价资源")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsPaasAt(HttpServletRequest request, String paramStr,String goodsRemark,String type) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResourceGoodsTc","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResourceGoodsTc","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request,paramStr,goodsRemark,"at",type);
	}

	@RequestMapping(value = "saveResGoodsFromFd.json",name="增加套餐商品-福点--平台")
	@ResponseBody
	public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResGoodsFromFd","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResGoodsFromFd","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "fd",TYPE_PLAT);
	}

	@RequestMapping(value = "queryResGoodsByDis.json",name="根据站点和租户code查询商品sku-福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request,String tginfoCode) {
		return querySKu(request, tginfoCode);
	}

	private String getChannelCode(String tginfoCode,String tenantCode){
		String channelCode="";
		String proappCode = "";
		if(StringUtils.isNotBlank(tginfoCode)){
			CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache",tginfoCode+"-"+tenantCode,CmsTginfo.class);
			if(null!=tginfo){
				channelCode=tginfo.getChannelCode();
				proappCode = tginfo.getProappCode();
			}
		}
		if(StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)){
			TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode+"-"+proappCode,TmProappEnv.class);
			if(null!=tmProappEnv){
				channelCode=tmProappEnv.getChannelCode();
			}
		}
		return channelCode;
	}

	private SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request,String tginfoCode){
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		return rsSkuService.querySkuPage(param);
	}

	@RequestMapping(value = "queryResGoodsByDisForBus.json",name="根据站点和租户code查询商品sku-福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsByDisForBus(HttpServletRequest request,String tginfoCode) {
		return querySKu(request, tginfoCode);
	}

	@RequestMapping(value = "queryResGoodsForBusByDis.json",name="根据站点和租户code查询商品sku-用于商家")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request,String tginfoCode){
		return querySKu(request,tginfoCode);
	}

	@RequestMapping(value = "querySimpSku.json",name="根据站点和租户code查询商品sku-用于商家")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySimpSku(HttpServletRequest request,String tginfoCode){
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "querySimpSkuForPm.json",name="根据站点和租户code查询商品sku-用于营销")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryPmSku(HttpServletRequest request,String tginfoCode){
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		String channelCode=getChannelCode(tginfoCode,getTenantCode(request));
		if(StringUtils.isNotBlank(channelCode)){
			param.put("channelCode",channelCode);
		}
		logger.info("====",param.toString());
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "saveResGoodsFromXn.json",name="增加套餐商品-虚拟--平台")
	@ResponseBody
	public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE+".saveResGoodsFromXn","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error(CODE+".saveResGoodsFromXn","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "xn",TYPE_PLAT);
	}

	@RequestMapping(value = "queryResGoodsFromPtFd.json",name="查询商品分页列表-平台福点")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
		Map<String, Object> param=assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy",true);
		}
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	@RequestMapping(value = "updateResListFromPtFd.json",name="商品下架-平台福点")
	@ResponseBody
	public HtmlJsonReBean updateResListFromPtFd(String goodsIdStr) {
		if(StringUtils.isBlank(goodsIdStr)){
			logger.error(CODE + ".updateResListFromPtFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));
	}

	@RequestMapping(value = "updateCannelSkuList.json", name="sku-撤牌")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkuList(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCannelSkudoList.json", name="sku-撤牌接口2")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkudoList(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}
	@RequestMapping(value = "updateCannelSkudoListOl.json", name="sku-撤牌接口2")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkudoListOl(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromTc.json", name="sku-撤牌-套餐")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromTc(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromXn.json", name="sku-撤牌-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromXn(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateCanSkuLisFromFd.json", name="sku-撤牌-福点")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromFd(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateCanSkuLisFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuPass.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuPass(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuDataState.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuDataState(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAuditSkuDataStateOl.json", name="sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuDataStateOl(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromTc.json", name="sku-挂牌审核通过-套餐")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromTc(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromXn.json", name="sku-挂牌审核通过-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromXn(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
	}

	@RequestMapping(value = "updateAudSkuPassFromFd.json", name="sku-挂牌审核通过-福点")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromFd(String skuIds) {
		if(StringUtils.isBlank(skuIds)){
			logger.error(CODE + ".updateAudSkuPassFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(skuIds));
	}

	@RequestMapping(value = "queryRtagGoodsPageJdBook.json",name="商品分页列表-JD图书")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJdBook(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","16");
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPageJd.json",name="商品分页列表-JD特卖")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJd(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","15");
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPagePlat.json",name="平台商品分页列表-带标签")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPagePlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("goodsOrigin","12");
		// without a data state, or with data state 1, the member filter is dropped
		if(StringUtils.isBlank(String.valueOf(param.get("dataState")))){
			param.remove("memberCode");
		}
		if(String.valueOf(param.get("dataState")).equals("1")){
			param.remove("memberCode");
			param.put("goodsOrigin","6");
		}
		return makeResourceGoodsRtag(param);
	}

	@RequestMapping(value = "queryRtagGoodsPage.json",name="标签商品分页列表")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("dataOpbillstate",1);
		param.put("dataState",2);
		return makeResourceGoodsRtag(param);
	}
}
