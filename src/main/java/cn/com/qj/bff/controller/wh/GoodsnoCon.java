/*
 * Spring MVC controller exposing JSON endpoints for two record kinds, goodsno entries and goodsno
 * configuration entries, each handed to WhGoodsnoService for save, get, update, delete, state
 * change and paged query. Every write stamps the tenant code taken from the request, so stored
 * records follow the caller's tenant rather than what the client posts. The bulk import sorts
 * uploaded rows into save, blank and already-existing groups before one batch save. The
 * configuration page query also looks up SKU data through RsSkuService for each returned row and
 * copies it onto that row.
 */
package cn.com.qj.bff.controller.wh;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoConfDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoConfReDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoDomain;
import cn.com.qj.bff.domain.wh.WhGoodsnoReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhGoodsnoService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/wh/goodsno", name = "商品喷码")
public class GoodsnoCon extends SpringmvcController {

	/**
	 * Prefix for log keys, so a save failure logs under "wh.goodsno.con.saveGoodsno".
	 */
	private static String CODE = "wh.goodsno.con";
	
    @Autowired
    private WhGoodsnoService whGoodsnoService;
    @Autowired
    private RsSkuService rsSkuService;
    
    @Override
    protected String getContext() {
        return "goodsno";
    }
    
    @RequestMapping(value = "saveGoodsno.json", name = "增加商品喷码")
    @ResponseBody
    public HtmlJsonReBean saveGoodsno(HttpServletRequest request, WhGoodsnoDomain whGoodsnoDomain) {
        // Guard for a missing bound domain; the request then ends with an error bean and nothing
        // reaches the service.
        if (null == whGoodsnoDomain) {
            logger.error(CODE + ".saveGoodsno", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code the client sent with the one resolved from the request.
        whGoodsnoDomain.setTenantCode(getTenantCode(request));
        return whGoodsnoService.saveGoodsno(whGoodsnoDomain);
    }

    @RequestMapping(value = "getGoodsno.json", name = "获取商品喷码信息")
    @ResponseBody
    public WhGoodsnoReDomain getGoodsno(Integer goodsnoId) {
        // When the id is judged blank, the response body is null rather than an error bean, so
        // callers must treat an empty body as failure.
        if (StringUtils.isBlank(goodsnoId)) {
            logger.error(CODE + ".getGoodsno", "param is null");
            return null;
        }
        return whGoodsnoService.getGoodsno(goodsnoId);
    }

    @RequestMapping(value = "exportInGoodsno.json", name = "导入商品喷码")
    @ResponseBody
    public HtmlJsonReBean exportInGoodsno(HttpServletRequest request, String whGoodsnoStr) {
        if (StringUtils.isBlank(whGoodsnoStr)) {
            logger.error(CODE + ".exportInGoodsno", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".exportInGoodsno", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession-null");
        }
        // The request string is expected to be a JSON array of goodsno objects; each element binds
        // to one WhGoodsnoDomain.
        List<WhGoodsnoDomain> list = (List) JsonUtil.buildNormalBinder().getJsonToList(whGoodsnoStr, WhGoodsnoDomain.class);
        logger.error(CODE + ".exportInGoodsno", "list-------" + list.size());
        if (ListUtil.isEmpty(list)) {
            logger.error(CODE + ".exportInGoodsno", "list is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        String tenantCode = getTenantCode(request);
        // One map is reused for every lookup: tenantCode stays fixed and goodsnoNo is replaced per
        // row, so each row costs one paged query.
        Map<String, Object> queryMap = new HashMap<>();
        List<WhGoodsnoDomain> errorList = new ArrayList<>();
        List<WhGoodsnoDomain> repeatList = new ArrayList<>();
        List<WhGoodsnoDomain> saveList = new ArrayList<>();
        queryMap.put("tenantCode", tenantCode);
        // Rows are sorted into three lists. For rows A, a blank-numbered row, and B where B
        // already exists for the tenant, saveList is [A], errorList holds the blank row and
        // repeatList is [B]. All lookups run before any save, so two rows in one upload with the
        // same new number both land in saveList.
        for (WhGoodsnoDomain whGoodsnoDomain : list) {
            if(StringUtils.isBlank(whGoodsnoDomain.getGoodsnoNo())) {
            	errorList.add(whGoodsnoDomain);
            	continue;
            }
            queryMap.put("goodsnoNo", whGoodsnoDomain.getGoodsnoNo());
            SupQueryResult<WhGoodsnoReDomain> queryResult = whGoodsnoService.queryGoodsnoPage(queryMap);
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                // Only rows headed for saving get the tenant code; rejected rows are returned as
                // uploaded.
                whGoodsnoDomain.setTenantCode(tenantCode);
                saveList.add(whGoodsnoDomain);
            } else {
            	repeatList.add(whGoodsnoDomain);
            }
        }
        // The batch save runs even when saveList is empty, and its result bean carries the two
        // rejected lists back to the client.
        HtmlJsonReBean htmlJsonReBean = whGoodsnoService.saveGoodsnoBatch(saveList);
        // Anonymous HashMap subclass filled in an instance initializer; it can read errorList and
        // repeatList because both are effectively final.
        htmlJsonReBean.setDataObj(new HashMap<String, Object>(){
        	{
        		put("errorList", errorList);
        		put("repeatList", repeatList);
        	}
        });
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateGoodsno.json", name = "更新商品喷码")
    @ResponseBody
    public HtmlJsonReBean updateGoodsno(HttpServletRequest request, WhGoodsnoDomain whGoodsnoDomain) {
        if (null == whGoodsnoDomain) {
            logger.error(CODE + ".updateGoodsno", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        whGoodsnoDomain.setTenantCode(getTenantCode(request));
        return whGoodsnoService.updateGoodsno(whGoodsnoDomain);
    }

    @RequestMapping(value = "deleteGoodsno.json", name = "删除商品喷码")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsno(Integer goodsnoId) {
        if (StringUtils.isBlank(goodsnoId)) {
            logger.error(CODE + ".deleteGoodsno", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return whGoodsnoService.deleteGoodsno(goodsnoId);
    }

    @RequestMapping(value = "queryGoodsnoPage.json", name = "查询商品喷码分页列表")
    @ResponseBody
    public SupQueryResult<WhGoodsnoReDomain> queryGoodsnoPage(HttpServletRequest request) {
        // Filters come from the request parameters; order and fuzzy are added only when a map was
        // built, otherwise null goes to the service as is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return whGoodsnoService.queryGoodsnoPage(param);
    }
    @RequestMapping(value = "updateGoodsnoState.json", name = "更新商品喷码状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsnoState(String goodsnoId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsnoId)) {
            logger.error(CODE + ".updateGoodsnoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as text and is converted here, so a non-numeric value throws
        // NumberFormatException instead of returning an error bean; the final argument is passed
        // as null.
        return whGoodsnoService.updateGoodsnoState(Integer.valueOf(goodsnoId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "saveGoodsnoConf.json", name = "增加商品喷码")
    @ResponseBody
    public HtmlJsonReBean saveGoodsnoConf(HttpServletRequest request, WhGoodsnoConfDomain whGoodsnoConfDomain) {
        if (null == whGoodsnoConfDomain) {
            logger.error(CODE + ".saveGoodsnoConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        whGoodsnoConfDomain.setTenantCode(getTenantCode(request));
        return whGoodsnoService.saveGoodsnoConf(whGoodsnoConfDomain);
    }

    @RequestMapping(value = "saveGoodsnoConfBatch.json", name = "批量增加商品喷码")
    @ResponseBody
    public HtmlJsonReBean saveGoodsnoConfBatch(HttpServletRequest request,String whGoodsnoConfDomain) {
        if (StringUtils.isBlank(whGoodsnoConfDomain)) {
            logger.error(CODE + ".saveGoodsnoConfBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same JSON-array binding as the import, but without any duplicate check: every parsed
        // element is saved.
        List<WhGoodsnoConfDomain> whGoodsnoConfDomainList=(List) JsonUtil.buildNormalBinder().getJsonToList(whGoodsnoConfDomain,WhGoodsnoConfDomain.class);
        if(ListUtil.isEmpty(whGoodsnoConfDomainList)){
            logger.error(CODE + ".whGoodsnoConfDomainList", "param is whGoodsnoConfDomain"+whGoodsnoConfDomain);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Each element gets the request's tenant before the batch call, so the whole batch shares
        // one tenant.
        for (WhGoodsnoConfDomain goodsnoConfDomain : whGoodsnoConfDomainList) {
            goodsnoConfDomain.setTenantCode(tenantCode);
        }
        return whGoodsnoService.saveGoodsnoConfBatch(whGoodsnoConfDomainList);
    }

    @RequestMapping(value = "getGoodsnoConf.json", name = "获取商品喷码信息")
    @ResponseBody
    public WhGoodsnoConfReDomain getGoodsnoConf(Integer goodsnoConfId) {
        if (StringUtils.isBlank(goodsnoConfId)) {
            logger.error(CODE + ".getGoodsnoConf", "param is null");
            return null;
        }
        return whGoodsnoService.getGoodsnoConf(goodsnoConfId);
    }

    @RequestMapping(value = "updateGoodsnoConf.json", name = "更新商品喷码")
    @ResponseBody
    public HtmlJsonReBean updateGoodsnoConf(HttpServletRequest request, WhGoodsnoConfDomain whGoodsnoConfDomain) {
        if (null == whGoodsnoConfDomain) {
            logger.error(CODE + ".updateGoodsnoConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        whGoodsnoConfDomain.setTenantCode(getTenantCode(request));
        return whGoodsnoService.updateGoodsnoConf(whGoodsnoConfDomain);
    }

    @RequestMapping(value = "deleteGoodsnoConf.json", name = "删除商品喷码")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsnoConf(Integer goodsnoConfId) {
        if (StringUtils.isBlank(goodsnoConfId)) {
            logger.error(CODE + ".deleteGoodsnoConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return whGoodsnoService.deleteGoodsnoConf(goodsnoConfId);
    }

    @RequestMapping(value = "queryGoodsnoConfPage.json", name = "查询商品喷码分页列表")
    @ResponseBody
    public SupQueryResult<WhGoodsnoConfReDomain> queryGoodsnoConfPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<WhGoodsnoConfReDomain> whGoodsnoConfReDomainSupQueryResult= whGoodsnoService.queryGoodsnoConfPage(param);
        // Enrichment runs only when the page has rows, and it changes the returned row objects in
        // place.
        if (ListUtil.isNotEmpty(whGoodsnoConfReDomainSupQueryResult.getList())) {
                // Reused for every row; both keys are overwritten each pass, so nothing carries
                // over from the previous row.
                Map<String,Object> paramStr=new HashMap<>();
                for(WhGoodsnoConfReDomain whGoodsnoConfReDomain:whGoodsnoConfReDomainSupQueryResult.getList()){
                    paramStr.put("tenantCode",whGoodsnoConfReDomain.getTenantCode());
                    // The row's goodsnoConfOp value is used as the SKU goodsNo filter, scoped to
                    // the row's own tenant.
                    paramStr.put("goodsNo",whGoodsnoConfReDomain.getGoodsnoConfOp());
                    SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult=rsSkuService.querySkuPage(paramStr);
                    if(ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())){
                        // All matching SKUs are attached, while the display fields below come only
                        // from the first match; rows with no match keep their fields unchanged.
                        whGoodsnoConfReDomain.setRsSkuReDomainList(rsSkuReDomainSupQueryResult.getList());
                        RsSkuReDomain rsSkuReDomain=rsSkuReDomainSupQueryResult.getList().get(0);
                        whGoodsnoConfReDomain.setGoodsName(rsSkuReDomain.getGoodsName());
                        whGoodsnoConfReDomain.setSkuName(rsSkuReDomain.getSkuName());
                        whGoodsnoConfReDomain.setSkuBarcode(rsSkuReDomain.getSkuBarcode());
                        whGoodsnoConfReDomain.setGoodsShowno(rsSkuReDomain.getGoodsShowno());
                    }
                }
        }
        return whGoodsnoConfReDomainSupQueryResult;
    }
    @RequestMapping(value = "updateGoodsnoConfState.json", name = "更新商品喷码状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsnoConfState(String goodsnoConfId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsnoConfId)) {
            logger.error(CODE + ".updateGoodsnoConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return whGoodsnoService.updateGoodsnoConfState(Integer.valueOf(goodsnoConfId), dataState, oldDataState, null);
    }
    @RequestMapping(value = "deleteGoodsnoConfBatch.json", name = "批量删除商品喷码")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsnoConfBatch(String goodsnoConfIdStr) {
        if (StringUtils.isBlank(goodsnoConfIdStr)) {
            logger.error(CODE + ".deleteGoodsnoConfBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Comma-separated ids are deleted one call at a time. For "3,5" this calls
        // deleteGoodsnoConf(3) then deleteGoodsnoConf(5). Integer.parseInt does not trim, so "3,
        // 5" throws on " 5" after id 3 is already deleted.
        String[] idStr=goodsnoConfIdStr.split(",");
        for (String id:idStr) {
            whGoodsnoService.deleteGoodsnoConf(Integer.parseInt(id));
        }
        // Per-id delete results are discarded; the reply is always a default bean once the loop
        // finishes without throwing.
        return new HtmlJsonReBean();
    }

}
