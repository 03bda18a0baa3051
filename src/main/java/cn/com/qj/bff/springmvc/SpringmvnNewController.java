/*
 * Builds spreadsheet or zip exports and uploads them through the "fm.file.saveFile" API.
 * exportComExcel and exportComExcelByFileName work in a loop. Each pass sets paging fields with
 * makePage, calls an API route, and turns the JSON into row maps through the subclass's
 * makeExcelData. It then maps each row onto columns using the headMap entries' "showName" and
 * "dataName" keys. When a page comes back empty, the HSSF workbook is written under /tmp, read
 * back, and passed to saveExcel and then saveFile. exportExcelAsy and exportExcelByData run on a
 * thread pool: they save a placeholder channel record first, then after exporting delete the first
 * record matching its keys. isInsideDir checks each temp path before it is written.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.springmvc.excelTemplate.DataExcel;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import cn.com.qj.bff.springmvc.excelTemplate.RefundExcel;
import cn.com.qj.bff.springmvc.excelTemplate.StoreExcel;
import cn.com.qj.bff.thread.ThreadPoolFactory;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.ImageUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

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

public abstract class SpringmvnNewController extends SpringmvcController {
	
	/**
	 * Prefix for the log keys in saveFile and exportComExcel.
	 */
	private static String CODE = "SpringmvnNewController";
	
	/**
	 * Used by exportExcelAsy and exportExcelByData to create the placeholder record before an
	 * export and to look it up and delete it afterwards.
	 */
	@Autowired
	private FchannelService fchannelService;
	
	/**
	 * 当前页
	 */
	private static final String ui_page = "page";
	/**
	 * 页大小
	 */
	private static final String ui_rows = "rows";
	
	/**
	 * 开始
	 */
	private static final String dao_startRow = "startRow";
	/**
	 * 结束
	 */
	private static final String dao_endRow = "endRow";
	
	/********************************************** Excel导出-开始 ***************************************************/
	/**
	 * 图片和文件打压缩包
	 * 
	 * @param request
	 * @param listMap
	 * @param paramMap
	 * @param fileMap
	 */
	public void exportFileZip(HttpServletRequest request, Map<Object, List<String>> listMap, Map<String, Object> paramMap, Map<String, Object> fileMap) {
		// Any empty map ends the call with only a log line, so the caller gets no result or error.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(fileMap) || MapUtil.isEmpty(listMap)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// A missing entry becomes "", which the blank check on the next line rejects.
		String fileType = null == fileMap.get("fileType") ? "" : fileMap.get("fileType").toString();
		String fileName = null == fileMap.get("fileName") ? "" : fileMap.get("fileName").toString();
		if (StringUtils.isBlank(fileType) || StringUtils.isBlank(fileName)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// 从paramMap中获取参数
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		// This is a cast, so a non-String "userCode" value throws ClassCastException; a missing
		// key gives null, which saveExcel still accepts.
		String userCode = (String) paramMap.get("userCode");
		// 获取服务器的临时目录
		String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/";
		String tempFlag = "";

		// Each string in each list is written as its own file named key-index.fileType. For
		// example, key "A" with two entries and type "jpg" gives A-0.jpg and A-1.jpg in tempPath.
		Set<Object> keySet = listMap.keySet();
		List<String> imageList = new ArrayList<String>();
		for (Object key : keySet) {
			List<String> fileList = listMap.get(key);
			for (int i = 0; i < fileList.size(); i++) {
				tempFlag = tempPath + key + "-" + i + "." + fileType;
				// A name that normalizes outside tempPath, such as a key containing "../", ends
				// the whole export; files already written for earlier entries stay on disk.
				if (!isInsideDir(tempPath, tempFlag)) {
					logger.error("SpringmvnNewController.exportFileZip.tempFlag", tempFlag);
					return;
				}
				String file = fileList.get(i);
				// The bytes are the string itself encoded with the platform default charset and
				// handed to writeImageToDisk unchanged.
				byte[] bytes = file.getBytes();
				ImageUtils.writeImageToDisk(bytes, tempFlag);
				imageList.add(tempFlag);
			}
		}
		logger.info("SpringmvnNewController.exportComExcel.imageList", JsonUtil.buildNormalBinder().toJson(imageList));
		// The zip name comes from the caller too, so it is checked the same way as each entry
		// file.
		if (!isInsideDir(tempPath, tempPath + fileName + ".zip")) {
			logger.error("SpringmvnNewController.exportFileZip.fileName", fileName);
			return;
		}
		byte[] bytes = null;
		// A failure while zipping or reading is only printed; bytes stays null, and saveExcel then
		// logs and returns without uploading.
		try {
			// 打压缩包
			ImageUtils.toZip(imageList, tempPath + fileName + ".zip", true);
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath + fileName + ".zip");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 压缩包数据在oss保存
		saveExcel(bytes, fileName, userCode, "zip", tenantCode);
	}
	
	/**
	 * 通用导出
	 * 
	 * @param request
	 * @param paramMap
	 * @param infoMap
	 * @param apiRouter
	 * @param excelTemplate
	 */
	public void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate) {
		// Without paramMap, infoMap and a route there is nothing to query, so the call returns
		// after logging.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// 从paramMap中获取参数
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		// Required up front because the finished file is stored with this user as its owner.
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");
		// 创建对应格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		String formatData = sdf.format(timeMillis);
		// 文件名
		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
		fileName = formatData + "-" + fileName;
		logger.error("=====SpringMvxNewController.fileName=====", fileName);
		// 封装excel头部数据:(中文)
		ArrayList<String> excelHeader = new ArrayList<String>();
		// 后端处理：根据模块把头部存起来，在构造参数时，根据attr把头部取出来
		Object headMap = infoMap.get("headMap");// 也就是模板表头的list
		// headMap is serialized to JSON and parsed back, so any list shape becomes a list of maps.
		// Every entry must carry "showName" and "dataName", or toString throws
		// NullPointerException.
		List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		// The column order is the headMap order; the row conversion below walks headMapList in the
		// same order, so values line up with headers.
		String[] headers = (String[]) excelHeader.toArray(new String[excelHeader.size()]);
		HSSFWorkbook workbook = new HSSFWorkbook();
		// The sheet takes the date-prefixed file name, and row 0 is reserved for headers.
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		// 遍历添加表头(根据传入参数确定)
		for (short i = 0; i < headers.length; i++) {
			// Each header cell gets its own style and font: bold, 10 point.
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			// 表头文字样式设置
			font.setFontName("仿宋_GB2312"); // 字体
			font.setFontHeightInPoints((short) 10); // 字号
			font.setBoldweight((short) 700); // 加粗
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);
		}
		// 循环查询每页数据,已经把每页数据解析为对象list
		int index = 0;
		// 同步导出,page从1开始
		int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
		logger.error("====SpringmvnNewController.paramMap=======", paramMap);
		// Runs until makeExcelData returns an empty list, so the export ends only when the API
		// returns a page with no rows.
		while (true) {
			logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
			// Written back on every pass so makePage recomputes startRow and endRow for this page.
			// Because paramMap is the caller's own map, those keys stay in it after the call.
			paramMap.put("page", page);
			makePage(paramMap);// 如果有page字段时，需要处理startRow，endRow字段。不需要则可以去掉
			PostParamMap<String, Object> pmap = new PostParamMap<>(apiRouter);
			pmap.putParamToJson("map", paramMap);// 传前端的参数到API
			// Sends paramMap as the "map" parameter to apiRouter and takes the raw JSON reply for
			// this page.
			String json = htmlIBaseService.sendMesReJson(pmap);// 调用API接口服务并获取json字符串
			List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);// 构造list数据
			// An empty page ends the export: the workbook is written to disk, uploaded, and the
			// loop breaks. If the first page is empty, the file holds only the header row.
			if (ListUtil.isEmpty(fromDataList)) {
				logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
				String fileType = "xls";
				// The file lives at /tmp/<fileName>.xls, where fileName already carries the date
				// prefix.
				String tempPath = "/tmp/" + fileName + "." + fileType;
				if (StringUtils.isBlank(tempPath)) {
					logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
					return;
				}
				logger.error(CODE + "..exportComExcel.tempPath", tempPath);
				// Rejects names that normalize outside /tmp, for example ones containing "../".
				if (!isInsideDir("/tmp/", tempPath)) {
					logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
					return;
				}
				// The stream is closed in finally on both paths; an exception from close is
				// ignored.
				OutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(tempPath);
					workbook.write(outputStream);
					outputStream.flush();
				} catch (IOException e) {
					logger.error("SpringmvnNewController.exportComExcel.close", e);
					return;
				} finally {
					if (null != outputStream) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
				}
				// 将excel添加到附件oss
				byte[] bytes = null;
				try {
					// The finished file is read back as bytes, because saveExcel uploads bytes
					// rather than a path.
					bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
				} catch (Exception e) {
					logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
					return;
				}
				saveExcel(bytes, fileName, userCode, fileType, tenantCode);

				break;
			} else {
				List<Object[]> dataList = new ArrayList<Object[]>();// 一行
				ArrayList<String> data = null;
				// Each row map becomes a String array in header order. Missing or null values and
				// the text "null" all become "", and an entry with a blank dataName always gives
				// an empty cell.
				for (Map<String, Object> map2 : fromDataList) {
					data = new ArrayList<String>();
					for (Map<String, Object> map3 : headMapList) {
						// 取出数据对应字段名
						String beanName = map3.get("dataName").toString();
						String value = "";
						if (StringUtils.isNotBlank(beanName)) {
							value = null == map2.get(beanName) ? "" : String.valueOf(map2.get(beanName));
							if ("null".equals(value)) {
								value = "";
							}
						}
						data.add(value);// 一列
					}
					Object[] array = data.toArray(new String[data.size()]);
					dataList.add(array);
				}
				// 解析数据,生成excel
				try {
					// index is the number of data rows written by earlier pages. For example,
					// after two pages of 10 rows it is 20 when the third page is passed in.
					ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
				} catch (Exception e) {
					logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
					return;
				}
				// Advances the row count and page only after a successful write; a write failure
				// ends the export without uploading anything.
				index += dataList.size();
				page++;
			}
			logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
		}
	}
	
	/**
	 * 保存导出文件到OSS
	 * 
	 * @param bytes
	 * @param fileName
	 * @param userCode
	 * @param fileType
	 * @param tenantCode
	 */
	private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
		// 保存图片设置
		if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			// Empty content, a blank name or a blank tenant only logs the sizes and names; nothing
			// is uploaded.
			logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
			return;
		}
		// File metadata: userCode is the owner, fileType "0", and fileCtype holds the extension
		// such as "xls" or "zip".
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileCtype(fileType);
		FileBean fileBean = new FileBean();
		// The content is Base64-encoded before it is put into the request JSON.
		fileBean.setBytes(Base64.encodeBase64(bytes));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		// Every export saved here goes under the category "FILE_11"; the returned bean is
		// discarded.
		saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
		
	}
	
	/**
	 * 保存文件,类型可控
	 * 
	 * @param fileBean 文件
	 * @param tenantCode 租户
	 * @param fileSort 文件分类,空则取默认"FILE_02"
	 * @param fmFileDomainBeanBean 文件信息
	 * @return FmFileReDomainBean
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBeanBean) {
		// Without a file or metadata there is nothing to send, so the result is null.
		if (null == fmFileDomainBeanBean || null == fileBean) {
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmapReq = new PostParamMap<String, Object>("fm.file.saveFile");
			// Overrides the caller's fileType with "0", uses "FILE_02" when fileSort is blank, and
			// sets rootPath to the tenant code plus "/".
			fmFileDomainBeanBean.setFileType("0");
			fmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
			fmFileDomainBeanBean.setTenantCode(tenantCode);
			fmFileDomainBeanBean.setRootPath(tenantCode + "/");
			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);
			pmapReq.putParamToJson("fmFileDomainBean", fmFileDomainBeanBean);
			pmapReq.putParamToJson("fileBeanList", fileBeanList);
			// http路径
			final String key = "filePath";
			final String settingType = "0";
			logger.info(CODE + ".saveFileSaveExcel", "====================pmap" + JsonUtil.buildNormalBinder().toJson(pmapReq));
			// The API reply is mapped to FmFileReDomainBean and may be null.
			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmapReq, FmFileReDomainBean.class);
			// The HTTP prefix is looked up under the key "<tenantCode>-0-filePath", then
			// "00000000-0-filePath", then falls back to "/paas/shop". This lookup happens before
			// the null check on the reply.
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				// 找不到租户的取默认
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
			}
			if (StringUtils.isBlank(httpPath)) {
				httpPath = "/paas/shop";
			}
			// A null reply is logged with the full request and returned as null.
			if (null == fmFileReDomainBean) {
				logger.error(CODE + ".saveFileSaveExcelStr", "pmap" + JsonUtil.buildNonDefaultBinder().toJson(pmapReq));
				return fmFileReDomainBean;
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			// A URL not starting with "http" gets the prefix. The separator comes from the JVM's
			// file.separator unless the URL already starts with a slash or backslash. With
			// "/paas/shop" on Linux, "a/b.xls" becomes "/paas/shop/a/b.xls", and "/a/b.xls" gives
			// the same result.
			if (StringUtils.isNotBlank(fileUrl) && !fileUrl.trim().substring(0, 4).equals("http")) {
				String separator = System.getProperties().getProperty("file.separator");
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// rootPath gets the URL as the API returned it, before any prefix was added.
			fmFileReDomainBean.setRootPath(fileUrl);
		} catch (Exception e) {
			// Any exception is only logged; the method then returns whatever bean was assigned,
			// possibly null.
			logger.error(CODE + ".saveFile", e);
		}
		return fmFileReDomainBean;
	}
	
	/**
	 * 判断文件路径是否位于目录之下
	 * 
	 * @param dir
	 * @param filePath
	 * @return boolean
	 */
	private static boolean isInsideDir(String dir, String filePath) {
		try {
			// Both paths are made absolute and normalized, so "." and ".." collapse. For example,
			// with dir "/tmp/", the file "/tmp/../etc/x" becomes "/etc/x" and is not inside.
			// startsWith compares whole path elements, so "/tmpx/a" is not under "/tmp".
			Path base = Paths.get(dir).toAbsolutePath().normalize();
			Path target = Paths.get(filePath).toAbsolutePath().normalize();
			// A path equal to the directory itself counts as outside, as does a string that
			// Paths.get cannot parse.
			return target.startsWith(base) && !target.equals(base);
		} catch (InvalidPathException e) {
			return false;
		}
	}
	
	/** 构造excel数据(List) **/
	// 由子类根据对应模板实现
	protected abstract List<Map<String, Object>> makeExcelData(String json, String appInfo, String excelTemplate);
	
	/**
	 * 设置分页
	 * 
	 * @param map
	 */
	public static void makePage(Map<String, Object> map) {
		// A null or empty map is left untouched, so no startRow or endRow is added.
		if (null == map || map.isEmpty()) {
			return;
		}
		// A missing "page" defaults to 1, and a blank one is reset to 1 just below.
		String page = null == map.get(ui_page) ? "1" : map.get(ui_page).toString();
		if (null == page) {
			return;
		}
		if (StringUtils.isBlank(page)) {
			page = "1";
		}
		// Rows default to 10 when missing, blank or "0".
		String rows = null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString();
		if (StringUtils.isBlank(rows) || "0".equals(rows)) {
			rows = "10";
		}
		// startRow = rows × (page − 1) and endRow = rows × page; page 3 with rows 10 gives 20 and
		// 30. Non-numeric text throws NumberFormatException.
		map.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue());
		map.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
		// rows and page are written back as Integer, replacing any string values the caller
		// passed.
		map.put(ui_rows, Long.valueOf(rows).intValue());
		map.put(ui_page, Long.valueOf(page).intValue());
	}
	
	/********************************************* Excel导出-结束 ***********************************************/
	
	/**
	 * @param request
	 * @param paramMap
	 * @param infoMap
	 * @param apiRouter
	 * @param excelTemplate
	 * @param fileName
	 */
	public void exportComExcelByFileName(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate, String fileName) {
		// Same flow as exportComExcel, except fileName is required and used as given without a
		// date prefix, and each page's raw JSON is logged.
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter) || StringUtils.isBlank(fileName)) {
			logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return;
		}
		// 从paramMap中获取参数
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		if (null == infoMap.get("userCode")) {
			logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return;
		}
		String userCode = (String) infoMap.get("userCode");
		
		logger.error("=====SpringMvxNewController.fileName=====", fileName);
		// 封装excel头部数据:(中文)
		ArrayList<String> excelHeader = new ArrayList<String>();
		// 后端处理：根据模块把头部存起来，在构造参数时，根据attr把头部取出来
		Object headMap = infoMap.get("headMap");// 也就是模板表头的list
		// As in exportComExcel, each headMap entry needs "showName" and "dataName", or toString
		// throws.
		List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
		for (Map<String, Object> map : headMapList) {
			String showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
		HSSFWorkbook workbook = new HSSFWorkbook();
		// The sheet and the /tmp file both take the caller's fileName unchanged.
		HSSFSheet sheet = workbook.createSheet(fileName);
		HSSFRow row = sheet.createRow(0);
		// 遍历添加表头(根据传入参数确定)
		for (short i = 0; i < headers.length; i++) {
			HSSFCell cell = row.createCell((short) i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			// 表头文字样式设置
			font.setFontName("仿宋_GB2312"); // 字体
			font.setFontHeightInPoints((short) 10); // 字号
			font.setBoldweight((short) 700); // 加粗
			setBorder.setFont(font);
			cell.setCellStyle(setBorder);
		}
		// 循环查询每页数据,已经把每页数据解析为对象list
		int index = 0;
		// 同步导出,page从1开始
		int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
		logger.error("====SpringmvnNewController.paramMap=======", paramMap);
		while (true) {
			logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
			paramMap.put("page", page);
			makePage(paramMap);// 如果有page字段时，需要处理startRow，endRow字段。不需要则可以去掉
			PostParamMap<String, Object> pmap = new PostParamMap<>(apiRouter);
			pmap.putParamToJson("map", paramMap);// 传前端的参数到API
			String json = htmlIBaseService.sendMesReJson(pmap);// 调用API接口服务并获取json字符串
			logger.error("SpringmvnNewController.exportComExcel.json", json);
			List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);// 构造list数据
			// The first empty page ends the loop; the workbook built so far is written, uploaded
			// and the loop exits.
			if (ListUtil.isEmpty(fromDataList)) {
				logger.error("SpringmvnNewController.exportComExcel.fromDataList", json);
				String fileType = "xls";
				String tempPath = "/tmp/" + fileName + "." + fileType;
				if (StringUtils.isBlank(tempPath)) {
					logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
					return;
				}
				// Keeps the written file inside /tmp even though fileName comes straight from the
				// caller.
				if (!isInsideDir("/tmp/", tempPath)) {
					logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
					return;
				}
				OutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(tempPath);
					workbook.write(outputStream);
					outputStream.flush();
				} catch (IOException e) {
					logger.error("SpringmvnNewController.exportComExcel.close", e);
					return;
				} finally {
					if (null != outputStream) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
				}
				// 将excel添加到附件oss
				byte[] bytes = null;
				try {
					// Reads the written file back so saveExcel can encode and upload its bytes.
					bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
				} catch (Exception e) {
					logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
					return;
				}
				saveExcel(bytes, fileName, userCode, fileType, tenantCode);
				
				break;
			} else {
				List<Object[]> dataList = new ArrayList<Object[]>();// 一行
				ArrayList<String> data = null;
				for (Map<String, Object> map2 : fromDataList) {
					data = new ArrayList<String>();
					for (Map<String, Object> map3 : headMapList) {
						// 取出数据对应字段名
						String beanName = map3.get("dataName").toString();
						String value = "";
						if (StringUtils.isNotBlank(beanName)) {
							value = null == map2.get(beanName) ? "" : String.valueOf(map2.get(beanName));
							// String.valueOf can yield the text "null", which is blanked like a
							// missing value.
							if ("null".equals(value)) {
								value = "";
							}
						}
						data.add(value);// 一列
					}
					Object[] array = data.toArray(new String[data.size()]);
					dataList.add(array);
				}
				// 解析数据,生成excel
				try {
					// index holds the count of rows from earlier pages, so this page's rows follow
					// on from them.
					ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
				} catch (Exception e) {
					logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
					return;
				}
				index += dataList.size();
				page++;
			}
			logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
		}
		
	}
	
	/** 线程池异步导出excel **/
	
	public void exportExcelAsy(Map<String, Object> paramMap, HttpServletRequest request, String fileName, String apiCode) {
		
		// The method itself only reads the session and submits a task; it returns before any
		// export work runs.
		logger.info("=====debug===exportExcelAsy", "0000");
		
		// 获取userCode
		UserSession userSession = getUserSession(request);
		// The export runs on a pool thread, so its errors are only logged and never reach the
		// caller.
		ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
		exService.execute(() -> {
			logger.info("=====debug===exportExcelAsy", "1111");
			this.makeDefPage(paramMap);
			
			// 从paramMap中excelTemplate对应模板
			String excelTemplate = ((null != paramMap && null != paramMap.get("excelTemplate")) ? (String) paramMap.get("excelTemplate") : "");
			// Without a session the task ends before any record is created.
			if (null == userSession) {
				logger.error("pringNewMvc.querySkuOneExcel.userSession.null");
				return;// 这里直接返回
			}
			String userCode = null == userSession ? "" : userSession.getUserCode();
			// 获取headMap
			Map<String, Object> infoMap = new HashMap<>();
			// An unknown or empty template name gives null here and ends the task before any
			// record is saved.
			List<Map<String, Object>> headMap = getHeadMap(excelTemplate);
			if (ListUtil.isEmpty(headMap)) {
				logger.error("springNewMvc.querySkuOneExcel.headMap.null");
				return;
			}
			infoMap.put("headMap", headMap);
			infoMap.put("userCode", userCode);
			// 把请求记录入tab(包括:本次请求用到的userCode，判断是否在or不在导出列表，文件唯一名，
			infoMap.put("fileName", fileName);
			// This millisecond value becomes fchannelPath and is the main key used later to find
			// this record again.
			long sysTime = System.currentTimeMillis();
			// 创建对应格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
			long timeMillis = System.currentTimeMillis();
			String formatData = sdf.format(timeMillis);
			
			// Placeholder record shown while the export runs: type −1, the user's Pcode as
			// fchannelUser, and the sort "FILE_IMPORT".
			FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
			fmFchannelDomainBean.setTenantCode(userSession.getTenantCode());
			fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
			fmFchannelDomainBean.setFileSort("FILE_IMPORT");
			fmFchannelDomainBean.setFchannelType(-1);
			fmFchannelDomainBean.setFchannelUrl("excel导入中");
			fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
			fmFchannelDomainBean.setFchannelPath(String.valueOf(sysTime));
			logger.info("SpringNewMvc..querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
			// Saved before the export starts, and removed after it by matching the same field
			// values.
			fchannelService.saveFchannel(fmFchannelDomainBean);
			logger.info("SpringNewMvc.querySkuOneExcel.param:", paramMap + "=:=" + infoMap + "======" + fileName);
			// infoMap存模块头部信息，fileName
			try {
				// paramMap头部存请求参数:参数
				exportComExcelByFileName(request, paramMap, infoMap, apiCode, excelTemplate, fileName);
			} catch (Exception e) {
				logger.error("SpringNewMvc.querySkuOneExcel.exportExcel", "导出异常！", e);
			}
			// 导出成功或者失败，删除当前导出记录
			logger.info("SpringNewMvc.querySkuOneExcel.exportComExcelByFileName.end:", JsonUtil.buildNormalBinder().toJson(fmFchannelDomainBean));
			
			if (null != fmFchannelDomainBean) {
				// Looks up records by path, tenant, sort and user, and deletes only the first
				// match.
				Map<String, Object> map = new HashMap<>();
				map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
				map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
				map.put("fileSort", fmFchannelDomainBean.getFileSort());
				map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
				SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
				logger.info("SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
				if (null != result && ListUtil.isNotEmpty(result.getList())) {
					FmFchannelReDomainBean fmFchannelReDomainBean = (FmFchannelReDomainBean) result.getList().get(0);
					fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
				}
				
			}
		});
	}
	
	// 获取对应模板动态字段
	private List<Map<String, Object>> getHeadMap(String excelTemplate) {
		// An empty name gives null, which callers treat as "no template".
		if (StringUtils.isEmpty(excelTemplate)) {
			logger.error("SpringmvnNewController.getHeadMap=====.null");
			return null;
		}
		logger.error("SpringmvnNewController.getHeadMap=====" + excelTemplate);
		List<Map<String, Object>> infoMap = null;
		// Each check is a separate if, but the names differ, so at most one matches.
		// "customercustomer", "retailer" and "OrderExport" all share the same OrderExcel template,
		// and any other name returns null.
		if ("retailerApplication".equals(excelTemplate)) {
			infoMap = GoodsExcel.covertOrderRetailerGoodsExcelParam();
		}
		if ("WarehouseInventory".equals(excelTemplate)) {
			infoMap = GoodsExcel.covertWarehouseInventoryExcelParam();
		}
		if ("retailerShop".equals(excelTemplate)) {
			infoMap = StoreExcel.covertOrderRetailerShopExcelParam();
		}
		if ("customercustomer".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
		}
		if ("retailerOut".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderRetailerOutExcelParam();
		}
		if ("retailer".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
		}
		if ("retailerDetail".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderFxDetaiHeadExcelParam();
		}
		if ("businessData".equals(excelTemplate)) {
			infoMap = DataExcel.covertbusinessDatarRetailerExcelParam();
		}
		if ("refundOrderExport".equals(excelTemplate)) {
			infoMap = RefundExcel.covertRefundOrderExcelParam();
		}
		if ("FreightOrderExport".equals(excelTemplate)) {
			infoMap = OrderExcel.covertFreightOrderExcelParam();
		}
		if ("OrderExport".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
		}
		if ("RealTimeStockExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertRealTimeStockExcelParam();
		}
		if ("StockRecordExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertStockRecordExcelParam();
		}
		if ("OccupyStockExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertOccupyStockExportParam();
		}
		if ("OrderInfoExport".equals(excelTemplate)) {
			infoMap = OrderExcel.covertOrderInfoExportParam();
		}
		if ("TurnoverWarshouseExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertTurnoverWarshouseExcelParam();
		}
		if ("ykUserInfoExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertUserHeadExcelParamByYk();
		}
		if ("ykOrderListExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertYgOrderListParam();
		}
		if ("ykUserBalanceExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertYkUserBalanceExport();
		}
		if ("ykUserBalanceDtExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertYkUserBalanceDtExport();
		}
		if ("ykYsOrderListExport".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertYkYsOrderListExport();
		}
		if ("SendOutGoodsOrderExcel".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertSendOutGoodsOrderExcel();
		}
		if ("storeListExcel".equals(excelTemplate)) {
			infoMap = ExcelExportTemplate.covertstoreListExcel();
		}
		return infoMap;
	}
	
	/**
	 * 数据源
	 * 
	 * @param request
	 * @param fileName
	 * @param excelTemplate
	 * @param fromDataList
	 */
	public void exportExcelByData(HttpServletRequest request, String fileName, String excelTemplate, List<Map<String, Object>> fromDataList) {
		
		// 获取userCode
		UserSession userSession = getUserSession(request);
		// The rows come ready from the caller and are written in one pass, with no paging or API
		// calls, on a pool thread.
		ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
		exService.execute(() -> {
			// Without a session the task ends before any record or file is created.
			if (null == userSession) {
				logger.error("========SpringmvnNewController.exportComExcel.data.userSession.null");
				return;// 这里直接返回
			}
			String tenantCode = userSession.getTenantCode();
			String userCode = userSession.getUserCode();
			
			// 把请求记录入tab(包括:本次请求用到的userCode，判断是否在or不在导出列表，文件唯一名，
			// 创建对应格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			// The same millisecond value gives both the date prefix of the record name and the
			// fchannelPath key used for cleanup.
			long timeMillis = System.currentTimeMillis();
			String formatData = sdf.format(timeMillis);
			
			FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
			fmFchannelDomainBean.setTenantCode(tenantCode);
			fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
			fmFchannelDomainBean.setFileSort("FILE_IMPORT");
			fmFchannelDomainBean.setFchannelType(-1);
			fmFchannelDomainBean.setFchannelUrl("excel导入中");
			fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
			fmFchannelDomainBean.setFchannelPath(String.valueOf(timeMillis));
			logger.info("exportExcelByData.querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
			// The placeholder record is saved before the template is resolved.
			fchannelService.saveFchannel(fmFchannelDomainBean);
			
			logger.info("exportExcelByData。SpringNewMvc.querySkuOneExcel.param:", "save.success.=====" + fileName);
			
			// 封装excel头部数据:(中文)
			ArrayList<String> excelHeader = new ArrayList<String>();
			// 后端处理：根据模块把头部存起来，在构造参数时，根据attr把头部取出来
			List<Map<String, Object>> headMapList = getHeadMap(excelTemplate);
			// An unknown template leaves no columns to build, so the task ends here.
			if (ListUtil.isEmpty(headMapList)) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.headMapList", " is null ");
				return;
			}
			for (Map<String, Object> map : headMapList) {
				String showName = map.get("showName").toString();
				excelHeader.add(showName);
			}
			String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
			HSSFWorkbook workbook = new HSSFWorkbook();
			HSSFSheet sheet = workbook.createSheet(fileName);
			HSSFRow row = sheet.createRow(0);
			// 遍历添加表头(根据传入参数确定)
			for (short i = 0; i < headers.length; i++) {
				HSSFCell cell = row.createCell((short) i);
				HSSFRichTextString text = new HSSFRichTextString(headers[i]);
				cell.setCellValue(text);
				HSSFCellStyle setBorder = workbook.createCellStyle();
				HSSFFont font = workbook.createFont();
				// 表头文字样式设置
				font.setFontName("仿宋_GB2312"); // 字体
				font.setFontHeightInPoints((short) 10); // 字号
				font.setBold(true); // 加粗
				setBorder.setFont(font);
				cell.setCellStyle(setBorder);
			}
			
			List<Object[]> dataList = new ArrayList<Object[]>();// 一行
			ArrayList<String> data = null;
			// Each supplied row map becomes a String array in header order, with missing or null
			// values shown as "".
			for (Map<String, Object> map2 : fromDataList) {
				data = new ArrayList<String>();
				for (Map<String, Object> map3 : headMapList) {
					// 取出数据对应字段名
					String beanName = map3.get("dataName").toString();
					String value = "";
					if (StringUtils.isNotBlank(beanName)) {
						value = null == map2.get(beanName) ? "" : String.valueOf(map2.get(beanName));
						if ("null".equals(value)) {
							value = "";
						}
					}
					data.add(value);// 一列
				}
				Object[] array = data.toArray(new String[data.size()]);
				dataList.add(array);
			}
			// 解析数据,生成excel
			try {
				// All rows go in as a single batch, so the starting index is 0.
				ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
			} catch (Exception e) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.exportExcel", "Exception");
				return;
			}
			String fileType = "xls";
			// The file name has no date prefix here; only the record name carries one.
			String tempPath = "/tmp/" + fileName + "." + fileType;
			if (StringUtils.isBlank(tempPath)) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.tempPath", tempPath);
				return;
			}
			// Rejects a fileName that would place the file outside /tmp after normalization.
			if (!isInsideDir("/tmp/", tempPath)) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.tempPath", tempPath);
				return;
			}
			OutputStream outputStream = null;
			try {
				outputStream = new FileOutputStream(tempPath);
				workbook.write(outputStream);
				outputStream.flush();
			} catch (IOException e) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.close", e);
				return;
			} finally {
				if (null != outputStream) {
					try {
						outputStream.close();
					} catch (IOException e) {
					}
				}
			}
			// 将excel添加到附件oss
			byte[] bytes = null;
			try {
				// The file is read back as bytes for the upload.
				bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
			} catch (Exception e) {
				logger.error("exportExcelByData.SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
				return;
			}
			// Upload runs before cleanup; saveExcel skips it silently when tenantCode is blank.
			saveExcel(bytes, fileName, userCode, fileType, tenantCode);
			
			if (null != fmFchannelDomainBean) {
				Map<String, Object> map = new HashMap<>();
				map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
				map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
				map.put("fileSort", fmFchannelDomainBean.getFileSort());
				map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
				// Finds the placeholder by the same four values it was saved with and deletes the
				// first match.
				SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
				logger.info("exportExcelByData.SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
				if (null != result && ListUtil.isNotEmpty(result.getList())) {
					FmFchannelReDomainBean fmFchannelReDomainBean = (FmFchannelReDomainBean) result.getList().get(0);
					fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
				}
				
			}
		});
		
	}
	
}
