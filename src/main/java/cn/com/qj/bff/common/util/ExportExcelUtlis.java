/*
 * Writes rows of values into a POI sheet below its header row, and reads a file into a byte array.
 * exportExcel can be called once per page of data, passing the count already written, so the pages
 * land one after another in the sheet.
 */
package cn.com.qj.bff.common.util;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel导出工具
 */
public class ExportExcelUtlis {

	/**
	 * 把数据行写入表单：表头在第0行，第index条数据写在第index+1行(分页导出时index为已写条数)
	 *
	 * @param sheet   表单
	 * @param row     表头行
	 * @param headers 表头
	 * @param dataList 每行一组列值
	 * @param pattern 日期列的格式
	 * @param index   已写入的数据条数
	 */
	public static void exportExcel(HSSFSheet sheet, HSSFRow row, String[] headers, List<Object[]> dataList,
			String pattern, int index) throws Exception {
		// A null sheet or a null list writes nothing, and so does an empty list.
		if (null == sheet || null == dataList) {
			return;
		}
		// Falls back to yyyy-MM-dd HH:mm:ss when no pattern is given, and one formatter serves
		// every date in the call.
		SimpleDateFormat sdf = new SimpleDateFormat(null == pattern ? "yyyy-MM-dd HH:mm:ss" : pattern);
		int rowNum = index;
		for (Object[] values : dataList) {
			// Incrementing before createRow keeps row 0 for the header. With index 0, three items
			// go to rows 1 to 3, and the next page, called with index 3, starts at row 4.
			rowNum++;
			HSSFRow dataRow = sheet.createRow(rowNum);
			// A null entry still uses up its row, which stays empty.
			if (null == values) {
				continue;
			}
			for (int i = 0; i < values.length; i++) {
				Object value = values[i];
				// A null value leaves its cell uncreated, so that column stays blank in the row.
				if (null == value) {
					continue;
				}
				HSSFCell cell = dataRow.createCell(i);
				if (value instanceof Date) {
					cell.setCellValue(new HSSFRichTextString(sdf.format((Date) value)));
				} else if (value instanceof Number && !(value instanceof BigDecimal)) {
					// Other numbers become numeric cells, so an Integer 5 is stored as 5.0.
					cell.setCellValue(((Number) value).doubleValue());
				} else {
					// A BigDecimal is written as text through toPlainString, so 1E+3 shows as 1000
					// and no precision is lost to double. Anything else is written as its
					// String.valueOf text.
					cell.setCellValue(new HSSFRichTextString(value instanceof BigDecimal
							? ((BigDecimal) value).toPlainString() : String.valueOf(value)));
				}
			}
		}
	}

	/** 读出文件的全部字节 **/
	public static byte[] InputStreamByteArray(String filePath) throws IOException {
		// Reads the whole file into memory, and a missing file throws an IOException.
		return Files.readAllBytes(Paths.get(filePath));
	}
}
