/*
 * Serves monthly pay records through Spring MVC views and JSON endpoints. It lists and searches
 * records, maintains pay templates, builds a blank Excel template for download, imports filled
 * spreadsheets and deletes a month's data. Templates form two levels: templates under
 * StringConstants.ROOT_ID, each with child column entries found by its id. The download writes
 * those column names as a header row after the month and account columns. The import reads the
 * header names back and maps them through getColumnNameIdMap, making one LaborageInfo per
 * non-empty value cell keyed by username, year-month and column id. All reads and writes go
 * through the OAEjbInvoke facades, and the controller keeps no state of its own between requests.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfoId;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageTemplate;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.annotation.AdministrativePermissionCheck;
import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.FileUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/laborage")
public class LaborageController extends BaseController{

	/**
	 * 显示全部或检索
	 */
	@RequestMapping
	public String toLaborageSearch(HttpServletRequest request, PageModel pageModel, LaborageSearchCriteria criteria) {

		// Filter values are copied into the criteria only when non-null and non-empty, so a blank
		// form field leaves whatever the bound criteria already holds.
		String yearMonth = request.getParameter("yearMonth");
		String name = request.getParameter("name");

		if (yearMonth != null && !StringUtils.isEmpty(yearMonth)) {
			criteria.setYearMonth(yearMonth);
		}
		if (name != null && !StringUtils.isEmpty(name)) {
			criteria.setName(name);
		}
		// 人资没有录入权限时，只能显示自己的工资记录
		if (!(boolean)request.getAttribute("HAS_WRITE_ACTION")) {
			// HAS_WRITE_ACTION must already be set on the request as a Boolean, because a missing
			// attribute makes the unboxing cast throw.
			criteria.setUsername(PlatformUtil.getCurrentUsername());
		}

		pageModel.setPageSize(10);
		// Grouping is on only for the paged query and is turned off again before the value map is
		// built, so the value map query receives ungrouped criteria; reordering these calls
		// changes what each query sees.
		criteria.setGroupBy(true);

		pageModel = OAEjbInvoke.getLaborageInfoFacade().getLaborageInfoByCriteria(pageModel, criteria);

		criteria.setGroupBy(false);
		request.setAttribute("VALUE_MAP", OAEjbInvoke.getLaborageInfoFacade().getValueMapByCriteria(criteria));
		request.setAttribute("TemplatesMap", OAEjbInvoke.getLaborageTemplateFacade().getLaborageTemplatesMap());

		// The same page model is exposed under two names so the view can read it as either.
		request.setAttribute("LABORAGES", pageModel);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("CRITERIA", criteria);
		return "laborage/index";
	}

	@RequestMapping(value = "/import", method = RequestMethod.GET)
	public String toLaborageImport(HttpServletRequest request) {
		return "laborage/import";
	}

	@RequestMapping(value = "/template/download")
	public String toTemplateDownload() {
		List<LaborageTemplate> templates = OAEjbInvoke.getLaborageTemplateFacade().getTemplatesByPid(StringConstants.ROOT_ID);
		// Redirects only when exactly one top-level template exists; with zero or several it
		// returns an empty view name.
		if (templates.size() == 1) {
			return new StringBuilder("redirect:/laborage/template/download/").append(templates.get(0)
					.getId()).toString();
		}
		return "";
	}

	@RequestMapping(value = "/template/download/{templateId}")
	public String doTemplateDownload(HttpServletRequest request, HttpServletResponse response,
			@PathVariable("templateId") Long templateId) {

		LaborageTemplate template = null;
		// A lookup failure is logged and then handled like a missing template.
		try {
			template = OAEjbInvoke.getLaborageTemplateFacade().get(templateId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (template == null) {
			return toErrorPage(request, "没有该模板数据！");	// 返回错误页面
		}

		// String.valueOf turns a null template name into the text "null" rather than failing.
		String fileName = new StringBuilder(String.valueOf(template.getName())).append(".xls").toString();
		List<LaborageTemplate> columns = OAEjbInvoke.getLaborageTemplateFacade().getTemplatesByPid(template.getId());
		int columnCount = columns.size();
		// Column width is in POI units of 1/256 of a character, so a five-character header gets 5
		// * 600 = 3000 units, about 11.7 characters wide.
		int columnWidth = 600;
		Workbook wb = new HSSFWorkbook();//excel格式

		Sheet sheet = wb.createSheet("工资模板");//创建sheet

		CellStyle cellStyle = wb.createCellStyle();//格式

		DataFormat format = wb.createDataFormat();
		// The "@" format marks cells as text, which keeps entries like 2015-01 from being turned
		// into numbers or dates.
		cellStyle.setDataFormat(format.getFormat("@"));

		org.apache.poi.ss.usermodel.Row row = sheet.createRow(0);//首行

		org.apache.poi.ss.usermodel.Cell cell = row.createCell(0);
		cell.setCellValue("月份");
		// 添加批注
		Drawing drawing = sheet.createDrawingPatriarch();
		// The comment box is anchored from column 1, row 1 to column 10, row 10 of the sheet.
		Comment comment = drawing.createCellComment(new HSSFClientAnchor(0, 0, 0, 0, (short) 1, 1, (short) (4 + 6), 10));
		comment.setString(new HSSFRichTextString("月份格式如：2015-01， 长度为7位，否则会导入失败"));
		cell.setCellComment(comment);

		cell = row.createCell(1);
		cell.setCellValue("账号");

		String name;
		// Template columns start at index 2, after month at 0 and account at 1; the import parser
		// expects this same layout.
		for (int i = 0; i < columnCount; i++) {
			sheet.setDefaultColumnStyle(i, cellStyle);

			cell = row.createCell(i + 2);
			name = columns.get(i).getName();
			cell.setCellValue(name);

			sheet.setColumnWidth(i + 2, name.length() * columnWidth);
		}

		// 写到临时文件
		String filePath = new StringBuilder(String.valueOf(FileUtil.getTempDir())).append("/").append(UUID.randomUUID().toString())
				.append("_").append(fileName).toString();
		// The workbook is written to a uniquely named temp file first, so the byte count is known
		// before the Content-Length header is sent.
		try {
			FileOutputStream ops = new FileOutputStream(filePath);
			wb.write(ops);
			ops.close();

			byte[] data = FileUtil.getBytes(filePath);
			// Reset clears any headers or buffered output already on the response before the file
			// headers are set.
			response.reset();
			// The UTF-8 bytes of the name are re-read as ISO-8859-1 so that the header carries the
			// raw UTF-8 bytes of a Chinese file name.
			response.setHeader("Content-Disposition", new StringBuilder("attachment; filename=")
					.append(new String(fileName.getBytes("utf-8"), "iso-8859-1")).toString()); // 设置在下载框默认显示的文件名
			response.addHeader("Content-Length", new StringBuilder().append(data.length).toString());
			response.setContentType("application/octet-stream;charset=UTF-8");
			OutputStream outputStream = new BufferedOutputStream(response.getOutputStream());
			outputStream.write(data);

			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Null tells Spring that the response has already been written, so no view is
			// rendered.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on success and on error, so the temp file is removed whichever way the method
			// returns.
			FileUtil.deleteFile(filePath);	// 删除临时文件
		}
		return null;
	}

	/**
	 * 工资模板设置列表显示
	 */
	@RequestMapping(value = "/template")
	@AdministrativePermissionCheck(systemAdministrator = true)
	public String toTemplateSetting(HttpServletRequest request) {

		List<LaborageTemplate> templates = OAEjbInvoke.getLaborageTemplateFacade().getTemplatesByPid(StringConstants.ROOT_ID);

		// Each template's columns are loaded with a separate facade call, one query per template.
		Map<Long, List<LaborageTemplate>> columnMap = new HashMap<>();
		for (LaborageTemplate laborageTemplate : templates) {
			columnMap.put(laborageTemplate.getId(),
					OAEjbInvoke.getLaborageTemplateFacade().getTemplatesByPid(laborageTemplate.getId()));
		}

		request.setAttribute("TEMPLATES", templates);
		request.setAttribute("COLUMN_MAP", columnMap);
		return "laborage/template";
	}

	/**
	 * 显示工资模板编辑
	 */
	@RequestMapping(value = "/template-edit/{pid}")
	public String toTemplateEdit(HttpServletRequest request, @PathVariable("pid") Long pid) {

		LaborageTemplate template = null;
		// When no usable id is given or the lookup fails, template stays null and the page behaves
		// as a create form.
		Long templateId = ConverterUtils.convertToLong(request.getParameter("templateId"));
		if (templateId != null) {
			try {
				template = OAEjbInvoke.getLaborageTemplateFacade().get(templateId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (template != null) {
			request.setAttribute("LaborageTemplate", template);
			request.setAttribute("DEFAULT_SORT", template.getSort());
		} else {
			// A new entry defaults to one past its sibling count; for example, three existing
			// columns under pid give a default sort of 4.
			request.setAttribute("DEFAULT_SORT", 1 + OAEjbInvoke.getLaborageTemplateFacade()
					.getTemplateCountByPid(pid));
		}
		return "laborage/template_edit";
	}

	@RequestMapping(value = "/template-edit/{pid}", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doTemplateEdit(HttpServletRequest request, @PathVariable("pid") Long pid) {

		JsonResult jr = new JsonResult();
		jr.setSuccess("编辑成功！");

		String name = request.getParameter("name");
		Integer sort = ConverterUtils.convertToInteger(request.getParameter("sort"));

		LaborageTemplate template = null;
		Long templateId = ConverterUtils.convertToLong(request.getParameter("templateId"));
		if (templateId != null) {
			try {
				template = OAEjbInvoke.getLaborageTemplateFacade().get(templateId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// This endpoint both creates and edits: an unknown or failed id creates a new template
		// under the path pid, while an existing template keeps its own pid.
		if (template == null) {
			template = new LaborageTemplate();
			template.setPid(pid);
		}

		template.setName(name);
		template.setSort(sort);


		try {
			// The same update call saves both new and existing templates.
			OAEjbInvoke.getLaborageTemplateFacade().update(template);
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("编辑失败：<br/>").append(e.getMessage()).toString());
			e.printStackTrace();
		}

		return jr.toString();
	}

	// 删除项目
	@RequestMapping(value = "/template-delete/{tempId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String deleteTemplate(@PathVariable("tempId") Long tempId) {

		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			OAEjbInvoke.getLaborageTemplateFacade().delete(tempId);
		} catch (Exception e) {
			jr.setFaild("删除失败：可能已被使用！");
			e.printStackTrace();
		}

		return jr.toString();
	}

	// 移动排序
	@RequestMapping(value = "/template-sort/{tempId}/{sortType}")
	public String changeTemplateSort(HttpServletRequest request,
			@PathVariable("tempId") Long tempId,
			@PathVariable("sortType") Integer sortType) {

		try {
			// Only the UP and DOWN codes act; any other sortType does nothing, and a failure is
			// only logged before the redirect.
			if (ChangeSortType.UP.getCode().equals(sortType)) {
				OAEjbInvoke.getLaborageTemplateFacade().changeSortToUp(tempId);
			} else if (ChangeSortType.DOWN.getCode().equals(sortType)) {
				OAEjbInvoke.getLaborageTemplateFacade().changeSortToDown(tempId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "redirect:/laborage/template";
	}

	/**
	 * 工资表导入
	 */
	@RequestMapping(value = "/import", method = RequestMethod.POST)
	public String importLaborage(HttpServletRequest request) {

		JsonResult jr = new JsonResult();
		jr.setSuccess("恭喜，工资导入成功！");

		try {
			// Any parsing error, such as an unmatched header, aborts the whole import before
			// anything is saved; row-level save errors come back as text instead.
			List<LaborageInfo> laborages = _ParseExcel(request);
			String errors = OAEjbInvoke.getLaborageInfoFacade().batchUpdateCatchErrors(laborages);

			if (!StringUtils.isEmpty(errors)) {
				jr.setFaild(new StringBuilder("以下行导入失败：<br/>").append(errors).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild(new StringBuilder("导入失败：<br/>").append(e.getMessage()).toString());
		}

		request.setAttribute("RESULT", jr);
		return "laborage/import_result";
	}

	// 读取Excel
	private List<LaborageInfo> _ParseExcel(HttpServletRequest request)	throws Exception {

		List<LaborageInfo> laborages = new ArrayList<>();
		// Header cells must match a column name in this map exactly for their values to be
		// imported.
		Map<String, LaborageTemplate> columnMap = OAEjbInvoke.getLaborageTemplateFacade().getColumnNameIdMap();

		InputStream inp = FileUtil.getInputStreamByRequest(request);
		// 创建对Excel工作簿文件的引用
		Workbook wb;
		// The upload stream is closed even when the workbook cannot be parsed.
		try {
			wb = WorkbookFactory.create(inp);
		} finally {
			inp.close();
		}

		Sheet sheet = wb.getSheetAt(0);

		Row titleRow = sheet.getRow(0);
		// The physical count counts defined cells, not the last index, so the header row must run
		// without gaps from column 0.
		int columnCount = titleRow.getPhysicalNumberOfCells();
		int lastRowNum = sheet.getLastRowNum();

		// 获得列标题
		String[] titleArr = new String[columnCount];
		for (int i = 0; i < columnCount; i++) {
			Cell cell = titleRow.getCell(i);
			titleArr[i] = _GetCellValue(cell);
		}

		// 获得数据行
		for (int i = 1; i <= lastRowNum; i++) {
			Row dataRow = sheet.getRow(i);
			if (dataRow == null) {
				continue;
			}

			Cell monthCell = dataRow.getCell(0);
			String yearMonth = _GetCellValue(monthCell);

			Cell usernameCell = dataRow.getCell(1);
			String username = _GetCellValue(usernameCell);

			// Every value column of a row shares that row's month and account, which are read as
			// plain text and not checked here.
			for (int j = 2; j < columnCount; j++) {
				Cell cell = dataRow.getCell(j);
				String value = _GetCellValue(cell);

				// 工资值不为空时
				if (!StringUtils.isEmpty(value)) {
					LaborageInfoId id = new LaborageInfoId();
					id.setUsername(username);
					id.setYearMonth(yearMonth);
					// A header with no matching template makes get return null, and getId then
					// throws, failing the whole file.
					id.setColumnId(columnMap.get(titleArr[j]).getId());

					LaborageInfo lab = new LaborageInfo();
					lab.setId(id);
					lab.setColumn(columnMap.get(titleArr[j]));
					lab.setValue(value);

					laborages.add(lab);
				}
			}
		}
		return laborages;
	}

	private String _GetCellValue(Cell cell) {
		String cellValue = "";
		if (cell != null) {
			switch (cell.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC:
				// Numbers become plain decimal text without trailing zeros, so 3500.0 gives "3500"
				// and 1234.50 gives "1234.5", never exponent form.
				cellValue = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
				break;
			// Formula, boolean, blank and error cells all fall through and give an empty string.
			case Cell.CELL_TYPE_STRING:
				cellValue = cell.getStringCellValue();
				break;
			}
		}
		return cellValue;
	}

	@RequestMapping(value = "/delete/{yearMonth}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String deleteLaboragesByMonth(@PathVariable("yearMonth") String yearMonth) {

		JsonResult jr = new JsonResult();

		try {
			// A count of zero yields a plain message that is neither success nor failure, telling
			// the caller that the month has no data.
			int count = OAEjbInvoke.getLaborageInfoFacade().deleteByYearMonth(yearMonth);
			if (count == 0) {
				jr.setMsg(new StringBuilder(String.valueOf(yearMonth)).append("没有工资数据！").toString());
			} else {
				jr.setSuccess(new StringBuilder("成功删除").append(count).append("条记录").toString());
			}
		} catch (Exception e) {
			jr.setFaild("删除失败：！");
			e.printStackTrace();
		}

		return jr.toString();
	}
}
