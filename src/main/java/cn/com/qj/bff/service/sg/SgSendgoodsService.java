/*
 * Forwards delivery-order (发货单) operations to remote services that are named by an API code
 * string. The operations cover the order itself, its goods lines, logistics details, packages and
 * 备档 records, plus some count, approval-queue and contract queries. Each method builds a
 * PostParamMap around one code, adds its arguments with putParam or putParamToJson, and passes it
 * to the inherited htmlIBaseService. It picks sendMesReBean for command replies, senReObject for
 * one typed record, sendReSupObject for paged lists and sendMesReJson for a raw string. Only
 * queryDisOrder adds logic of its own: it checks a pickup code against a distribution-order lookup
 * and then reuses getSendgoods. Apart from the CODE log prefix the class keeps no state, so its
 * calls need no particular order.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货单
 *
 *
 */
@Repository
public class SgSendgoodsService extends SupperFacade {

    /**
     * Log prefix read only by queryDisOrder, where it is joined straight onto "queryDisOrder."
     * with no separator, producing "SgSendgoodsServiceRepositoryqueryDisOrder." in the log.
     */
    private static String CODE = "SgSendgoodsServiceRepository";

    /**
     * 自动处理发货单
     *
     * @return
     */
    public HtmlJsonReBean autoSend() {
        // The request carries the API code and nothing else, so no argument from the caller
        // reaches the remote side; the reply bean from sendMesReBean is returned unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.autoSend");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单保存
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // saveSendgoods and sendSaveSendgoods send the same domain type under the same key and
        // differ only in this code string, so choosing the wrong method runs a different remote
        // operation with identical data.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoods");
        // Domain objects, lists and maps go in through putParamToJson, while plain ids and codes
        // use putParam; the key string, not the Java parameter name, is what ends up in the
        // request.
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单新增
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Same payload and key as saveSendgoods; only the code "sg.sendgoods.sendSaveSendgoods"
        // tells the two apart.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSaveSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单查询（根据主键）
     *
     * @param sendgoodsId
     * @return
     */
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        // The id is added with putParam as is; no null or range check happens here, so any
        // validation is left to the remote side.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        // Passing SgSendgoodsReDomain.class makes senReObject return the reply already typed;
        // queryDisOrder relies on this method to load the order it finally returns.
        return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 发货单批量保存
     *
     * @param sgSendgoodsDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList) {
        // The whole list travels under one key in a single request, so a batch of any size costs
        // one remote call, and an empty list is still sent.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsBatch");
        pmap.putParamToJson("sgSendgoodsDomainList", sgSendgoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货单状态
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Identifies the order by tenantCode plus sendgoodsCode instead of sendgoodsId;
        // updateSendgoodsState is the id-keyed counterpart with the same state arguments.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        // No check relates dataState to oldDataState here; both Integers go out exactly as given,
        // and the extra map is serialized under "map" a few lines below.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单更新
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // updateSendgoods and updateSendgoodsDate send the same domain under the same key; only
        // the code string selects which update runs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoods");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单更新（时间）
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) {
        // Same request shape as updateSendgoods, differing only in the code
        // "sg.sendgoods.updateSendgoodsDate".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDate");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除发货单（根据主键）
     *
     * @param sendgoodsId
     * @return
     */
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        // Deletes by primary key; deleteSendgoodsByCode is the variant that addresses the order by
        // tenant and code instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货单状态
     *
     * @param sendgoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Same argument set as updateSendgoodsStateByCode except that the order is addressed by
        // sendgoodsId; the state values are forwarded without any check.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsState");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 订单管理改订单信息审核、审核不通过
     *
     * @param sendgoodsId
     * @param type
     * @return
     */
    public HtmlJsonReBean auditSendGoods(Integer sendgoodsId, Integer type) {
        // type is forwarded unchanged; this method sets no default and does not validate it, so a
        // null or unknown value reaches the remote service as is.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.auditSendGoods");
        pmap.putParam("sendgoodsId", sendgoodsId);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询发货单分页列表
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
        // This code, querySgSendgoodsPageReDomain, is the same one querySendgoodsReDomainPage
        // sends, so both methods issue identical requests; filters and paging values travel inside
        // map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);
        // sendReSupObject wraps the rows in a SupQueryResult whose elements are built as
        // SgSendgoodsReDomain.
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 更新发货单备档状态（根据主键）
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Addresses the 备档 record by its id; updateSendgoodsDatabakStateByCode addresses the same
        // kind of record by tenant and code with the same state arguments.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabakState");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单备档表更新
     *
     * @param sgSendgoodsDatabakDomain
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        // The record goes under "sgSendgoodsDatabakDomain", the same key saveSendgoodsDatabak
        // uses, so one domain object can feed either call.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabak");
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据发货单商品表id删除商品
     *
     * @param sendgoodsGoodsId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsGoods(Integer sendgoodsGoodsId) {
        // Removes one goods line by id; deleteSendgoodsGoodsByCode is the tenant-and-code variant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单物流明细（单个新增）
     *
     * @param sgSendgoodsDataDomain
     */
    public HtmlJsonReBean saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // The key here is "sgSendgoodsDataDomain", while saveSendSendgoodsData sends the same type
        // under "sgSendgoodsData", so the two are not interchangeable even though their parameters
        // match.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新物流状态
     *
     * @param sendgoodsDataId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // State change for one logistics detail by id; updateSendgoodsDataStateByCode does the
        // same by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDataState");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询详情（主键查询）
     *
     * @param sendgoodsDataId
     */
    public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
        // Returns the logistics detail typed as SgSendgoodsDataReDomain; getSendgoodsDataByCode is
        // the code-keyed lookup.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 发货单物流明细（批量新增）
     *
     * @param sgSendgoodsDataDomainList
     */
    public HtmlJsonReBean saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList) {
        // One request for the whole list of logistics details, keyed "sgSendgoodsDataDomainList".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDataBatch");
        pmap.putParamToJson("sgSendgoodsDataDomainList", sgSendgoodsDataDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单物流明细（物流分页查询）
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(Map<String, Object> map) {
        // Paged logistics query; all filters and paging values must be inside map, since no other
        // argument is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsDataPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 发货单商品（批量新增）
     *
     * @param sgSendgoodsGoodsDomainList
     */
    public HtmlJsonReBean saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // saveExSendgoodsGoods sends the same list type under this same key, differing only in its
        // code string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsGoodsBatch");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询详情（根据主键id）
     *
     * @param sendgoodsGoodsId
     */
    public SgSendgoodsGoodsReDomain getSendgoodsGoods(Integer sendgoodsGoodsId) {
        // Typed lookup of one goods line by id; getSendgoodsGoodsByCode is the code-keyed variant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据发货单物流明细编码删除物流信息
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        // Deletes a logistics detail by tenant and code; deleteSendgoodsData deletes by id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDataByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹新增
     *
     * @param sgSendgoodsPackageDomain
     */
    public HtmlJsonReBean saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // sendSaveSendgoodsPackage takes the same type under the same key; the code string alone
        // decides which remote operation runs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹批量新增
     *
     * @param sgSendgoodsPackageDomainList
     */
    public HtmlJsonReBean saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList) {
        // Batch package save in one request keyed "sgSendgoodsPackageDomainList".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsPackageBatch");
        pmap.putParamToJson("sgSendgoodsPackageDomainList", sgSendgoodsPackageDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹删除
     *
     * @param sendgoodsPackageId
     */
    public HtmlJsonReBean deleteSendgoodsPackage(Integer sendgoodsPackageId) {
        // Deletes a package by id; deleteSendgoodsPackageByCode is the tenant-and-code variant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsPackage");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹根据编码查询一条包裹
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     */
    public SgSendgoodsPackageReDomain getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        // Both tenantCode and the package code are sent; the reply is typed as
        // SgSendgoodsPackageReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 删除发货单物流明细（单个传递主键删除）
     *
     * @param sendgoodsDataId
     */
    public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
        // Deletes a logistics detail by primary key, mirroring deleteSendgoodsDataByCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsData");
        pmap.putParam("sendgoodsDataId", sendgoodsDataId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据发货单商品表编码删除商品
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        // Goods line deletion addressed by tenant and code, the counterpart of
        // deleteSendgoodsGoods.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除发货单备档（主键删除）
     *
     * @param sendgoodsDatabakId
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDatabak(Integer sendgoodsDatabakId) {
        // Deletes a 备档 record by id; deleteSendgoodsDatabakByCode is the code-keyed variant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码更新发货单状态（审核）
     *
     * @param tenantCode
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean sendSendgoodsAuByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Takes exactly the same arguments as updateSendgoodsStateByCode and sends them under the
        // same keys; only the code "sendSendgoodsAuByCode" differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSendgoodsAuByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹根据编码删除一条包裹
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     */
    public HtmlJsonReBean deleteSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
        // Package deletion by tenant and code, the counterpart of deleteSendgoodsPackage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsPackageByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单商品更新
     *
     * @param sgSendgoodsGoodsDomain
     */
    public HtmlJsonReBean updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // The whole goods domain is sent under "sgSendgoodsGoodsDomain", the key
        // saveSendgoodsGoods also uses.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询详情（编码查询）
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     */
    public SgSendgoodsDataReDomain getSendgoodsDataByCode(String tenantCode, String sendgoodsDataCode) {
        // Code-keyed lookup of a logistics detail; both tenantCode and sendgoodsDataCode are
        // forwarded unchecked.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDataByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
    }

    /**
     * 发货单备档（单个新增）
     *
     * @param sgSendgoodsDatabakDomain
     * @return
     */
    public HtmlJsonReBean saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
        // Single 备档 insert using the same key as updateSendgoodsDatabak.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDatabak");
        pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单备档（批量新增）
     *
     * @param sgSendgoodsDatabakDomainList
     * @return
     */
    public HtmlJsonReBean saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> sgSendgoodsDatabakDomainList) {
        // Batch 备档 insert in one request keyed "sgSendgoodsDatabakDomainList".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsDatabakBatch");
        pmap.putParamToJson("sgSendgoodsDatabakDomainList", sgSendgoodsDatabakDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单物流明细（单个修改）
     *
     * @param sgSendgoodsDataDomain
     */
    public HtmlJsonReBean updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        // Update of one logistics detail, sent under the same "sgSendgoodsDataDomain" key as
        // saveSendgoodsData.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsData");
        pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹更新状态
     *
     * @param sendgoodsPackageId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsPackageState(Integer sendgoodsPackageId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Package state change by id; the state values and the map are forwarded without any
        // check.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackageState");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询详情（编码查询）
     *
     * @param tenantCode
     * @param sendgoodsCode
     */
    public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        // Code-keyed order lookup; queryDisOrder uses the id-keyed getSendgoods instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 根据编码删除发货单（单个发货单）
     *
     * @param tenantCode
     * @param sendgoodsCode
     */
    public HtmlJsonReBean deleteSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        // Deletes an order addressed by tenant and code, the counterpart of deleteSendgoods.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货单商品状态（根据主键）
     *
     * @param sendgoodsGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Goods line state change by id; updateSendgoodsGoodsStateByCode addresses it by tenant
        // and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoodsState");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除发货单备档（编码删除）
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return
     */
    public HtmlJsonReBean deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        // Deletes a 备档 record by tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.deleteSendgoodsDatabakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询发货单备档（根据编码）
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @return
     */
    public SgSendgoodsDatabakReDomain getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) {
        // Returns the 备档 record typed as SgSendgoodsDatabakReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDatabakByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 发货单包裹更新
     *
     * @param sgSendgoodsPackageDomain
     */
    public HtmlJsonReBean updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Package update sent under the same "sgSendgoodsPackageDomain" key as the package save
        // methods.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单包裹根据主键查询一条包裹
     *
     * @param sendgoodsPackageId
     */
    public SgSendgoodsPackageReDomain getSendgoodsPackage(Integer sendgoodsPackageId) {
        // Id-keyed package lookup, the counterpart of getSendgoodsPackageByCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsPackage");
        pmap.putParam("sendgoodsPackageId", sendgoodsPackageId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 发货单包裹查询列表
     *
     * @param map
     */
    public SupQueryResult<SgSendgoodsPackageReDomain> querySendgoodsPackagePage(Map<String, Object> map) {
        // Paged package query whose filters come only from map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsPackagePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsPackageReDomain.class);
    }

    /**
     * 发货单物流明细新增
     *
     * @param sgSendgoodsData
     * @return
     */
    public HtmlJsonReBean saveSendSendgoodsData(SgSendgoodsDataDomain sgSendgoodsData) {
        // 组装json
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendSendgoodsData");
        // The key "sgSendgoodsData" differs from the "sgSendgoodsDataDomain" key used by
        // saveSendgoodsData and updateSendgoodsData, although the argument type is the same.
        pmap.putParamToJson("sgSendgoodsData", sgSendgoodsData);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    /**
     * 查询发货单备档分页列表
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDatabakPage(Map<String, Object> map) {
        // Paged 备档 query whose rows are typed as SgSendgoodsDatabakReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsDatabakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 发货单商品单个新增
     *
     * @param sgSendgoodsGoodsDomain
     */
    public HtmlJsonReBean saveSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // Single goods line insert; saveSendgoodsGoodsBatch sends a list under a separate list
        // key.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomain", sgSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询详情（备档主键）
     *
     * @param sendgoodsDatabakId
     * @return
     */
    public SgSendgoodsDatabakReDomain getSendgoodsDatabak(Integer sendgoodsDatabakId) {
        // Id-keyed 备档 lookup, the counterpart of getSendgoodsDatabakByCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsDatabak");
        pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
    }

    /**
     * 查询发货单商品分页列表
     *
     * @param map
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> map) {
        // Paged goods-line query; querySendgoodsByGoodsPage takes the same map and returns the
        // same type but sends a different code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 查询发货单商品分页列表
     *
     * @param map
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsByGoodsPage(Map<String, Object> map) {
        // Same argument and result types as querySendgoodsGoodsPage; only the code
        // "querySendgoodsByGoodsPage" separates the two.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsByGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 查询详情（编码查询）
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     */
    public SgSendgoodsGoodsReDomain getSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) {
        // Code-keyed goods line lookup typed as SgSendgoodsGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return htmlIBaseService.senReObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据编码更新发货单商品状态
     *
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Goods line state change addressed by tenant and code; the values go out exactly as
        // given.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单物流明细根据编码更新状态
     *
     * @param tenantCode
     * @param sendgoodsDataCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsDataStateByCode(String tenantCode, String sendgoodsDataCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Logistics detail state change addressed by tenant and code, mirroring
        // updateSendgoodsDataState.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDataStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDataCode", sendgoodsDataCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货单备档状态
     *
     * @param tenantCode
     * @param sendgoodsDatabakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsDatabakStateByCode(String tenantCode, String sendgoodsDatabakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // 备档 state change addressed by tenant and code, mirroring updateSendgoodsDatabakState.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsDatabakStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsDatabakCode", sendgoodsDatabakCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发货单包裹状态
     *
     * @param tenantCode
     * @param sendgoodsPackageCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateSendgoodsPackageStateByCode(String tenantCode, String sendgoodsPackageCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Package state change addressed by tenant and code, mirroring
        // updateSendgoodsPackageState.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPackageStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 发货单包裹新增
     *
     * @param sgSendgoodsPackageDomain
     */
    public HtmlJsonReBean sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        // Same key and type as saveSendgoodsPackage; only the code "sendSaveSendgoodsPackage"
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.sendSaveSendgoodsPackage");
        pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发货单商品导入保存
     *
     * @param sgSendgoodsGoodsDomainList
     */
    public HtmlJsonReBean saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Sends the goods list under the same key as saveSendgoodsGoodsBatch but with the code
        // "saveExSendgoodsGoods".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveExSendgoodsGoods");
        pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 定制-更新信息
     *
     * @param sgSendgoodsDomain
     * @return
     */
    public HtmlJsonReBean updateContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) {
        // Sends a SgSendgoodsDomain under the same key updateSendgoods uses; the code
        // "updateContractgoodsInfo" is the only difference.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateContractgoodsInfo");
        pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /*
     * 关联查询发货单/查询收货单分页列表 
     *
     * @param map
     * @return
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReDomainPage(Map<String, Object> map) {
        // Sends the same code as querySendgoodsPage with the same map and result type, so the two
        // methods return the same kind of page for the same input.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 根据仓库查询发货单商品分页列表
     *
     * @param map
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> map) {
        // The warehouse filter has no argument of its own; it can only reach the remote side
        // inside map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendGoodsGoodsByWhareHouse");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据发货单编码更新发货单打印次数
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(Map<String, Object> map) {
        // No separate code argument exists, so the order to update and any print values can only
        // travel inside map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.updateSendgoodsPrintNumByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询货单列表个数
     *
     * @param map
     * @return
     */
    public String querySgSendgoodsCount(Map<String, Object> map) {
        // sendMesReJson hands back the reply as an unparsed String, so callers must read the count
        // out of it themselves.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySgSendgoodsCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 销售订单个数查询
     *
     * @param map
     * @return
     */
    public String querySgContractCount(Map<String, Object> map) {
        // Addresses a contract service through the "sg.sgOccontract" prefix even though it lives
        // in this delivery-order class.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sgOccontract.querySgContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 售后订单个数查询
     *
     * @param map
     * @return
     */
    public String queryOcRefundCount(Map<String, Object> map) {
        // Sends a refund-service code; the count comes back as a raw String like the other count
        // queries.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.refund.queryOcRefundCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 分销订单个数查询
     *
     * @param map
     * @return
     */
    public String queryDisContractCount(Map<String, Object> map) {
        // Sends a distribution-contract code and returns the reply as a raw String.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.contract.queryDisContractCount");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * 查询分销订单详细
     *
     * @param sgSendgoodsReDomain
     * @param contractDelCode     提货码
     * @return
     */
    public HtmlJsonReBean queryDisOrder(SgSendgoodsReDomain sgSendgoodsReDomain, String contractDelCode) {
        // 查询分销是否有此订单，没有不让提货
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cmc.disOrder.queryOrder");
        // The filter map is serialized with JsonUtil's normal binder and added as one "param"
        // string, unlike the other methods, which hand maps to putParamToJson.
        Map<String, Object> map = new HashMap<String, Object>();
        // contractDelCode is the pickup code being checked; it is not checked here, so a null
        // value is placed in the map as is.
        map.put("orderTakeSelfCode", contractDelCode);
        // flagDel is the string "true", not a boolean, so it is serialized as a JSON string value.
        map.put("flagDel", "true");
        pmap.putParam("param", JsonUtil.buildNormalBinder().toJson(map));
        // These getters run before the try block, so sgSendgoodsReDomain must not be null; a null
        // here throws instead of producing an error bean.
        pmap.putParam("channelCode", sgSendgoodsReDomain.getChannelCode());
        pmap.putParam("memberCode", sgSendgoodsReDomain.getMemberCode());
        pmap.putParam("tenantCode", sgSendgoodsReDomain.getTenantCode());
        SupQueryResult<?> supQueryResult = null;
        try {
            // The reply is read as a raw SupQueryResult; only whether its list is empty matters,
            // and none of its entries are read.
            supQueryResult = htmlIBaseService.sendReSupObject(pmap, SupQueryResult.class);
        } catch (Exception e) {
            // Any exception from the lookup is logged with the CODE prefix and turned into an
            // ERRORCODE bean with "渠道异常" instead of propagating to the caller.
            logger.error(CODE + "queryDisOrder.", "error", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道异常");
        }
        // For example, a pickup code with no matching distribution order gives a null result or an
        // empty list, so the caller gets ERRORCODE with "提货码错误" and getSendgoods is never called.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提货码错误");
        }
        // 查询订单
        sgSendgoodsReDomain = getSendgoods(sgSendgoodsReDomain.getSendgoodsId());
        // The parameter was just replaced by a fresh load via getSendgoods using its sendgoodsId,
        // so the bean wraps that reply and not the caller's object; that load sits outside the
        // try, so its failures propagate.
        return new HtmlJsonReBean(sgSendgoodsReDomain);
    }

    //发货单流转下一步
    public HtmlJsonReBean sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
        // The parameter order is sendgoodsCode then tenantCode, the reverse of the code-keyed
        // methods above, so arguments at call sites are easy to swap without any compiler error.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsEngine.sendSendgoodsNext");
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //调整状态
    public HtmlJsonReBean updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Addresses an approval-process record through the "sg.sgCflowPprocess" prefix; the state
        // values and the map are forwarded unchecked.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sgCflowPprocess.updateCflowPprocessStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cflowPprocessCode", cflowPprocessCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //审批队列
    public SupQueryResult<SgCflowPprocessReDomain> queryCflowPprocessPage(Map<String, Object> map) {
        // Paged approval-queue query whose rows are typed as SgCflowPprocessReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sgCflowPprocess.queryCflowPprocessPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgCflowPprocessReDomain.class);
    }

    //订单商品明细
    public SupQueryResult<SgOccontractGoodsReDomain> queryOccontractGoodsPage(Map<String, Object> map) {
        // Paged contract-goods query under the "sg.sgOccontract" prefix, with rows typed as
        // SgOccontractGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sgOccontract.queryOccontractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SgOccontractGoodsReDomain.class);
    }

    //审核商品总额
    public String querySendgoodsSum(Map<String, Object> map) {
        // The code "querySendgoodsAudiSum" differs from the method name, and the total comes back
        // as a raw String for the caller to parse.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsAudiSum");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReJson(pmap);

    }

}
