/*
 * Takes a multipart Excel upload for an exam subject, saves it under the container's temporary
 * directory, hands it to ImportUploadUtil for import, and redirects to the DataImport success or
 * failure page with a result code. init prepares the directories that doPost later uses, and GET
 * goes through the same handling. Only the first non-empty file item in the field upFile is
 * considered.
 */
package com.elrinix.app.pspmsasdsc.web.servlet;

import com.elrinix.app.pspmsasdsc.web.common.ImportUploadUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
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

public class UploadServlet extends HttpServlet {
	private static final int IMPORTSUCCESS = 0;
	private static final int ERROR_FORMAT = 1;
	private static final int ERROR_FORMATSIZE = 2;
	private static final long serialVersionUID = 1L;
	private ServletConfig config;
	private String tempDir, cacheDir;

	public final ServletConfig getServletConfig() {
		return config;
	}

	/**
	 * Builds tempDir as the container's javax.servlet.context.tempdir plus \temp, with cacheDir
	 * beneath it. It creates cacheDir, and so tempDir, up front because the upload factory spools
	 * to it.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		this.config = config;
		File temporalDir = (File) getServletContext().getAttribute("javax.servlet.context.tempdir");
		tempDir = temporalDir.getAbsolutePath() + "\\temp";
		cacheDir = tempDir + "\\cache";
		File cacheFolder = new File(cacheDir);
		if (!cacheFolder.exists())
			cacheFolder.mkdirs();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Must run before any parameter is read, or the encoding setting no longer applies.
		request.setCharacterEncoding("UTF-8");
		String path = request.getContextPath();
		String examSubjectId = request.getParameter("examSubjectId");
		int flag = IMPORTSUCCESS;
		if (!ServletFileUpload.isMultipartContent(request))
			return;
		try {
			DiskFileItemFactory factory = new DiskFileItemFactory();
			// Items of up to 4096 bytes stay in memory; larger ones are written to cacheDir while
			// parsing.
			factory.setSizeThreshold(4096);
			factory.setRepository(new File(cacheDir));
			ServletFileUpload upload = new ServletFileUpload(factory);
			// Caps the whole request at 8 MB (8 * 1024 * 1024 = 8,388,608 bytes); going over
			// throws SizeLimitExceededException, which is handled below as formatSizeError.
			upload.setSizeMax(1024 * 1024 * 8);
			List<FileItem> items = upload.parseRequest(request);
			Iterator<FileItem> itr = items.iterator();
			String fileFullPath = null;
			while (itr.hasNext()) {
				FileItem item = itr.next();
				// Empty items are skipped before anything else, so an empty file input never sets
				// an error flag.
				if( item.getSize() <= 0){
					continue;
				}
				String fname = item.getName();
				String fieldName = item.getFieldName();
				if (item.isFormField())
					continue;
				if(!"upFile".equals(fieldName)){
					continue;
				}
				// The extension test runs before the size test, so a large non-Excel file reports
				// formatError.
				if(!ImportUploadUtil.isExcel(fname)){
					flag = ERROR_FORMAT;
				} else if(item.getSize() > 1024 * 1024 * 8){
					flag = ERROR_FORMATSIZE;
				}else{
					String name = ImportUploadUtil.getRemixFileFullName(fname);
					// The saved name comes from ImportUploadUtil applied to the client's file
					// name, and the file is placed directly in tempDir.
					File savedFile = new File(new StringBuilder(String.valueOf(tempDir)).append("\\").append(name).toString());
					if (!savedFile.getParentFile().exists()){
						savedFile.getParentFile().mkdirs();
					}
					item.write(savedFile);
					fileFullPath = savedFile.getAbsolutePath();
				}
				// The first qualifying item ends the scan whether it passed or failed; later file
				// items are ignored.
				break;
			}
			
			switch (flag) {
			case IMPORTSUCCESS:
				// A missing or non-numeric examSubjectId makes parseLong throw, and the generic
				// catch turns that into err=importFailed.
				String res = ImportUploadUtil.importExcelData(fileFullPath, Long.parseLong(examSubjectId));
				// The four error codes redirect to the failure page with err set to the code
				// itself; any other result counts as a success message and is URL-encoded into the
				// success page link.
				if (res.equals("file_not_found")) {
					response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
							examSubjectId).append("&err=").append(res).toString());
					return;
				} else if (res.equals("invalid_format")) {
					response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
							examSubjectId).append("&err=").append(res).toString());
					return;
				} else if(res.equals("io")){
					response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
							examSubjectId).append("&err=").append(res).toString());
					return;
				} else if(res.equals("sql")){
					response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
							examSubjectId).append("&err=").append(res).toString());
					return;
				}else{
					response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/success?examSubjectId=")
							.append(examSubjectId).append("&success=").append(URLEncoder.encode(res, "UTF-8")).toString());
					return;
				}
			case ERROR_FORMAT:
				response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
						examSubjectId).append("&err=formatError").toString());
				return;
			case ERROR_FORMATSIZE:
				response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
						examSubjectId).append("&err=formatSizeError").toString());
				return;
			default:
				return;
			}
		} catch (FileUploadBase.SizeLimitExceededException e) {
			response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
					examSubjectId).append("&err=formatSizeError").toString());
		} catch (Exception e) {
			e.printStackTrace();
			response.sendRedirect(new StringBuilder(String.valueOf(path)).append("\\DataImport/failure?examSubjectId=").append(
					examSubjectId).append("&err=importFailed").toString());
		}
	}
}
