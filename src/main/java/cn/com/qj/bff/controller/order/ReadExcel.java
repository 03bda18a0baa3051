/*
 * Turns each sheet of an .xls upload into a list of beans. readNew opens the workbook and calls
 * readSheet for each sheet. readSheet maps header titles to fields using the table from
 * fieldsByTitle, then fills one new bean per data row through convert. Beans are created by
 * reflection, so the target class needs an accessible no-argument constructor. Unreadable files
 * and bad cell values surface as one IllegalArgumentException.
 */
package cn.com.qj.bff.controller.order;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.web.multipart.MultipartFile;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

/**
 * 读取订单导入的 Excel(.xls)：每个工作表的首行是表头，其后每行读成一个 T。
 * 表头与 T 的字段按字段上的 @ColumnName 或字段名对应。用法：new ReadExcel&lt;T&gt;() {}.readNew(file)，
 * 结果按工作表名分组。
 */
public abstract class ReadExcel<T> {

	/**
	 * Resolved once in the constructor and used to create every bean and to collect fields.
	 */
	private final Class<T> clazz;

	@SuppressWarnings("unchecked")
	protected ReadExcel() {
		// Reads T from the subclass's generic superclass, so the instance must come from a
		// subclass naming a concrete type, as in new ReadExcel<Foo>() {}. A raw subclass makes the
		// cast fail.
		Type type = getClass().getGenericSuperclass();
		this.clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
	}

	public Map<String, List<T>> readNew(MultipartFile file) {
		// A LinkedHashMap keeps the sheets in workbook order.
		Map<String, List<T>> result = new LinkedHashMap<String, List<T>>();
		// A null or empty upload returns an empty map without opening anything.
		if (null == file || file.isEmpty()) {
			return result;
		}
		// try-with-resources closes both the workbook and the stream, including when a sheet
		// fails.
		try (InputStream in = file.getInputStream(); HSSFWorkbook workbook = new HSSFWorkbook(in)) {
			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				Sheet sheet = workbook.getSheetAt(i);
				result.put(sheet.getSheetName(), readSheet(sheet));
			}
		} catch (Exception e) {
			// Any failure, such as a non-numeric text in a number column, is rethrown with the
			// cause attached.
			throw new IllegalArgumentException("cannot read the Excel file: " + e.getMessage(), e);
		}
		return result;
	}

	private List<T> readSheet(Sheet sheet) throws Exception {
		List<T> list = new ArrayList<T>();
		// The first physical row is the header, and a sheet without one yields an empty list.
		Row head = sheet.getRow(sheet.getFirstRowNum());
		if (null == head) {
			return list;
		}
		Map<String, Field> fields = fieldsByTitle();
		DataFormatter formatter = new DataFormatter();
		Map<Integer, Field> columns = new HashMap<Integer, Field>();
		// Header texts are trimmed before lookup, and columns whose title matches no field are
		// ignored.
		for (Cell cell : head) {
			Field field = fields.get(formatter.formatCellValue(cell).trim());
			if (null != field) {
				columns.put(cell.getColumnIndex(), field);
			}
		}
		// Data rows start right after the header, and gaps where getRow returns null are skipped.
		for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (null == row) {
				continue;
			}
			T bean = clazz.newInstance();
			boolean any = false;
			for (Map.Entry<Integer, Field> column : columns.entrySet()) {
				Cell cell = row.getCell(column.getKey());
				Object value = null == cell ? null : convert(cell, formatter, column.getValue().getType());
				if (null != value) {
					column.getValue().set(bean, value);
					any = true;
				}
			}
			// A row where no mapped cell gives a value is dropped, so blank lines in the sheet
			// produce no beans.
			if (any) {
				list.add(bean);
			}
		}
		return list;
	}

	private Map<String, Field> fieldsByTitle() {
		Map<String, Field> fields = new HashMap<String, Field>();
		// Walks from T up through its superclasses, stopping before Object, and leaves out static
		// fields.
		for (Class<?> c = clazz; null != c && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				// The first entry wins. T's own fields come before inherited ones, and a field's
				// name is registered before its @ColumnName title. For example, field orderNo
				// titled X is found by both orderNo and X.
				if (!fields.containsKey(field.getName())) {
					fields.put(field.getName(), field);
				}
				ColumnName title = field.getAnnotation(ColumnName.class);
				if (null != title && !fields.containsKey(title.value())) {
					fields.put(title.value(), field);
				}
			}
		}
		return fields;
	}

	private static Object convert(Cell cell, DataFormatter formatter, Class<?> type) {
		// A Date field is filled only from a numeric cell with a date format. A date typed as text
		// gives null, and the field keeps its default.
		if (Date.class.equals(type)) {
			if (cell.getCellTypeEnum() == CellType.NUMERIC && HSSFDateUtil.isCellDateFormatted(cell)) {
				return cell.getDateCellValue();
			}
			return null;
		}
		// Other types start from the text the cell displays, trimmed, and a blank cell gives null.
		String text = formatter.formatCellValue(cell).trim();
		if (text.isEmpty()) {
			return null;
		}
		if (String.class.equals(type)) {
			return text;
		}
		if (BigDecimal.class.equals(type)) {
			return new BigDecimal(text);
		}
		if (Integer.class.equals(type) || int.class.equals(type)) {
			// Fractions are cut off, so 12.7 becomes 12. Text that is not a number throws
			// NumberFormatException.
			return new BigDecimal(text).intValue();
		}
		if (Long.class.equals(type) || long.class.equals(type)) {
			return new BigDecimal(text).longValue();
		}
		if (Double.class.equals(type) || double.class.equals(type)) {
			return Double.valueOf(text);
		}
		if (Boolean.class.equals(type) || boolean.class.equals(type)) {
			// Only the text true, in any letter case, gives true, and every other text gives
			// false.
			return Boolean.valueOf(text);
		}
		// A field of any other type is left unfilled.
		return null;
	}
}
