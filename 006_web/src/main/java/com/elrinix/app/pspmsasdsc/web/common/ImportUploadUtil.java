/*
 * Builds Excel score-import templates for an exam subject and reads filled templates back into
 * score maps for the exam facades. createStencilExcel loads the subject, a Zxjx01 record and an
 * organization. It sets the header columns by the subject's input type: TP gets one score column,
 * while BQ and SQ get one column per question. It then writes one row per student from
 * noEenterStudent, plus header comments and an instruction sheet, and saves the file under
 * tempDir. importExcelData reads the first sheet back by column position, keys the values by the
 * first column's user name and passes them to enterTP, enterBP or enterSP with the CAS login name.
 * Failures come back as returned strings or null, not as exceptions.
 */
package com.elrinix.app.pspmsasdsc.web.common;

import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;
import com.elrinix.app.pspmsasdsc.common.utilities.SCEjbInvoke;
import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jasig.cas.client.util.AssertionHolder;

/**
 * Holds only static members and keeps no state between calls; each method gets its data from its
 * arguments and the facades.
 */
public class ImportUploadUtil {
	
	/**
     * xls文件名后缀
     */
    public static final String SUFFIX_XLS = "xls";

    /**
     * xlsx文件名后缀
     */
    public static final String SUFFIX_XLSX = "xlsx";
	
	/**
     * 生成带时间戳的文件名（去掉路径部分）
     *
     * @param fileFullName 文件名
     * @return java.lang.String 不含"."时返回null
     */
	public static String getRemixFileFullName(String fileFullName) {
        if (-1 != fileFullName.indexOf(".")) {
            // 文件名中含有"."
            String fname = fileFullName.substring(0, fileFullName.lastIndexOf("."));
            // Only backslash separators are stripped, so a name that uses forward slashes keeps
            // its path part.
            if (-1 != fname.indexOf("\\")) {
                // 去掉路径部分
                fname = fname.substring(fname.lastIndexOf("\\") + 1);
            }
            // 取文件后缀名 如xls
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
	
    public static final int DMXXB_FOWARD = 0;
    public static final int DMXXB_REVERSE = 1;
    
    
    /**
     * 返回生成的工作簿名称
     * @param tempDir 保存路径
     * @param suffix 文件后缀名
     * @param examSubjectId 考试科目ID
     * @param orgId 班级ID
     * @return
     */
    public static String createStencilExcel(String tempDir,String suffix, Long examSubjectId, Long orgId) {

        // These are declared outside the try so the null checks below can still run after a
        // failure. A lookup that throws leaves it and every later one null. For example, if
        // getLaztExam returns null, scExamSubject.getJctb010403() throws, the catch prints it, and
        // the method returns "考试科目为空".
        ScExamSubject scExamSubject = null;
        Zxjx01 zxjx01 = null;
        Organization org = null;
        List<Jctb0201> students =  null;
        try {
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().getLaztExam(examSubjectId);
            zxjx01 = EjbInvoke.getZxjx01Facade().get(scExamSubject.getJctb010403());
            org = EjbInvoke.getOrganizationFacade().get(orgId);
            LinkedHashMap<String, String> order = new LinkedHashMap<>();
            order.put("jctb020120", "asc");
            students = SCEjbInvoke.getScExamFacade().noEenterStudent(scExamSubject.getExam().getId(), zxjx01.getJctb010403(), orgId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Callers must tell three kinds of result apart: these Chinese messages for a missing
        // lookup, null for an unknown suffix or a write failure, and otherwise the generated file
        // name.
        if(scExamSubject==null) {
            return "考试科目为空";
        }
        if(zxjx01==null) {
            return "课程为空";
        }
        if(org==null) {
            return "班级为空";
        }
        // The same string is the file name on disk and the returned name, so the exam,
        // organization and jctb010404 values all end up in the file path.
        String fname = scExamSubject.getExam().getName()+"_"+org.getName()+"("+zxjx01.getJctb010404()+")成绩导入模版";
        // The three arrays run in parallel with one slot per column. The header, width and comment
        // loops all index them by the same column counter.
        String[] titles = null;
        boolean[] necessity = null;// 是否为必填项目【true：必填 false：不必填】
        String[] comments = null;// 在excel中对应的标题格上注释上文字
        // In the TP layout the third header joins jctb010404 and the maximum score, so "X" and 100
        // give "X100". necessity[2] stays false, so that header is drawn in the black, optional
        // style.
        if(ScInputType.TP.getCode().equals(scExamSubject.getInputType())) {
            titles = new String[]{"用户名","姓名",zxjx01.getJctb010404()+scExamSubject.getMaximumScore()};
            necessity = new boolean[titles.length];
            necessity[0] = true;
            necessity[1] = true;
            // 添加标题批注
            comments = new String[titles.length];
            comments[0] = "学生的唯一标识,类似学号身份证";
            comments[1] = "学生的姓名";
            comments[2] = "课程";
        } else if(ScInputType.BQ.getCode().equals(scExamSubject.getInputType())) {
            List<ScExamQuestion> results = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(examSubjectId);
            titles = new String[results.size()+2];
            necessity = new boolean[results.size()+2];
            comments = new String[results.size()+2];
            titles[0] = "用户名";
            titles[1] = "姓名";
            // 设置工作簿标题头必须填入字段
            necessity[0] = true;
            necessity[1] = true;
            // 添加标题批注
            comments[0] = "学生的唯一标识,类似学号身份证";
            comments[1] = "学生的姓名";
            for(int i=0;i<results.size();i++) {
                titles[i+2] = results.get(i).getName();
                necessity[i+2] = true;
                comments[i+2] = "本题满分"+results.get(i).getTopicScore()+"分";
            }
        } else if(ScInputType.SQ.getCode().equals(scExamSubject.getInputType())) {
            List<ScExamQuestion> results = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(examSubjectId);
            titles = new String[results.size()+2];
            necessity = new boolean[results.size()+2];
            comments = new String[results.size()+2];
            titles[0] = "用户名";
            titles[1] = "姓名";
            // 设置工作簿标题头必须填入字段
            necessity[0] = true;
            necessity[1] = true;
            // 添加标题批注
            comments[0] = "学生的唯一标识,类似学号身份证";
            comments[1] = "学生的姓名";
            for(int i=0;i<results.size();i++) {
                titles[i+2] = results.get(i).getName();
                necessity[i+2] = true;
                comments[i+2] = "本题满分"+results.get(i).getTopicScore()+"分";
            }
        }
        
        Workbook workbook = null;// 工作簿对象
        int columnCount = 0;// 生成excel时的列数
        int columnWidth = 0;// 生成excel时的最小列宽
        // The suffix comparison is case-sensitive, so "XLSX" returns null. The widths are in POI's
        // 1/256-character units and are multiplied per title character further down.
        try {
            // 根据后缀名创建工作簿
            if(suffix.equals(SUFFIX_XLS)) {
                // 工作簿对象
                workbook = new HSSFWorkbook(); 
                // 模版xls列宽
                columnWidth = 1000;
            }else if(suffix.equals(SUFFIX_XLSX)) {
                // 工作簿对象
                workbook = new XSSFWorkbook(); 
                // 模版xlsx列宽
                columnWidth = 875;
            }else {
                return null;
            }
            // 生成数据sheet
            Sheet sheet = workbook.createSheet("导入数据");// 生成一新表对象
            Row row;
            Cell cell;
            // 设置好导入数据列的样式
            Row rowFirst = sheet.createRow(0);// 生成首行对象
            CellStyle styleRequiredTitle = workbook.createCellStyle();// 生成必填标题的样式
            Font fontRequired = workbook.createFont();
            fontRequired.setFontHeightInPoints((short)13);
            fontRequired.setBoldweight(Font.BOLDWEIGHT_BOLD);// 粗体
            fontRequired.setColor(IndexedColors.RED.getIndex());// 红色字体
            styleRequiredTitle.setFont(fontRequired);// 加入字样样式
            CellStyle styleOptionalTitle = workbook.createCellStyle();// 生成非必填标题的样式
            Font fontOptional  = workbook.createFont();
            fontOptional.setFontHeightInPoints((short)13);
            fontOptional.setBoldweight(Font.BOLDWEIGHT_BOLD);// 粗体
            styleOptionalTitle.setFont(fontOptional);// 加入字样样式
            // columnCount goes up once per title, so after this loop it equals titles.length. The
            // width and comment loops rely on that. Each header cell gets its own style and font,
            // in red when its column is required.
            for(String title : titles) {
                cell = rowFirst.createCell(columnCount);// 生成列对象
                cell.setCellValue(title);// 设置数据
                CellStyle style = workbook.createCellStyle();// 生成单元格样式对象
                Font font = workbook.createFont();
                font.setFontHeightInPoints((short)13);
                font.setBoldweight(Font.BOLDWEIGHT_BOLD);// 粗体
                if(necessity[columnCount] ) {
                    font.setColor(IndexedColors.RED.getIndex());// 红色字体
                    style.setFont(font);// 加入字样样式
                    cell.setCellStyle(style);// 加入样式
                } else {
                    style.setFont(font);// 加入字样样式
                    cell.setCellStyle(style);// 加入样式
                }
                columnCount++;
            }
            // Data rows start at index 1, under the header. If noEenterStudent threw earlier,
            // students is still null and this loop throws; the final catch then returns null.
            int rowCount = 1;// 跳过首行
            for (Jctb0201 user: students) {
                // 补充模版
                row = sheet.createRow(rowCount);// 生成行对象
                // 第一列放用户名
                cell = row.createCell(0);// 生成列对象
                // Only the user name (jctb020120) and jctb020101 are filled in, so the score
                // columns are left blank for the teacher to complete.
                cell.setCellValue(user.getJctb020120());// 设置数据
                CellStyle style = workbook.createCellStyle();// 生成单元格样式对象
                DataFormat format = workbook.createDataFormat();    
                // Format "@" marks the cells as text. A name typed as a number then comes back as
                // a string on import instead of a numeric value that getCellValue would turn into
                // something like "1001.0".
                style.setDataFormat(format.getFormat("@"));  
                // 字体
                Font font = workbook.createFont();
                font.setFontHeightInPoints((short)13);
                style.setFont(font);// 加入字样样式
                cell.setCellStyle(style);// 加入样式
                // 第二列放姓名
                cell = row.createCell(1);// 生成列对象
                cell.setCellValue(user.getJctb020101());// 设置数据
                cell.setCellStyle(style);// 加入样式
                
                rowCount++;// 进入下一行
            }
            // 设置列宽
            for(int i=0;i<columnCount;i++) {
                //手动设定列宽
                sheet.setColumnWidth(i, titles[i].length()>2?columnWidth*titles[i].length():3*columnWidth); 
            }
            
            // 冻结顶部窗口标题行
            sheet.createFreezePane(0, 1);
            // 根据注释数组中对应的包含具体注释描述，添加到对应标题单元格中
            for(int i=0;i<columnCount;i++) {
                // 批注位置由工作簿自身的类型创建，xls与xlsx通用
                ClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
                // The comment box covers columns i to i+3, and its rows move with i%4. Column 0
                // uses rows 1–4, column 1 rows 5–8, column 3 rows 13–16, and column 4 goes back to
                // rows 1–4. This way the boxes of four neighbouring columns do not sit in the same
                // rows when shown. Each header is sized before this loop: a title of length 2 or
                // less gets 3×columnWidth, and a longer one gets columnWidth per character, so a
                // 10-character xlsx title is 8750 wide.
                anchor.setCol1(i);
                anchor.setRow1(1+(4*(i%4)));
                anchor.setCol2(i+3);
                anchor.setRow2(4*((i%4)+1));
                Comment comment = sheet.createDrawingPatriarch().createCellComment(anchor);
                comment.setAuthor("author01");
                comment.setString(workbook.getCreationHelper().createRichTextString(titles[i]+":"+comments[i]));
                // 必须与当前单元格相同
                sheet.getRow(0).getCell(i).setCellComment(comment); 
            }
            // The instructions go into one merged cell, rows 0–32 and columns 0–16, which wraps
            // and aligns to the top so the long text reads as a page. The "\r\n\r\n" separators
            // leave a blank line between items.
            Sheet sheet2 = workbook.createSheet("导入说明");// 生成一新表对象
            sheet2.addMergedRegion(new CellRangeAddress(0,32,0,16));
            Row row2 = sheet2.createRow(0);// 生成行对象
            Cell cell2 = row2.createCell(0);
            CellStyle style2 = workbook.createCellStyle();// 生成单元格样式对象
            style2.setWrapText(true);// 自动换行
            style2.setVerticalAlignment(CellStyle.VERTICAL_TOP); // 上对齐 
            Font font2 = workbook.createFont();
            font2.setFontHeightInPoints((short)13);
            style2.setFont(font2);// 加入字样样式
            cell2.setCellStyle(style2);
            StringBuffer buf = new StringBuffer();
            buf.append("1.在模板中，除首行外的每一行信息均为一条导入记录，请保证有效信息的连续性，即各行中间没有空白行或必填列不完整的行");
            buf.append("\r\n\r\n");
            buf.append("2.首行写明了各列所需填入的内容，红色字体代表此列为必填项，黑色字体代表此列为选填，背景色为淡灰色的列，该列下所要填入的内容，需要到Excel下方\"选择内容\"工作簿中对应同名的列中选择");
            buf.append("\r\n\r\n");
            buf.append("3.首行中带有\"年月\"字样的列，其填入内容必须是\"yyyyMM\"格式，如2012年9月则必须填入201209，6位整数不能少，带有\"日期\"字样的列，其填入内容必须是\"yyyyMMdd\"格式，如2012年9月10日则必须填入20120910");
            buf.append("\r\n\r\n");
            buf.append("4.工作簿中每一整列的位置可以任意调整，但是工作簿的位置不可调整，工作簿中每一列需填入的内容的格式要求都写在对应列头单元格的批注中，可在\"审阅\"菜单中选择显示和隐藏批注查看");
            buf.append("\r\n\r\n");
            buf.append("5.如果下载的模版打开后出现\"此文件源于Internet位置,可能不安全,请单击查看详情\"，点击旁边的\"启用编辑\"后保存即可");
            buf.append("\r\n\r\n");
            buf.append("6.管理员下载的模版中会多出必填的\"账号\"和选填的\"用户名\"两列，其中\"账号\"为每条数据导入系统时的唯一识别参数，请保证其正确性，而\"姓名\"则只作为填表人在填表时识别用，不影响数据导入");
            buf.append("\r\n\r\n");
            buf.append("注意：需要填写数字类型的数据，尤其是整数，必须保留左上方的绿色三角标志，否则可能导入出错，在模版中直接手动输入或者从\"选择内容\"工作簿中拷贝是没问题的，如果从别处拷贝进来丢失了绿色三角标志，可以框选需要修改的单元格，设置为文本格式，按下\"ctrl+h\"快捷键调出\"替换\"菜单，在数字前加一个单引号（必须是英文输入法下的单引号），例如：将6全部替换为'6，即可恢复绿色三角标志");
            cell2.setCellValue(buf.toString());// 写入导入说明
            // 生成存储必填选项的表
            Sheet sheet3 = workbook.createSheet("选择内容");// 生成一新表对象
            int colIndex = 0;
            int columnSum = 0 ;// 得到所有可选项最多的个数
            columnSum = colIndex;
            CellStyle style3 = workbook.createCellStyle();// 生成单元格样式对象
            Font font3 = workbook.createFont();
            font3.setFontHeightInPoints((short)13);
            style3.setFont(font3);// 加入字样样式
            for(int i=0;i<columnSum;i++) {
                //手动设定列宽
                int titleLength = 0;
                sheet3.setColumnWidth(i, titleLength>2?columnWidth*titleLength:3 * columnWidth);
            }
            
            // 生成excel文件
            FileOutputStream fileOut = new FileOutputStream(tempDir+"\\"+fname+"."+suffix);
            // The finally closes the stream even when write throws. Only the bare name is
            // returned, so the caller must join it with tempDir again to reach the file.
            try {
                workbook.write(fileOut);
            } finally {
                fileOut.close();
            }
            return fname+"."+suffix;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 从Excel导入数据库
     * 
     * @param dir 文件路径
     * @param filename 文件名
     * @param suffix 文件类型
     */
    public static String importExcelData(String dir,String filename,String suffix,Long examSubjectId) {
        // The filename is given without its extension. "D:\\tmp", "a" and "xls" join to
        // "D:\\tmp\\a.xls".
        return importExcelData(dir+"\\"+filename+"."+suffix,examSubjectId);
    }
    
    /**
     * 从Excel导入数据库
     * 
     * @param path 文件路径位置
     */
    public static String importExcelData(String path,Long examSubjectId) {
        // Each stage has its own failure code: "file_not_found" when opening the file, and
        // "invalid_format" or "io" when parsing. WorkbookFactory picks HSSF or XSSF from the file
        // content, so the extension is never checked here.
        InputStream is = null;
        Workbook wb = null;
        try {
            is = new FileInputStream(path);
        } catch (FileNotFoundException e1) {
            return "file_not_found";
        }
        try {
            wb = WorkbookFactory.create(is);
        } catch (InvalidFormatException e1) {
            return "invalid_format";
        } catch (IOException e1) {
            return "io";
        } finally {
            try {
                // The stream is no longer needed once the workbook is parsed, so a failed close is
                // only printed and the import carries on.
                is.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        ScExamSubject scExamSubject = null;
        Zxjx01 zxjx01 = null;
        try {
            // Unlike the template path, the subject is loaded with get, not getLaztExam. The same
            // null checks then turn a failed lookup into a returned message.
            scExamSubject = SCEjbInvoke.getScExamSubjectFacade().get(examSubjectId);
            zxjx01 = EjbInvoke.getZxjx01Facade().get(scExamSubject.getJctb010403());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if(scExamSubject==null) {
            return "考试科目为空";
        }
        if(zxjx01==null) {
            return "课程为空";
        }
        // Only the first sheet is read. Row 0 is treated as the header, and columns are matched by
        // position, never by header text.
        Sheet sheet = wb.getSheetAt(0);// 获得第一个工作表
        
        String[] titles = null;
        if(ScInputType.TP.getCode().equals(scExamSubject.getInputType())) {
            // This titles array is used only to count columns (three). The score is always taken
            // from the third column.
            titles = new String[]{"用户名","姓名",zxjx01.getJctb010404()};
            int rowSum = titles.length;// 导入数据列数
            // Rows are read by index from 1 up to the last row's index. A removed or never written
            // row between them comes back as null and is skipped.
            int total = sheet.getLastRowNum();// 最后一条数据的行号（标题为第0行）
            Map<String, String> map = new HashMap<>();
            for (int i = 1; i <= total; i++) {// 读取所有数据
                Row curRow = sheet.getRow(i);// 得到当前数据行对象
                if (curRow == null) continue;
                String[] rowValues = new String[rowSum];// 保存当前数据行
                String value;// 单元格值
                // strcount always equals j, so rowValues[j] holds column j. A slot stays null when
                // its cell is empty.
                int strcount = 0;// 列计数
                for (int j = 0; j < rowSum; j++) {// 读取当前数据各列
                    // 读取单元格值（各种数据格式转换为String类型）
                    value = getCellValue(curRow.getCell(j));
                    if (!StringUtils.isEmpty(value)) {
                        rowValues[strcount] = value;// 保存列值
                    } 
                    strcount++;// 列计数
                }
                // A row without a score is dropped. Rows with the same user name overwrite each
                // other, so the last one wins. An empty name column puts the value under a null
                // key.
                if(!StringUtils.isEmpty(rowValues[2])) {
                    map.put(rowValues[0], rowValues[2]);
                }
            }// 本条数据行导入完毕
            // The map sends user names to raw cell strings. A numeric cell comes through as
            // "85.0", not "85".
            return SCEjbInvoke.getScExamFacade().enterTP(examSubjectId, map, getLOGIN_USERID(), "fzlr");
        } else if(ScInputType.BQ.getCode().equals(scExamSubject.getInputType())) {
            // Column j from 2 on maps to question j-2, so this list must return the questions in
            // the same order it had when the template was made.
            List<ScExamQuestion> results = SCEjbInvoke.getScExamQuestionFacade().examQuetionList(examSubjectId);
            titles = new String[results.size()+2];
            titles[0] = "用户名";
            titles[1] = "姓名";
            for(int i=0;i<results.size();i++) {
                titles[i+2] = results.get(i).getName();
            }
            int rowSum = titles.length;// 导入数据列数
            int total = sheet.getLastRowNum();// 最后一条数据的行号（标题为第0行）
            Map<String, Map<String, String>> map = new HashMap<>();
            for (int i = 1; i <= total; i++) {// 读取所有数据
                Row curRow = sheet.getRow(i);// 得到当前数据行对象
                if (curRow == null) continue;
                String userName = null;
                Map<String, String> tpMap = new HashMap<>();
                String value;// 单元格值
                for (int j = 0; j < rowSum; j++) {// 读取当前数据各列
                    // 读取单元格值（各种数据格式转换为String类型）
                    value = getCellValue(curRow.getCell(j));
                    if (!StringUtils.isEmpty(value)) {
                        if(j==0) {
                            userName = value;
                        } else if(j>1) {
                            // Column 1 (the name) is read but not stored. With questions whose ids
                            // are 7 and 9, a row of "u1", "Li", 5, blank gives {"u1": {"7":
                            // "5.0"}}.
                            tpMap.put(results.get(j-2).getId().toString(), value);
                        }
                    } 
                }
                // A row with no score cells is skipped. A duplicate user name replaces the earlier
                // row's whole map, and a blank user name is stored under a null key.
                if(tpMap.size()>0) {
                    map.put(userName, tpMap);
                }
            }// 本条数据行导入完毕
            return SCEjbInvoke.getScExamFacade().enterBP(examSubjectId, map, getLOGIN_USERID());
        } else if(ScInputType.SQ.getCode().equals(scExamSubject.getInputType())) {
            // This branch matches the BQ import but reads questions from examSQuetionList and
            // sends them to enterSP. Column order again depends on that list keeping the order it
            // had for the template.
            List<ScExamQuestion> results = SCEjbInvoke.getScExamQuestionFacade().examSQuetionList(examSubjectId);
            titles = new String[results.size()+2];
            titles[0] = "用户名";
            titles[1] = "姓名";
            for(int i=0;i<results.size();i++) {
                titles[i+2] = results.get(i).getName();
            }
            int rowSum = titles.length;// 导入数据列数
            int total = sheet.getLastRowNum();// 最后一条数据的行号（标题为第0行）
            Map<String, Map<String, String>> map = new HashMap<>();
            for (int i = 1; i <= total; i++) {// 读取所有数据
                Row curRow = sheet.getRow(i);// 得到当前数据行对象
                if (curRow == null) continue;
                String userName = null;
                Map<String, String> tpMap = new HashMap<>();
                String value;// 单元格值
                for (int j = 0; j < rowSum; j++) {// 读取当前数据各列
                    // 读取单元格值（各种数据格式转换为String类型）
                    value = getCellValue(curRow.getCell(j));
                    if (!StringUtils.isEmpty(value)) {
                        if(j==0) {
                            userName = value;
                        } else if(j>1) {
                            tpMap.put(results.get(j-2).getId().toString(), value);
                        }
                    } 
                }
                if(tpMap.size()>0) {
                    map.put(userName, tpMap);
                }
            }// 本条数据行导入完毕
            return SCEjbInvoke.getScExamFacade().enterSP(examSubjectId, map, getLOGIN_USERID());
        }
        // An input type outside TP, BQ and SQ returns null without calling any facade.
        return null;
    }
    
    /**
     * 根据Cell类型取得Cell数据
     * 
     * @param cell Excel单元格对象
     * @return String
     */
    public static String getCellValue(Cell cell) {
        // A null cell gives "", and so do formula, boolean, blank and error cells, through the
        // default branch.
        String cellValue = "";
        if (cell != null) {
            // 判断当前Cell的Type
            switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC: {// 如果当前Cell的Type为NUMERIC
                // String.valueOf on a double always adds a fraction and turns to scientific
                // notation from 10^7 up. So 5 becomes "5.0" and 20120910 becomes "2.012091E7".
                cellValue = String.valueOf(cell.getNumericCellValue());
                break;
            }
            case Cell.CELL_TYPE_STRING: {// 如果当前Cell的Type为STRING
                // 取得当前Cell的数值
                cellValue = cell.getStringCellValue();
                break;
            }
            default: {
                break;
            }
            }
        }
        return cellValue;
    }
    
    public static boolean isExcel(String fileFullName) {
        // The check looks only at the name, ignoring case, so "A.XLSX" passes whatever the content
        // is. A null name throws NullPointerException.
        if(fileFullName.toLowerCase().endsWith(".xls") || fileFullName.toLowerCase().endsWith(".xlsx")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 获得登陆者用户ID
     * @return
     */
    private static String getLOGIN_USERID() {
        // AssertionHolder holds the CAS assertion for the current thread. Outside a
        // CAS-authenticated request, or on another thread, this returns null, and the facades
        // receive null as the user.
        if (AssertionHolder.getAssertion() != null && AssertionHolder.getAssertion().getPrincipal() != null) {
            return AssertionHolder.getAssertion().getPrincipal().getName();
        }
        return null;
    }
    
}
