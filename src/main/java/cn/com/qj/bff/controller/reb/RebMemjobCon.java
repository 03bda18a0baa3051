/*
 * Serves the task (memjob) JSON endpoints: paged lookups of task definitions, task list rows and
 * send-goods rows, a settlement calculation over task list rows, and a state change for one row.
 * Each query endpoint builds a parameter map from the request with assemMapParam, adds ordering
 * flags and sometimes fuzzy-match flags, and passes it to RebMemjobService or SgSendgoodsService.
 * The settlement endpoint walks each returned row and works out its completion ratio. It then
 * looks up the channel's points row through RebPointsService and picks a settlement amount by
 * period type. Quarterly rows that fall short can still qualify when summed with sibling quarters,
 * which it fetches again from the task service. The two private helpers only build those
 * sibling-quarter filters.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.service.reb.RebMemjobService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 任务定义
 */
@Controller
@RequestMapping(value = "/web/reb/memjob", name = "任务")
public class RebMemjobCon extends SpringmvcController {

    /**
     * Source of task definitions and task list rows; the settlement endpoint also calls it a
     * second time to fetch sibling quarters.
     */
    @Autowired
    private RebMemjobService rebMemjobService;

    /**
     * Supplies the channel points row whose text fields hold the settlement amounts.
     */
    @Autowired
    private RebPointsService rebPointsService;

    /**
     * Used only by the send-goods listing endpoint.
     */
    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    /**
     * Context key handed back to the SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "memjob";
    }

    @RequestMapping(value = "queryMemjobPage.json", name = "任务")
    @ResponseBody
    public SupQueryResult<RebMemjobReDomain> queryMemjobPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when assemMapParam returned a map; a null map
        // goes to the service as is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebMemjobService.queryMemjobPage(param);
    }

    @RequestMapping(value = "queryMemjobListPage.json", name = "任务流水")
    @ResponseBody
    public SupQueryResult<RebMemjobListReDomain> queryMemjobListPage(HttpServletRequest request) {
        // Same flow as queryMemjobPage, but it queries task list rows instead of definitions.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebMemjobService.queryMemjobListPage(param);
    }

    @RequestMapping(value = "queryMemjobListBySendGoodsPage.json", name = "任务发货流水")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> queryMemjobListBySendGoodsPage(HttpServletRequest request) {
        // Only ordering is requested here, not fuzzy matching.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        // All three of memberBcode, gmtYear and gmtMonth must be non-empty. Otherwise the map is
        // logged and an empty SupQueryResult is returned without a query.
        if (!EmptyUtil.isEmpty(param.get("memberBcode"))
                && !EmptyUtil.isEmpty(param.get("gmtYear"))
                && !EmptyUtil.isEmpty(param.get("gmtMonth"))) {
            // gmtMonth codes 13 to 16 are quarters and are rewritten into comma-separated month
            // lists, e.g. 14 becomes "4,5,6". Code 17 removes the month filter, leaving only the
            // year. Any other value, such as 5, passes through unchanged.
            if (param.get("gmtMonth").toString().equals("13")) {
                param.put("gmtMonth", "1,2,3");
            } else if (param.get("gmtMonth").toString().equals("14")) {
                param.put("gmtMonth", "4,5,6");
            } else if (param.get("gmtMonth").toString().equals("15")) {
                param.put("gmtMonth", "7,8,9");
            } else if (param.get("gmtMonth").toString().equals("16")) {
                param.put("gmtMonth", "10,11,12");
            }else if (param.get("gmtMonth").toString().equals("17")) {
                param.remove("gmtMonth");
            }
            // The filter is logged after the rewrite, so the log shows the month list actually
            // sent.
            logger.error(".queryMemjobListBySendGoodsPage.map=", JsonUtil.buildNormalBinder().toJson(param));
            return sgSendgoodsService.querySendgoodsByGoodsPage(param);
        }
        logger.error(".queryMemjobListBySendGoodsPage.map.error=", JsonUtil.buildNormalBinder().toJson(param));
        return new SupQueryResult<>();
    }
    /**
     * Fills in settlement fields on each task list row of the page and returns the same result
     * object, with its rows changed in place. Rows that fail a check stay in the list in their
     * original order; they just get no new settlement values.
     */
    @RequestMapping(value = "queryMemjobListAndPricePage.json", name = "待结算返利列表")
    @ResponseBody
    public SupQueryResult<RebMemjobListReDomain> queryMemjobListAndPricePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        
        SupQueryResult<RebMemjobListReDomain> queryResult = rebMemjobService.queryMemjobListAndPricePage(param);
        // A null or empty page is returned as received, so no points lookups run.
        if(EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList()) ){
            return queryResult;
        }
        // The current year and date are read once per request. The points filter map is shared by
        // all rows, and only its channelName entry changes per row.
        Calendar calendar = Calendar.getInstance();
        int cuurentYear = calendar.get(Calendar.YEAR);
        Map<String, Object> queryPointsMap = new HashMap<String, Object>();
        Date queyDate = new Date();
        // Both date bounds of the points filter are set to the same instant, the moment of the
        // request.
        queryPointsMap.put("pointsStartdateQend", queyDate);
        queryPointsMap.put("pointsEstartdateQstart", queyDate);
        queryPointsMap.put("tenantCode", getTenantCode(request));
        for(RebMemjobListReDomain rebMemjobListReDomain : queryResult.getList()){
            // Rows with no channel name, or with a target count that is null, zero or negative,
            // are skipped. Requiring a positive target also keeps the later ratio division from
            // dividing by zero.
            if(StringUtils.isBlank(rebMemjobListReDomain.getChannelName()) ||  null==rebMemjobListReDomain.getMemjobListNum() || BigDecimal.ZERO.compareTo(rebMemjobListReDomain.getMemjobListNum()) >=0){
                continue;
            }
            // The list period type must be a positive integer, and the task's datetype and
            // datatype must be numeric. Datatype is parsed next and compared with the calendar
            // year.
            if(StringUtils.isBlank(rebMemjobListReDomain.getMemjobListDatetype()) || !StringUtils.isNumeric(rebMemjobListReDomain.getMemjobDatetype()) || !StringUtils.isNumeric(rebMemjobListReDomain.getMemjobDatatype()) || !StringUtils.isNumeric(rebMemjobListReDomain.getMemjobListDatetype()) || Integer.parseInt(rebMemjobListReDomain.getMemjobListDatetype())<=0){
                continue;
            }
            // A null achieved amount or limit is defaulted to zero and written back onto the row.
            if( null== rebMemjobListReDomain.getMemjobListExnum() ){
                rebMemjobListReDomain.setMemjobListExnum(BigDecimal.ZERO);
            }
            if( null== rebMemjobListReDomain.getMemjobListLimit() ){
                rebMemjobListReDomain.setMemjobListLimit(BigDecimal.ZERO);
            }
            
            Integer memjobDatatype = Integer.parseInt(rebMemjobListReDomain.getMemjobDatatype());
            /**
             * 判断是否合格 ，工作月合格
             */
            BigDecimal assignmentPrice = rebMemjobListReDomain.getMemjobListNum().multiply(new BigDecimal(10000));
            // The target count is scaled by 10000, and the achieved amount is divided by it to
            // give the completion ratio, rounded half-up to 4 places. E.g. a target of 3 gives
            // 30000, and 24000 achieved gives 0.8000, which is under 1 and so not met.
            BigDecimal memjobListExnum = rebMemjobListReDomain.getMemjobListExnum();
            rebMemjobListReDomain.setMemjobListExavg(memjobListExnum.divide(assignmentPrice, 4, BigDecimal.ROUND_HALF_UP));
            queryPointsMap.put("channelName", rebMemjobListReDomain.getChannelName());
            // Only the first points row for the channel is used. If there is none, the row is
            // logged and skipped.
            SupQueryResult<RebPointsReDomain> rebPointsResult=rebPointsService.queryPointsPage(queryPointsMap);
            if(EmptyUtil.isEmpty(rebPointsResult) || ListUtil.isEmpty(rebPointsResult.getList()) ){
                logger.error(".queryMemjobListAndPricePage.queryPointsPage", queryPointsMap.toString());
                continue;
            }
            RebPointsReDomain rebPointsReDomain = rebPointsResult.getList().get(0);
            int memjobListDatetype = Integer.parseInt(rebMemjobListReDomain.getMemjobListDatetype());
            // Period types 1 to 12 and type 17 are judged on their own, and a ratio under 1 leaves
            // the row unsettled. Types 13 to 16 take the quarter branch. Types above 17 match
            // neither branch and get only the ratio.
            if(memjobListDatetype<13 || memjobListDatetype==17 ){
                /**
                  * 统计工作月是否合格
                  */
                if(rebMemjobListReDomain.getMemjobListExavg().compareTo(BigDecimal.ONE) < 0 ){
                    continue;
                }
                /**
                 * 获取左右该任务的结算金额
                 */
                BigDecimal mouthOrYearNum=BigDecimal.ZERO;
                // Types below 13 take the settlement amount from the points row's memberCode, and
                // type 17 takes it from pointsUserqua, each only when the text is numeric.
                // Otherwise the settlement stays zero.
                if( StringUtils.isNumeric(rebPointsReDomain.getMemberCode()) && memjobListDatetype<13 ){
                    mouthOrYearNum = new BigDecimal(rebPointsReDomain.getMemberCode());
                }else if( StringUtils.isNumeric(rebPointsReDomain.getPointsUserqua()) && memjobListDatetype==17 ){
                    mouthOrYearNum = new BigDecimal(rebPointsReDomain.getPointsUserqua());
                }
                rebMemjobListReDomain.setMemjobListSettlement(mouthOrYearNum);
                BigDecimal memjobListLimit =rebMemjobListReDomain.getMemjobListLimit();
                // The limit amount is the settlement times the row's limit read as a percentage,
                // at 4 places half-up. E.g. 800 with a limit of 15 gives 120.0000. When either
                // factor is zero or less, nothing is set and both values are logged.
                if(memjobListLimit.compareTo(BigDecimal.ZERO)>0 && mouthOrYearNum.compareTo(BigDecimal.ZERO)>0){
                    rebMemjobListReDomain.setMemjobListExlimit(mouthOrYearNum.multiply(memjobListLimit).divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP));
                }else{
                    logger.error(".queryMemjobListAndPricePage.memjobListLimit=", memjobListLimit+"-mouthOrYearNum="+mouthOrYearNum+"-code="+rebMemjobListReDomain.getMemjobListCode());
                }
            }else if(memjobListDatetype>12 && memjobListDatetype<17){
                // Quarter rows for a year later than the current one get no settlement.
                if(memjobDatatype<=cuurentYear){
                    /**
                     * 判断各季度是否合格
                     */
                    if(rebMemjobListReDomain.getMemjobListExavg().compareTo(BigDecimal.ONE) >= 0 ){ 
                        // A quarter that met its own target settles from the points row's
                        // memberName, when numeric, using the same percentage limit rule.
                        BigDecimal quarterNum= BigDecimal.ZERO;
                        if(StringUtils.isNumeric(rebPointsReDomain.getMemberName()))
                            quarterNum = new BigDecimal(rebPointsReDomain.getMemberName());
                        rebMemjobListReDomain.setMemjobListSettlement(quarterNum);
                        BigDecimal memjobListLimit =rebMemjobListReDomain.getMemjobListLimit();
                        if(memjobListLimit.compareTo(BigDecimal.ZERO) > 0 && quarterNum.compareTo(BigDecimal.ZERO)>0){
                            rebMemjobListReDomain.setMemjobListExlimit(quarterNum.multiply(memjobListLimit).divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP));
                        }else{
                            logger.error(".queryMemjobListAndPricePage.memjobListLimit=", memjobListLimit+"-quarterNum="+quarterNum+"-code="+rebMemjobListReDomain.getMemjobListCode());
                        }
                    /**
                     * 检测其它季度任务是否完成
                     */
                    }else if(rebMemjobListReDomain.getMemjobListExavg().compareTo(BigDecimal.ONE) < 0 && memjobDatatype<cuurentYear ) {
                        // For a past year, a missed quarter is checked again together with the
                        // other three quarters of the same task and year. These come from the
                        // service with a comma-separated period filter built by getNexDateType.
                        String queryNexDateType= getNexDateType(memjobListDatetype);
                        String memjobCode= rebMemjobListReDomain.getMemjobCode();
                        Map<String, Object> queryNext = new HashMap<String, Object>();
                        queryNext.put("tenantCode", getTenantCode(request));
                        queryNext.put("memjobCode", memjobCode);
                        queryNext.put("memjobDatatype", memjobDatatype+"");
                        queryNext.put("memjobListDatetype", queryNexDateType);
                        SupQueryResult<RebMemjobListReDomain> nextQueryResult = rebMemjobService.queryMemjobListAndPricePage(queryNext);
                        // If no sibling rows come back, the row is logged and skipped.
                        if(EmptyUtil.isEmpty(nextQueryResult) || ListUtil.isEmpty(nextQueryResult.getList()) ){
                            logger.error(".queryMemjobListAndPricePage.queryOutherQuarterList-null=", JsonUtil.buildNormalBinder().toJson(rebMemjobListReDomain));
                            logger.error(".queryMemjobListAndPricePage.queryOutherQuarterList-queryNext-null=" ,JsonUtil.buildNormalBinder().toJson(queryNext));
                            continue;
                        }
                        List<RebMemjobListReDomain> nextQueryResultList = nextQueryResult.getList();
                        // This quarter's target (scaled by 10000) and achieved amount are summed
                        // with those of its siblings; null sibling fields are first set to zero on
                        // those rows. E.g. 20000 target with 15000 done, plus siblings of 30000
                        // and 36000, gives 51000 against 50000, so it passes.
                        BigDecimal countAssignmentPrice = assignmentPrice;
                        BigDecimal countMemjobListExnum = memjobListExnum;
                        for(RebMemjobListReDomain memjobListReDomain:nextQueryResultList){
                            if( null== memjobListReDomain.getMemjobListNum() ){
                                memjobListReDomain.setMemjobListNum(BigDecimal.ZERO);
                            }
                            if( null== memjobListReDomain.getMemjobListExnum() ){
                                memjobListReDomain.setMemjobListExnum(BigDecimal.ZERO);
                            }
                            //analy: 比较总用户 是否计算安期完成
                            countAssignmentPrice = countAssignmentPrice.add(memjobListReDomain.getMemjobListNum().multiply(new BigDecimal(10000)));
                            countMemjobListExnum = countMemjobListExnum.add(memjobListReDomain.getMemjobListExnum());
                        }
                        //analy: 不合格 继续计算
                        if(countMemjobListExnum.compareTo(countAssignmentPrice)<0){
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter=", JsonUtil.buildNormalBinder().toJson(rebMemjobListReDomain));
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter.countAssignmentPrice=", countAssignmentPrice);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter.countMemjobListExnum=", countMemjobListExnum);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter.assignmentPrice=", assignmentPrice);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter.memjobListExnum=", memjobListExnum);
                            continue;
                        }
                      //analy: 其它季度合格： 当前量
                      BigDecimal augmentNum=BigDecimal.ZERO;
                      // A combined pass settles from the points row's pointsPvalue instead of the
                      // single-quarter amount, with the same percentage limit rule.
                      if(StringUtils.isNumeric(rebPointsReDomain.getPointsPvalue())){
                          augmentNum=new BigDecimal(rebPointsReDomain.getPointsPvalue());
                      }
                      rebMemjobListReDomain.setMemjobListSettlement(augmentNum);
                      //analy: 继续计算比率
                      BigDecimal memjobListLimit =rebMemjobListReDomain.getMemjobListLimit();
                      if(memjobListLimit.compareTo(BigDecimal.ZERO)>0 && augmentNum.compareTo(BigDecimal.ZERO)>0){
                          rebMemjobListReDomain.setMemjobListExlimit(augmentNum.multiply(memjobListLimit).divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP));  
                      }else{
                          logger.error(".queryMemjobListAndPricePage.memjobListLimit=", memjobListLimit+"-augmentNum="+augmentNum+"-code="+rebMemjobListReDomain.getMemjobListCode());
                      }
                    }else if(rebMemjobListReDomain.getMemjobListExavg().compareTo(BigDecimal.ONE) < 0 && memjobDatatype==cuurentYear  && memjobListDatetype<16 ){
                        /**
                         * 当年过期 ，检测当年其它季度是否完成，
                         */
                        int cuurenQuarter=(calendar.get(Calendar.MONTH) + 3) / 3;
                        // Calendar months count from 0, so (month+3)/3 gives quarter 1 for January
                        // to March and 4 for October to December; e.g. August is month 7, giving
                        // 10/3 = 3. Before quarter 3 nothing is checked again, and in quarter 3 a
                        // type-15 row is skipped as well.
                        if(cuurenQuarter<3 || (cuurenQuarter==3 && memjobListDatetype==15)){
                            logger.error(".queryMemjobListAndPricePage.checkCurrentAugmentNum=", "cuurenQuarter="+cuurenQuarter+"-code="+rebMemjobListReDomain.getMemjobListCode());
                            continue;
                        }
                        // The sibling filter covers only the first three quarters: in quarter 3,
                        // types 13 and 14 check each other; in quarter 4, each of 13 to 15 checks
                        // the other two.
                        String queryNexDateType= getNexDateTypeByQuarter(cuurenQuarter,memjobListDatetype);
                        String memjobCode= rebMemjobListReDomain.getMemjobCode();
                        Map<String, Object> queryNext = new HashMap<String, Object>();
                        queryNext.put("tenantCode", getTenantCode(request));
                        queryNext.put("memjobCode", memjobCode);
                        queryNext.put("memjobDatatype", memjobDatatype+"");
                        queryNext.put("memjobListDatetype", queryNexDateType);
                        SupQueryResult<RebMemjobListReDomain> nextQueryResult = rebMemjobService.queryMemjobListAndPricePage(queryNext);
                        if(EmptyUtil.isEmpty(nextQueryResult) || ListUtil.isEmpty(nextQueryResult.getList()) ){
                            logger.error(".queryMemjobListAndPricePage.queryOutherQuarterList-2-null=", JsonUtil.buildNormalBinder().toJson(rebMemjobListReDomain));
                            logger.error(".queryMemjobListAndPricePage.queryOutherQuarterList-2-queryNext=" , JsonUtil.buildNormalBinder().toJson(queryNext));
                            continue;
                        }
                        List<RebMemjobListReDomain> nextQueryResultList = nextQueryResult.getList();
                        // Same summing of scaled targets and achieved amounts as in the past-year
                        // branch.
                        BigDecimal countAssignmentPrice = assignmentPrice;
                        BigDecimal countMemjobListExnum = memjobListExnum;
                        for(RebMemjobListReDomain memjobListReDomain:nextQueryResultList){
                            if( null== memjobListReDomain.getMemjobListNum() ){
                                memjobListReDomain.setMemjobListNum(BigDecimal.ZERO);
                            }
                            if( null== memjobListReDomain.getMemjobListExnum() ){
                                memjobListReDomain.setMemjobListExnum(BigDecimal.ZERO);
                            }
                            //analy: 比较总用户 是否计算安期完成
                            countAssignmentPrice = countAssignmentPrice.add(memjobListReDomain.getMemjobListNum().multiply(new BigDecimal(10000)));
                            countMemjobListExnum = countMemjobListExnum.add(memjobListReDomain.getMemjobListExnum());
                        }
                        //analy: 不合格 继续计算
                        if(countMemjobListExnum.compareTo(countAssignmentPrice)<0){
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter-2=", JsonUtil.buildNormalBinder().toJson(rebMemjobListReDomain));
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter-2.countAssignmentPrice=", countAssignmentPrice);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter-2.countMemjobListExnum=", countMemjobListExnum);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter-2.assignmentPrice=", assignmentPrice);
                            logger.error(".queryMemjobListAndPricePage.checkOutherQuarter-2.memjobListExnum=", memjobListExnum);
                            continue;
                        }
                      //analy: 其它季度合格： 当前量
                      BigDecimal augmentNum = BigDecimal.ZERO;
                      // A combined pass again settles from pointsPvalue, when numeric.
                      if(StringUtils.isNumeric(rebPointsReDomain.getPointsPvalue())){
                          augmentNum = new BigDecimal(rebPointsReDomain.getPointsPvalue());
                      }
                      rebMemjobListReDomain.setMemjobListSettlement(augmentNum);
                      //analy: 继续计算比率
                      BigDecimal memjobListLimit =rebMemjobListReDomain.getMemjobListLimit();
                      if(memjobListLimit.compareTo(BigDecimal.ZERO) > 0 && augmentNum.compareTo(BigDecimal.ZERO) > 0){
                          rebMemjobListReDomain.setMemjobListExlimit(augmentNum.multiply(memjobListLimit).divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP));
                      }else{
                          logger.error(".queryMemjobListAndPricePage.memjobListLimit-2=", memjobListLimit+"-augmentNum="+augmentNum+"-code="+rebMemjobListReDomain.getMemjobListCode());
                      }
                    }
                }
                
            }
        }
        // Every row of the original page is returned, including those that were skipped.
        return queryResult;
    }

    /**
     * Maps a quarter type from 13 to 16 to a filter naming the other three quarters, in rotating
     * order. Any other value gives null.
     */
    private String getNexDateType(int memjobListDatetype) {
     
        switch (memjobListDatetype) {
        case 13:
            return "14,15,16";
        case 14:
            return "15,16,13";
        case 15:
            return "16,13,14";
        case 16:
            return "13,14,15";
        default:
            break;
        }
        return null;
    }

    /**
     * Builds the current-year sibling filter. In quarter 3, type 13 pairs with 14 and 14 with 13.
     * In any other quarter, each of 13 to 15 pairs with the other two. All other combinations,
     * including quarter 3 with type 15, give null.
     */
    private String getNexDateTypeByQuarter( int cuurenQuarter,int memjobListDatetype) {
        if(cuurenQuarter==3){
            if(memjobListDatetype==13){
                return "14";
            }else if(memjobListDatetype==14){
                return "13";
            }
        }else{
            if(memjobListDatetype==13){
                return "14,15";
            }else if(memjobListDatetype==14){
                return "13,15";
            }else if(memjobListDatetype==15){
                return "13,14";
            }
        }
        return null;
    }

    /**
     * Moves one task list row from oldDataState to dataState through the service. A blank id
     * returns an ERRORCODE bean without calling the service. A non-numeric id makes
     * Integer.valueOf throw NumberFormatException.
     */
    @RequestMapping(value = "updateMemjobListState.json", name = "提审")
    @ResponseBody
    public HtmlJsonReBean updateMemjobListState( String memjobListId,Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(memjobListId)) {
            logger.error(".updateMemjobListState", "param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebMemjobService.updateMemjobListState(Integer.valueOf(memjobListId),dataState,oldDataState,null);
    }
}
