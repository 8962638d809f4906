/*
 * Builds Excel import templates for an entity type and reads filled templates back into database
 * records. createStencilExcel takes EntityFactory's parallel arrays (titles, required flags, code
 * types, comments) and writes three sheets: a data sheet with a styled header and 1999
 * text-formatted blank rows, an instructions sheet, and a selection sheet listing code names and,
 * for diArg 0, organizations. importExcelData reads the first sheet and matches header cells to
 * titles by text. Coded columns are turned from names into codes with getDmxxbMap in reverse mode.
 * Each row fills the shared entityFactory, and records are written through EJB facades in batches
 * of up to 500, with a summary string as the result. getCellValue supplies the text for both
 * header matching and data reading.
 */
package com.elrinix.application.dataimport.common;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * @Description: 这是一个操作excel文件上传下载相关内容的控件
 */
public class UploadUtil {

	public static final int DMXXB_FOWARD = 0;
	public static final int DMXXB_REVERSE = 1;
	public static final int STENCIL_ROWSUMS = 2000;
	public static final String SUFFIX_XLS = "xls";
	public static final String SUFFIX_XLSX = "xlsx";
	public static final String ID = "账号";
	public static final String NAME = "用户名";

	/**
	 * Keeps the part before the last dot and drops any directory up to the last backslash. It then
	 * appends an underscore, the current milliseconds, a dot and the old suffix, so
	 * "C:\in\data.xls" becomes "data_<millis>.xls". It returns null when the name has no dot and
	 * throws NullPointerException on a null name.
	 */
	public static String getRemixFileFullName(String fileFullName) {
		if (-1 != fileFullName.indexOf(".")) {
			String fname = fileFullName.substring(0, fileFullName
					.lastIndexOf("."));
			if (-1 != fname.indexOf("\\")) {
				fname = fname.substring(fname.lastIndexOf("\\") + 1);
			}
			String suffix = fileFullName.substring(fileFullName.lastIndexOf(".") + 1);
			StringBuffer name = new StringBuffer();
			name.append(fname);
			name.append("_");
			name.append(System.currentTimeMillis());
			name.append(".");
			name.append(suffix);
			return name.toString();
		}
		return null;
	}

	/**
	 * @Description: 返回创建的excel模板文件名，含扩展名
	 * @param isAdmin
	 *            是否是管理员
	 * @param tempDir
	 *            模板存放的目录路径
	 * @param suffix
	 *            创建的excel扩展名
	 * @param entityArg
	 *            EntityFactory中所定义的实体类类型
	 * @return 模板文件名，含扩展名
	 */
	public static String createStencilExcel(boolean isAdmin, String tempDir, String suffix, int entityArg) {
		// The factory's title, necessity, code-type and comment arrays are indexed by title
		// position, so each array needs at least titles.length entries.
		EntityFactory entityFactory = new EntityFactory(entityArg);
		String fname = "导入模版_" + entityFactory.getName();
		String[] titles = entityFactory.getTitles();
		boolean[] necessity = entityFactory.getNecessity();
		String[] dmxxbs = entityFactory.getDmxxb();
		String[] comments = entityFactory.getComments();
		// The two admin columns appear only when the caller is an admin and the entity also asks
		// for ID and name columns.
		isAdmin = isAdmin && entityFactory.getNeedIDAndName();
		// adminOffset shifts every entity column right by two in admin templates; after the title
		// loop, columnCount equals adminOffset plus titles.length.
		int adminOffset = isAdmin ? 2 : 0;
		int columnCount = adminOffset;
		int columnWidth = 0;
		try {
			Workbook workbook;
			// The suffix must match "xls" or "xlsx" exactly, case included; any other value
			// returns null and writes no file. columnWidth is a per-character width unit that
			// differs by format.
			if (suffix.equals(SUFFIX_XLS)) {
				workbook = new HSSFWorkbook();
				columnWidth = 1000;
			} else if (suffix.equals(SUFFIX_XLSX)) {
				workbook = new XSSFWorkbook();
				columnWidth = 875;
			} else {
				return null;
			}
			Sheet sheet = workbook.createSheet("导入数据");
			Row row = sheet.createRow(0);
			// These two shared styles are used for the admin header cells and the selection-sheet
			// headers: bold red for required and bold black for optional.
			CellStyle styleRequiredTitle = workbook.createCellStyle();
			Font fontRequired = workbook.createFont();
			fontRequired.setFontHeightInPoints((short) 13);
			fontRequired.setBoldweight(Font.BOLDWEIGHT_BOLD);
			fontRequired.setColor(Font.COLOR_RED);
			styleRequiredTitle.setFont(fontRequired);
			CellStyle styleOptionalTitle = workbook.createCellStyle();
			Font fontOptional = workbook.createFont();
			fontOptional.setFontHeightInPoints((short) 13);
			fontOptional.setBoldweight(Font.BOLDWEIGHT_BOLD);
			styleOptionalTitle.setFont(fontOptional);
			if (isAdmin) {
				Cell cell = row.createCell(0);
				cell.setCellValue(ID);
				cell.setCellStyle(styleRequiredTitle);
				sheet.setColumnWidth(0, 3000);
				cell = row.createCell(1);
				cell.setCellValue(NAME);
				cell.setCellStyle(styleOptionalTitle);
				sheet.setColumnWidth(1, 3000);
			}
			for (String title : titles) {
				Cell cell = row.createCell(columnCount);
				cell.setCellValue(title);
				// Each title gets its own style and font, because the red font depends on
				// necessity and the grey fill depends on the code type.
				CellStyle style = workbook.createCellStyle();
				Font font = workbook.createFont();
				font.setFontHeightInPoints((short) 13);
				font.setBoldweight(Font.BOLDWEIGHT_BOLD);
				// columnCount - adminOffset turns the sheet column back into an array index. A
				// column with a code type gets a grey fill, which tells the user to pick values
				// from the selection sheet.
				if (necessity[columnCount - adminOffset]) {
					font.setColor(Font.COLOR_RED);
					style.setFont(font);
					if (!StringUtils.isNull(dmxxbs[columnCount - adminOffset])) {
						style.setFillPattern(CellStyle.SOLID_FOREGROUND);
						style.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
					}
					cell.setCellStyle(style);
				} else {
					style.setFont(font);
					if (!StringUtils.isNull(dmxxbs[columnCount - adminOffset])) {
						style.setFillPattern(CellStyle.SOLID_FOREGROUND);
						style.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
					}
					cell.setCellStyle(style);
				}
				columnCount++;
			}

			// Titles longer than two characters get columnWidth times their length; shorter ones
			// get three units. In xls, a 4-character title gets 4000 and a 2-character title gets
			// 3000.
			for (int i = 0; i + adminOffset < columnCount; i++) {
				sheet.setColumnWidth(i + adminOffset, titles[i].length() > 2 ? columnWidth * titles[i].length() : 3 * columnWidth);
			}

			// Freezes the header row and, in admin templates, the two admin columns.
			sheet.createFreezePane(adminOffset, 1);
			for (int i = 0; i + adminOffset < columnCount; i++) {
				int colNum = i + adminOffset;
				// the anchor and text come from the workbook's own helper so that both xls and xlsx accept them
				ClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
				anchor.setCol1(colNum);
				// i % 4 staggers the comment boxes into row bands 1-4, 5-8, 9-12 and 13-16, so
				// boxes for neighbouring columns do not overlap. For example, i=5 gives rows 5 to
				// 8, spanning three columns to the right.
				anchor.setRow1(4 * (i % 4) + 1);
				anchor.setCol2(colNum + 3);
				anchor.setRow2(4 * (i % 4 + 1));
				Comment comment = sheet.createDrawingPatriarch().createCellComment(anchor);
				comment.setAuthor("elrinix7");
				comment.setString(workbook.getCreationHelper().createRichTextString(titles[i] + ":" + comments[i]));
				// Row 0 and its title cells already exist from the header loop, so this lookup
				// finds the cell.
				sheet.getRow(0).getCell(colNum).setCellComment(comment);
			}

			CellStyle style = workbook.createCellStyle();
			DataFormat format = workbook.createDataFormat();
			// The "@" format marks cells as text for rows 1 to 1999, so entries typed there stay
			// strings. Rows beyond that lack the format, which the first instruction point
			// explains.
			style.setDataFormat(format.getFormat("@"));
			for (int i = 1; i < STENCIL_ROWSUMS; i++) {
				row = sheet.createRow(i);
				for (int j = 0; j < columnCount; j++) {
					Cell cell = row.createCell(j);
					cell.setCellStyle(style);
				}
			}

			// The instructions live in one cell merged over rows 0-32 and columns 0-16; wrapping
			// and top alignment let the numbered text show in full.
			sheet = workbook.createSheet("导入说明");
			sheet.addMergedRegion(new CellRangeAddress(0, 32, 0, 16));
			row = sheet.createRow(0);
			Cell cell = row.createCell(0);
			style = workbook.createCellStyle();
			style.setWrapText(true);
			style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
			Font font = workbook.createFont();
			font.setFontHeightInPoints((short) 13);
			style.setFont(font);
			cell.setCellStyle(style);
			StringBuffer buf = new StringBuffer();
			buf.append("1.在模板中，除首行外的每一行信息均为一条导入记录，请保证有效信息的连续性，即各行中间没有空白行或必填列不完整的行，模版中默认给出2000行空白行用以填写，如有超出，请在导入之前全选单元格并设置为文本格式");
			buf.append("\r\n\r\n");
			buf.append("2.首行写明了各列所需填入的内容，红色字体代表此列为必填项，黑色字体代表此列为选填，背景色为淡灰色的列，该列下所要填入的内容，需要到Excel下方\"选择内容\"工作簿中对应同名的列中选择");
			buf.append("\r\n\r\n");
			buf.append("3.首行中带有\"年月\"字样的列，其填入内容必须是\"yyyyMM\"格式，如2012年9月则必须填入201209，6位整数不能少，带有\"日期\"字样的列，其填入内容必须是\"yyyyMMdd\"格式，如2012年9月10日则必须填入20120910");
			buf.append("\r\n\r\n");
			buf.append("4.工作簿中每一整列的位置可以任意调整，但是工作簿的位置不可调整，工作簿中每一列需填入的内容的格式要求都写在对应列头单元格的批注中，可在\"审阅\"菜单中选择显示和隐藏批注查看");
			buf.append("\r\n\r\n");
			buf.append("5.如果下载的模版打开后出现\"此文件源于Internet位置,可能不安全,请单击查看详情\"，点击旁边的\"启用编辑\"后保存即可");
			// Point 6 describes the admin columns, so it is added only when those columns were
			// written.
			if (isAdmin) {
				buf.append("\r\n\r\n");
				buf.append("6.管理员下载的模版中会多出必填的\"账号\"和选填的\"用户名\"两列，其中\"账号\"为每条数据导入系统时的唯一识别参数，请保证其正确性，而\"用户名\"则只作为填表人在填表时识别用，不影响数据导入");
			}
			buf.append("\r\n\r\n");
			buf.append("注意：需要填写数字类型的数据，尤其是整数，必须保留左上方的绿色三角标志，否则可能导入出错，在模版中直接手动输入或者从\"选择内容\"工作簿中拷贝是没问题的，如果从别处拷贝进来丢失了绿色三角标志，可以框选需要修改的单元格，设置为文本格式，按下\"ctrl+h\"快捷键调出\"替换\"菜单，在数字前加一个单引号（必须是英文输入法下的单引号），例如：将6全部替换为'6，即可恢复绿色三角标志");
			cell.setCellValue(buf.toString());
			
			// Coded titles are packed left here, and colIndex counts only coded titles. dmxxbsMaps
			// is keyed by that packed column, so the fill loop below can find each column's code
			// map.
			sheet = workbook.createSheet("选择内容");
			int rowIndex = 0;
			int colIndex = 0;
			int columnSum = 0;
			Map<Integer, HashMap<String, String>> dmxxbsMaps = new HashMap<Integer, HashMap<String, String>>();
			for (int i = 0; i + adminOffset < columnCount; i++) {
				if (!StringUtils.isEmpty(dmxxbs[i])) {
					Row row2 = sheet.getRow(0);
					if (row2 == null) {
						row2 = sheet.createRow(0);
					}
					Cell cell2 = row2.createCell(colIndex);
					HashMap<String, String> dmxxbsMap;
					// This is the forward map (code to name); a facade failure reaches the outer
					// catch and makes the method return null.
					dmxxbsMap = getDmxxbMap(dmxxbs[i], DMXXB_FOWARD);
					dmxxbsMaps.put(colIndex, dmxxbsMap);
					cell2.setCellStyle(styleOptionalTitle);
					cell2.setCellValue(titles[i]);
					colIndex++;
				}
			}
			columnSum = colIndex;
			// For diArg 0, two more headers for organization name and id follow the coded columns,
			// starting at columnSum.
			if (entityFactory.getDiArg() == 0){
				Row row2 = sheet.getRow(0);
				if (row2 == null) {
					row2 = sheet.createRow(0);
				}
				Cell cell2 = row2.createCell(colIndex);
				cell2.setCellStyle(styleOptionalTitle);
				cell2.setCellValue("组织名称");
				colIndex++;
				cell2 = row2.createCell(colIndex);
				cell2.setCellStyle(styleOptionalTitle);
				cell2.setCellValue("组织id");
				colIndex++;
			}
			
			CellStyle style2 = workbook.createCellStyle();
			Font font2 = workbook.createFont();
			font2.setFontHeightInPoints((short) 13);
			style2.setFont(font2);

			int length1 = 0;
			for (colIndex = 0; colIndex < columnSum; colIndex++){
				HashMap<String, String> dmxxbsMap = dmxxbsMaps.get(colIndex);
				rowIndex = 1;
				length1 = 0;
				// For entityArg 51, each cell shows "name(code)", so "X" with code "01" becomes
				// "X(01)". The width still follows only the name length.
				if (entityArg != 51){
					for (String mc : dmxxbsMap.values()) {
						Row row2 = sheet.getRow(rowIndex);
						if (row2 == null) {
							row2 = sheet.createRow(rowIndex);
						}
						Cell cell2 = row2.createCell(colIndex);
						cell2.setCellStyle(style2);
						cell2.setCellValue(mc);
						if (mc.length() > length1) {
							length1 = mc.length();
						}
						rowIndex++;
					}
				} else {
					for (Map.Entry<String, String> mc : dmxxbsMap.entrySet()) {
						Row row2 = sheet.getRow(rowIndex);
						if (row2 == null) {
							row2 = sheet.createRow(rowIndex);
						}
						Cell cell2 = row2.createCell(colIndex);
						cell2.setCellStyle(style2);
						cell2.setCellValue(mc.getValue() + "(" + mc.getKey() + ")");
						if (mc.getValue().length() > length1) {
							length1 = mc.getValue().length();
						}
						rowIndex++;
					}
				}
				// The column width uses the same rule as the header widths, with the longest
				// listed name as the length.
				sheet.setColumnWidth(colIndex, length1 > 2 ? columnWidth * length1 : 3 * columnWidth);
			}
			
			if (entityFactory.getDiArg() == 0){
				// Organization names and ids fill columns columnSum and columnSum+1 from row 1,
				// sharing rows with the code lists; only the name column gets a computed width.
				List<Organization> list = EjbInvoke.getOrganizationFacade().getAllOrganizations();
				rowIndex = 1;
				length1 = 0;
				for (Organization org : list){
					String zzmc = org.getName();
					Row row2 = sheet.getRow(rowIndex);
					if (row2 == null) {
						row2 = sheet.createRow(rowIndex);
					}
					Cell cell2 = row2.createCell(columnSum);
					cell2.setCellStyle(style2);
					cell2.setCellValue(zzmc);
					if (zzmc.length() > length1) {
						length1 = zzmc.length();
					}
					cell2 = row2.createCell(columnSum + 1);
					cell2.setCellStyle(style2);
					cell2.setCellValue(org.getId().toString());
					rowIndex++;
				}
				sheet.setColumnWidth(columnSum, length1 > 2 ? columnWidth * length1 : 3 * columnWidth);
			}

			// The file is written as tempDir, a backslash and the file name. Only the bare file
			// name is returned; any exception is printed and the method returns null.
			FileOutputStream fileOut = new FileOutputStream(tempDir + "\\" + fname + "." + suffix);
			workbook.write(fileOut);
			fileOut.close();
			return fname + "." + suffix;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Description: 把模板中的数据转存到数据库之中
	 * @param isAdmin
	 *            是否是管理员
	 * @param dir
	 *            上传模板文件存放的路径
	 * @param filename
	 *            上传的模板文件的文件名，不含扩展名
	 * @param suffix
	 *            模板的扩展名
	 * @param entityArg
	 *            EntityFactory中所定义的实体类类型
	 * @return 上传结果字符串
	 */
	public static String importExcelData(boolean isAdmin, String dir, String filename, String suffix, int entityArg) {
		// Builds the full path from dir, a backslash, filename, a dot and suffix.
		return importExcelData(isAdmin, dir + "\\" + filename + "." + suffix, entityArg);
	}

	/**
	 * @Description: 这是一个把模板中的数据转存到数据库之中的控件
	 * @param isAdmin
	 *            是否是管理员
	 * @param path
	 *            模板文件的完整路径
	 * @param entityArg
	 *            EntityFactory中定义的实体类型
	 * @return 返回上传结果数据
	 */
	public static String importExcelData(boolean isAdmin, String path, int entityArg) {
		// Possible results are "file_not_found", "invalid_format", "io", "sql", "true-N", or a
		// semicolon-separated summary of totals and failed rows.
		InputStream is = null;
		Workbook wb = null;
		try {
			is = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "file_not_found";
		}
		try {
			// WorkbookFactory tells xls from xlsx by content, and the finally block closes the
			// stream whether or not parsing succeeded.
			wb = WorkbookFactory.create(is);
		} catch (InvalidFormatException e) {
			e.printStackTrace();
			return "invalid_format";
		} catch (IOException e) {
			e.printStackTrace();
			return "io";
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Only the first sheet is read, with row 0 as the header. Columns are found by title text,
		// so their order in the file may differ from the template.
		Sheet sheet = wb.getSheetAt(0);
		Row row = sheet.getRow(0);
		EntityFactory entityFactory = new EntityFactory(entityArg);
		String[] titles = entityFactory.getTitles();
		String[] dmxxbs = entityFactory.getDmxxb();
		String[] fields = entityFactory.getFields();
		int titleCount = titles.length;
		// titleIndex holds the sheet column for each title, or -1 when the sheet has no header for
		// it; unmatched titles are skipped everywhere below.
		int[] titleIndex = new int[titleCount];
		for (int i = 0; i < titleCount; i++) {
			titleIndex[i] = -1;
		}
		// If an admin's sheet has no ID header, the account is read from column 0.
		int indexUid = 0;
		int cellCount = row.getPhysicalNumberOfCells();
		String title;
		HashMap<String, HashMap<String, String>> coreMap = new HashMap<String, HashMap<String, String>>();
		for (int i = 0; i < cellCount; i++) {
			Cell cell = row.getCell(i);
			title = getCellValue(cell);
			// For admins, the ID header sets the account column. The name column matches no title
			// unless a title has the same text, so it is otherwise ignored.
			if (isAdmin && title.equals(ID)) {
				indexUid = i;
			} else {
				for (int j = 0; j < titles.length; j++) {
					if (titles[j].equals(title)) {
						titleIndex[j] = i;
						if (!StringUtils.isEmpty(dmxxbs[j])) {
							// For each code type a reverse map (name to code) is cached. Entity 51
							// gets no map, and a lookup failure ends the import with "sql".
							if (entityArg != 51) {
								try {
									coreMap.put(dmxxbs[j], getDmxxbMap(dmxxbs[j], DMXXB_REVERSE));
								} catch (Exception e) {
									e.printStackTrace();
									return "sql";
								}
							}
						}
					}
				}
			}
		}

		int usableRows = 0;
		// A row counts as filled when any matched column has a value. The first empty row stops
		// the scan, and usableRows becomes that row's index. With rows 1-3 filled and row 4 empty,
		// usableRows is 4 and total is 3. With only a header row the loop never runs, usableRows
		// stays 0 and total is -1.
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			Row curRow = sheet.getRow(i);
			boolean emptyFlag = true;
			for (int j = 0; j < titleCount; j++) {
				if (titleIndex[j] < 0) {
					continue;
				}
				String value = getCellValue(curRow.getCell(titleIndex[j]));
				if (!StringUtils.isEmpty(value)) {
					emptyFlag = false;
					usableRows = i + 1;
					break;
				}
			}
			if (emptyFlag) {
				usableRows = i;
				break;
			}
		}
		int total = usableRows - 1;
		int success = 0;
		int failed = 0;
		// roww follows the spreadsheet row being reported. It starts at the header and is raised
		// before each buffered record, so the first data record reports row 2, and failedRows uses
		// spreadsheet row numbers.
		int roww = 1;
		StringBuffer failedRows = new StringBuffer();
		// obj holds the entities built since the last flush.
		List<Object> obj = new ArrayList<>();
		

		for (int i = 1; i < usableRows; i++) {
			Row curRow = sheet.getRow(i);
			// The account field is filled for every row: from the ID column for admins, or with
			// the current user's name otherwise.
			if (isAdmin) {
				String uid = getCellValue(curRow.getCell(indexUid));
				entityFactory.SetValue("jctb020120", uid);
			} else {
				entityFactory.SetValue("jctb020120", PlatformUtil.getCurrentUsername());
			}
			for (int j = 0; j < titleCount; j++) {
				if (titleIndex[j] > -1) {
					String value = getCellValue(curRow.getCell(titleIndex[j]));
					if (!StringUtils.isEmpty(value)) {
						// Coded values go through the cached reverse map, so a name missing from
						// the code table is stored as null. Entity type 51 keeps the raw text.
						if (dmxxbs[j] != null && entityFactory.getDiArg() != 51) {
							entityFactory.SetValue(fields[j], coreMap.get(dmxxbs[j]).get(value));
						} else {
							entityFactory.SetValue(fields[j], value);
						}
					}
				}
			}
			obj.add(entityFactory.getEntity());
			// Flushes every 500 rows and at the last row, since the final i equals total. For 1200
			// records, flushes happen at 500, 1000 and 1200.
			if (i % 500 == 0 || i == total){
				if (entityFactory.getDiArg() == 0){
					boolean flag = false;
					Long orgId = null;
					// map caches organizations by id within one batch. flag and orgId carry a
					// record's organization from the lookup to the relation step below.
					Map<Long, Organization> map = new HashMap<>();
					for (int j = 0; j < obj.size(); j++){
						roww++;
						Jctb0201 user = (Jctb0201) obj.get(j);
						String uid = user.getJctb020120();
						// An existing username marks the row as failed, and nothing is written for
						// it.
						if (EjbInvoke.getUserFacade().getUserByUsername(uid) != null){
							failed++;
							failedRows.append(roww);
							failedRows.append(",");
						} else {
							// For user records, zxxs010113 carries an organization id as text. It
							// is parsed and then cleared before the copy, so the id string is not
							// written into the entity.
							if (!StringUtils.isEmpty(user.getZxxs010113())){
								flag = true;
								try{
									orgId = Long.parseLong(user.getZxxs010113());
								} catch (Exception e){
									e.printStackTrace();
									failed++;
									failedRows.append(roww);
									failedRows.append(",");
									continue;
								}
								user.setZxxs010113(null);
								if (map.get(orgId) == null){
									try{
										map.put(orgId, EjbInvoke.getOrganizationFacade().getOrganizationById(orgId));
									} catch (Exception e){
										e.printStackTrace();
										failed++;
										failedRows.append(roww);
										failedRows.append(",");
										continue;
									}
								}
							} else {
								flag = false;
							}
							// The user type picks the target entity. BeanUtils.copyProperties
							// copies the user's same-named properties into a new entity, which is
							// then saved with update; an unknown type counts as a failed row.
							if (UserType.STUDENT.getCode().equals(user.getUserType())){
								Zxxs0101 xs = new Zxxs0101();
								try{
									BeanUtils.copyProperties(xs, user);
									EjbInvoke.getZxxs0101Facade().update(xs);
								} catch (Exception e){
									e.printStackTrace();
									failed++;
									failedRows.append(roww);
									failedRows.append(",");
									continue;
								}
							} else if (UserType.PARENT.getCode().equals(user.getUserType())){
								Parents parents = new Parents();
								try{
									BeanUtils.copyProperties(parents, user);
									EjbInvoke.getParentsFacade().update(parents);
								} catch (Exception e){
									e.printStackTrace();
									failed++;
									failedRows.append(roww);
									failedRows.append(",");
									continue;
								}
							} else if (UserType.STAFF.getCode().equals(user.getUserType())){
								Zxjz0101 zxjz0101 = new Zxjz0101();
								try{
									BeanUtils.copyProperties(zxjz0101, user);
									EjbInvoke.getZxjz0101Facade().update(zxjz0101);
								} catch (Exception e){
									e.printStackTrace();
									failed++;
									failedRows.append(roww);
									failedRows.append(",");
									continue;
								}
							} else {
								failed++;
								failedRows.append(roww);
								failedRows.append(",");
								continue;
							}
							// The user-organization link is added after the entity is saved, so a
							// failure here counts the row as failed even though the entity was
							// already written.
							if (flag){
								UserOrgRoleRelation relation = new UserOrgRoleRelation();
								relation.setJctb0201(user);
								relation.setOrganization(map.get(orgId));
								try{
									EjbInvoke.getUserOrgRoleRelationFacade().add(relation);
								} catch (Exception e){
									e.printStackTrace();
									failed++;
									failedRows.append(roww);
									failedRows.append(",");
									continue;
								}
							}
							// success grows only when a record got through every step without a
							// continue.
							success++;
						}
					}
				} else if (entityFactory.getDiArg() == 44){
					// Students are written as in diArg 0: an existing username counts as a failed row.
					for (int j = 0; j < obj.size(); j++){
						roww++;
						Zxxs0101 xs = (Zxxs0101) obj.get(j);
						try{
							if (EjbInvoke.getUserFacade().getUserByUsername(xs.getJctb020120()) == null){
								EjbInvoke.getZxxs0101Facade().update(xs);
								continue;
							}
						} catch (Exception e){
							// An exception from the username lookup or the update falls through to
							// the failure counting below.
							e.printStackTrace();
						}
						failed++;
						failedRows.append(roww);
						failedRows.append(",");
					}
				}
				// The buffer is emptied after every flush; for diArg values other than 0 and 44,
				// buffered entities are dropped without any write.
				obj.clear();
			}
			// The single entityFactory is reused for every row, so clear resets its values before
			// the next row is read.
			entityFactory.clear();
		}

		if (entityFactory.getDiArg() != 0) {
			// Only diArg 0 counts successes, so for other entity types success is simply total
			// minus failed.
			success = total - failed;
		}
		// With no failures the result is "true-" plus the success count. Otherwise the trailing
		// comma is removed, giving for example "total-4;success-2;failed-2;failedRows-3,5".
		if (failed == 0) {
			return "true-" + success;
		} else {
			if(failedRows.indexOf(",") > -1)
				failedRows.deleteCharAt(failedRows.lastIndexOf(","));
			return "total-" + total + ";success-" + success + ";failed-" + failed + ";failedRows-" + failedRows.toString();
		}
	}

	/**
	 * @Description: 判断文件上传是否是excel文件格式
	 * @param fileFullName上传的文件全名，一般为file_name
	 * @return 是excel文件格式则返回真，否则返回假
	 */
	public static boolean isExcel(String fileFullName) {
		// The extension check ignores case, so "DATA.XLSX" counts as Excel.
		if (fileFullName.toLowerCase().endsWith(".xls") || fileFullName.toLowerCase().endsWith(".xlsx")) {
			return true;
		}
		return false;
	}

	/**
	 * @Description: 判断上传模板的用户是否是管理员
	 * @return 是则返回真，否则返回假
	 */
	public static boolean isAdmin() {
		// Any facade exception is printed and treated as not admin.
		try {
			return EjbInvoke.getUserFacade().isAdministrator(PlatformUtil.getCurrentUsername());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @Description: 取得代码类型对应的代码映射
	 * @param codeType
	 *            代码类型
	 * @param mode
	 *            DMXXB_FOWARD为代码到名称，DMXXB_REVERSE为名称到代码
	 * @return 返回代码的映射
	 * @throws Exception
	 *             可能的异常或空指针
	 */
	public static LinkedHashMap<String, String> getDmxxbMap(String codeType, int mode) throws Exception {
		// The map keeps the facade's order. In reverse mode a repeated name keeps the last code
		// seen, and a mode other than the two constants yields an empty map.
		List<CodeTable> list = EjbInvoke.getCodeTableFacade().getCodeTablesByCodeType(codeType);
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (CodeTable ct : list) {
			if (mode == DMXXB_FOWARD) {
				map.put(ct.getId().getCodeId(), ct.getName());
			} else if (DMXXB_REVERSE == mode) {
				map.put(ct.getName(), ct.getId().getCodeId());
			}
		}
		return map;
	}

	/**
	 * @Description:导入数据的时候取得每一行中每一个格子的value
	 * @param cell
	 *            输入excel中的cell
	 * @return 该cell的值
	 */
	public static String getCellValue(Cell cell) {
		// Null, blank, boolean and formula cells give "". Numeric cells go through
		// String.valueOf(double), so a numeric 6 reads as "6.0"; the template's text format keeps
		// such entries as "6".
		String cellValue = "";
		if (cell != null) {
			switch (cell.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC:
				cellValue = String.valueOf(cell.getNumericCellValue());
				break;
			case Cell.CELL_TYPE_STRING:
				cellValue = cell.getStringCellValue();
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				break;
			case Cell.CELL_TYPE_FORMULA:
				break;
			}
		}
		return cellValue;
	}
}
