/*
 * Tests UploadUtil's Excel check, saved-file naming and cell reading, using an in-memory HSSF
 * workbook, so no file is touched.
 */
package com.elrinix.application.dataimport.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

public class UploadUtilTest {

	@Test
	public void onlyExcelFilesAreTakenWhateverTheirCase() {
		assertTrue(UploadUtil.isExcel("users.XLS"));
		assertTrue(UploadUtil.isExcel("users.xlsx"));
		assertFalse(UploadUtil.isExcel("users.csv"));
	}

	@Test
	public void theSavedNameDropsTheClientFolderAndKeepsTheExtension() {
		String name = UploadUtil.getRemixFileFullName("C:\\dir\\a.b.xls");
		// For "C:\dir\a.b.xls", the folder is dropped, digits follow the base name "a.b", and
		// ".xls" stays last.
		assertTrue(name, name.matches("a\\.b_\\d+\\.xls"));
	}

	@Test
	public void cellsAreReadAsTextAndNumbersInDoubleForm() {
		Row row = new HSSFWorkbook().createSheet().createRow(0);
		row.createCell(0).setCellValue("张三");
		row.createCell(1).setCellValue(6);
		row.createCell(2).setCellValue(true);
		assertEquals("张三", UploadUtil.getCellValue(row.getCell(0)));
		// Numeric cells read in double form, so 6 becomes "6.0".
		assertEquals("6.0", UploadUtil.getCellValue(row.getCell(1)));
		// A boolean cell reads as empty, the same as a missing cell.
		assertEquals("", UploadUtil.getCellValue(row.getCell(2)));
		assertEquals("", UploadUtil.getCellValue(null));
	}
}
