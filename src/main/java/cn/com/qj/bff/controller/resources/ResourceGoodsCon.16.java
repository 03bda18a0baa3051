package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.ExcelExportTemplate;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {
    private static String CODE = "rs.resourceGoods.con";
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    private RsSkuService rsSkuService;

    @RequestMapping(value = "importResourceGoodsPass.json", name = "批量导入商品上下架(免审核)--平台")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsPass(HttpServletRequest request, String goodsStr) {
        if (StringUtils.isEmpty(goodsStr)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<RsResourceGoodsDomain> goodsList = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsStr, RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<Integer> onResourceGoodsList = new ArrayList<>();
        List<Integer> downResourceGoodsList  = new ArrayList<>();
        List<Map<String,Object>> errorInfoList  = new ArrayList<>();
        Map<String,Object> param= getPlatMemberCodeQueryMapParams(request);
        param.put("goodsOrigin","0");
        this.logger.error("importResourceGoodsPass.goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
        for(RsResourceGoodsDomain resourceGoods:goodsList){
            Map<String,Object> map =new HashMap<>();
            if(StringUtils.isBlank(resourceGoods.getDataOpbillstate())||StringUtils.isBlank(resourceGoods.getSkuBarcode())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","参数异常，不能为空");
                errorInfoList.add(map);
                continue;
            }
            param.put("skuBarcode",resourceGoods.getSkuBarcode());
            SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuOnePage(param);
            this.logger.error("importResourceGoodsPass.goodsPage", JsonUtil.buildNormalBinder().toJson(skuPage));
            // 判空
            if(skuPage == null || ListUtil.isEmpty(skuPage.getList())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","商品不存在");
                errorInfoList.add(map);
                continue;
            }
            RsSkuReDomain rsSkuReDomain =skuPage.getList().get(0);
            if(resourceGoods.getDataOpbillstate()==rsSkuReDomain.getDataOpbillstate()){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate());
                errorInfoList.add(map);
                continue;
            }
            if(1 == resourceGoods.getDataOpbillstate()){
                // 上架
                onResourceGoodsList.add(rsSkuReDomain.getSkuId());
            }else if(0==resourceGoods.getDataOpbillstate()){
                // 下架
                downResourceGoodsList.add(rsSkuReDomain.getSkuId());
            }
        }
        this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList)+"importResourceGoodsPass.downResourceGoodsList====" +JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
        try{
            if(ListUtil.isNotEmpty(onResourceGoodsList)){
                rsResourceGoodsService.sendUpdateShelveBatchSku( onResourceGoodsList);
            }
            if(ListUtil.isNotEmpty(downResourceGoodsList)){
                rsResourceGoodsService.sendUpdateSoldOutBatchSku( downResourceGoodsList);
            }
        }catch (Exception e){
            this.logger.error("importResourceGoodsPass.error", e);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean("success");
        if(ListUtil.isNotEmpty(errorInfoList)){
            makeErrorExcel(request,errorInfoList,"errorGoodsList", ExcelExportTemplate.importErrorSkuGoodsOutExcelParam());
            htmlJsonReBean = new HtmlJsonReBean("error", "导入商品异常,请下载异常文件");
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "importResourceGoodsAreaPass.json", name = "批量导入大区商品上下架(免审核)--平台")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsAreaPass(HttpServletRequest request, String goodsStr) {
        if (StringUtils.isEmpty(goodsStr)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<RsResourceGoodsDomain> goodsList = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(goodsStr, RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error(CODE + ".importResourceGoodsPass", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<Integer> onResourceGoodsList = new ArrayList<>();
        List<Integer> downResourceGoodsList  = new ArrayList<>();
        List<Map<String,Object>> errorInfoList  = new ArrayList<>();
        Map<String,Object> param= assemMapParam(request);
        param.put("goodsClass","B2B-AREA");
        this.logger.error("importResourceGoodsPass.goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
        for(RsResourceGoodsDomain resourceGoods:goodsList){
            Map<String,Object> map =new HashMap<>();
            if(StringUtils.isBlank(resourceGoods.getDataOpbillstate())||StringUtils.isBlank(resourceGoods.getSkuBarcode())|| StringUtils.isBlank(resourceGoods.getChannelName())){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("channelName",resourceGoods.getChannelName());
                map.put("memo","参数异常，不能为空");
                errorInfoList.add(map);
                continue;
            }
            if(resourceGoods.getChannelName().contains("，")){
                map.put("skuBarcode",resourceGoods.getSkuBarcode());
                map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                map.put("channelName",resourceGoods.getChannelName());
                map.put("memo","参数异常,必须为英文逗号分隔");
                errorInfoList.add(map);
                continue;
            }
            String [] channelNames = resourceGoods.getChannelName().split(",");
            this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNonDefaultBinder().toJson(channelNames));
            for (String channelName:channelNames
                 ) {
                String areaName = getAreaName(channelName);
                if(StringUtils.isBlank(areaName)){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",areaName);
                    map.put("memo","参数异常,大区数据为"+channelName);
                    errorInfoList.add(map);
                    continue;
                }
                //查询是否已存在该商品下该大区
                param.put("skuBarcode",resourceGoods.getSkuBarcode());
                param.put("channelName",areaName);
                SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuOnePage(param);
                this.logger.error("importResourceGoodsPass.goodsPage", JsonUtil.buildNormalBinder().toJson(skuPage));
                // 判空
                if(skuPage == null || ListUtil.isEmpty(skuPage.getList())){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",resourceGoods.getChannelName());
                    map.put("memo","商品不存在");
                    errorInfoList.add(map);
                    continue;
                }
                RsSkuReDomain rsSkuReDomain =skuPage.getList().get(0);
                if(resourceGoods.getDataOpbillstate()==rsSkuReDomain.getDataOpbillstate()){
                    map.put("skuBarcode",resourceGoods.getSkuBarcode());
                    map.put("dataOpbillstate",resourceGoods.getDataOpbillstate());
                    map.put("channelName",resourceGoods.getChannelName());
                    if(1 == rsSkuReDomain.getDataOpbillstate()){
                        map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate()+",不可重复上架");
                    }else if(0 == rsSkuReDomain.getDataOpbillstate()){
                        map.put("memo","状态异常，商品现状态为："+rsSkuReDomain.getDataOpbillstate()+",不可重复下架");
                    }
                    errorInfoList.add(map);
                }else{
                    if(1 == resourceGoods.getDataOpbillstate()){
                        // 上架
                        onResourceGoodsList.add(rsSkuReDomain.getSkuId());
                    }else if(0 == resourceGoods.getDataOpbillstate()){
                        // 下架
                        downResourceGoodsList.add(rsSkuReDomain.getSkuId());
                    }
                }
            }
        }
        this.logger.error("importResourceGoodsPass.onResourceGoodsList====", JsonUtil.buildNormalBinder().toJson(onResourceGoodsList)+"importResourceGoodsPass.downResourceGoodsList====" +JsonUtil.buildNormalBinder().toJson(downResourceGoodsList));
        try{
            if(ListUtil.isNotEmpty(onResourceGoodsList)){
                rsResourceGoodsService.sendUpdateShelveBatchSku( onResourceGoodsList);
            }
            if(ListUtil.isNotEmpty(downResourceGoodsList)){
                rsResourceGoodsService.sendUpdateSoldOutBatchSku( downResourceGoodsList);
            }
        }catch (Exception e){
            this.logger.error("importResourceGoodsPass.error", e);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean("success");
        if(ListUtil.isNotEmpty(errorInfoList)){
            makeErrorExcel(request,errorInfoList,"errorGoodsList", ExcelExportTemplate.importErrorSkuGoodsOutExcelParam());
            htmlJsonReBean = new HtmlJsonReBean("error", "导入商品异常,请下载异常文件");
        }
        return htmlJsonReBean;
    }


    private static String getAreaName(String areaCode) {
        switch (areaCode) {
            case "2":
                return "华东";
            case "3":
                return "华南";
            case "4":
                return "华中";
            default:
                return null;
        }
    }

    /**
     * 制作错误Excel
     * @param infoList
     * @param fileName：文件名
     * @return
     */
    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList, String fileName,List<Map<String,Object>> headMap) {
        UserSession userSession =  getUserSession(request);
        Map<String, Object> infoMap = new HashMap<>();
        Map<String, Object> param =new HashMap<>();
        String excelTemplate = "importGoods";
        infoMap.put("userCode",userSession.getUserCode());
        infoMap.put("fileName",fileName);
        infoMap.put("headMap",headMap);
        param.put("tenantCode",getTenantCode(request));
        param.put("infoList",infoList);
        this.logger.error("====makeErrorExcel.infoMap=====", infoMap.toString()+"====makeErrorExcel.param=====" +param.toString());
        FmFileReDomainBean fmFileReDomainBean = exportExcel(request, param, infoMap,infoList);
        return fmFileReDomainBean;
    }


    public FmFileReDomainBean exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String,Object>> fromDataList) {
        this.logger.error("paramMap-_=+is", paramMap);
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            this.logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            this.logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return null;
        }
        String userCode = (String)infoMap.get("userCode");


        //控制格式,生成excel
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long t2= System.currentTimeMillis();
        String sTime = sdf.format(t2);
        String fileName = null == infoMap.get("fileName") ? "" : (String)infoMap.get("fileName");
        fileName = sTime + "-" + fileName;

        ArrayList<String> excelHeader = new ArrayList();
        //表格头
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            this.logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return null;
        }
        for (Map<String, Object> map : headMapList){
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = (String[])excelHeader.toArray(new String[excelHeader.size()]);
        //行号
        int i1 = 0;
        //page
        int page =  null == paramMap.get("page") ? 1 :Integer.valueOf(paramMap.get("page").toString());
        // 声明一个工作薄
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 生成一个表格
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow(0);

        //表格头样式
        for (short i = 0; i < headers.length; i = (short) (i + 1)) {
            HSSFCell cell = row.createCell( i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);

            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            short fontSize = 10;
            font.setFontHeightInPoints(fontSize);
            font.setBold(true);
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }


        List<Object[]> dataList = new ArrayList<>();
        List<String> data = null;
        for (Map<String,Object> map : fromDataList){
            data = new ArrayList();
            for (Map<String, Object> map1 : headMapList
                 ) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if(StringUtils.isNotBlank(beanName)){
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if("null".equals(value)){
                        value = "";
                    }
                }
                data.add(value);
                }
            dataList.add(data.toArray(new String[data.size()]));
        }

        String fileType = "xls";
        String tempPath;

        try {
            String timeFormat = "yyyy-MM-dd HH:mm:ss";
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, timeFormat, i1);
        } catch (Exception e) {
            this.logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return null;
        }

        i1 += dataList.size();
        page ++;
        long t3 = System.currentTimeMillis();
        this.logger.error("====SpringmvnNewController。time=====.t2",t3);

        //写入临时文件
        tempPath = "/tmp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            this.logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return null;
        }
        this.logger.error(CODE + "..exportComExcel.tempPath", tempPath);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e1) {
            this.logger.error("SpringmvnNewController.exportComExcel.close", e1);
            return null;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        byte[] bytes = null;
        try {
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        }catch (Exception e){
            this.logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }

        //保存文件
        FmFileReDomainBean fmFileReDomainBean = saveExcel(bytes, fileName, userCode, fileType, tenantCode);
        return fmFileReDomainBean;
    }

    public FmFileReDomainBean saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode){
        if (bytes == null || bytes.length <= 0||StringUtils.isBlank(fileName)||StringUtils.isBlank(tenantCode)){
            this.logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length)+"-"+fileName+"-"+userCode+"--"+fileType+"-"+tenantCode);
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);

        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1L);
        FmFileReDomainBean savedFile = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
        return savedFile;

    }
}
