package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.order.MatrixToImageWriter;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.itextpdf.text.pdf.qrcode.ErrorCorrectionLevel;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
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
	private OcCflowPprocessService ocCflowPprocessService;

	@Autowired
	private UserService userService;
	
	UmGroupService umGroupService;

	public List<OcContractReDomain> queryContractPlatForBalanceCom(HttpServletRequest request, String memberCcode) {
		if (StringUtils.isBlank(memberCcode)) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		param.put("memberCcode", memberCcode);
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("dataState", OcContractService.dataState_4);
		String erpFlag = (String) param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag = "0";
		}
		SupQueryResult<OcContractReDomain> qlist = ocContractService.queryContractPageReDomain(param);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return null;
		}
		List<OcContractReDomain> ocContractReDomainList = create(qlist.getList(), erpFlag);
		// 未入机的订单在备注中写明推送状态
		for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
			String erpCode = ocContractReDomain.getErpCode();
			if (StringUtils.isNotBlank(erpCode)) {
				continue;
			}
			String erpMsg = ocContractService.queryOrderIsMsg(ocContractReDomain.getContractBillcode());
			if (StringUtils.isNotBlank(erpMsg)) {
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			List<OcCflowPprocessReDomain> ocCflowPprocessReDomainList = ocCflowPprocessService
					.queryCflowPprocessPage(
							getQueryMapParam("contractBillcode,cflowPserviceCode,tenantCode",
									ocContractReDomain.getContractBillcode(),
									"P39", ocContractReDomain.getTenantCode()))
					.getList();
			if (ListUtil.isEmpty(ocCflowPprocessReDomainList)) {
				erpMsg = "未推送产生推送数据,请联系技术人员核查！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			if (ocCflowPprocessReDomainList.size() == 1) {
				OcCflowPprocessReDomain ocCflowPprocessReDomain = ocCflowPprocessReDomainList.get(0);
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				if (dataState.intValue() == 2) {
					erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
					ocContractReDomain.setMemo(erpMsg);
				}
				if (dataState.intValue() == 3 || dataState.intValue() == 0) {
					erpMsg = "推送异常,请联系技术人员！";
					ocContractReDomain.setMemo(erpMsg);
				}
				continue;
			}
			boolean successflag = false;
			for (OcCflowPprocessReDomain ocCflowPprocessReDomain : ocCflowPprocessReDomainList) {
				Integer dataState = ocCflowPprocessReDomain.getDataState();
				if (dataState.intValue() == 2) {
					successflag = true;
				}
			}
			if (successflag) {
				erpMsg = "已推送富基未入机,富基入机处理中,请稍后查看！";
				ocContractReDomain.setMemo(erpMsg);
				continue;
			}
			erpMsg = "推送异常,请联系技术人员！";
			ocContractReDomain.setMemo(erpMsg);
		}
		return ocContractReDomainList;
	}
	
	protected List<OcContractReDomain> create(List<OcContractReDomain> list,String erpFlag) {
		if(ListUtil.isEmpty(list)) {
			return null;
		}
		String nostr = getListToString(list);
		Map<String, Map<String, Object>> erpMap = queryErp(nostr);
		List<OcContractReDomain> relist = new ArrayList<>();
		for(OcContractReDomain ocContractReDomain : list) {
			if(MapUtil.isNotEmpty(erpMap)) {
	    		Map<String, Object> valueMap = erpMap.get(ocContractReDomain.getContractBillcode());
	    		if(MapUtil.isNotEmpty(valueMap)) {
	    			Object erpAmt = valueMap.get("erpAmt");
	    			if (null == erpAmt) {
						erpAmt = "0";
					}
	    			ocContractReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
	    			ocContractReDomain.setErpCode((String)valueMap.get("erpCode"));
	    			ocContractReDomain.setErpDate((String)valueMap.get("erpDate"));
	    			//2 排除有富基入机的数据
	    			if(!"2".equals(erpFlag)) {
	    				relist.add(ocContractReDomain);
	    			}
	    		}else {
	    			logger.info(CODE + ".queryErp.valueMap.null", "valueMap:" + valueMap);
	    			//1 仅保留存在富基入机的数据
	    			if(!"1".equals(erpFlag)) {
	    				relist.add(ocContractReDomain);
	    			}
	    		}	    		
	    	}else {
				logger.info(CODE + ".queryErp.null", "erpMap:" + erpMap);
				//1 仅保留存在富基入机的数据
				if(!"1".equals(erpFlag)) {
					relist.add(ocContractReDomain);
				}
	    	}
		}
	    return relist;
	}

	private Map<String, Map<String, Object>> queryErp(String nostr) {
		if (StringUtils.isBlank(nostr)) {
			return null;
		}
		return ocContractService.queryOrderErpFlag(nostr);
	}

	private String getListToString(List<OcContractReDomain> list) {
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		String noStr = "";
		for (OcContractReDomain ocContractReDomain : list) {
			if (StringUtils.isNotBlank(noStr)) {
				noStr += ",";
			}
			noStr += ocContractReDomain.getContractBillcode();
		}
		return noStr;
	}

	private UserSession getUserSession(String memberBcode, UserSession userSession) {
		if (StringUtils.isBlank(memberBcode)) {
			return null;
		}
		if (null == userSession) {
			return null;
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(memberBcode,
				userSession.getTenantCode());
		if (null == umUserinfoReDomainBean) {
			return null;
		}
		UserSession reuserSession = new UserSession();
		try {
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			reuserSession.setUserCode(userSession.getUserCode());
		} catch (Exception e) {

		}
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		SupQueryResult<UmGroupListReDomain> qmem = umGroupService.queryGroupListPage(
				getQueryMapParam("userinfoCode,tenantCode", umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode()));
		if (null != qmem && ListUtil.isNotEmpty(qmem.getList())) {
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}

	public List<PmUserCouponReDomain> queryUserConByGoodsCom(HttpServletRequest request,
			String pmContractGoodsDomainListStr, String memberBcode, String contractPmode) {
		if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
			logger.error(CODE + ".queryUserConByGoodsCom", "param is null");
			return null;
		}
		try {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				return null;
			}
			List<PmContractGoodsDomain> pmContractGoodsDomainList = (List<PmContractGoodsDomain>) JsonUtil
					.buildNormalBinder().getJsonToList(pmContractGoodsDomainListStr, PmContractGoodsDomain.class);
			return ocContractService.queryUserCon(pmContractGoodsDomainList, ocContractService.getPmCheckBean(
					getPmChannel(request), getProappCode(request), getTenantCode(request), memberBcode,
					userSession.getMerberCompname(), userSession.getUserName(), contractPmode, userSession));
		} catch (Exception e) {
			logger.error(CODE + ".queryUserConByGoodsCom", "Exception", e);
			return null;
		}
	}

	/**
	 * 客户消费大数据
	 */
	public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllUserOcConsumeBigDataPage(param);
	}

	/**
	 * 客户消费大数据
	 */
	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDayCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataByDay(param);
	}
	/**
	 * 渠道方消费大数据
	 */
	public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPageCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return ocContractService.queryAllOcConsumeBigDataForSellerPage(param);
	}

	/**
	 * 获取订单发票地址--By客户Code
	 * 
	 * @param request
	 * memberCcode 客户Code
	 * contractBillcode 订单Code
	 * dataBmoney 订单总金额
	 * @return 发票地址
	 */
	public HtmlJsonReBean getOrderInvUrlCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode", param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);

		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			StringBuilder sb = new StringBuilder().append(tenantCode).append("-").append("SSURL").append("-")
					.append("requestOrderInvUrl");
			requestKey = sb.toString();
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:"
					+ tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}

		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		if (null == shopId) {
			logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
		String[] split = shopScreact.split("-");
		if(null != split && split.length == 2) {
			String key = split[0];
			String secret = split[1];
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();

			if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.key or secret.null",
						key + "-" + (StringUtils.isBlank(secret) ? "" : "******"));
				return new HtmlJsonReBean("error", "key or secret is null");
			}

			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
			// 签名 md5（key + ddh + md5（secret + ddh） + je）
			String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
			String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
			return new HtmlJsonReBean(url);
		}else {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
	}
	
	/**
	 * 获取订单发票地址--By客户Code
	 * 
	 * @param request
	 * memberCcode 客户Code
	 * contractBillcode 订单Code
	 * dataBmoney 订单总金额
	 * width、height 转成图片的宽高
	 * @return 发票地址二维码图片(Base64)
	 */
	public HtmlJsonReBean getOrderInvUrlForPlatCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (MapUtil.isEmpty(param)) {
			logger.error(CODE + ".getOrderInvUrl.param.null", "param is null");
			return new HtmlJsonReBean("error", "param is null");
		}
		if(StringUtils.isBlank((String)param.get("memberCcode"))) {
			logger.error(CODE + ".getOrderInvUrl.memberCcode.null", "param is null");
			return new HtmlJsonReBean("error", "memberCcode is null");
		}
		Map<String, Object> queryUserinfoMap = new HashMap<String, Object>();
		queryUserinfoMap.put("userinfoCode", param.get("memberCcode"));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReResult = userService.queryUserinfoPage(queryUserinfoMap);
		if (ListUtil.isEmpty(umUserinfoReResult.getList())) {
			logger.error(CODE + ".getOrderInvUrl.queryUserinfoPage.null", "shop is null");
			return new HtmlJsonReBean("error", "shop is null");
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReResult.getList().get(0);

		String shopId = umUserinfoReDomainBean.getUserinfoOcode();
		
		if(StringUtils.isBlank(shopId)) {
			logger.error(CODE + ".getOrderInvUrl.shopId.null", param.get("memberCcode"));
			return new HtmlJsonReBean("error", "shopId is null");
		}

		String requestUrl = "";
		String requestKey = "";
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(tenantCode)) {
			StringBuilder sb = new StringBuilder().append(tenantCode).append("-").append("SSURL").append("-")
					.append("requestOrderInvUrl");
			requestKey = sb.toString();
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", requestKey);
		}
		if (StringUtils.isBlank(requestUrl)) {
			logger.error(CODE + ".getOrderInvUrl.getRequestUrl", "获取地址为空！！！key：" + requestKey + ",tenantCode:"
					+ tenantCode);
			return new HtmlJsonReBean("error", "requestUrl is null");
		}

		String orderInvSecretKey = tenantCode.concat("-").concat("SS_SECRET").concat("-").concat(shopId);
		String shopScreact = SupDisUtil.getMap("DdFalgSetting-key", orderInvSecretKey);
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.SupDisUtil.null", "shopScreact is null");
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		if (StringUtils.isBlank(shopScreact)) {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.null", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
		String[] split = shopScreact.split("-");
		if(null != split && split.length == 2) {
			String key = split[0];
			String secret = split[1];
			String ddh = shopId + param.get("contractBillcode").toString();
			String je = param.get("dataBmoney").toString();

			if (StringUtils.isBlank(key) || StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.key or secret.null",
						key + "-" + (StringUtils.isBlank(secret) ? "" : "******"));
				return new HtmlJsonReBean("error", "key or secret is null");
			}

			if (StringUtils.isBlank(secret)) {
				logger.error(CODE + ".getOrderInvUrl.secretMap.null", shopId + ":shopScreact is null");
				return new HtmlJsonReBean("error", "shopScreact is null");
			}
			// 签名 md5（key + ddh + md5（secret + ddh） + je）
			String md5_2 = MD5Util.MD5(key + ddh + MD5Util.MD5(secret + ddh) + je);
			String url = requestUrl + "?k=" + key + "," + ddh + "," + je + "," + md5_2 + ",$";
			logger.info(CODE + ".getOrderInvUrlForPlatCom.url", url);
			
			String text = "";
			try {
				// 转成图片
				int width = 120; // 条码图片的宽度
				String widthStr = (String) param.get("width");
				if (StringUtils.isNotBlank(widthStr)) {
					width = Integer.valueOf(widthStr);
				}
				int height = 120; // 条码图片的高度
				String heightStr = (String) param.get("height");
				if (StringUtils.isNotBlank(heightStr)) {
					height = Integer.valueOf(heightStr);
				}

				QRCodeWriter qrCodeWriter = new QRCodeWriter();
				Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
				hints.put(EncodeHintType.MARGIN, 0); // 设置间隔
				hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
				hints.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
				// 生成二维码(文本内容，生成类型，宽高，设置参数)
				final BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				MatrixToImageWriter.writeToStream(bitMatrix, "PNG", outputStream);
				text = Base64.encodeBase64String(outputStream.toByteArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
			logger.info(CODE + ".getOrderInvUrlForPlatCom.text", text);
			return new HtmlJsonReBean(text);
		}else {
			logger.error(CODE + ".getOrderInvUrl.shopScreact.split", "shopScreact is null,key:" + orderInvSecretKey);
			return new HtmlJsonReBean("error", "shopScreact is null");
		}
		
	}

}
