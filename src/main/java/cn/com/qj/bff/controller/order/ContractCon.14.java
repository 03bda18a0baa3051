package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private SgSendgoodsService sgSendgoodsService;


    @RequestMapping(value = "updateContractZy.json", name = "更新订单服务-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractZy(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        String contractRemark = ocContractDomain.getContractRemark();
        if (StringUtils.isNotBlank(contractRemark)) {
            if (contractRemark.length() > 250) {
                return new HtmlJsonReBean("error", "请输入不超过250字");
            }
        }
        //商品总金额
        BigDecimal dataBmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
                dataBmoney = dataBmoney.add(goods.getContractGoodsPrice().multiply(goods.getGoodsCamount()));
                OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(goods.getContractGoodsId());
                contractGoods.setGoodsCamount(goods.getGoodsCamount());
                HtmlJsonReBean htmlJsonReBean = updateContractGoodsCom(request, contractGoods);
                logger.error("oc.contract.con===htmlJsonReBean",JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean)+"===goods-===" + JsonUtil.buildNonDefaultBinder().toJson(contractGoods));
            }
        }
        ocContractDomain.setDataBmoney(dataBmoney);
        ocContractDomain.setContractInmoney(dataBmoney);
        return updateContractCom(request, ocContractDomain);
    }

    @RequestMapping(value = "updateContractGoodsZy.json", name = "更新订单商品数量-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractGoodsZy(HttpServletRequest request, Integer contractGoodsId, BigDecimal goodsNum) {
        getQueryMapParams(request);
        if (contractGoodsId == null && goodsNum == null) {
            logger.error("oc.contract.con.updateContractGoodsZy", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(contractGoodsId);
        contractGoods.setGoodsCamount(goodsNum);
        return updateContractGoodsCom(request, contractGoods);
    }


    @RequestMapping(value = "getContractByCodeForFreight.json", name = "获取运费订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForFreight(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null)
            return null;
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        logger.error("oc.contract.con======ocContractReDomain======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "FreightDetailsExport";
            // 先取页面传过来的excel模板名称
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "FreightDetailsPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.FreightDetailsPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
                return ocContractReDomain;
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
        } else {
            if (null == ocContractReDomain) {
                return null;
            }
            List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
            for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sendgoodsCode", goods.getGoodsCode());
                    map.put("tenantCode", getTenantCode(request));
                    SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain
                            = sgSendgoodsService.querySendgoodsReDomainPage(map);
                    if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                        sgSendgoodsReDomainList.addAll(sgSendgoodsReDomain.getList());
                    }
                }
            }
            ocContractReDomain.setSgSendgoodsReDomainList(sgSendgoodsReDomainList);
        }
        if (null == ocContractReDomain) {
            return null;
        }
        return ocContractReDomain;
    }

    @RequestMapping(value = "queryForFreightSum.json", name = "运费订单统计")
    @ResponseBody
    public HtmlJsonReBean queryForFreightSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //合同类型- 运费订单
        param.put("contractType", "50");
        UserSession userSession = getUserSession(request);
        if (userSession == null)
            return null;
        String mapStr = queryForFreightSum(request, param);
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
        return new HtmlJsonReBean(map);
    }

    @RequestMapping(value = "saveContractPreSale.json", name = "预售订单转正式订单")
    @ResponseBody
    public HtmlJsonReBean saveContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> mapList = new ArrayList<>();
        String tenantCode = getTenantCode(request);
        for (ContractGoodsBean contractGoodsBean : list) {
            contractGoodsBean.setTenantCode(tenantCode);
            getContractGoodsBean(contractGoodsBean, mapList);
        }
        if (ListUtil.isNotEmpty(mapList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNormalBinder().toJson(mapList));
        }
        return new HtmlJsonReBean();

    }

    @RequestMapping(value = "saveExcelContractPreSale.json", name = "预售订单转正式订单excel")
    @ResponseBody
    public HtmlJsonReBean saveExcelContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveExcelContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveExcelContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, List<ContractGoodsBean>> ddListMap = new ConcurrentHashMap<>();
        for (ContractGoodsBean contractGoodsBean : list) {
            List<ContractGoodsBean> dlist = ddListMap.get(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getType());
            if (null == dlist) {
                dlist = new ArrayList<>();
                ddListMap.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getType(), dlist);
            }
            dlist.add(contractGoodsBean);
        }
        Boolean exportFlag = false;
        List<Map<String, Object>> errorGoodsInfoList = new ArrayList<>();
        checkOpStoreDistributionList(ddListMap, request, exportFlag, errorGoodsInfoList);
        if (ListUtil.isNotEmpty(errorGoodsInfoList)) {
            FmFileReDomainBean fmFileReDomainBean = makeErrorExcel(request, errorGoodsInfoList);
            if (fmFileReDomainBean != null) {
                logger.error("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
                return new HtmlJsonReBean("error", "有异常文件需要下载", fmFileReDomainBean.getFileUrl());
            }
        }else {
            for (String key : ddListMap.keySet()) {
                List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
                if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                    Map<String, ContractGoodsBean> map = new HashMap<>();
                    for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                        map.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0), map, "0", tenantCode);
                } else if ("1".equals(contractGoodsBeanList.get(0).getType())) {
                    Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                    for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                        mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0), mapJson, "1", tenantCode);
                }
            }
        }
        return new HtmlJsonReBean();
    }


    private void checkOpStoreDistributionList(Map<String, List<ContractGoodsBean>> ddListMap, HttpServletRequest request, Boolean exportFlag, List<Map<String, Object>> errorGoodsInfoList) {
        List<ContractGoodsBean> list = new ArrayList<>();
        String tenantCode = getTenantCode(request);
        for (String key : ddListMap.keySet()) {
            List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
            if ("0".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String, ContractGoodsBean> map = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                    map.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                }
                checkContract(contractGoodsBeanList.get(0), map, "0", tenantCode, errorGoodsInfoList);
            } else if ("1".equals(contractGoodsBeanList.get(0).getType())) {
                Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                for (ContractGoodsBean contractGoodsBean : contractGoodsBeanList) {
                    mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                }
                checkContract(contractGoodsBeanList.get(0), mapJson, "1", tenantCode, errorGoodsInfoList);
            }
        }
    }


    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> infoMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        String fileName = "errorNewwarehouseList";

        infoMap.put("userCode", userSession.getUserCode());
        infoMap.put("fileName", fileName);
        infoMap.put("headMap", GoodsExcel.covertContractExcelParam());
        param.put("tenantCode", getTenantCode(request));
        param.put("infoList", infoList);
        logger.error("====makeErrorExcel.infoMap=====", infoMap.toString() + "====makeErrorExcel.param=====" + param.toString());
        FmFileReDomainBean fmFileReDomainBean = exportExcelPlag(request, param, infoMap, infoList);
        return fmFileReDomainBean;
    }

    public FmFileReDomainBean exportExcelPlag(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
        logger.error("paramMap-_=+is",paramMap);
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return null;
        }
        String userCode = (String) infoMap.get("userCode");
        // 文件名定义：%yyyyMMdd%
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(timeMillis);

        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;
        // 1、组装excel的头
        ArrayList<String> excelHeader = new ArrayList<String>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return null;
        }
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

        // 2、生成excel
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow(0); // 创建第一行;设置第一行表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i); // 创建单元格
            HSSFRichTextString text = new HSSFRichTextString(headers[i]); // 设置内容
            cell.setCellValue(text); // 单元格值
            // 设置单元格样式
            HSSFCellStyle setBorder = workbook.createCellStyle();
            // 设置单元格字体样式
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);// 设置字号
            font.setBold(true);// 设置加粗
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }
        //数据开始行号
        int index = 0;
        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
        List<Object[]> dataList = new ArrayList<Object[]>();
        ArrayList<String> data = null;
        for (Map<String, Object> map : fromDataList) {
            data = new ArrayList<String>();
            for (Map<String, Object> map1 : headMapList) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName)) {
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                data.add(value);
            }
            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
        }
        try {
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return null;
        }
        index = index + dataList.size();
        page++;
        logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        //存储下载temp路径
        String fileType = "xls";
        String tempPath = "/tmp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return null;
        }
        logger.error("oc.contract.con..exportComExcel.tempPath", tempPath);

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();

        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return null;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // excel转化为byte
        byte[] bytes = null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = saveExcelPlag(bytes, fileName, userCode, fileType, tenantCode);

        return fmFileReDomainBean;
    }

}
