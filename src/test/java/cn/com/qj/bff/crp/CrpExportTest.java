package cn.com.qj.bff.crp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;

/**
 * Export: a page query with exportFlag=true pages through all records (to the first empty page), builds the
 * .xls workbook and posts it to the file service (fm.file.saveFile), which stores it at the gateway.
 */
public class CrpExportTest extends BffTestBase {

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	@SuppressWarnings("rawtypes")
	@Test
	public void exportPagesToTheEndAndSavesTheWorkbook() throws Exception {
		for (String money : new String[] { "10", "20", "30" }) {
			call("/web/crp/crpRecharge/saveCrpRechargeStr.json", "crpRechargeDomain", "{\"rechargeMoney\":" + money
					+ ",\"rechargeType\":1,\"dataState\":0,\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"2999-01-01\"}");
		}
		// two a page: pages 1 and 2 hold the three records, page 3 is empty and ends the export
		assertNull(call("/web/crp/crpRecharge/queryCrpRechargePage.json", "exportFlag", "true", "rows", "2"));

		List<Map> files = htmlIBaseService.senReList(new PostParamMap<String, Object>("fm.file.queryFileList"), Map.class);
		String bytes = null;
		// The file list may hold entries without content; the last one with bytes is checked.
		for (Map file : files) {
			if (null != file.get("bytes")) {
				bytes = (String) file.get("bytes");
				assertEquals("xls", file.get("fileType"));
			}
		}
		// the file bean's content is the workbook Base64 encoded; JSON carries that byte[] Base64 encoded again
		byte[] xls = Base64.getDecoder().decode(Base64.getDecoder().decode(bytes));
		try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
			HSSFSheet sheet = workbook.getSheetAt(0);
			assertEquals("申请单号", sheet.getRow(0).getCell(0).getStringCellValue());
			// Row numbers start at 0: a header in row 0 plus three records gives 3.
			assertEquals(3, sheet.getLastRowNum());
			// Column 1 holds m1, the signed-in member.
			assertEquals("m1", sheet.getRow(1).getCell(1).getStringCellValue());
			// All three records have rechargeType 1 and dataState 0. The workbook writes these as
			// labels, not numbers.
			assertEquals("信保申请", sheet.getRow(3).getCell(3).getStringCellValue());
			assertEquals("新增", sheet.getRow(3).getCell(9).getStringCellValue());
		}
	}
}
