/*
 * Builds score-analysis Excel reports and writes them to a temporary directory. downloadExcel
 * reads the report key dlArg and the request parameters in map, fetches rows through the facade
 * lookups, and builds a file name from exam, organization and getJctb010404 values, falling back
 * to "未命名" when a lookup fails. It then hands the rows to one of three workbook builders:
 * getWorkbook for a flat table, getWorkbookForAll for one sheet per class, and getWorkbookForClass
 * for a per-subject summary. Each builder takes the first list entry as the header row and the
 * remaining entries as data rows, and writes every value as a string.
 */
package com.elrinix.app.pspmsasdsc.web.common;

import com.elrinix.app.pspmsasdsc.common.enums.SCExamAnalyseType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 该工具类提供成绩分析下载EXCEL工具方法
 */
public class UploadUtil {

	/**
	 * Only these two suffixes produce a workbook; every builder returns null for any other suffix,
	 * and the later wb.write then fails inside a try, so downloadExcel returns null.
	 */
	public static final String SUFFIX_XLS  = "xls";
	public static final String SUFFIX_XLSX = "xlsx";
	
	/**
	 * Returns the written file's name (fname + "." + suffix, relative to tempDir), or null when
	 * dlArg is empty, a required parameter is missing, the query fails or yields no rows, or
	 * writing fails.
	 */
	public static String downloadExcel( String dlArg, Map<String , String > map, String tempDir, String suffix ){
		
		if( StringUtils.isEmpty(dlArg)){
			return null;
		}
		
		List<Object[]> data = null;
		String fname = null;
		
		// Only the exact string "1" enables the all-classes export; a missing or other value
		// selects the single-class branch further down.
		boolean all = "1".equals(map.get("all"));
		//班主任查看成绩-全部(sheet)
		if("searchScoreByBzr".equals(dlArg)&&all){
			String eid = map.get("eid");
			String username = map.get("username");
			try{
				Long examId = Long.valueOf(eid);
				ScExam exam = SCEjbInvoke.getScExamFacade().getLazyExamSubjects(examId);
				// The classes come from the user's BZR-role class organizations; each becomes one
				// sheet in the workbook.
				List<Organization> classList = EjbInvoke.getOrganizationFacade().getOrganizationByUsernameAndRoleId(username, RoleConstants.BZR, OrganizationType.CLASS);
				Set<ScExamSubject> subjects = exam.getExamSubjects();
				// Keys join the class id and the getJctb010403 value without a separator, for
				// example id 12 and "A" give "12A", and getWorkbookForAll rebuilds the same key to
				// look rows up.
				Map<String , List<Object[]>> statisMap = new HashMap<String , List<Object[]>>();
				Map<Long , List<Object[]>> totalScoreMap = new HashMap<Long , List<Object[]>>();
				if(classList != null&&subjects != null){
					for(Organization org:classList){
						totalScoreMap.put(org.getId(), SCEjbInvoke.getScStatisticsFacade().searchTotalScoreByBZRList(examId, org.getId()));
						for( ScExamSubject scExamSubject:subjects){
							statisMap.put(org.getId().toString()+scExamSubject.getJctb010403(), SCEjbInvoke.getScStatisticsFacade().searchScoreByBZRList(examId, org.getId(), scExamSubject.getJctb010403(), ""));
						}
					}
				}
				fname = exam.getName();
				Workbook wb = getWorkbookForAll( suffix , fname, statisMap , totalScoreMap , classList , subjects );
				// The path joins tempDir and the file name with a backslash, so an fname
				// containing path characters changes where the file lands.
				FileOutputStream fileOut = new FileOutputStream(tempDir + "\\" + fname + "." + suffix  );
				try {
					wb.write(fileOut);
				} finally {
					fileOut.close();
				}
				return (fname + "." + suffix );
			} catch( NumberFormatException e ){
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}else
		//获取直系部、年份、学期的成绩汇总表
		if("hdtScoreSummary".equals(dlArg)||"manageScoreSummary".equals(dlArg)){
			String yid = map.get("yid");
			String term1id = map.get("term1id");
			String term2id = map.get("term2id");
			String cidStr = map.get("cid");
			
			// The year and class are required; the two term ids may be null or empty and are
			// passed to the facade unchanged.
			if(StringUtils.isEmpty(yid)||StringUtils.isEmpty(cidStr)){
				return null;
			}
			
			// This parse sits outside any try, so a non-numeric cid throws NumberFormatException
			// to the caller rather than returning null.
			Long cid = Long.parseLong( cidStr );
			
			Map<String, List<Object[]>> dataMap = null;
			try{
				dataMap = SCEjbInvoke.getScExamFacade().getScoreSummaryMap( yid, term1id , term2id , cid );
			} catch( Exception e ){
				e.printStackTrace();
				return null;
			}
			

			try{
				// Produces names like "<year>_<class>_考试成绩汇总"; a failure in any lookup replaces
				// the whole name with "未命名".
				fname = EjbInvoke.getSchoolYearFacade().get(yid).getName();
				fname += "_";
				fname += EjbInvoke.getOrganizationFacade().get(cid).getName();
				fname += "_考试成绩汇总"; 
			} catch( Exception e ){
				e.printStackTrace();
				fname = "未命名";
			}
			
			
			try{
				// An empty summary map ends the download with null and no file is created.
				if( dataMap == null || dataMap.size() == 0 ){
					return null;
				}
				
				// The subject list fixes the order of subject blocks in the sheet;
				// getWorkbookForClass looks each subject's rows up in dataMap by its getJctb010403
				// value.
				Workbook wb = getWorkbookForClass( suffix , fname, dataMap, SCEjbInvoke.getScExamFacade().getClassSubjectByYear(yid, cid));
				FileOutputStream fileOut = new FileOutputStream(tempDir + "\\" + fname + "." + suffix  );
				try {
					wb.write(fileOut);
				} finally {
					fileOut.close();
				}
				return (fname + "." + suffix );
				
			} catch( IOException e ){
				e.printStackTrace();
				return null;
			} catch( Exception e ){
				e.printStackTrace();
				return null;
			}
		}else
		//教师查看成绩
		if("searchScoreByTeacher".equals(dlArg)){
			String eid = map.get("eid");
			String cid = map.get("cid");
			String sid = map.get("sid");
			
			try{
				data = SCEjbInvoke.getScStatisticsFacade().searchScoreByTeacherList(Long.parseLong(eid), Long.parseLong(cid), sid, "");
			} catch( Exception e ){
				e.printStackTrace();
				return null;
			}
			
			try{
				fname = SCEjbInvoke.getScExamFacade().get( Long.parseLong(eid) ).getName();
				fname += "_";
				fname += EjbInvoke.getOrganizationFacade().get( Long.parseLong(cid) ).getName();
				fname += "_";
				fname += EjbInvoke.getZxjx01Facade().get( sid ).getJctb010404();
			} catch( Exception e ){
				e.printStackTrace();
				fname = "未命名";
			}
			
		} else
		//教研组长查看成绩
		if("searchScoreByJYZZ".equals(dlArg)){
			String eid = map.get("eid");
			String cid = map.get("cid");
			String sid = map.get("sid");
			
			try{
				data = SCEjbInvoke.getScStatisticsFacade().searchScoreByTeacherList(Long.parseLong(eid), Long.parseLong(cid), sid, "");
			} catch( Exception e ){
				e.printStackTrace();
				return null;
			}
			
			try{
				fname = SCEjbInvoke.getScExamFacade().get( Long.parseLong(eid) ).getName();
				fname += "_";
				fname += EjbInvoke.getOrganizationFacade().get( Long.parseLong(cid) ).getName();
				fname += "_";
				fname += EjbInvoke.getZxjx01Facade().get( sid ).getJctb010404();
			} catch( Exception e ){
				e.printStackTrace();
				fname = "未命名";
			}
			
		} else
		//班主任查看成绩
		if("searchScoreByBzr".equals(dlArg)){
			String eid = map.get("eid");
			String oid = map.get("oid");
			String sid = map.get("sid");
			
			try{
				data = SCEjbInvoke.getScStatisticsFacade().searchScoreByBZRList(Long.parseLong(eid), Long.parseLong(oid), sid, "");
			} catch( Exception e ){
				e.printStackTrace();
				return null;
			}
			
			try{
				fname = SCEjbInvoke.getScExamFacade().get( Long.parseLong(eid) ).getName();
				fname += "_";
				fname += EjbInvoke.getOrganizationFacade().get( Long.parseLong(oid) ).getName();
				fname += "_";
				fname += EjbInvoke.getZxjx01Facade().get( sid ).getJctb010404();
			} catch( Exception e ){
				e.printStackTrace();
				fname = "未命名";
			}
			
		} else {
			//考试科目分析报告
			String examSubjectId = map.get("examSubjectId");
			if( StringUtils.isEmpty( examSubjectId ) ){
				return null;
			}
			
			try{
				// If this query fails, data stays null and the shared block below returns null,
				// even though a file name is still built.
				data = SCEjbInvoke.getScExamFacade().downloadAnalyseReport( Long.parseLong( examSubjectId ) , dlArg );
			} catch( Exception e ){
				e.printStackTrace();
			}
			
			
			try{
				ScExamSubject scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam( Long.parseLong( examSubjectId ) );
				ScExam exam = scExamSubject.getExam();
				Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get( scExamSubject.getJctb010403() );
				String typeName = "";
				// A code matching none of the four analysis types leaves typeName empty, so the
				// name ends with a trailing "_".
				if( SCExamAnalyseType.FDFX.getCode().equals( dlArg ) ){
					typeName = SCExamAnalyseType.FDFX.getDescription();
				} else if( SCExamAnalyseType.DXTLFX.getCode().equals( dlArg ) ){
					typeName = SCExamAnalyseType.DXTLFX.getDescription();
				} else if( SCExamAnalyseType.QHBLFX.getCode().equals( dlArg ) ){
					typeName = SCExamAnalyseType.QHBLFX.getDescription();
				} else if( SCExamAnalyseType.ZLFX.getCode().equals( dlArg ) ){
					typeName = SCExamAnalyseType.ZLFX.getDescription();
				}
				fname = exam.getName() + "_" + zxjx01.getJctb010404() + "_" + typeName;
			} catch( NumberFormatException e ){
				fname = "未命名";
				e.printStackTrace();
			} catch( Exception e ){
				fname = "未命名";
				e.printStackTrace();
			}
			
		}
		
		try{
			
			// Every single-table branch ends here; a null or empty row list yields null without
			// writing a file.
			if( data == null || data.size() == 0 ){
				return null;
			}
			
			Workbook wb = getWorkbook( suffix , fname, data );
			FileOutputStream fileOut = new FileOutputStream(tempDir + "\\" + fname + "." + suffix  );
			try {
				wb.write(fileOut);
			} finally {
				fileOut.close();
			}
			return (fname + "." + suffix );
			
		} catch( IOException e ){
			e.printStackTrace();
			return null;
		} catch( Exception e ){
			e.printStackTrace();
			return null;
		}
		
	}
	
	
	/**
	 * Builds one sheet: row 0 holds fname merged across all header columns, row 1 holds the header
	 * taken from data.get(0), and data.get(i) is written to sheet row i+1.
	 */
	protected static Workbook getWorkbook(String suffix,String fname , List<Object[]> data){
		Workbook wb = null;
		int columnCount = 0;
		int columnWidth = 0;
		
		// columnWidth is a per-character width in POI units (1/256 of a character); the xlsx value
		// is slightly smaller than the xls value.
		if( suffix.equals(SUFFIX_XLS) ){
			wb = new HSSFWorkbook();
			columnWidth = 1000;
		} else if( suffix.equals(SUFFIX_XLSX) ){
			wb = new XSSFWorkbook();
			columnWidth = 875;
		} else { 
			return null; 
		}

        Sheet sheet = wb.createSheet( "报表内容" );

        // Row 0 is the merged title row and row 1 the header row; the title cells are created
        // while the header loop runs so the merge has cells to cover.
        Row fRow = sheet.createRow( 0 );
        Row row  = sheet.createRow( 1 );
        Cell cell = null;
        

        //表格文字样式
        CellStyle style    = wb.createCellStyle();
        Font font = wb.createFont();
        font.setFontHeightInPoints( (short)13 );
        style.setFont( font );
        DataFormat format = wb.createDataFormat();
        // The "#" format applies only to numeric cells; every value here is written as a string,
        // so it does not change what is shown.
        style.setDataFormat(format.getFormat("#"));
        //第一行字体居中样式
        CellStyle centerStyle = wb.createCellStyle();
        centerStyle.setFont( font );
        centerStyle.setDataFormat(format.getFormat("#"));
        centerStyle.setAlignment( CellStyle.ALIGN_CENTER ); //设置居中对齐

        // The header length sets columnCount, and with it the number of columns read from every
        // data row. Width rule: titles of up to two characters get 3×columnWidth, and longer
        // titles get length×columnWidth. For xls, "姓名" gives 3000 and "平均成绩" gives 4000.
        for( Object obj : data.get( 0 ) ){

			fRow.createCell( columnCount );
			
			cell = row.createCell( columnCount );
			String title = "";
			
			try{
				title = String.valueOf( obj );
			} catch( Exception e ){
				e.printStackTrace();
				title = "";
			}
			
			//设置值
			cell.setCellValue(  title );
			cell.setCellStyle( style );

			//设置宽度
			sheet.setColumnWidth( columnCount, title.length() > 2 ? columnWidth * title.length() : 3 * columnWidth );
			//++列位置
			++columnCount;
		}
        
        //第一行合并后的初始化
        sheet.addMergedRegion(new CellRangeAddress(0 , 0 , 0, columnCount - 1 ));
        // Cell 0 of row 0 already exists from the header loop; it receives the title after the row
        // is merged across columns 0..columnCount-1.
        Cell fCell = fRow.getCell(0);
        fCell.setCellValue( fname );
        fCell.setCellStyle( centerStyle );
        
        //冻结前两行
        sheet.createFreezePane( 0, 2 );

        // Data row i goes to sheet row i+1 because sheet row 1 is taken by the header.
        for( int i = 1 ; i < data.size() ; ++i ){
        	
        	//添加行
        	Row childRow = sheet.createRow( i+1 );
        	for ( int j = 0 ; j < columnCount ; j++) {
        		
        		//添加列
        		Cell childCell = childRow.createCell( j );
        		
        		//添加数据
        		String value = "";
        		try{
        			// A row shorter than the header throws here; the exception is caught and that
        			// cell is left blank.
        			value = data.get(i)[j] == null ? "" : String.valueOf( data.get(i)[j] );
        		} catch( Exception e ){
        			e.printStackTrace();
        			value = ""; 
        		}
				childCell.setCellValue( value );
				childCell.setCellStyle( style );
			}
		}
        
        return wb;
	}
	
	
	/**
	 * Writes one sheet per class, named after the class. Row 0 is the title, row 1 holds the
	 * subject names, row 2 the column headers, and data starts at row 3. Each subject's list is
	 * expected to have three leading shared columns plus four subject columns, followed by a
	 * three-column total block.
	 */
	protected static Workbook getWorkbookForAll(String suffix,String fname , Map<String , List<Object[]> > dataMap ,Map<Long , List<Object[]> > totalScoreMap , List<Organization> classList , Set<ScExamSubject> subjects ){
		Workbook wb = null;
		int columnCount = 0;
		int columnWidth = 0;
		
		if( suffix.equals(SUFFIX_XLS) ){
			wb = new HSSFWorkbook();
			columnWidth = 1000;
		} else if( suffix.equals(SUFFIX_XLSX) ){
			wb = new XSSFWorkbook();
			columnWidth = 875;
		} else { 
			return null; 
		}
		// With a null class list or subject set, no sheet is made and null is returned, which
		// downloadExcel turns into a null result.
		if(classList != null&&subjects != null){
			for(Organization organization:classList){
				
				// Sheet names are the class names, so two classes with the same name would clash
				// in createSheet.
				Sheet sheet = wb.createSheet( organization.getName() );
				
				Row topRow = sheet.createRow( 0 );
				Row titleRow  = sheet.createRow( 1 );
				Row row = sheet.createRow( 2 );
				Cell cell = null;
				
				//表格文字样式
				CellStyle style    = wb.createCellStyle();
				
				Font font = wb.createFont();
				font.setFontHeightInPoints( (short)13 );
				style.setFont( font );
				
				DataFormat format = wb.createDataFormat();
				style.setDataFormat(format.getFormat("#"));
				
				//第一行字体居中样式
				CellStyle centerStyle = wb.createCellStyle();
				centerStyle.setFont( font );
				centerStyle.setDataFormat(format.getFormat("#"));
				centerStyle.setAlignment( CellStyle.ALIGN_CENTER ); //设置居中对齐
				
				//第一行合并后的初始化
				sheet.addMergedRegion(new CellRangeAddress(0 , 0 , 0, (subjects.size())*4+6 ));
				// The title merge spans columns 0..subjects.size()*4+6; with two subjects that is
				// 0..14.
				Cell fCell = topRow.createCell(0);
				fCell.setCellValue( fname );
				fCell.setCellStyle( centerStyle );

				columnCount = 0;
				int index = 0;
				for( ScExamSubject subject:subjects){
					// The key must match the one downloadExcel built; a class/subject pair with no
					// list makes data.size() below throw, and the catch in downloadExcel returns
					// null.
					List<Object[]> data = dataMap.get(organization.getId().toString()+subject.getJctb010403());
					
					int rowLength = 0;
					if(data != null&&data.size() > 0){
						rowLength = data.get(0).length;
					}
					// The first subject's name starts at column 0; later subjects start at
					// (index-1)*4+7. With rowLength 7 that gives columns 0, 7, 11, 15…, so each
					// later subject takes four columns after the first subject's seven.
					cell = titleRow.createCell(index == 0?0:(index - 1)*4+7);
					//第二行添加科目名称
					try{
						Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(subject.getJctb010403());
						cell.setCellValue(zxjx01.getJctb010404());
						cell.setCellStyle( style );
					}catch (Exception e) {
						e.printStackTrace();
					}
					
					// With rowLength 7, index 0 merges 0..6, index 1 merges 7..10, and index 2
					// merges 11..14, matching the data columns written below.
					sheet.addMergedRegion( new CellRangeAddress( 1, 1, index == 0?0:(index - 1)*4+7, (index == 0?rowLength:index*4+7) -(rowLength == 0?0:1)) );
					// Later subjects skip the first three columns, which only the first subject
					// writes; the header cells advance columnCount one by one, so they line up
					// only when each list has the same width.
					for (int j = index == 0?0:3; j < rowLength ; j ++) {
						Object obj = data.get( 0 )[ j ];
						cell = row.createCell( columnCount );
						String title = "";
						
						try{
							title = String.valueOf( obj );
						} catch( Exception e ){
							e.printStackTrace();
							title = "";
						}
						
						//设置值
						cell.setCellValue(  title );
						cell.setCellStyle( style );
						
						//设置宽度
						sheet.setColumnWidth( columnCount, title.length() > 2 ? columnWidth * title.length() : 3 * columnWidth );
						//++列位置
						++columnCount;
					}
					
					//冻结前两行
					sheet.createFreezePane( 0, 2 );
					
					// Rows are matched by position (list row i goes to sheet row i+2), so every
					// subject's list for a class must list students in the same order.
					for( int i = 1 ; i < data.size() ; ++i ){
						Row childRow = null ;
						childRow = sheet.getRow( i+2 );
						if(childRow == null){
								childRow = sheet.createRow( i+2 );
						}
						// Later subjects place column j at index*(rowLength-3)+j. With rowLength 7
						// and index 2, j=3..6 lands on columns 11..14.
						for ( int j = index == 0?0:3 ; j < rowLength ; j++) {
							//添加列
							Cell childCell = childRow.createCell( index == 0?j: index*(rowLength-3)+j );
							
							//添加数据
							String value = "";
							try{
								value = data.get(i)[j] == null ? "" : String.valueOf( data.get(i)[j] );
							} catch( Exception e ){
								e.printStackTrace();
								value = ""; 
							}
							childCell.setCellValue( value );
							childCell.setCellStyle( style );
						}
					}
					index ++;
				}
				
				// After the loop, index equals the number of subjects, so the total block starts
				// at column index*4+3, which is 11 for two subjects.
				List<Object[]> totalData = totalScoreMap.get(organization.getId());
				cell = titleRow.createCell(index*4+3);
				cell.setCellValue("总成绩");
				cell.setCellStyle(style);
				
				if(totalData != null&& totalData.size() > 0){
					// The total header copies every column of the first total row, starting at the
					// current columnCount.
					for (int j = 0; j < totalData.get(0).length ; j ++) {
						Object obj = totalData.get( 0 )[ j ];
						cell = row.createCell( columnCount );
						String title = "";
						
						try{
							title = String.valueOf( obj );
						} catch( Exception e ){
							e.printStackTrace();
							title = "";
						}
						
						//设置值
						cell.setCellValue(  title );
						cell.setCellStyle( style );
						
						//设置宽度
						sheet.setColumnWidth( columnCount, title.length() > 2 ? columnWidth * title.length() : 3 * columnWidth );
						//++列位置
						++columnCount;
					}
					
				}
				// The "总成绩" heading is merged over three columns, for example 11..13 for two
				// subjects.
				sheet.addMergedRegion( new CellRangeAddress( 1, 1, index*4+3, index*4+5 ) );
				// A class with no total list makes totalData.size() throw here; the exception
				// reaches the catch in downloadExcel.
				for( int i = 1 ; i < totalData.size(); ++ i ){
					Row childRow = null ;
					childRow = sheet.getRow( i+2 );
					if(childRow == null){
						childRow = sheet.createRow( i+2 );
					}
					// Column 0 of each total row is skipped, and column j is written at
					// index*4+3+j-1, so data column 1 lines up with the first total column.
					for( int j = 1 ; j < totalData.get(i).length ; ++j){
						Cell cell2 = childRow.createCell(index*4+3+j-1);
						String value = "";
						try{
							// This bound check repeats the loop limits, so value is always
							// assigned inside it.
							if(totalData.size() > i && totalData.get(i).length > j){
								value = String.valueOf( totalData.get(i)[j] );
							}
						} catch( Exception e ){
							e.printStackTrace();
							value = ""; 
						}
						cell2.setCellValue( value );
						cell2.setCellStyle( style );
					}
				}
			}
			return wb;
		}else{
			// Reached only when classList or subjects is null.
			return null;
		}
	}
	
	
	/**
	 * Builds one summary sheet keyed by the list's first column. Columns 0–2 hold the shared
	 * leading fields, and subject i takes nine columns starting at 9i+3. Rows 0–2 hold the title,
	 * the subject names and the headers, and students go in from row 3.
	 */
	protected static Workbook getWorkbookForClass(String suffix,String fname , Map<String , List<Object[]> > dataMap , List<Zxjx01> subList ){
		Workbook wb = null;
		int columnCount = 0;
		int columnWidth = 0;
		
		if( suffix.equals(SUFFIX_XLS) ){
			wb = new HSSFWorkbook();
			columnWidth = 1000;
		} else if( suffix.equals(SUFFIX_XLSX) ){
			wb = new XSSFWorkbook();
			columnWidth = 875;
		} else { 
			return null; 
		}

        Sheet sheet = wb.createSheet( "报表内容" );

        Row fRow = sheet.createRow( 0 );
        Row sRow  = sheet.createRow( 1 );
        Row tRow = sheet.createRow( 2 );
        Cell cell = null;
        

        //表格文字样式
        CellStyle style    = wb.createCellStyle();
        Font font = wb.createFont();
        font.setFontHeightInPoints( (short)13 );
        style.setFont( font );
        DataFormat format = wb.createDataFormat();
        style.setDataFormat(format.getFormat("#"));
        //第一行字体居中样式
        CellStyle centerStyle = wb.createCellStyle();
        centerStyle.setFont( font );
        centerStyle.setDataFormat(format.getFormat("#"));
        centerStyle.setAlignment( CellStyle.ALIGN_CENTER ); //设置居中对齐
        
        // oneSubWidth is the column count of each subject block; rowLength is the next free sheet
        // row, starting below the three heading rows.
        int oneSubWidth = 9;
        int rowLength = 3;
        
        // uidSet and uidRowMap remember which sheet row each first-column value was given, so a
        // student's later subjects are written into the same row.
        Set<String> uidSet = new HashSet<String>();
        
        Map<String , Integer> uidRowMap = new HashMap<String , Integer>();
        
        // With no subjects or no data, the untouched workbook is returned with its three empty
        // rows and no title.
        if(subList != null&&subList.size() > 0
        		&&
        	dataMap != null&&dataMap.size() > 0){
        	
        	//第一行合并后的初始化
        	Cell fCell = fRow.createCell(0);
        	// For two subjects the title spans columns 0..20 (9×2+2).
        	sheet.addMergedRegion(new CellRangeAddress(0 , 0 , 0, oneSubWidth*subList.size()+2 ));
        	fCell.setCellValue( fname );
        	fCell.setCellStyle( centerStyle );
        	
        	// The three leading columns are merged over rows 1–2, so their headers are written
        	// into row 1.
        	sheet.addMergedRegion(new CellRangeAddress(1 , 2 , 0, 0 ));
        	sheet.addMergedRegion(new CellRangeAddress(1 , 2 , 1, 1 ));
        	sheet.addMergedRegion(new CellRangeAddress(1 , 2 , 2, 2 ));
        	for( int i = 0 ; i < subList.size(); ++ i){
        		Zxjx01 subject = subList.get(i);
        		List<Object[]> data = dataMap.get(subject.getJctb010403());
        		String subName = subject.getJctb010404();
        		
        		// Subject i's name is merged over columns 9i+3..9i+11, for example 12..20 for i=1.
        		Cell sCell = sRow.createCell(oneSubWidth*i+3);
        		sheet.addMergedRegion(new CellRangeAddress(1 , 1 , oneSubWidth*i+3, oneSubWidth*(i+1)+2 ));
        		sCell.setCellValue( subName );
        		sCell.setCellStyle( centerStyle );
        		
        		// Every subject in subList needs a list in dataMap; a missing entry throws here,
        		// and downloadExcel returns null.
        		Object[] fObjs = data.get(0);
        		
        		if(fObjs != null&&fObjs.length > 0){
        			// Header columns 0–2 go to row 1, and the rest go to row 2 at 9i+j. With
        			// twelve entries per list, subject 1's j=3..11 land on columns 12..20, the
        			// same columns its widths are set on through columnCount.
        			for( int j = i == 0?0:3 ; j< fObjs.length ;++j){
        				if(columnCount < 3){
        					cell = sRow.createCell( columnCount );
        				}else{
        					cell = tRow.createCell( i == 0? columnCount:(oneSubWidth*i+j) );
        				}
        				String title = "";
        				
        				try{
        					title = String.valueOf( fObjs[j] );
        				} catch( Exception e ){
        					e.printStackTrace();
        					title = "";
        				}
        				
        				//设置值
        				cell.setCellValue(  title );
        				cell.setCellStyle( style );
        				
        				//设置宽度
        				sheet.setColumnWidth( columnCount, title.length() > 2 ? columnWidth * title.length() : 3 * columnWidth );
        				//++列位置
        				++columnCount;
					}
        			// Each data row's first column identifies the student; the cast below requires
        			// that value to be a String.
        			for(int m = 1 ; m < data.size() ; ++m ){
        				Object[] objs = data.get( m );
        				if(objs!= null&& objs.length > 0){
        					int index = 0;
        					Row childRow = null;
        					String uid = objs[0] != null ? (String)objs[0]:"";
        					// A student already seen reuses their row and skips the three leading
        					// columns. A new student gets the next free row and has all columns
        					// written, including columns 0–2.
        					if(uidSet.contains(uid)){
        						index = 3;
        						childRow = sheet.getRow(uidRowMap.get(uid));
        					}else{
        						index = 0;
        						uidSet.add(uid);
        						uidRowMap.put(uid, rowLength);
        						childRow = sheet.createRow( rowLength );
        						++rowLength;
        					}
        					
        					// Columns 0–2 of a new row stay at positions 0–2, and any other column
        					// n goes to 9i+n; for example, subject 2, n=5 lands on column 23.
        					for (int n = index ; n < objs.length ;  n++) {
        						//添加列
        						Cell childCell = childRow.createCell( index == 0&&n<3?n:(oneSubWidth * i + n) );
        						
        						//添加数据
        						String value = "";
        						try{
        							value = objs[n] == null ? "" : String.valueOf( objs[n] );
        						} catch( Exception e ){
        							e.printStackTrace();
        							value = ""; 
        						}
        						// An empty value becomes "0.0" for columns after index 3, and
        						// stays blank for columns 0–3.
        						childCell.setCellValue( StringUtils.isEmpty(value)? n>3? "0.0": "": value );
        						childCell.setCellStyle( style );
        					}
        				}
        				
        			}
        		}
        	}
        	
        	//默认冻结前三列和前三行
        	sheet.createFreezePane( 3, 3 );
        	
        	// The two branches return the same workbook; only the guarded branch has filled it.
        	return wb;
        }else{
        	return wb;
        }
	}
	
}
