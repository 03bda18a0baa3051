package cn.com.qj.bff.controller.sg;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
	private static String CODE = "sg.sendgoods.con";

	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	@Autowired
	private OcContractService ocContractService;
	@Autowired
	private UserService userService;

	/**
	 * 查询订单服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlat(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("dataStateStr", "2,3");
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * 查询订单服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("dataStateStr", "2,3");
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.ocContractService.queryContractPageReDomain(param);
	}

	/**
	 * 增加发送包裹服务
	 * 
	 * @param request
	 * @param sgSendgoodsPackageDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request,
			SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		if (null == sgSendgoodsPackageDomain) {
			this.logger.error(CODE + ".saveSendgoodsPackage", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService
				.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 用户增加发送包裹数据
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageByMemberCode(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	/**
	 * 发送增加
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	private HtmlJsonReBean sendSaveSendgoodsPackage(
			HttpServletRequest request, String paramStr) {
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil
				.buildNormalBinder().getJsonToObject(paramStr,
						SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 批量增加发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request,
			String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".saveSendgoodsPackageBatch",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = null;
		List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList;
		try {
			sgSendgoodsPackageDomainList = (List) JsonUtil.buildNormalBinder()
					.getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
			if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
						"sgSendgoodsPackageDomainList转换异常");
			}
		} catch (Exception e) {
			this.logger.error(CODE + ".sgSendgoodsPackageDomainList",
					"fileList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"sgSendgoodsPackageDomainList转换异常");
		}
		for (SgSendgoodsPackageDomain sgSendgoodsPackageDomain : sgSendgoodsPackageDomainList) {
			sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
			htmlJsonReBean = this.sgSendgoodsService
					.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * 修改发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsPackageByMemberCode(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil
				.buildNormalBinder().getJsonToObject(paramStr,
						SgSendgoodsPackageDomain.class);
		sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.updateSendgoodsPackage(sgSendgoodsPackageDomain);
	}

	/**
	 * 查询发货单服务
	 * 
	 * @param request
	 * @param sendgoodsPackageCode
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
	@ResponseBody
	public SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(
			HttpServletRequest request, String sendgoodsPackageCode) {
		if (null == sendgoodsPackageCode) {
			this.logger.error(CODE + ".querySendgoodsPackageByMemberCode",
					"param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return this.sgSendgoodsService.getSendgoodsPackageByCode(tenantCode,
				sendgoodsPackageCode);
	}

	/**
	 * 推送下级发货单服务
	 * 
	 * @param request
	 * @param paramStr
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
	@ResponseBody
	public HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request,
			String paramStr, String userinfoCode) {
		if (StringUtils.isEmpty(paramStr) || StringUtils.isEmpty(userinfoCode)) {
			this.logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setSendgoodsCode(null);
		//将原发货单状态修改为8
		this.sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
		this.sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId()
				,8,0,null);
		//生成下级用户的发货单数据
		SgSendgoodsDomain sgSendgoodsDomain2 = (SgSendgoodsDomain) JsonUtil.buildNormalBinder()
				.getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain2.setMemberCode(userinfoCode);
		sgSendgoodsDomain2.setSendgoodsId(null);
		sgSendgoodsDomain2.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain2);
	}

	/**
	 * 查询当前用户下属的用户列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String userPcode = this.getMerchantCode(request);
		param.put("userinfoParentCode", userPcode);
		return this.userService.queryUserinfoPage(param);
	}

	/**
	 * 商户查询发送商品服务分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(
			HttpServletRequest request) {
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsPage(param);
	}

	/**
	 * 增加平台发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackagePlatform(
			HttpServletRequest request, String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".updateSendgoodsPackageByMemberCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	/**
	 * 增加发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsData(HttpServletRequest request,
			SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".saveSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 根据id获取发货推送数据
	 * 
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".getSendgoodsData", "param is null");
			return null;
		}
		return this.sgSendgoodsService.getSendgoodsData(sendgoodsDataId);

	}

	/**
	 * 更新发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDataDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request,
			SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		if (null == sgSendgoodsDataDomain) {
			this.logger.error(CODE + ".updateSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService.updateSendgoodsData(sgSendgoodsDataDomain);
	}

	/**
	 * 根据id删除发货推送数据
	 * 
	 * @param sendgoodsDataId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger.error(CODE + ".deleteSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.deleteSendgoodsData(sendgoodsDataId);
	}

	/**
	 * 查询发货推送数据
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsDataPage(param);
	}

	/**
	 * 更新发货推送数据状态
	 * 
	 * @param sendgoodsDataId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId,
			Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			this.logger
					.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.updateSendgoodsDataState(Integer
				.valueOf(sendgoodsDataId), dataState, oldDataState, null);
	}

	/**
	 * 增加发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request,
			SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		if (null == sgSendgoodsDatabakDomain) {
			this.logger.error(CODE + ".saveSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 根据id获取发货推送数据
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
	@ResponseBody
	public SgSendgoodsDatabakReDomain getSendgoodsDataBak(
			Integer sendgoodsDatabakId) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".getSendgoodsDataBak", "param is null");
			return null;
		}
		return this.sgSendgoodsService.getSendgoodsDatabak(sendgoodsDatabakId);

	}

	/**
	 * 更新发货推送数据
	 * 
	 * @param request
	 * @param sgSendgoodsDatabakDomain
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request,
			SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		if (null == sgSendgoodsDatabakDomain) {
			this.logger
					.error(CODE + ".updateSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		sgSendgoodsDatabakDomain.setTenantCode(getTenantCode(request));
		return this.sgSendgoodsService
				.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
	}

	/**
	 * 根据id删除发货推送数据
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
	@ResponseBody
	public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger.error(CODE + ".deleteSendgoodsDataBak", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.deleteSendgoodsDatabak(sendgoodsDatabakId);
	}

	/**
	 * 查询发货推送数据
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(
			HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// 设置排序字段
			param.put("order", true);
			// 设置模糊搜索
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsDatabakPage(param);
	}

	/**
	 * 更新发货推送数据状态
	 * 
	 * @param sendgoodsDatabakId
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId,
			Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsDatabakId)) {
			this.logger
					.error(CODE + ".updateSendgoodsDataState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.sgSendgoodsService.updateSendgoodsDatabakState(Integer
				.valueOf(sendgoodsDatabakId), dataState, oldDataState, null);
	}

	/**
	 * 商家查询发货列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(
			HttpServletRequest request) {
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return this.sgSendgoodsService.querySendgoodsPage(param);
	}

	@RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			this.logger.error(CODE + ".getSendgoodsForSup", "param is null");
			return null;
		}
		return sgSendgoodsService.getSendgoods(sendgoodsId);
	}

	/**
	 * 商家增加发送包裹服务
	 * 
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
	@ResponseBody
	public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request,
			String paramStr) {
		if (StringUtils.isEmpty(paramStr)) {
			this.logger.error(CODE + ".saveSendgoodsPackageForSup",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveSendgoodsPackage(request, paramStr);
	}

	@RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
	@ResponseBody
	public OcContractReDomain getContractByCodeSg(HttpServletRequest request, String contractBillcode) {
		if (StringUtils.isBlank(contractBillcode))
			return null;
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);
		return ocContractService.getContractByCode(param);
	}
}
