/*
 * Wraps remote user, user-info, application, blacklist and related services behind plain Java
 * methods. Each method other than queryAuthorization, getAuthorization and
 * queryStoreBySimpleObjPageEnt packs its arguments into a PostParamMap named by a service code. It
 * then hands that map to the inherited htmlIBaseService and gets back a result bean, a cast
 * object, a list or a paged SupQueryResult. Those three methods first fetch a page or a record of
 * user info, then call the injected UmUserinfoQuaService once per record to attach qualification
 * and channel data. Paged queries either add default paging through the inherited makeDefPage or
 * leave paging to the caller, and queryUserinfoPage lets a per-tenant cache flag switch the
 * default off.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UmUser;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.CmsTginfoDomain;
import cn.com.qj.bff.domain.um.MemberInfoDomain;
import cn.com.qj.bff.domain.um.ScShopdeDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoChannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDataReDomin;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoSimpleDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoblakDomain;
import cn.com.qj.bff.domain.um.UmUserinfoblakReDomain;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class UserService extends SupperFacade {
    /**
     * Injected by Spring and used only by queryAuthorization, getAuthorization and
     * queryStoreBySimpleObjPageEnt, which call it once for each user record they return. It must
     * be wired before any of those three run.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;


    /**
     * Goes straight to the qualification list service through htmlIBaseService rather than through
     * umUserinfoQuaService. The caller's map is sent as JSON under the key "map", and the reply is
     * decoded as a list of UmUserinfoQuaReDomain.
     */
    public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoQua.queryUserinfoQuaList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoQuaReDomain.class);
    }
    /**
     * 用户关联资质，查询用户
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryAuthorization(Map<String,Object> param,String tenantCode){
        // The fixed filters are written into the caller's own map, so the caller sees them after
        // the call returns. They ask for ordered, fuzzy results limited to userinfoQuality "store"
        // and to fee statuses 1, 2 or 3, sent as one comma-separated string. A null map skips this
        // block entirely.
        if (null != param){
            param.put("order", true);
            param.put("fuzzy", true);//模糊查询标识
            param.put("userinfoQuality","store");
            param.put("userinfoFeestatusStr","1,2,3");
        }
        // Goes through queryUserinfoPage, so the tenant's page_not_check flag decides whether
        // default paging is added. That lookup reads "tenantCode" from the same map.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeans = queryUserinfoPage(param);

        // One map is reused for every row. Both keys are overwritten on each pass, so each
        // qualification query sees only the current row's userinfoCode, and the same map instance
        // is passed on every call.
        Map<String,Object> map = new HashMap<>();
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans.getList()){
            map.put("userinfoCode",umUserinfoReDomainBean.getUserinfoCode());
            map.put("tenantCode",tenantCode);
            // Costs one extra remote call per returned row. A page of 10 users therefore makes 11
            // calls: one for the page and 10 for qualifications. Only the list part of each
            // qualification page is kept.
            umUserinfoReDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaService.queryUserinfoQuaPage(map).getList());
        }
        return umUserinfoReDomainBeans;
    }

    /**
     * 用户关联资质，查询用户详情
     * @param userInfoId
     * @return
     */
    public UmUserinfoReDomainBean getAuthorization(int userInfoId,String tenantCode) {
        // Loads the record by numeric id first, because the qualification service is keyed by
        // userinfoCode rather than by id.
        UmUserinfoReDomainBean userinfo = getUserinfo(userInfoId);
        Map<String,Object> map = new HashMap<>();
        map.put("userinfoCode",userinfo.getUserinfoCode());
        map.put("tenantCode",tenantCode);
        // The qualification list is attached to the fetched bean in place, and that same bean is
        // returned.
        userinfo.setUmUserinfoQuaDomainList(umUserinfoQuaService.queryUserinfoQuaPage(map).getList());
        return userinfo;
    }


    /**
     * 分页查询店铺，并带出店铺的资质和渠道信息
     * @param param
     * @return
     */
    public SupQueryResult<UmUserinfoSimpleDomain> queryStoreBySimpleObjPageEnt(Map<String,Object> param, String tenantCode){
        // Applies the same caller-visible defaults as queryAuthorization, except that no
        // fee-status filter is added here. A null map is left untouched.
        if (null != param){
            param.put("order", true);
            param.put("fuzzy", true);//模糊查询标识
            param.put("userinfoQuality","store");
        }
        // queryStoreBySimpleObjPage always calls makeDefPage, so this path pages by default
        // regardless of the tenant cache flag that queryUserinfoPage consults.
        SupQueryResult<UmUserinfoSimpleDomain> umUserinfoSimpleResult = queryStoreBySimpleObjPage(param);

        // tenantCode is set once outside the loop, and userinfoCode is replaced on every row. The
        // same map then serves both the qualification query and the channel query for that row.
        Map<String,Object> param2 = new HashMap<>();
        param2.put("tenantCode",tenantCode);
        // An empty page skips enrichment, and the result is returned exactly as the query produced
        // it.
        if(ListUtil.isNotEmpty(umUserinfoSimpleResult.getList())){
            for(UmUserinfoSimpleDomain userinfoSimpleDomain : umUserinfoSimpleResult.getList() ){
                param2.put("userinfoCode", userinfoSimpleDomain.getUserinfoCode());
                // Each store costs two remote calls, one for qualifications and one for channel
                // settings. A page of 20 stores makes 41 calls in all.
                SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaResult = umUserinfoQuaService.queryUserinfoQuaPage(param2);
                SupQueryResult<UmUserinfoChannelReDomain> umUserinfoChannelReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoChannelPage(param2);

                // Copies selected qualification key/value pairs onto matching store fields. If a
                // key appears twice in the list, the later entry's value overwrites the earlier
                // one.
                if(ListUtil.isNotEmpty(umUserinfoQuaResult.getList())){
                    for(UmUserinfoQuaReDomain userinfoQuaReDomain : umUserinfoQuaResult.getList()){
                        // Keys are compared with equals on the literal, so a null key from the
                        // service simply matches nothing.
                        if("storeMapLocation".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                            userinfoSimpleDomain.setStoreMapLocation(userinfoQuaReDomain.getUserinfoQuaVaule());
                        }
                        if("storeDistribution".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                            userinfoSimpleDomain.setStoreDistribution(userinfoQuaReDomain.getUserinfoQuaVaule());
                        }
                        if("storeOpenTime".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                            userinfoSimpleDomain.setStoreOpenTime(userinfoQuaReDomain.getUserinfoQuaVaule());
                        }
                        if("storeCloseTime".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                            userinfoSimpleDomain.setStoreCloseTime(userinfoQuaReDomain.getUserinfoQuaVaule());
                        }
                    }
                }

                // The channel loop runs after the qualification loop, and its channelOpenTime and
                // channelCloseTime write the same storeOpenTime and storeCloseTime fields. A
                // channel value therefore wins over a qualification value.
                if(ListUtil.isNotEmpty(umUserinfoChannelReDomainSupQueryResult.getList())){
                    for(UmUserinfoChannelReDomain userinfoChannelReDomain : umUserinfoChannelReDomainSupQueryResult.getList()){
                        // packingFee and transportFree come only from channel settings; no
                        // qualification key sets them.
                        if("packingFee".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                            userinfoSimpleDomain.setPackingFee(userinfoChannelReDomain.getUserinfoChannelVaule());
                        }
                        if("transportFree".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                            userinfoSimpleDomain.setTransportFree(userinfoChannelReDomain.getUserinfoChannelVaule());
                        }
                        // Worked example: qualification storeOpenTime "08:00" is set first, then
                        // channel channelOpenTime "09:00" replaces it, so the store reports
                        // "09:00". Without a channel entry, "08:00" stays.
                        if("channelOpenTime".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                            userinfoSimpleDomain.setStoreOpenTime(userinfoChannelReDomain.getUserinfoChannelVaule());
                        }
                        if("channelCloseTime".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                            userinfoSimpleDomain.setStoreCloseTime(userinfoChannelReDomain.getUserinfoChannelVaule());
                        }
                    }
                }
            }
        }

        // The enriched domains are the same objects held in the query result, so the returned
        // result carries all the copied values.
        return umUserinfoSimpleResult;
    }

    /***
     * 店铺启用和禁用
     * @param userinfoId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateStoreState(final Integer userinfoId, final Integer dataState, final Integer oldDataState) {
    	// The target state and the expected current state travel together. How oldDataState is
    	// checked is left to the remote service.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateStoreState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /****
	 * 设置用户uid
	 * 
	 */
	public HtmlJsonReBean updateUserUcode(final String userinfoUcode, final String userinfoCode,
			final String tenantCode) {
		// Sends the uid value together with the user-info code and tenant it belongs to, as three
		// flat parameters.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserUcode");
        pmap.putParam("userinfoUcode", userinfoUcode);
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/****
	 *通过客户编码等信息签约，生成唯一标识
	 * 
	 */
	public HtmlJsonReBean signCA(final String userCode,final String userPcode,
			final String tenantCode) {
		// Sends the user code, its parent code and the tenant as flat parameters. The identifier
		// produced by the service comes back inside the HtmlJsonReBean.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.signCA");
        pmap.putParam("userCode", userCode);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

    /***
     * 通过用户ID跟新用户状态
     * @param userId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateUserState(final Integer userId, final Integer dataState, final Integer oldDataState) {
        // Same state-change pattern as updateStoreState, but keyed by user id rather than
        // user-info id, with its own service code.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserState");
        pmap.putParam("userId", userId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    
    
    /***
     * 通过用户Code批量修改用户信息
     * 
     * @param umUserDomainBean
     * @return
     */
    public HtmlJsonReBean updateUserByCode(UmUserDomainBean umUserDomainBean) {
        // The whole bean is serialized under "umUserDomainBean". The three-string overload of
        // updateUserByCode further down uses the same service code but sends flat userCode, memo
        // and tenantCode parameters instead.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserByCode");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /***
     * 通过用户账号跟新用户注册状态
     * @param userId
     * @param dataState
     * @param memo
     * @return
     */
    public HtmlJsonReBean updateUserRegister(final Integer userId, final Integer dataState,final String memo) {
        // memo travels alongside the new registration state, as a plain string parameter.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserRegister");
        pmap.putParam("userId", userId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("memo", memo);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据用户信息（用户编码、用户邮箱、用户手机）查询用户信息
     * 
     * @param umUserSearch
     * @return
     */
    public UmUserReDomainBean getUserByUnique(UmUser umUserSearch) {
        // The search object is serialized whole, so whichever of its fields are set become the
        // lookup criteria on the service side. The reply is cast to UmUserReDomainBean.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByUnique");
        pmap.putParamToJson("umUserSearch", umUserSearch);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }
    /***
     * 获取用户信息
     * @param userCode
     * @return
     */
    public UmUserReDomainBean getUserByUserCode(String userCode,String tenantCode) {
    	
    	
        // Both the user code and the tenant are sent, so the same code can resolve differently per
        // tenant.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByUserCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    	
    }
    /***
     * 通过电话号码获取用户账号信息
     * @param userPhone
     * @return
     */
    public UmUserReDomainBean getUserByUserPhone(String userPhone,String tenantCode) {
        // Uses the "um.userbase" service group, not "um.user" like most lookups in this class.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userbase.getUserByUserPhone");
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /***
     * 根据用户昵称获取昵称唯一性
     * @param userNickname
     * @return
     */
    public String getUserByNickName(String userNickname,String tenantCode) {
        // Returns the service's reply as a raw String. What that string means for nickname
        // uniqueness is decided remotely.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByNickName");
        pmap.putParam("userNickname", userNickname);
        pmap.putParam("tenantCode", tenantCode);
        return (String) htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * 根据用户信息id修改其状态
     * 
     * @param userinfoId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateUserinfoState(final Integer userinfoId, final Integer dataState, final Integer oldDataState,final Map<String,Object> map) {
        // Uses the "send" variant of the user-info state service. The extra map is serialized as
        // JSON beside the three state parameters.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendUpdateUserinfoState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 通过userCode批量修改用户同步状态
     * 
     * @param userCode
     * @param
     * @return
     */
    public HtmlJsonReBean updateUserinfoSync(String userCode, Integer userinfoTestsync, Integer userinfoProdsync) {
        // Both sync flags are sent in one request, keyed by userCode.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoSync");
        pmap.putParam("userCode", userCode);
        pmap.putParam("userinfoTestsync", userinfoTestsync);
        pmap.putParam("userinfoProdsync", userinfoProdsync);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 根据userCode修改用户付费状态及时间
     * 
     * @param userCode
     * @param userinfoFeeStatus
     * @param userinfoFeeEdate
     * @param dataState
     * @return
     */
    public HtmlJsonReBean updateUserinfoFeeStatus(String userCode, Integer userinfoFeeStatus, String userinfoFeeEdate, Integer dataState) {
        // userinfoFeeEdate is passed as a String exactly as given; no date parsing happens here.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoFeeStatus");
        pmap.putParam("userCode", userCode);
        pmap.putParam("userinfoFeeStatus", userinfoFeeStatus);
        pmap.putParam("userinfoFeeEdate", userinfoFeeEdate);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /***
     * 修改用户实名认证信息
     * 
     * @param userinfoCode
     * @param userinfoEdate
     * @param dataState
     * @return
     */
    public HtmlJsonReBean updateUserinfoRealname(String userinfoCode, String userinfoEdate, Integer dataState) {
        // As with the fee update, the date goes out as an unparsed String beside the state.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoRealname");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("userinfoEdate", userinfoEdate);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /***
     * 通过用户信息编码跟新用户信息
     * 
     * @param umUserinfoDomainBean
     * @return
     */
    public HtmlJsonReBean updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) {
        // One of three ways to update user info. This one hits
        // "um.user.updateUserinfoByUserinfoCode".
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoByUserinfoCode");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 跟新用户信息有地址发送服务
     * 
     * @param umUserinfoDomainBean
     * @return
     */
    public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        // Uses "um.user.sendUpdateUserinfo". It sends the same bean shape under the same key as
        // its two siblings, but to a different service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendUpdateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     *  跟新用户信息
     * @param umUserinfoDomainBean
     * @return
     */
    public HtmlJsonReBean updateUserinfoBean(UmUserinfoDomainBean umUserinfoDomainBean){
        // Uses the "um.userbase" group's updateUserinfoByUserinfoCode. The bean and key match
        // updateUserinfoByUserinfoCode, but the service group differs.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userbase.updateUserinfoByUserinfoCode");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 推荐码跟新
     * @param map
     * @return
     */
    public HtmlJsonReBean updateUserinfoDiscode(Map<String, Object> map){
        // The caller's map goes out as JSON unchanged; which keys the service needs is not checked
        // here.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userbase.updateUserinfoDiscode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 修改父类Code
     * @param umUserinfoapplyDomain
     * @return
     */
    public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain){
    	 // Although the method takes an application domain, it targets
    	 // "um.user.updateUserinfoParentCode" rather than an application service.
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoParentCode");
         pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    /***
     * 获取用户信息，根据用户编码
     * @param userCode
     * @return
     */
    public UmUserinfoReDomainBean getUserinfoByUserCode(String userCode) {
        // Looks up by userCode alone, with no tenant parameter, unlike getUserInfoByUserinfoCode.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoByUserCode");
        pmap.putParam("userCode", userCode);
        return (UmUserinfoReDomainBean) htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }
    /***
     * 根据用户信息编码获取用户信息
     * @param userinfoCode
     * @return
     */
	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
		// Shares its service code and parameters with getUserinfoByCode, so both methods return
		// the same record for the same inputs.
		PostParamMap<String,Object> pmap = new PostParamMap("um.user.getUserinfoByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return  (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

    /***
     * 根据用户信息ID删除用户信息
     * 
     * @param userinfoId
     * @return
     */
    public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
        // Deletes by numeric id only; no tenant is sent.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户信息
     * 
     * @param map
     * @return
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(final Map<String, Object> map) {
    	// Reads a per-tenant flag from the SupDisUtil cache map "DdFalgSetting-key". The field
    	// name is built as tenantCode + "-page_not_check-page_not_check", so tenant "T1" looks up
    	// "T1-page_not_check-page_not_check". The map must be non-null, because get is called on
    	// it directly. A missing tenantCode becomes the text "null" in the field name.
    	String pageNotCheck = SupDisUtil.getMap("DdFalgSetting-key", map.get("tenantCode") + "-" + "page_not_check" + "-" + "page_not_check");
    	// Only the exact string "1" disables default paging. A missing flag or any other value,
    	// such as "0" or "true", makes makeDefPage fill in defaults on the caller's map.
    	if(pageNotCheck == null || !"1".equals(pageNotCheck)) {
    		makeDefPage(map);
    	}
        // The same service code also serves queryUserinfoNotPage and queryStoreBySimpleObjPage.
        // What differs between them is only the paging preparation and the reply type.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * 查询用户信息，不设置默认分页
     * @param map
     * @return
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(final Map<String, Object> map){
        // No default paging is applied, so any paging keys the caller put in the map are sent as
        // they are, and absent ones stay absent.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * 查询用户信息BFQuality
     * @param map
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> map) {
        // The map goes out as JSON to the BFQu query, and the reply is decoded as a paged
        // user-info result.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoBFQu");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * 根据条件查询用户信息
     * 
     * @param map
     * @return
     */
    public List<UmUserinfoReDomainBean> queryUserinfoList(final Map<String, Object> map) {
        // Returns a plain list with no paging applied on this side.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserinfoReDomainBean.class);
    }


    /**
     * 保存UID信息，返回前台
     * @param umUserinfoReDomainBean
     * @return
     */
    public HtmlJsonReBean queryUserinfoListAm(UmUserinfoReDomainBean umUserinfoReDomainBean,UmUserReDomainBean umUserReDomainBean) {
        // Sends both the user-info bean and the user bean to the "extam.amUser.createUid" service
        // in one request. The service's outcome comes back in the HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap("extam.amUser.createUid");
        pmap.putParamToJson("umUserinfo",umUserinfoReDomainBean);
        pmap.putParamToJson("umUser",umUserReDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 修改用户密码,登录密码
     * 
     * @param userId
     * @param userPwsswd
     * @return
     */
    public HtmlJsonReBean updateUserPwsswd(int userId, String userPwsswd) {
        // userId is added with putParamToJson while the password goes in with putParam, so the two
        // values are packed by different PostParamMap methods.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserPwsswd");
        pmap.putParamToJson("userId", userId);
        pmap.putParam("userPwsswd", userPwsswd);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户联系电话userinfoConphone
     */
    public HtmlJsonReBean updateUserinfoConPhone(int userinfoId, String userinfoConPhone) {
        // Follows the same packing as updateUserPwsswd: the id goes in through putParamToJson and
        // the phone through putParam.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoConPhone");
        pmap.putParamToJson("userinfoId", userinfoId);
        pmap.putParam("userinfoConPhone", userinfoConPhone);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 跟新过期用户
     * 
     * @return
     */
    public HtmlJsonReBean updateInvalidateUserinfo() {
        // Takes no parameters; which user info counts as expired is decided entirely by the
        // service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateInvalidateUserinfo");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 
     * 发送过期用户消息
     */
    public HtmlJsonReBean sendMnsInvalidateUserinfo() {
        // Parameterless, like the expiry update. It triggers the expired-user message service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendMnsInvalidateUserinfo");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 执行即将过期资质提醒服务
     * @return
     */
    public HtmlJsonReBean executeOverdueRemind(){
        // Parameterless trigger for the reminder job, suited to scheduled callers.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.executeOverdueRemind");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 执行过期资质更新服务
     * @return
     */
    public HtmlJsonReBean executeOverdueUpdate(){
        // Parameterless trigger for the overdue update job.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.executeOverdueUpdate");
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /***
     * 校验用户账号和密码
     * @return
     */
    public Map<String, Object> queryUmuserCheck(String userName, String password, String appmanageIcode ,String tenantCode,String isValid) {
        // The password is forwarded exactly as the caller supplies it. The reply is cast to
        // Map<String, Object> without type checking, so its keys are whatever the service returns.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUmuserCheck");
        pmap.putParam("userName", userName);
        pmap.putParam("password", password);
        pmap.putParam("appmanageIcode", appmanageIcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("isValid", isValid);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);

    }

    /***
     * 保存用户及用户信息
     * 
     * @param
     * @return
     */
    public UmUserReDomainBean saveUmuserAndInfo(UmUserDomainBean umUserDomainBean,UmUserinfoDomainBean umUserinfoDomainBean ) {
        // User and user-info beans are sent together in one request, and the saved user comes back
        // as UmUserReDomainBean.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUmuserAndInfo");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /***
     * 通过用户名和电话号码获取用户
     * @param map
     * @return
     */
    public UmUserReDomainBean getUserByNameOrPhone(Map<String,Object> map) {
        // Both the name and the phone criteria travel inside the one JSON map.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByNameOrPhone");
        pmap.putParamToJson("map", map);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }
    
    /****
     * 保存用户和用户详情的关系
     * @param map{relationCode, userCode[用户code]， relationCodeList[用户详情的code列表]}
     * @return
     */
    public Map<String, Object> saveUserOrTeam(Map<String, Object> map) {
    	// The reply is cast to an untyped Map; its contents are defined by the service.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserOrTeam");
        pmap.putParamToJson("map", map);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }
    /***
     * 获取用户
     * @param list
     * @return
     */
    public List<UmUserReDomainBean> getUsersByRelnames(List<UmUserDomainBean> list){
    	// The whole list of beans is serialized under "list", and the matches come back as a list.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUsersByRelnames");
        pmap.putParamToJson("list", list);
        return  htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
    }
    /***
     * 通过userCode或者Id进行修改 isvalid
     * @param map
     * @return
     */
    public boolean updateUserValid(Map<String, Object> map){
    	// The reply is cast to Boolean and then unboxed to boolean, so a null reply would throw
    	// NullPointerException here rather than return false.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserValid");
        pmap.putParamToJson("map", map);
        return (Boolean) htmlIBaseService.senReObject(pmap, Boolean.class);
    }
    
    /***
     * 单个客户从登陆客户开始，往上一直到最高级查找
     * @param map{code:"", relationcode:""}
     * @return 
     */
    public List<UmUserReDomainBean> getManagerByCode(Map<String, Object> map){
    	// Returns the chain of managers as a list of user beans, decoded from the service reply.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.getManagerByCode");
        pmap.putParamToJson("map", map);
        return  htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
    }
    
    /***
     * 获取直接经理
     * @param map
     * @return
     */
    public Map<String, Object> getDirectManagerByCode(Map<String, Object> map){
    	// Unlike getManagerByCode, the direct manager comes back as an untyped Map rather than a
    	// user bean.
    	PostParamMap<String, Object> pmap = new PostParamMap("um.user.getDirectManagerByCode");
        pmap.putParamToJson("map", map);
        return  (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);

    }
    
    /***
     * 
     * 通过手机号修改用户手机号
     */
    public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map)  {
		// Both the old and the new phone are expected inside the map. The result is cast to an
		// untyped Map.
		PostParamMap<String, Object> pMap = new PostParamMap("um.user.updateUserPhoneByUserPhone");
		pMap.putParamToJson("map", map);
		return ((Map<String, Object>) htmlIBaseService.senReObject(pMap, Map.class));
	}

	/**
	 * Identical request to getUserInfoByUserinfoCode: same service code and same two parameters.
	 */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode,String tenantCode) {
		PostParamMap<String,Object> pmap = new PostParamMap("um.user.getUserinfoByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return  (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**
	 * 根据用户code查询用户详情和关联资质
	 * @param userinfoCode
	 * @param tenantCode
	 * @return
	 */
	public UmUserinfoReDomainBean getUserinfoAndQuaByCode(String userinfoCode,String tenantCode) {
		// One request returns the user info with its qualifications, whereas getAuthorization
		// needs two separate calls to get the same data.
		PostParamMap<String,Object> pmap = new PostParamMap("um.user.getUserinfoAndQuaByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return  (UmUserinfoReDomainBean)htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}
	
	/****
	 * 获取所有的上级经理的Code
	 * 
	 */
	public List<String> getAllManagerByCode(String userCode, String tenantCode) {
		// Returns only manager codes as strings, rather than full user beans.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.getAllManagerByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
	}
	
	/****
	 * 保存用户
	 * 
	 */
	public HtmlJsonReBean saveUser(final UmUserDomainBean umUserDomainBean) {
		// The bean is serialized whole; the outcome comes back in the HtmlJsonReBean.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUser");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/***
	 * 
	 * 通过用户上级进行修改
	 */
	public HtmlJsonReBean updateUserByUserPcode(final String userinfoCode, final String tenantCode ) {
		// Only the user-info code and tenant are sent. The service resolves the parent relation
		// from them.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserByUserPcode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/****
	 * 用户修改
	 * 
	 */
	public HtmlJsonReBean updateUser(final UmUserDomainBean umUserDomainBean) {
		// Same packing as saveUser, sent to the update service instead.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUser");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/****
	 * 异步保存用户unionid和openid
	 * @param umUserDomainBean
	 */
	public void saveUserUnionidAndOpenid(final UmUserDomainBean umUserDomainBean) {
		// Sent through sendMesReBeanInAsync, and the method returns void, so the caller gets no
		// result or status from this save.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserUnionidAndOpenid");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		htmlIBaseService.sendMesReBeanInAsync(pmap);
	}
	
	

    /***
     * 获取用户信息
     * 
     * @param userId
     * @return
     */
    public UmUserReDomainBean getUser(Integer userId) {
        // Looks up by numeric id with no tenant parameter.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUser");
        pmap.putParam("userId", userId);
        return (UmUserReDomainBean) htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }




    /**
     * 根据用户code查询用户信息
     * @param userCode
     * @param tenantCode
     * @return
     */
    public UmUserReDomainBean getUserByCode(String userCode, String tenantCode) {
        // Tenant-scoped lookup by user code, with the reply cast to UmUserReDomainBean.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserReDomainBean)htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * 根据租户编码和用户名查询用户
     * @param userName
     * @param tenantCode
     * @return
     */
    public UmUserReDomainBean getUserByName(String userName,String tenantCode) {
        // Tenant-scoped lookup by user name.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserByName");
        pmap.putParam("userName", userName);
        pmap.putParam("tenantCode", tenantCode);
        return (UmUserReDomainBean)htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /***
     * 根据用户ID删除用户
     * 
     * @param userId
     * @return
     */
    public HtmlJsonReBean deleteUser(Integer userId) {
        // Deletes by numeric id only; no tenant is sent.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteUser");
        pmap.putParam("userId", userId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 查询用户分页信息
     * 
     * @param map
     * @return
     */
    public SupQueryResult<UmUserReDomainBean> queryUserPage(final Map<String, Object> map) {
        // Returns null without sending any request when MapUtil reports the map empty, so callers
        // must handle a null result.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        // Default paging applies when "isPage" is absent or is exactly the string "true". Any
        // other string, such as "false", sends the map unpaged. When present, isPage must hold a
        // String, because it is cast before the comparison.
        if (null == map.get("isPage") || (null != map.get("isPage") && "true".equals( (String)map.get("isPage")))) {
        	makeDefPage(map);
        }
        
        // Unlike queryUserinfoPage, this path never consults the tenant cache flag.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * 根据凭证查询用户信息
     * @param unionId
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean getAmUserByUid(String unionId,String bindId,String tenantCode) {
        // Sends unionId, bindId and tenantCode as flat parameters to the "extam.amUser" service
        // group.
        PostParamMap<String, Object> pmap = new PostParamMap("extam.amUser.getAmUserByUid");
        pmap.putParam("unionId", unionId);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("bindId", bindId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     * 根据条件查询用户信息
     * 
     * @param map
     * @return
     */
    public List<UmUserReDomainBean> queryUserList(final Map<String, Object> map) {
        // Returns an unpaged list, decoded from the service reply.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
    }


    /***
     * 保存用户详细信息
     * 
     * @param umUserinfoDomainBean
     * @return
     */
    public HtmlJsonReBean saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        // The bean is serialized under "umUserinfoDomainBean".
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /***
     * 获取用户详细信息
     * 
     * @param userinfoId
     * @return
     */
    public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
        // Also used by getAuthorization as its first step.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return (UmUserinfoReDomainBean) htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }


    /***
     * 新增或修改
     * 
     * @param umUserDomainBean
     * @return
     */
    public HtmlJsonReBean saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        // Serves both insert and update; the service decides which one applies.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUmuserAll");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /***
     *  初次登陆创建客户账号
     * @return
     */
    public Map<String, Object> saveInitUser(Map<String, Object> map){
        // The reply is cast to an untyped Map; its keys are set by the service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveInitUser");
        pmap.putParamToJson("map", map);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /***
     * 通过用户Code批量修改客户端编号
     * 
     * @param userCode
     * @param
     * @return
     */
    public HtmlJsonReBean updateUserByCode(String userCode, String memo, String tenantCode) {
        // Shares its service code with the bean-based updateUserByCode overload, but sends three
        // flat parameters instead of a serialized bean.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("memo", memo);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the user bean to the open-user-info service; the outcome returns in the
     * HtmlJsonReBean.
     */
    public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean){
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendOpenUserinfo");
         pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Sends the user bean, not an application domain, to the save-application service.
     */
    public HtmlJsonReBean saveUserinfoApply(UmUserDomainBean umUserDomainBean){
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoApply");
         pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Targets "um.user.saveUserinfoApplyBase", not the service used by saveUserinfoApply.
     */
    public HtmlJsonReBean saveTUserinfoApply(UmUserDomainBean umUserDomainBean){
   	 	PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfoApplyBase");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Targets "um.user.sendOpenUserinfoStop", with the same bean packing as sendOpenUserinfo.
     */
    public HtmlJsonReBean sendOpenUserinfoForSc(UmUserDomainBean umUserDomainBean){
   	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendOpenUserinfoStop");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
   }
   /***
    * new bigdata info
    * @param map
    * @return
    */
    public HtmlJsonReBean sendBigDataForUser(Map<String,Object> map){
    	 // The map is sent as JSON unchanged to the big-data user service.
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendBigDataForUser");
         pmap.putParamToJson("map", map);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    
	/**
	 * The new and the old pay passwords travel together, so the service can compare them before it
	 * changes anything.
	 */
	public HtmlJsonReBean updateUserPaywd(String userCode, String tenantCode,
			String userPaywd,  String oldUserPaywd) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userPaywd", userPaywd);
        pmap.putParam("oldUserPaywd", oldUserPaywd);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * proappCode is sent beside the pay password. The verification result comes back as an untyped
	 * Map.
	 */
	public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode,
			String userPaywd,   String proappCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryCheckPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userPaywd", userPaywd);
        pmap.putParam("proappCode", proappCode);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}
    
    /**
     * Same bean packing as sendOpenUserinfo, sent to the operator service.
     */
    public HtmlJsonReBean sendOpenOperator(UmUserDomainBean umUserDomainBean){
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendOpenOperator");
         pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 存储用户申请信息
     * @param umUserinfoapplyDomain
     * @return
     */
    public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain){
        // Uses the "um.umUserinfoapply" service group, not "um.user".
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.saveUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean saveUserinfoapplyQuaBatch(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaDomainList){
        // The whole list is sent in one request under "umUserinfoapplyQuaDomainList".
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoapplyQua.saveUserinfoapplyQuaBatch");
        pmap.putParamToJson("umUserinfoapplyQuaDomainList", umUserinfoapplyQuaDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    

    public HtmlJsonReBean saveUpdateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain){
        // Same domain and key as saveUserinfoapply, but sent to the save-or-update service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.saveUpdateUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain){
        // A save variant whose service code names that user info is not updated.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.saveUserinfoapplyNotUpdateUserinfo");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    
    /***
     * 客户审核
     * @param userinfoapplyId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateUserinfoapplyUserState(final Integer userinfoapplyId, final Integer dataState, final Integer oldDataState,final Map<String,Object> map){
    	 // Uses "um.user.sendUpdateUserinfoapplyState". updateUserinfoapplyState sends identical
    	 // parameters to "um.umUserinfoapply.updateUserinfoapplyState".
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.user.sendUpdateUserinfoapplyState");
         pmap.putParam("userinfoapplyId", userinfoapplyId);
         pmap.putParam("dataState", dataState);
         pmap.putParam("oldDataState", oldDataState);
         pmap.putParamToJson("map", map);
         return htmlIBaseService.sendMesReBean(pmap);
    }

	/***
	 * 客户审核
	 * @param userinfoapplyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return
	 */
	public HtmlJsonReBean updateUserinfoapplyState(final Integer userinfoapplyId, final Integer dataState, final Integer oldDataState,final Map<String,Object> map){
		// Same parameter set as updateUserinfoapplyUserState, sent to the application service
		// group's own state update.
		PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateUserinfoapplyState");
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


    /***
     * 客户审核
     */
    public HtmlJsonReBean updateUserinfoapplyUserStateByCode(final String tenantCode, final String userinfoapplyCode, final Integer dataState, final Integer oldDataState,final Map<String,Object> map){
        // Looks the application up by code within a tenant instead of by id. Unlike the id-based
        // variant, the extra map is added with putParam rather than putParamToJson.
        PostParamMap<String,Object> pmap = new PostParamMap("um.user.updateUserinfoapplyStateByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("userinfoapplyCode",userinfoapplyCode);
        pmap.putParam("dataState",dataState);
        pmap.putParam("oldDataState",oldDataState);
        pmap.putParam("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain){
    	 // The application domain is serialized whole, with the same packing as the save calls.
    	 PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateUserinfoapply");
         pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
         return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 修改用户申请信息
     * @param umUserinfoapplyDomain
     * @return
     */
    public HtmlJsonReBean updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain){
        // Targets "updateDUserinfoapply", which differs from updateUserinfoapply only in service
        // code.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateDUserinfoapply");
        pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUserinfoapply(final Integer userinfoapplyId){
        // Deletes by numeric id, with no tenant parameter.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.deleteUserinfoapply");
        pmap.putParam("userinfoapplyId", userinfoapplyId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(final Map<String,Object> map){
        // No default paging is added here; paging keys come only from the caller's map.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.queryUserinfoapplyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyReDomain.class);
    }

    public UmUserinfoapplyReDomain getUserinfoapply(final Integer userinfoapplyId){
        // The reply is cast to UmUserinfoapplyReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.getUserinfoapply");
        pmap.putParam("userinfoapplyId",userinfoapplyId);
        return (UmUserinfoapplyReDomain) htmlIBaseService.senReObject(pmap,UmUserinfoapplyReDomain.class);
    }
    public HtmlJsonReBean updateStateToApproveToRefuse(UmUserDomainBean umUserDomainBean){
   	 	// Takes a user bean, not an application domain, although it targets the application
   	 	// service group.
   	 	PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateStateToApproveToRefuse");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean updateStateToReApprove(UmUserDomainBean umUserDomainBean){
      	 // Same packing as updateStateToApproveToRefuse, sent to the re-approve service.
      	 PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateStateToReApprove");
           pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
           return htmlIBaseService.sendMesReBean(pmap);
    }
    public UmUserinfoapplyReDomain updateUserinfoapplyMemo(String userinfoCode,String memo) {
        // Sends a memo keyed by user-info code and returns the application domain from the reply.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.updateMemoByUserInfoCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("memo", memo);
        return (UmUserinfoapplyReDomain) htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
    }
    public UmUserinfoapplyReDomain getUserinfoapplyByinfoCode(String userinfoCode) {
        // Looks up by user-info code with the "selectByUserInfoCode" service and no tenant.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.selectByUserInfoCode");
        pmap.putParam("userinfoCode", userinfoCode);
        return (UmUserinfoapplyReDomain) htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
    }

    public UmUserinfoapplyReDomain getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) {
        // The tenant is the first argument in the method signature but is added to the request
        // second; the parameters are matched by key, not by position.
        PostParamMap<String, Object> pmap = new PostParamMap("um.umUserinfoapply.getUserinfoapplyByCode");
        pmap.putParam("userinfoapplyCode", userinfoapplyCode);
        pmap.putParam("tenantCode",tenantCode);
        return (UmUserinfoapplyReDomain) htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
    }


    public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(final Map<String,Object> map){
        // No default paging is added; the page comes back decoded as UmUserinfoapplyQuaDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoapplyQua.queryUserinfoapplyQuaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoapplyQuaDomain.class);
    }


    public HtmlJsonReBean updateToJoinBlacklistS(final Map<String, String> map) {
        // Takes a Map<String, String>, unlike most query maps in this class, and serializes it as
        // JSON.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoblak.updateToJoinBlacklistS");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateToRemoveBlacklist(final String userinfoblakIdList) {
        // The id list arrives as a single String and is serialized as it is.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoblak.updateToRemoveBlacklist");
        pmap.putParamToJson("userinfoblakIdList", userinfoblakIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPage(final Map<String, Object> map) {
        // No default paging is added before the blacklist query.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoblak.queryUserinfoblakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoblakReDomain.class);
    }

    public HtmlJsonReBean updateToJoinBlacklisCommon(final List<UmUserinfoblakDomain> umUserinfoblakDomainList) {
        // Adds all given entries to the blacklist in one request.
        PostParamMap<String, Object> pmap = new PostParamMap("um.userinfoblak.updateToJoinBlackCommon");
        pmap.putParamToJson("umUserinfoblakDomainList", umUserinfoblakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新用户类型Quality
     * @param map
     * @return
     */
    public HtmlJsonReBean  updateUserQualityByUserinfoCode (Map<String,Object> map){
        // The map is sent unchanged to the quality update service.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserQualityByUserinfoCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


	/**
	 * 根据用户信息、用户资质、用户渠道查简单用户详情
	 * @param map
	 * @return
	 */
	public SupQueryResult<UmUserinfoSimpleDomain> queryStoreBySimpleObjPage(final Map<String,Object> map) {
		// Calls makeDefPage on every call, without the tenant flag check that queryUserinfoPage
		// performs.
		makeDefPage(map);
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserinfoPage");
		pmap.putParamToJson("map", map);
		// Uses the same service code as queryUserinfoPage, but decodes each row as the lighter
		// UmUserinfoSimpleDomain.
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoSimpleDomain.class);
	}

	/**
	 * 保存店铺营业配送表
	 * @param scShopdeDomain
	 * @return
	 */
	public HtmlJsonReBean saveShopde(ScShopdeDomain scShopdeDomain){
		// Sends to the "sc.shopde" service group rather than a user service.
		PostParamMap<String, Object> pmap = new PostParamMap("sc.shopde.saveShopde");
		pmap.putParamToJson("scShopdeDomain", scShopdeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 *保存标签信息
	 * @param cmsTginfoDomainList
	 * @return
	 */
	public  HtmlJsonReBean saveTginfoBatch(List<CmsTginfoDomain> cmsTginfoDomainList){
		// Sends the whole tag list to the "cms.tginfo" batch save in one request.
		PostParamMap<String, Object> pmap = new PostParamMap("cms.tginfo.saveTginfoBatch");
		pmap.putParamToJson("cmsTginfoDomainList", cmsTginfoDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	//大数据
    public List<UmUserinfoDataReDomin> queryUserinfoSaveNewBigData(final Map<String, Object> map){
		
		// The map is sent as JSON to the big-data query service.
		PostParamMap<String ,Object> pmap=new PostParamMap("um.user.queryUserinfoSaveNewBigData");
		pmap.putParamToJson("map", map);
		
		// senReList's result is cast through a raw List to the declared element type, without
		// per-element checking.
		return (List) htmlIBaseService.senReList(pmap, UmUserinfoDataReDomin.class);
		 
	}

    //大数据
    public List<UmUserinfoDataReDomin> queryUserinfoProvinceBigData(final Map<String, Object> map){

		// Same pattern as queryUserinfoSaveNewBigData, sent to the province service code.
		PostParamMap<String ,Object> pmap=new PostParamMap("um.user.queryUserinfoProvinceBigData");
		pmap.putParamToJson("map", map);
		
		return (List) htmlIBaseService.senReList(pmap, UmUserinfoDataReDomin.class);
    }
    
	public List<UmUserinfoDataReDomin> queryUserinfoLevelBigData(final Map<String, Object> map){
		
		// Same pattern, sent to the level service code.
		PostParamMap<String ,Object> pmap=new PostParamMap("um.user.queryUserinfoLevelBigData");
		pmap.putParamToJson("map", map);
		
		return (List) htmlIBaseService.senReList(pmap, UmUserinfoDataReDomin.class);
		
	}

    /**
     * 异步更新用户时间
     */
	
	public void updateUserDatetime(String userCode, String tenantCode) {
		 PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserDatetime");
	        // A fresh map is built on each call, so concurrent calls do not share parameters.
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("userCode", userCode);
	        map.put("tenantCode", tenantCode);
	        
	        pmap.putParamToJson("map", map);
	        // The reply is not returned; like saveUserUnionidAndOpenid, this method is void.
	        htmlIBaseService.sendMesReBeanInAsync(pmap);
	}

	/**
	 * 通过会员编码与租户修改服务人员状态
	 * @param memberBcode
	 * @param tenantCode
	 * @param dataState
	 * @return
	 */
	public HtmlJsonReBean updateWaiterDataState(String memberBcode,String tenantCode,String dataState){
		// Targets the "wa.waiter" service group. The three values are stored on pmap with put
		// directly, rather than through putParam.
		PostParamMap<String, Object> pmap = new PostParamMap("wa.waiter.updateWaiterDataState");
		Map<String,Object> map = new HashMap<>();
		pmap.put("memberBcode",memberBcode);
		pmap.put("tenantCode",tenantCode);
		pmap.put("dataState",dataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveGoodsList(List<UmUserinfoDomainBean> goodsList) {
		// Sends the user-info beans under the key "goodsList" to "um.user.saveUserinfos".
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveUserinfos");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 通过会员ID与租户查询会员信息
	 * @param memberId
	 * @param tenantCode
	 * @return
	 */
	public MemberInfoDomain queryMemberInfoByMemId(String memberId,String tenantCode){
		// Targets the "cmc.dmsMember" service group; the reply is cast to MemberInfoDomain.
		PostParamMap<String, Object> pmap = new PostParamMap("cmc.dmsMember.getMemInfoByMemberID");
		pmap.putParam("memberId",memberId);
		pmap.putParam("tenantCode",tenantCode);
		return (MemberInfoDomain)htmlIBaseService.senReObject(pmap,MemberInfoDomain.class);
	}

	/**
	 * 通过条件获取相关数量
	 * @param param
	 * @return
	 */
	public HtmlJsonReBean getCountUserinfo(Map<String,Object> param){
		// The count comes back inside an HtmlJsonReBean, not as a number.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.getCountUserinfo");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 按条件获取相关客户经理信息
	 * @param param
	 * @return
	 */
	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> param) {
		// Targets the "ct.custrel" service group, with no default paging added here.
		PostParamMap<String, Object> pmap = new PostParamMap("ct.custrel.queryCustrelEmpPage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, CtCustrelEmpReDomain.class);
	}

	/**
	 * 修改用户支付编码、余额
	 * @return
	 */
	public HtmlJsonReBean updateUserinfoPaybalance(Map<String,Object> param){
		// The map is sent unchanged as JSON to the pay-balance update service.
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoPaybalance");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(pmap);

	}

}
