/*
 * Base class for Spring MVC controllers. It works out the current request's context: tenant, app,
 * promotion info, channel, company and member codes. It reads these from the session and request
 * data exposed by BaseInterUtil and AuthThreadLocal, and from cache maps read through SupDisUtil.
 * Most query-map builders follow the same path: request parameters, then setMap (data-permission
 * columns and placeholder substitution), then session-derived keys, which overwrite earlier
 * values. Subclasses must supply getContext for view names and template paths. Exceptions become
 * either an error view or a JSON error body, depending on the handler that failed.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.auth.AuthBean;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.supcontroller.SupController;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.org.OrgCompanyDomain;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.OrgCompany;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import cn.com.qj.bff.springmvc.bean.TmTenant;
import cn.com.qj.bff.springmvc.local.GlobalHandlerMethodLocal;
import cn.com.qj.bff.springmvc.local.HandlerMethodLocal;

import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.VfinOpenConstants;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.HandlerMethod;

public abstract class SpringmvcController extends SupController {
	/**
	 * Remote service client; in this class it is used only by getTenantCodeself to query tenants.
	 */
	@Autowired
	public HtmlIBaseService htmlIBaseService;

	/**
	 * Per-instance monitor that createUUIDString synchronizes on.
	 */
	private Object UUIDLock = new Object();


	/**
	 * Builds a fresh FreeMarker Configuration on every call, so nothing is cached between calls.
	 * The content is registered as the only template under a fixed key, and the map is rendered
	 * into the returned writer. Classic-compatible mode makes missing or null values render as
	 * empty text instead of failing the render.
	 */
	public static StringWriter getTemplateContent(Map<String,Object> map,String content) throws IOException, TemplateException{
		Configuration cfg=new Configuration();
		cfg.setClassicCompatible(true);
		StringTemplateLoader stringTemplateLoader=new StringTemplateLoader();
		stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, content);
		cfg.setTemplateLoader(stringTemplateLoader);
		cfg.setDefaultEncoding("UTF-8");
		Template template = cfg.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
		StringWriter writer=new StringWriter();
		template.process(map, writer);
		return writer;
	}

	/**
	 * Looks up the cached channel under "channelCode-tenantCode" and returns its goods class.
	 * Returns null for a blank channel code or a cache miss.
	 */
	protected String getGoodsClassByMem(String channelCode, HttpServletRequest request){
		if(StringUtils.isBlank(channelCode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			return null;
		}
		return disChannel.getGoodsClass();
	}

	/**
	 * Base path used to prefix view names in getViewName, and the fallback template path in
	 * getFtlTempPath.
	 */
	protected abstract String getContext();

	/**
	 * Uses HtmlUtil.getParameterMap rather than the tranMap and setMap path, so no data-permission
	 * columns or placeholder substitution are applied. Only tenantCode is added.
	 */
	protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.getParameterMap(request);
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	/**
	 * True when the session's quality string contains the platform quality code; see checkMemqua.
	 */
	protected boolean checkMemquaPlat(HttpServletRequest request) {
		return checkMemqua(request,MemQua.PLAT.getCode());
	}
	
	/**
	 * Member code bound to the request's tenant in the "tmtenant-user-code" cache map. Null when
	 * the request has no tenant code.
	 */
	protected String getTeananMemberCode(HttpServletRequest request){
		String tenantCode = getTenantCode(request);
		if(StringUtils.isBlank(tenantCode)){
			return null;
		}
		String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		return memberCode;
	}
	/**
	 * Prefers the session's parent userinfo code. Otherwise it uses the tenant's member code,
	 * looked up with the session's own tenant code rather than the request-derived one that
	 * getTeananMemberCode uses.
	 */
	protected String getManageMember(HttpServletRequest request){
		UserSession userSession = getUserSession(request);
		if(userSession == null) {
			return null;
		}
		String memberCode = userSession.getUserinfoParentCode();
		if(StringUtils.isBlank(memberCode)){
			String tenantCode = userSession.getTenantCode();
			if(StringUtils.isBlank(tenantCode)){
				return null;
			}
			memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		}
		return memberCode;
	}
	/**
	 * The member is the parent code, else the session's userPcode. Two cache keys are tried in
	 * order. Example: member M1, tenant T1 tries "M1-0-T1", then "M1-2-T1". A hit for channel C1
	 * named Shop returns "C1,Shop".
	 */
	protected String getChannel(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if(userSession == null) {
			return null;
		}
		String memberCode = userSession.getUserinfoParentCode();
		if(StringUtils.isBlank(memberCode)){
			memberCode = userSession.getUserPcode();
		}
		if(StringUtils.isBlank(memberCode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-0-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-2-"+tenantCode, DisChannel.class);
		}
		if(null == disChannel){
			return null;
		}
		return disChannel.getChannelCode()+","+disChannel.getChannelName();
	}
	protected String getChannelName(String channelCode, HttpServletRequest request){
		if(StringUtils.isBlank(channelCode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			return null;
		}
		return disChannel.getChannelName();
	}

	/**
	 * Thin wrapper over getChannelByMemRe that keeps only the channel code.
	 */
	protected String getChannelByMem(String memberCode, HttpServletRequest request) {
		if(StringUtils.isBlank(memberCode)){
			return null;
		}
		DisChannel disChannel = getChannelByMemRe(memberCode, request);
		if(null == disChannel){
			return null;
		}
		return disChannel.getChannelCode();
	}
	/**
	 * The goodsClass parameter is read from a full assemMapParam build, which runs setMap and its
	 * cache lookups just to get one value. The goods-class key "member-goodsClass-6-tenant" wins.
	 * Otherwise the same "-0-" then "-2-" member keys as getChannel are tried.
	 */
	protected DisChannel getChannelByMemRe(String memberCode, HttpServletRequest request) {
		if(StringUtils.isBlank(memberCode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel=null;
		String goodsClass=(String)assemMapParam(request).get("goodsClass");
		if(StringUtils.isNotBlank(goodsClass)){
			disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode",memberCode+"-"+goodsClass+"-6-"+tenantCode,DisChannel.class);
		}
		if(null != disChannel){
			return disChannel;
		}
		disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-0-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-2-"+tenantCode, DisChannel.class);
		}
		return disChannel;
	}
	/**
	 * Same lookup order as the other overload, but the goods class is passed in, so no parameter
	 * map is built.
	 */
	protected  DisChannel getChannelByMemRe(String goodsClass,String memberCode, HttpServletRequest request) {
		if(StringUtils.isBlank(memberCode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel=null;
		if(StringUtils.isNotBlank(goodsClass)){
			disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode",memberCode+"-"+goodsClass+"-6-"+tenantCode,DisChannel.class);
		}
		if(null != disChannel){
			return disChannel;
		}
		disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-0-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode+"-2-"+tenantCode, DisChannel.class);
		}
		return disChannel;
	}
	/**
	 * Only the "-2-" form of the key is tried, in the map keyed by memberCcode.
	 */
	protected String getChannelByMemCc(String memberCcode, HttpServletRequest request) {
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCcode", memberCcode+"-2-"+tenantCode, DisChannel.class);
		if(null == disChannel){
			return null;
		}
		return disChannel.getChannelCode();
	}
	/**
	 * Channel resolution order: a dealer marker from BaseInterUtil or the first channelCode
	 * parameter selects the merchant's channel; otherwise the promotion-info channel, then the app
	 * channel. The result can be empty or null when every source misses.
	 */
	protected String getNowChannel(HttpServletRequest request) {
		String channelCode="";
		String delearchannelCode=BaseInterUtil.getDelearchannelCode(request);
		if(StringUtils.isBlank(delearchannelCode)) {
			// The request parameter is consulted only when BaseInterUtil yields nothing, and only
			// its first value is used.
			String[] valueStr=request.getParameterValues("channelCode");
			if(null!=valueStr && valueStr.length>0) {
				delearchannelCode=valueStr[0];
			}
		}
		// Only the literal marker value triggers the merchant lookup. Any real channel code passed
		// in the parameter is ignored here.
		if(StringUtils.isNotBlank(delearchannelCode) && delearchannelCode.equals("delearchannelCode")) {
			channelCode=getChannelByMemCc(getMerchantCode(request) ,request);
		}
		if(StringUtils.isBlank(channelCode)) {
			channelCode=getTginfoChannel(request);
			if(StringUtils.isBlank(channelCode)) {
				channelCode=getProappChannel(request);
			}
		}
		return channelCode;
	}
	/**
	 * Returns null when the request has no app code. If the app environment's open configuration
	 * has a non-null "appchannel" entry, the dealer step is skipped and only the promotion-info
	 * and app channels are tried. Otherwise the full getNowChannel order applies.
	 */
	protected String getPmChannel(HttpServletRequest request){
		String channelCode="";
		String proappCode=getProappCode(request);
		if(StringUtils.isBlank(proappCode)) {
			return null;
		}
		
    	String tenantCode=getTenantCode(request);
    	
		TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode+"-"+proappCode, TmProappEnv.class);
		String proappEnvOpenconf=null==tmProappEnv?null:tmProappEnv.getProappEnvOpenconf();
		if(StringUtils.isNotBlank(proappEnvOpenconf)) {
			// The open configuration is JSON parsed into a map. Only whether the "appchannel"
			// entry is non-null matters, not its value.
			Map<String,Object> map=(Map<String,Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(proappEnvOpenconf,String.class, Object.class);
			if(null != map.get("appchannel")) {
				if(StringUtils.isBlank(channelCode)) {
					channelCode=getTginfoChannel(request);
		    		if(StringUtils.isBlank(channelCode)) {
		    			channelCode=getProappChannel(request);
		    		}
		    	}
				return channelCode;
			}
		}
		return getNowChannel(request);
	}
	/**
	 * App environment is cached under "tenant-appCode"; its channelCode is returned, or null when
	 * the app code is blank or not cached.
	 */
	protected String getProappChannel(HttpServletRequest request){
    	String proappCode=getProappCode(request);
    	if(StringUtils.isBlank(proappCode)) {
    		return null;
    	}
    	String tenantCode=getTenantCode(request);
		TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode+"-"+proappCode, TmProappEnv.class);
		if(null==tmProappEnv) {
			return null;
		}
		return tmProappEnv.getChannelCode();
	}
	protected String getMemberCcode(HttpServletRequest request) {
		return BaseInterUtil.getMemberCcode(request);
	}
	/**
	 * Promotion info is cached in "cms_tginfo_cache" under "tginfoCode-tenantCode". Null on a
	 * blank code or a miss.
	 */
	protected String getTginfoChannel(HttpServletRequest request){
    	String tginfoCode=getTginfoCode(request);
    	if(StringUtils.isBlank(tginfoCode)) {
    		return null;
    	}
    	String tenantCode=getTenantCode(request);
    	CmsTginfo tginfo=SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode+"-"+tenantCode, CmsTginfo.class);
		if(null==tginfo) {
			return null;
		}
		return tginfo.getChannelCode();
	}
	/**
	 * Returns the raw cached string from "CmsTginfo-mem" as is, without parsing it.
	 */
	protected String getTginfoMember(HttpServletRequest request){
    	String tginfoCode=getTginfoCode(request);
    	if(StringUtils.isBlank(tginfoCode)) {
    		return null;
    	}
    	String tenantCode=getTenantCode(request);
    	String json=SupDisUtil.getMap("CmsTginfo-mem", tginfoCode+"-"+tenantCode);
		return json;
	}
	/**
	 * Returns the company's companyOcode from the "OrgCompany-all" entry keyed
	 * "userinfoCode-tenantCode". Only the userinfo code is checked for blank.
	 */
	protected String getCompanyCode(String userinfoCode,String tenantCode) {
		if(StringUtils.isBlank(userinfoCode)){
			return null;
		}
		OrgCompanyDomain orgCompany=SupDisUtil.getMapJson("OrgCompany-all", userinfoCode+"-"+tenantCode, OrgCompanyDomain.class);
		if(null!=orgCompany) {
			return orgCompany.getCompanyOcode();
		}
		return null;
	}
	/**
	 * The result may be a comma-separated list of codes, which getCompanyCodeByNow and
	 * setCompanyCodeByNow split. Lookup order: employee entry "userCode-userinfoCode-tenant", then
	 * the company's own code, then the department's and the group's mapping.
	 */
	protected String getCompanyCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if(userSession == null) {
			return null;
		}
		String userinfoCode = userSession.getUserPcode();
		String userCode = userSession.getUserCode();

		String tenantCode=getTenantCode(request);
		String json=SupDisUtil.getMap("OrgEmployee-userCode", userCode + "-" + userinfoCode + "-" + tenantCode);
		if(StringUtils.isBlank(json)){
			OrgCompany orgCompany=SupDisUtil.getMapJson("OrgCompany-all", userinfoCode + "-" +tenantCode, OrgCompany.class);
			if(null!=orgCompany) {
				return orgCompany.getCompanyCode();
			}
			String departCompanyCode = SupDisUtil.getMap("OrgDepart-userinfoCode", userinfoCode+"-"+tenantCode);
			// Only null counts as a miss here, so a cached empty string is returned as is.
			if(null!=departCompanyCode) {
				return departCompanyCode;
			}
			String groupCompanyCode = SupDisUtil.getMap("OrgGroup-userinfoCode", userinfoCode+"-"+tenantCode);
			if(null!=groupCompanyCode) {
				return groupCompanyCode;
			}
			return null;
		}else{
			return json;
		}
	}
	protected void setOrgUsercode(HttpServletRequest request, HttpServletResponse response, String orgUsercode){
		BaseInterUtil.putOrgUsercodeHeader(request, response, orgUsercode);
	}
	/**
	 * Candidate codes come from getCompanyCode; the session's chosen company comes from
	 * BaseInterUtil. Example: candidates "C1,C2" with no choice returns null, while a lone
	 * candidate "C1" returns "C1". A choice of "C2" returns "C2", and a choice of "C3" returns
	 * null.
	 */
	protected String getCompanyCodeByNow(HttpServletRequest request, HttpServletResponse response) {
		String json=getCompanyCode(request);
		if(StringUtils.isBlank(json)) {
			return null;
		}
		String companyCode= BaseInterUtil.getSessionCompany(request,response);
		if(StringUtils.isBlank(companyCode)) {
			if(json.indexOf(",")<0) {
				return json;
			}
			return null;
		}
		if(hasCompanyCode(json, companyCode)) {
			return companyCode;
		}
		return null;
	}
	/**
	 * Stores the company in the session only when it is one of the user's candidate codes. Returns
	 * whether it was stored.
	 */
	protected boolean setCompanyCodeByNow(HttpServletRequest request, HttpServletResponse response,String companyCode) {
		String json=getCompanyCode(request);
		if(StringUtils.isBlank(json)) {
			return false;
		}
		if(!hasCompanyCode(json, companyCode)) {
			return false;
		}
		BaseInterUtil.setSessionCompany(request,response,companyCode);
		return true;
	}
	/**
	 * Each comma-separated candidate is trimmed before the exact comparison; the given code is not
	 * trimmed. A null code never matches.
	 */
	private boolean hasCompanyCode(String json, String companyCode) {
		for(String code : json.split(",")) {
			if(code.trim().equals(companyCode)) {
				return true;
			}
		}
		return false;
	}
	protected boolean checkMemquaMerchant(HttpServletRequest request) {
		return checkMemqua(request, MemQua.MERCHANT.getCode());
	}
	/**
	 * Uses substring containment, not list membership. Example: session quality "A,B" with quality
	 * "B" gives true.
	 */
	protected boolean checkMemqua(HttpServletRequest request,String quality) {
		if(StringUtils.isBlank(quality) || null==request){
			return false;
		}
		UserSession userSession = getUserSession(request);
		if(userSession == null) {
			return false;
		}
		String userinfoQuality=userSession.getUserinfoQuality();
		if(StringUtils.isBlank(userinfoQuality)) {
			return false;
		}
		if(userinfoQuality.indexOf(quality)>=0) {
			return true;
		}
		return false;
	}

	/**
	 * setMap runs before memberBcode and tenantCode are put, so these session values overwrite any
	 * same-named keys it produced. Without a session, the map has neither key.
	 */
	protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result,request);
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return result;
		}
		result.put("memberBcode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}

	protected Map<String, Object> getMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result,request);
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return result;
		}
		// This overwrites a memberCode written by the teananMemberCode placeholder in setMap.
		result.put("memberCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}

	protected Map<String, Object> getBusMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result,request);
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return result;
		}
		// Uses the parent userinfo code when present, else the session's own userPcode.
		result.put("memberCode", StringUtils.isBlank(userSession.getUserinfoParentCode()) ? userSession.getUserPcode() : userSession.getUserinfoParentCode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}

	/**
	 * Unlike the session-based builders, memberCode and tenantCode are always put, even as null
	 * when no tenant member is cached.
	 */
	protected Map<String, Object> getPlatMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if(null == resultMap){
			resultMap = new HashMap<>();
		}
		setMap(resultMap,request);
		resultMap.put("memberCode", getTeananMemberCode(request));
		resultMap.put("tenantCode", getTenantCode(request));
		return resultMap;
	}

	protected Map<String, Object> getSupplierCodeQueryMapParams(HttpServletRequest request) {
		// buildPageMap supplies the paging keys; goodsSupplierCode is the logged-in user's
		// userPcode.
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result,request);
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return result;
		}
		result.put("goodsSupplierCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}

	protected Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result,request);
		result.put("tenantCode", getTenantCode(request));
		return result;
	}

	/**
	 * The merchant is the session's userPcode; null without a session.
	 */
	protected String getMerchantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			return null;
		}
		return userSession.getUserPcode();
	}
	/**
	 * Example: context "/shop" and view "list" give "/shop/list".
	 */
	protected String getViewName(String viewName) {
		return this.getContext()+"/"+viewName;
	}
	/**
	 * 获取用户参数
	 * @param request
	 * @return
	 */
	public UserSession getUserSession(HttpServletRequest request) {
		return BaseInterUtil.getSession(request);
	}

	/**
	 * Copies session fields into a new UserInfo, with userInfoCode taken from userPcode.
	 * Promotion-info fields are filled only when the parent userinfo code is non-blank and the
	 * "cms_tginfo_cache_all" lookup hits. Returns null without a session.
	 */
	public UserInfo getUserInfo(HttpServletRequest request){
		UserSession userSession = BaseInterUtil.getSession(request);
		if (null==userSession){
			return null;
		}
		UserInfo userInfo=new UserInfo();
		userInfo.setTicketTokenid(userSession.getTicketTokenid());
		userInfo.setMerberCompname(userSession.getMerberCompname());
		userInfo.setUserCode(userSession.getUserCode());
		userInfo.setUserId(userSession.getUserId());
		userInfo.setUserImgurl(userSession.getUserImgurl());
		userInfo.setUserMsg(userSession.getUserMsg());
		userInfo.setUserName(userSession.getUserName());
		userInfo.setUserNickname(userSession.getUserNickname());
		userInfo.setUserRelname(userSession.getUserRelname());
		userInfo.setUserType(userSession.getUserType());
		userInfo.setCompanyCode(userSession.getCompanyCode());
		userInfo.setEmpType(userSession.getEmpType());
		userInfo.setEmpTypecode(userSession.getEmpTypecode());
		userInfo.setUserInfoCode(userSession.getUserPcode());
		userInfo.setUserPhone(userSession.getUserPhone());
		userInfo.setUserinfoQuality(userSession.getUserinfoQuality());
		userInfo.setUserinfoType(userSession.getUserinfoType());
		userInfo.setDataState(userSession.getDataState());
		userInfo.setUserinfoParentCode(userSession.getUserinfoParentCode());
		CmsTginfo tginfo=getTginfoCodeByMember(request,userSession.getUserinfoParentCode());
		if(null != tginfo){
			userInfo.setTginfoCode(tginfo.getTginfoCode());
			userInfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl());
			userInfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl());
			userInfo.setTginfoName(tginfo.getTginfoName());
		}
		return userInfo;
	}
	protected CmsTginfo getTginfoCodeByMember(HttpServletRequest request,String memberCode) {
		if(StringUtils.isBlank(memberCode)){
			return null;
		}
		CmsTginfo tginfo=SupDisUtil.getMapJson("cms_tginfo_cache_all", memberCode+"-"+getTenantCode(request), CmsTginfo.class);
		if(null==tginfo) {
			return null;
		}
		return tginfo;
	}
	
	/**
	 * 获取url地址
	 * @param request
	 * @return
	 */
	public String getUrlPath(HttpServletRequest request) {
		// The URL path comes from the resource bean of the AuthBean bound to this request; it is
		// "" when either is absent.
		if(null == request){
			return "";
		}
		AuthBean authBean = AuthThreadLocal.getAuthBean(request);
		if(null != authBean && null != authBean.getResBean()){
			return authBean.getResBean().getUrlPath();
		}
		return "";
	}
	
	/**
	 * 获取当前菜单名称
	 * @return
	 */
	public String getPermissionListName(HttpServletRequest request) {
		if(null == request){
			return "";
		}
		AuthBean authBean = AuthThreadLocal.getAuthBean(request);
		if(null != authBean && null != authBean.getResBean()){
			return authBean.getPermissonList().getPermissionListName();
		}
		return "";
	}
	public String getTenantCode(HttpServletRequest request){
		return BaseInterUtil.getTenantCode(request);
	}
	public String getProappCode(HttpServletRequest request){
		return BaseInterUtil.getProappCode(request);
	}
	public String getTginfoCode(HttpServletRequest request){
		return BaseInterUtil.getTginfoCode(request);
	}
	/**
	 * Re-decodes a parameter whose UTF-8 bytes were read as ISO-8859-1. A missing parameter throws
	 * NullPointerException, because getBytes is called on null.
	 */
	protected String getParamEncode(HttpServletRequest request,String paramName) throws UnsupportedEncodingException{
		return new String(new String(request.getParameter(paramName).getBytes("iso-8859-1"),"UTF-8"));
	}
	/**
	 * Inverse of getParamEncode: UTF-8 bytes read back as ISO-8859-1.
	 */
	protected String makeDescode(String text) throws UnsupportedEncodingException{
		return new String(new String(text.getBytes("UTF-8"),"iso-8859-1"));
	}
	/**
	 * 生成map并填默认参数
	 * @param request
	 * @return
	 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request){
		// A null tranMap result becomes an empty map, so setMap always has a map to fill.
		// tenantCode is put last and overrides any tenantCode parameter.
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if(null == resultMap){
			resultMap = new HashMap<String, Object>();
		}
		setMap(resultMap,request);
		resultMap.put("tenantCode",getTenantCode(request));
		return resultMap;
	}
	/**
	 * Row-bound key names that makeDefPage writes for the data layer.
	 */
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	
	/**
	 * 填入默认分页参数，每页条数最多200
	 * @param param
	 */
	protected void makeDefPage(Map<String, Object> param) {
		// Example: page=3, rows=20 gives startRow 40 and endRow 60. Rows=500 with page=2 is
		// clamped to 200, giving 200 and 400. Without a page, page 1 and rows 10 are forced even
		// if rows was given, giving 0 and 10. Non-numeric values throw NumberFormatException.
		if(null == param){
			return;
		}
		int page = 1;
		int rows = 10;
		if(null == param.get("page")){
			param.put("page", page);
			param.put("rows", rows);
			
			param.put(dao_startRow, rows * (page - 1));
			param.put(dao_endRow, rows * page);
			return;
		}else {
			if(null != param.get("rows")){
				rows = Integer.valueOf(String.valueOf(param.get("rows")));
			}else {
				param.put("rows", rows);
			}
			page = Integer.valueOf(String.valueOf(param.get("page")));
			
			if(rows > 200){
				rows = 200;
				param.put("rows", rows);
			}
			
			param.put(dao_startRow, rows * (page - 1));
			param.put(dao_endRow, rows * page);
		}
	}
	
	/**
	 * Returns null, not a map, when there is no session. setMap is not applied. dataTenant comes
	 * from "tmtenant-mem-code" keyed by the user's userPcode.
	 */
	protected Map<String, Object> assemdataTenantParam(HttpServletRequest request){
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if(null == resultMap){
			resultMap = new HashMap<String, Object>();
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			return null;
		}
		String dataTenant = SupDisUtil.getMap("tmtenant-mem-code", userSession.getUserPcode());
		if(null != dataTenant){
			resultMap.put("dataTenant", dataTenant);
		}
		resultMap.put("tenantCode",getTenantCode(request));
		return resultMap;
	}

	public static void main(String[] args){
		String key="sdaf|sd_ew";
		System.out.println(key.split("\\|").length);
	}
	/**
	 * Phase one turns the opdatascsType parameter into up to five data-permission column/value
	 * pairs. Phase two replaces placeholder parameters, whose value equals their own name, with
	 * resolved context values, or removes them when nothing resolves.
	 */
	protected void setMap(Map<String, Object> resultMap,HttpServletRequest request){
		if(null==resultMap || null==request){
			return;
		} else {
			UserSession userSession1 = getUserSession(request);
			// opdatascsType is always removed, so it never reaches the query, even when there is
			// no session.
			String opdatascsType = (String)resultMap.remove("opdatascsType");
			if(StringUtils.isNotBlank(opdatascsType) && null != userSession1){
				// Role rules use a key starting "1-" plus role code; user rules use "0-" plus user
				// code. Both also carry type and tenant.
				Map<String,String> rolekeyMapStr = SupDisUtil.
						getMapMapJson("UpOpdata-opdatascsType", '1'+"-"+userSession1.getRoleCode()+"-"+opdatascsType+"-"+userSession1.getTenantCode(),String.class, String.class);
				Map<String,String> userkeyMapStr = SupDisUtil.
						getMapMapJson("UpOpdata-opdatascsType", '0'+"-"+userSession1.getUserCode()+"-"+opdatascsType+"-"+userSession1.getTenantCode(),String.class, String.class);
				Map<String,String> keyMapStr = new HashMap<String, String>();
				// A tenant flag of "1" enables the goods-channel merge and switches output to the
				// colName1/colValue1 key family.
				String permisFlag=SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request)+"-permis_or_check"+"-"+"permis_or_check");
				if(MapUtil.isNotEmpty(rolekeyMapStr)){
					keyMapStr.putAll(rolekeyMapStr);
				}
				// User rules override role rules column by column, but only with non-blank values.
				if(MapUtil.isNotEmpty(userkeyMapStr)){
					for(String key:userkeyMapStr.keySet()){
						if(StringUtils.isNotBlank(userkeyMapStr.get(key))){
							keyMapStr.put(key,userkeyMapStr.get(key));
						}
					}
				}
				logger.info("==1==",keyMapStr.toString());
				if(MapUtil.isNotEmpty(keyMapStr)){
					String values=null;
					// 遍历键的副本，循环中会增删keyMapStr
					for(String key:new ArrayList<String>(keyMapStr.keySet())){
						//权限 手动注入
						if(permisFlag !=null && "1".equals(permisFlag) && "GOODS_CHANNEL_CODE".equals(key) &&StringUtils.isNotBlank(keyMapStr.get(key))
								&&"rs_resource_goods".equals(opdatascsType)){
							String tempStr = "";
							if(null != userkeyMapStr && StringUtils.isNotBlank(userkeyMapStr.get("CHANNEL_CODE"))){
								tempStr ="," +userkeyMapStr.get("CHANNEL_CODE");
							}
							keyMapStr.put("CHANNEL_CODE",keyMapStr.get(key) + tempStr);
							continue;
						}
						// A key "group|COL" holds a group code, which is replaced by the group's
						// cached member list under column COL. Keys that start with "|" are not
						// treated this way, because indexOf must be above zero.
						if(!StringUtils.isBlank(key) && (key.indexOf("|")>0)){
							String[] colS = key.split("\\|");
							if(null!=colS && colS.length ==2 && colS[0].equals("group")){
								values=keyMapStr.get(key);
								String memstr = SupDisUtil.getMap("UmGroup-groupCode", "groupList"+"-"+values+"-"+userSession1.getTenantCode());
								keyMapStr.put(colS[1],memstr);
								keyMapStr.remove(key);
							}
						}

					}
					// When the flag is "1", the raw GOODS_CHANNEL_CODE column is always dropped,
					// whatever the opdatascsType.
					if(permisFlag !=null && "1".equals(permisFlag)){
						keyMapStr.remove("GOODS_CHANNEL_CODE");
					}
					// Output stops after five columns: colName0..colName4, or colName10..colName14
					// under the flag. With more than five, HashMap iteration order decides which
					// are kept.
					int i=0;
					for(String opdatascsColumn : keyMapStr.keySet()){
						if(permisFlag !=null && "1".equals(permisFlag)){
							resultMap.put("colName1"+i, opdatascsColumn);
							resultMap.put("colValue1"+i, keyMapStr.get(opdatascsColumn));
						}else {
							resultMap.put("colName"+i, opdatascsColumn);
							resultMap.put("colValue"+i, keyMapStr.get(opdatascsColumn));
						}
						i++;
						if(i>4){
							break;
						}
					}

				}
			}
		}
		// Example: memberCcode=memberCcode becomes the session's member ccode, or the key is
		// removed when none resolves.
		String memberCcodeVaule=(String)resultMap.get("memberCcode");
		if(StringUtils.isNotBlank(memberCcodeVaule) && "memberCcode".equals(memberCcodeVaule)) {
			String vaule=getMemberCcode(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put(memberCcodeVaule, vaule);
			}else {
				resultMap.remove("memberCcode");
			}
		}
		// channelCode=channelCode is resolved through getNowChannel.
		String channelCodeVaule=(String)resultMap.get("channelCode");
		if(StringUtils.isNotBlank(channelCodeVaule) && "channelCode".equals(channelCodeVaule)) {
			String vaule=getNowChannel(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("channelCode", vaule);
			}else {
				resultMap.remove("channelCode");
			}
		}
		// The dealer marker is also stored as a session attribute. The channel then comes from the
		// merchant's memberCcode lookup.
		if(StringUtils.isNotBlank(channelCodeVaule) && "delearchannelCode".equals(channelCodeVaule)) {
			HttpSession httpSession = request.getSession();
			if(null!=httpSession) {
				httpSession.setAttribute(BaseInterUtil.DelearchannelCode, "delearchannelCode");
			}
			
			String vaule=getChannelByMemCc(getMerchantCode(request), request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("channelCode", vaule);
			}else {
				resultMap.remove("channelCode");
			}
		}
		// A non-blank dischannelCode overrides channelCode after every channel placeholder step.
		// dischannelCode itself stays in the map.
		String dischannelCode=(String)resultMap.get("dischannelCode");
		if(StringUtils.isNotBlank(dischannelCode)) {
			resultMap.put("channelCode", dischannelCode);
		}
		String proappCodeVaule=(String)resultMap.get("proappCode");
		if(StringUtils.isNotBlank(proappCodeVaule) && "proappCode".equals(proappCodeVaule)) {
			String vaule=getProappCode(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("proappCode", vaule);
			}else {
				resultMap.remove("proappCode");
			}
		}
		String tginfoCodeVaule=(String)resultMap.get("tginfoCode");
		if(StringUtils.isNotBlank(tginfoCodeVaule) && "tginfoCode".equals(tginfoCodeVaule)) {
			String vaule=getTginfoCode(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("tginfoCode", vaule);
			}else {
				resultMap.remove("tginfoCode");
			}
		}
		String tginfoMemberVaule=(String)resultMap.get("tginfoMember");
		if(StringUtils.isNotBlank(tginfoMemberVaule) && "tginfoMember".equals(tginfoMemberVaule)) {
			String vaule=getTginfoMember(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("tginfoMember", vaule);
			}else {
				resultMap.remove("tginfoMember");
			}
		}
		// The resolved value goes to memberCode, and the placeholder key is removed in every case.
		String teananMemberCodeVaule=(String)resultMap.get("teananMemberCode");
		if(StringUtils.isNotBlank(teananMemberCodeVaule) && "teananMemberCode".equals(teananMemberCodeVaule)) {
			String vaule=getTeananMemberCode(request);
			if(StringUtils.isNotBlank(vaule)) {
				resultMap.put("memberCode", vaule);
			}
			resultMap.remove("teananMemberCode");
		}
	}
	/**
	 * 生成map并填默认商户号参数
	 * @param request
	 * @return
	 */
	protected Map<String, Object> assemMapMemberParam(HttpServletRequest request){
		// memberCode is the merchant code, overwriting whatever setMap produced. It can be null
		// without a session.
		Map<String, Object> resultMap = assemMapParam(request);
		if(null == resultMap){
			resultMap = new HashMap<String, Object>();
		}
		if(null != resultMap){
			resultMap.put("memberCode",getMerchantCode(request));
		}
		return resultMap;
	}
	/**
	 * 生成map并填默认商户号参数
	 * @param request
	 * @return
	 */
	protected Map<String, Object> assemMapBuyParam(HttpServletRequest request){
		// Same as assemMapMemberParam, but the merchant code is written to memberBcode.
		Map<String, Object> resultMap = assemMapParam(request);
		if(null == resultMap){
			resultMap = new HashMap<String, Object>();
		}
		if(null != resultMap){
			resultMap.put("memberBcode",getMerchantCode(request));
		}
		return resultMap;
	}
	/**
	 * 生成map并填默认应用号，租户号参数
	 * @param request
	 * @return
	 */
	protected Map<String, Object> makeMapParam(HttpServletRequest request){
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if(null == resultMap){
			resultMap = new HashMap<String, Object>();
		}
		setMap(resultMap,request);
		if(null != resultMap){
			String tenantCode=getTenantCode(request);
	    	String proappCode=getProappCode(request);
	    	// When the tenant code is "00000000" and the app code is "000", neither key is added.
	    	// Any tenantCode request parameter then stays as sent.
	    	if("00000000".equals(tenantCode) && "000".equals(proappCode)){
	    		
	    	}else {
	    		resultMap.put("tenantCode",tenantCode);
		    	resultMap.put("proappCode",proappCode);
	    	}
		}
		return resultMap;
	}
	/**
	 * Example: "/goods/list" becomes "/goods/list/". A blank context, from both sources, is
	 * returned unchanged.
	 */
	public String getFtlTempPath(HttpServletRequest request){
		String context=getUrlPath(request);
		if(StringUtils.isBlank(context)) {
			context=getContext();
		}
		if(StringUtils.isNotBlank(context)){
			if(!"/".equals(context.substring(context.length()-1))){
				context = context+"/";
			}
		}
		return context;
	}
	/**
	 * Only startRow is set, with rows defaulting to 30. Example: page 2 with no rows gives
	 * startRow 30. Without a page, the tools are returned untouched.
	 */
	public SupPageTools buildPage(SupPageTools supPageTools,HttpServletRequest request){
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		if (StringUtils.isBlank(page)) {
			return supPageTools;
		}
		Integer pageNo = Integer.parseInt(page);
		if (StringUtils.isBlank(rows)) {
			rows = "30";
		}
		supPageTools.setStartRow(Integer.parseInt(rows) * (pageNo.intValue() - 1));
		return supPageTools; 
	}
	/**
	 * Remote tenant page query filtered by tenantOpuser with "order" set. Returns the first
	 * tenant's code, or null for an empty or missing result.
	 */
	public String getTenantCodeself(String userPcode) {
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("tm.tenant.queryTenantPage");
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("tenantOpuser", userPcode);
		map.put("order", true);
		pmap.putParamToJson("map", map);
		SupQueryResult<TmTenant> queryResult = htmlIBaseService.sendReSupObject(pmap, TmTenant.class);
		if(queryResult!=null && queryResult.getList()!=null && !queryResult.getList().isEmpty()) {
			return queryResult.getList().get(0).getTenantCode();
		}
		return null;
	}
	/**
	 * The token cookie is set from the session's ticket token id, or a null token when the session
	 * is null.
	 */
	protected void setUserSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession){
		BaseInterUtil.putSession(request, response, userSession);
		setToken(request,response,null==userSession?null:userSession.getTicketTokenid());
	}
	protected String getToken(HttpServletRequest request){
		return BaseInterUtil.getToKen(request);
	}
	protected void setToken(HttpServletRequest request,HttpServletResponse response,String token){
		BaseInterUtil.putTokenCookie(request,response,token);
	}
	protected String getRequestservice(HttpServletRequest request){
		return BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request));		
	}
	@ExceptionHandler(value = {Exception.class})
	public String exception(HttpServletRequest request,HttpServletResponse response, Exception e) {
		
		// These attributes are set before the branch, so both the view and the JSON paths have
		// them.
		request.setAttribute("path_servername", BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request)));		
		request.setAttribute("sysAppContextPath", request.getContextPath());
		
		HandlerMethod viewHandler = HandlerMethodLocal.get();
		HandlerMethod globalHandler = GlobalHandlerMethodLocal.get();
		boolean randerView = true;
		if (viewHandler == null) {
			randerView = false;
		} else {
			if (globalHandler == null) {

			} else {
				if (globalHandler.getMethodAnnotation(ResponseBody.class) == null) {

				} else {
					// json
					randerView = false;
				}
			}
		}
		// NullPointerException maps to "/404", and every other exception to "/500". The message is
		// exposed as "ex".
		if(randerView){
			request.setAttribute("ex", e.getMessage());
			if(e instanceof NullPointerException){
				return "/404";
			}else if(((Object) e) instanceof SupperSysException){
				return "/500";
			}
			return "/500";
		}
		
		// Example: produces "application/json" gives "application/json;charset=UTF-8". Values
		// already naming a charset are used as is. With no global handler, the html default stays.
		String contextType = "text/html;charset=UTF-8";
		if (globalHandler == null) {

		} else {
			RequestMapping requestMapping = (RequestMapping) globalHandler.getMethodAnnotation(RequestMapping.class);
			String[] produces = requestMapping.produces();
			if (produces == null || produces.length <= 0) {	
				
			} else if (produces[0].indexOf("charset") < 0) {
				contextType = produces[0] + ";charset=UTF-8";
			} else {
				contextType = produces[0];
			}
		}

		String json = null;
		// The body is HtmlJsonReBean("error", message) serialized to JSON. It is written and
		// closed directly, and null is then returned.
		json = JsonUtil.buildNormalBinder().toJson(new HtmlJsonReBean("error", e.getMessage()));
		response.setHeader("Content-type", contextType);
		try {
			response.getOutputStream().write(json.getBytes());
			response.getOutputStream().flush();
			response.getOutputStream().close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns the random UUID as 32 hex characters with the hyphens removed.
	 */
	protected String createUUIDString() {
		String uuid;
		synchronized (UUIDLock) {
			uuid = UUID.randomUUID().toString().replace("-", "");
		}
		return uuid;
	}

	/**
	 * 查询参数设置，
	 * 
	 * <pre>
	 *  1.可以一次性完成所有查询参数设置
	 * 任意参数值,可以返回对象的引用或Json字符串
	 * 特殊情况 ： key 前缀示例 ***:attributeName
	 * </pre>
	 * 
	 * @param keyStr
	 *            参数名例 ： "info,page"
	 * @param values
	 *            参数值 ，对象，字符串
	 * @return Map<String, P> P 对象或字符串
	 */
	protected <P> Map<String, P> getQueryMapParam(String keyStr, Object... values) {
		if (StringUtils.isBlank(keyStr)) {
			return Collections.emptyMap();
		}
		Map<String, P> result = new HashMap<String, P>();
		// 处理明确的目标参数
		String[] keys = keyStr.split(",");
		boolean isSubMap = false;
		for (int i = 0; i < keys.length; i++) {
			String k = keys[i];
			if (k.contains(":")) {
				isSubMap = true;
				result.put(k.split(":")[0], (P) JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
			} else if (isSubMap) {
				continue;
			} else {
				if (values[i] == null) {
					continue;
				} else if (isBaseType(values[i])) {
					result.put(k, (P) values[i]);
				} else {
					result.put(k, (P) JsonUtil.buildNormalBinder().toJson(values[i]));
				}
			}
		}
		return result;
	}
	/**
	 * Strings, numbers, booleans and characters are stored as is; any other object is stored as
	 * JSON.
	 */
	private boolean isBaseType(Object obj) {
		return (obj instanceof String) || (obj instanceof Number) || (obj instanceof Boolean)
				|| (obj instanceof Character);
	}
	/**
	 * Collects the colon key's value and the following plain keys, stopping at the next colon key.
	 * Values stay raw, because the caller serializes the whole map.
	 */
	private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start) {
		Map<String, P> result = new HashMap<String, P>();
		result.put(keys[start].split(":")[1], (P) values[start]);
		for (int i = start + 1; i < keys.length; i++) {
			String key = keys[i];
			if (key.contains(":")) {
				return result;
			} else {
				result.put(key, (P) values[i]);
			}
		}
		return result;
	}
	/**
	 * Service root for the request's tenant, as resolved by BaseInterUtil, followed by the servlet
	 * context path.
	 */
	protected String getAllPathUrl(HttpServletRequest request,String tenantCode) {
		return BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request))+request.getContextPath();
	}
	protected String getClientIp(HttpServletRequest request) {
		return BaseInterUtil.getIpAddress(request);
	}
	/**
	 * Reads the OAuth environment code from the InterBean bound to the request. Returns "" when
	 * the bean or its code is absent.
	 */
	protected String getOauthEnvCode(HttpServletRequest request) {
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		if(null != interBean && null != interBean.getOauthEnvCode()){
			return interBean.getOauthEnvCode();
		}
		return "";
	}
}
