/*
 * Receives a multipart upload, saves the first Excel file sent in the field "upFile" into a temp
 * directory, and runs the import for the type number in diArg. It then redirects to the success or
 * failure page served by DataImportController, passing result codes in the query string. init must
 * run first: it derives tempDir and cacheDir from the container temp directory and creates the
 * cache folder that the upload factory writes to. A flag set while scanning form items selects the
 * redirect: format error, size error, or the import result string, which is parsed for counts.
 */
package com.elrinix.application.dataimport.web.servlet;

import com.elrinix.application.dataimport.common.UploadUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Excel文件上传处理
 */
public class UploadServlet extends HttpServlet 
{
	// 导入成功
	private final static int IMPORTSUCCESS = 0;
	
	// excel格式不正确
	private final static int ERROR_FORMAT = 1;
	
	// 文件大小不符合标准(> 8M)
	private final static int ERROR_FORMATSIZE = 2; 
	
	// ServletConfig 
	private ServletConfig config;
	
	// 用于保存正式的EXCEL文件
	private String tempDir;
	
	// 缓存工作空间，当上传的文件大于目标大小，则写入到磁盘上
	private String cacheDir;
	
	private static final long serialVersionUID = 1L;

	/**
	 * 获取ServletConfig
	 */
	public final ServletConfig getServletConfig() {
		return this.config;
	}
	
	/**
	 * 初始化ServletConfig及临时目录
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		this.config = config;
		// The container supplies this attribute as the web application's private temp directory.
		File temporalDir = (File)this.getServletContext().getAttribute("javax.servlet.context.tempdir");
		// Paths are joined with a backslash, so the saved files sit in tempDir and the disk
		// buffers sit in its cache subfolder.
		this.tempDir = temporalDir.getAbsolutePath() + "\\" + "temp";
		this.cacheDir = this.tempDir + "\\" + "cache";
		File cacheFolder = new File(this.cacheDir);
		if(!cacheFolder.exists()) cacheFolder.mkdirs();
	}
	
	/**
	 * GET请求，转入到doPost中去处理
	 */
	public void doGet(HttpServletRequest request,HttpServletResponse response)throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * 处理Excel文件上传及导入，并按结果重定向
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException 
	{
		request.setCharacterEncoding("UTF-8");
		String path = request.getContextPath();

		// 导入的类型
		String diArg = request.getParameter("diArg");
				
		// 如果通过学号导入，则需要传入学号参数
		String xh = request.getParameter("xh");
		// A missing or non-numeric diArg throws NumberFormatException here, before the try block,
		// so it propagates out of doPost.
		int diArgValue = Integer.parseInt(diArg);
		
		// 默认为文件导入成功(0)，若不是导入成功,修改flag的值即可
		int flag = IMPORTSUCCESS;
		
		// 如果form属性的 enctype为multipart类型
		// 则request的parameter将会是null或为空,不能用request.getParameter的方式取值.
		if (ServletFileUpload.isMultipartContent(request)) {
			
			// Non-multipart requests skip this block, and no redirect is sent.
			try {				
				// 同时支持文件上传和普通数据Form表单的处理			
				DiskFileItemFactory factory = new DiskFileItemFactory();
				// 最大内存容量
				factory.setSizeThreshold(4096);	
				// 使用文件方式
				factory.setRepository(new File(this.cacheDir));					
				// 生成上传对象
				ServletFileUpload upload = new ServletFileUpload(factory);
				// 最大容量
				upload.setSizeMax(8388608);					
				//  表单数据共同转为 FileItem列表				
				List<FileItem> items = upload.parseRequest(request);						
				// 遍历数据表单
				String name = "";
				
				// Only the first non-empty file item in the field "upFile" is handled; every other
				// item is passed over.
				Iterator<FileItem> itr = items.iterator();			
				// 保存后的文件完整路径
				String fileFullPath = null;
				while (itr.hasNext()) {					
					FileItem item = itr.next();					
					// 跳过空的表单项
					if(item.getSize() <= 0) continue;	
					
					String fname = item.getName();
					String fieldName = item.getFieldName();
										
					// Plain form fields and files under other field names are ignored.
					if (!item.isFormField() && "upFile".equals(fieldName)) {		
						// A name rejected by UploadUtil.isExcel sets the format error and the item
						// is not saved.
						if(!UploadUtil.isExcel(fname)){
							flag = ERROR_FORMAT;
							
						// 当前大小大于目标大小，则错误	
						}else if(item.getSize() > 8388608){
							flag = ERROR_FORMATSIZE;	
						}else {
							
							// 写入到目录文件中，表示导入成功
							name = UploadUtil.getRemixFileFullName(fname);
							// UploadUtil.getRemixFileFullName turns the client file name into the
							// stored name.
							File savedFile = new File(tempDir + "\\" + name);
							if (!savedFile.getParentFile().exists()) savedFile.getParentFile().mkdirs();					
							item.write(savedFile);
							fileFullPath = savedFile.getAbsolutePath();
						}
						// Scanning stops after the first upFile item, whatever its outcome.
						break;
					}																
				}

				// If no upFile item was found, flag stays at success, and importExcelData runs
				// with a null fileFullPath.
				switch(flag){
					// 正常
					case IMPORTSUCCESS : 
						
						// 用来区分是通过文件导入，还是通过学号导入
						if(!StringUtils.isEmpty(xh)){
							boolean result = false;
						
							if(result)response.sendRedirect(path + "/success?diArg=" + diArgValue);
							else response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=importFailed");
							break;
						}
						
						// 判断是不是导入成功或失败				
						String res = UploadUtil.importExcelData(UploadUtil.isAdmin(), fileFullPath, diArgValue);
						
						// 导入成功
						if(res.indexOf("true") > -1 || res.equals("success")){					
							// The part after the first "-" becomes the success parameter, so
							// "true-25" sends success=25. A plain "success" has no "-", so indexOf
							// returns -1 and the whole word "success" is passed.
							response.sendRedirect(path + "/success?diArg=" + diArgValue + "&success=" + res.substring(res.indexOf("-") + 1, res.length()));	
						}else {
							// 文件没找到
							if(res.equals("file_not_found")){
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=" + res);
								
							// EXCEL格式不对
							}else if(res.equals("invalid_format")){
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=" + res);
							
							// IO异常
							}else if(res.equals("io")){
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=" + res);
							
							// 数据库异常	
							}else if(res.equals("sql")){
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=" + res);
							
							// 部分导入
							}else if(res.indexOf("total") > -1){
								// Each field starts one character after its key and ends one
								// character before the next key. For
								// "total=10,success=7,failed=3,failedRows=2;5;9" this sends
								// total=10, success=7, failed=3 and failedRows=2;5;9, together
								// with a fixed partial-import code in err.
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=fucku&total=" + res.substring(res.indexOf("total") + 6,res.indexOf("success") - 1) +
										"&success=" + res.substring(res.indexOf("success") + 8,res.indexOf("failed") - 1) + 
										"&failed=" + res.substring(res.indexOf("failed") + 7,res.indexOf("failedRows") - 1) + "&failedRows=" + 
										res.substring(res.indexOf("failedRows") + 11,res.length()));
							// 导入失败
							}else {
								// Any other result string is reported as importFailed.
								response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=importFailed");
							}
						}
						break;
					case ERROR_FORMAT: response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=formatError");break;
					case ERROR_FORMATSIZE: response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=formatSizeError");break;
				}						
				
			} catch (FileUploadBase.SizeLimitExceededException e) {
				// Thrown by parseRequest when the whole request exceeds the 8 MB limit set on the
				// upload object.
				response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=formatSizeError");
			} catch (Exception e) {
				// Covers any other failure during parsing, writing or importing, after printing
				// the stack trace.
				e.printStackTrace();
				response.sendRedirect(path + "/failure?diArg=" + diArgValue + "&err=importFailed");		
			}
		}
	}
}
