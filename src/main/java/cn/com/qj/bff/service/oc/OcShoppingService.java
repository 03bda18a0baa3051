/*
 * Order placing client. getOcSetting fetches the TypeBean for an order type, and the two check
 * methods turn platform replies into booleans. Both create methods share putOrder to fill the
 * order parameters. getPmCheckBean builds the promotion check data that createOcOrder sends with
 * the order. The static helpers keep no state.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 购物下单服务
 */
@Service
public class OcShoppingService extends OcService {

	/** 订单类型的设置(结算方式、支付方式) */
	public TypeBean getOcSetting(String contractType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.getOcSetting");
		pmap.putParam("contractType", contractType);
		pmap.putParam("tenantCode", tenantCode);
		// senReObject converts the reply into the TypeBean that checkOrg and checkOrgemp take.
		return htmlIBaseService.senReObject(pmap, TypeBean.class);
	}

	/** 该订单类型下单时是否取组织关系 */
	public boolean checkOrg(TypeBean typeBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.checkOrg");
		pmap.putParamToJson("typeBean", typeBean);
		// The reply goes through isTrue, so a failed call or a non-boolean reply counts as false.
		return isTrue(htmlIBaseService.sendMesReBean(pmap));
	}

	/** 该订单类型下单时是否校验销售代表 */
	public boolean checkOrgemp(TypeBean typeBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.checkOrgemp");
		pmap.putParamToJson("typeBean", typeBean);
		return isTrue(htmlIBaseService.sendMesReBean(pmap));
	}

	/**
	 * 下单：订单列表交平台建单；下单人、客户与营销校验参数(渠道、应用、买方、下单用户、支付方式)随单传递
	 */
	public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
			String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, PmCheckBean pmCheckBean) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.sendSaveContract");
		// putOrder fills the shared parameters first; pmCheckBean is added only on this route, as
		// JSON.
		putOrder(pmap, orderDomainList, contractType, userSession, proappCode, oauthEnvCode, orgUserBean, contractProperty);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 按规则下单(客户由参数指定)
	 */
	public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
			String appmanageIcode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, String memberBcode) {
		PostParamMap<String, Object> pmap = new PostParamMap("oc.shopping.sendSaveContractByRule");
		putOrder(pmap, orderDomainList, contractType, userSession, appmanageIcode, oauthEnvCode, orgUserBean, contractProperty);
		// This put comes after putOrder's memberBcode, and only when the argument is non-null.
		if (null != memberBcode) {
			pmap.putParam("memberBcode", memberBcode);
		}
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 营销校验参数：渠道、应用、租户与下单用户 */
	public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberCode,
			String memberName, String userName, String contractPmode, UserSession userSession) {
		return makePmCheckBean(channelCode, proappCode, tenantCode, memberCode, memberName, userName, contractPmode, userSession);
	}

	static PmCheckBean makePmCheckBean(String channelCode, String proappCode, String tenantCode, String memberCode,
			String memberName, String userName, String contractPmode, UserSession userSession) {
		// The user bean repeats the tenant and proapp codes; the user code comes from the session,
		// or is null without one.
		UserBean userBean = new UserBean();
		userBean.setTenantCode(tenantCode);
		userBean.setProappCode(proappCode);
		userBean.setMemberCode(memberCode);
		userBean.setMemberName(memberName);
		userBean.setUserName(userName);
		userBean.setUserCode(null == userSession ? null : userSession.getUserCode());
		// contractPmode travels only inside the user bean's userMap, under that key.
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("contractPmode", contractPmode);
		userBean.setUserMap(userMap);
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(channelCode);
		pmCheckBean.setProappCode(proappCode);
		pmCheckBean.setTenantCode(tenantCode);
		pmCheckBean.setUserBean(userBean);
		return pmCheckBean;
	}

	/**
	 * 订单列表以 JSON 传递；其余下单要素为单值参数(租户、下单人、客户、组织)
	 */
	static void putOrder(PostParamMap<String, Object> pmap, List<OrderDomain> orderDomainList, String contractType,
			UserSession userSession, String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
		// The order list goes as JSON, and every other value goes as a plain parameter.
		pmap.putParamToJson("orderDomainList", orderDomainList);
		pmap.putParam("contractType", contractType);
		pmap.putParam("contractProperty", contractProperty);
		pmap.putParam("proappCode", proappCode);
		pmap.putParam("oauthEnvCode", oauthEnvCode);
		// Session values are put before the org bean's values, so when both exist memberBcode is
		// put twice and the org bean's value comes last.
		if (null != userSession) {
			pmap.putParam("tenantCode", userSession.getTenantCode());
			pmap.putParam("userCode", userSession.getUserCode());
			pmap.putParam("memberBcode", userSession.getUserPcode());
		}
		// Each org field is put as returned, nulls included; with no orgUserBean the customer code
		// comes only from the session, if there is one.
		if (null != orgUserBean) {
			pmap.putParam("memberBcode", orgUserBean.getMemberBcode());
			pmap.putParam("memberBname", orgUserBean.getMemberBname());
			pmap.putParam("custrelCode", orgUserBean.getCustrelCode());
			pmap.putParam("companyCode", orgUserBean.getCompanyCode());
			pmap.putParam("departCode", orgUserBean.getDepartCode());
			pmap.putParam("employeeCode", orgUserBean.getEmployeeCode());
			pmap.putParam("pricesetCurrency", orgUserBean.getPricesetCurrency());
		}
	}

	private static boolean isTrue(HtmlJsonReBean reBean) {
		// The data object is stringified and parsed, so only a case-insensitive "true" gives true;
		// a null bean, a failure, or data of null, 1 or yes gives false.
		return null != reBean && reBean.isSuccess() && Boolean.valueOf(String.valueOf(reBean.getDataObj()));
	}
}
