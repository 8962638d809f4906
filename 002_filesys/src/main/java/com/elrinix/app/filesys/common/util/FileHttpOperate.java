/*
 * Stores uploaded files and streams them back for download or inline play, using settings from
 * fileUploadConfig.properties kept in static fields. The static block creates one instance so the
 * constructor fills those fields at class load, and every later instance reloads them. Uploads go
 * to rootPath plus a yy/MM/dd/ folder plus a UUID and the lowercase suffix. downFile and delete
 * resolve paths against the same rootPath. Video uploads also queue a frame capture through
 * ConverFactory.
 */
package com.elrinix.app.filesys.common.util;

import com.elrinix.app.filesys.common.media.ConverFactory;
import com.elrinix.app.filesys.common.media.VideoImageCapture;
import com.elrinix.app.filesys.common.media.VideoType;
import com.elrinix.app.filesys.vo.FileInfo;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class FileHttpOperate{
	/**
	 * Chunk size in bytes for copying a file into the response.
	 */
	private static Integer BUFFER_SIZE = 1024;
	private static  String tempPathDir;
	private static  long fileMaxSize;
	private static  int cacheSize ;
	private static  String limitType ;
	private static  String rootPath ;
	private String fileDir = "files/";
		
	static{
		// Runs the constructor once so the static settings exist before any static method is used.
		new FileHttpOperate();
	}

	/**
	 * 读取上传配置信息
	 **/
	public FileHttpOperate(){
		String resource = "fileUploadConfig.properties";
		Properties props=new Properties();
		try (InputStream cfg = FileHttpOperate.class.getClassLoader().getResourceAsStream(resource)) {
			// An IOException is only printed. fileMaxSize and cacheSize must still be present,
			// since parseLong and parseInt reject a missing key, while forbiddenFileType may be
			// absent.
			props.load(cfg);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		tempPathDir = props.getProperty("tempPathDir");
		fileMaxSize = Long.parseLong(props.getProperty("fileMaxSize"));
		cacheSize = Integer.parseInt(props.getProperty("cacheSize"));
		limitType = props.getProperty("forbiddenFileType");
		try {
			rootPath = Thread.currentThread().getContextClassLoader().getResource(resource).toURI().getPath();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		// This cuts the resource name, 27 characters, plus 16 more characters from the end of the
		// path, so the first length minus 43 characters are kept, then appends fileDir.
		rootPath = rootPath.substring(0, rootPath.length()-resource.length()-16)+fileDir;
	}

	public void upload(HttpServletRequest request,FileInfo fileInfo) throws Exception {
		  request.setCharacterEncoding("UTF-8");
		  File tempPath = new File(tempPathDir);
		  if(!tempPath.exists()){
		   tempPath.mkdirs();
		  }
		  
		  // The name and folder are fixed once per request. Every accepted file field in the
		  // request shares this base, so two with the same suffix are written to one path, and
		  // fileInfo holds the last.
		  String newName = generateFileID();//生成新文件名
		  fileInfo.setNewName(newName);
		  String realPath = generateFilePath();//生成文件路径
		  fileInfo.setPath(realPath);
		  String remote = rootPath+realPath+newName;
		  
		  if (ServletFileUpload.isMultipartContent(request)) {
			  try{
			   DiskFileItemFactory factory = new DiskFileItemFactory();
			   // Items up to cacheSize bytes stay in memory; larger ones spill into tempPath.
			   factory.setSizeThreshold(cacheSize);
			   factory.setRepository(tempPath);
			   ServletFileUpload upload = new ServletFileUpload(factory);
			   // The limit covers the whole request; exceeding it makes parseRequest throw, which
			   // is rethrown below.
			   upload.setSizeMax(fileMaxSize);
			   List items =upload.parseRequest(request);
			   Iterator itr = items.iterator();
			   String fileName="";
			   while (itr.hasNext()) {
			    FileItem item = (FileItem) itr.next();
			    String fieldName = item.getFieldName();
			    // Only file parts named fileInput or imgFile are stored; other parts are ignored.
			    if (!item.isFormField()&&("fileInput".equals(fieldName) || "imgFile".equals(fieldName))) {
			     fileName = item.getName();
			     String fname = "";
			     String fsuffix = "";
					// For example, report.final.PDF gives the name report.final and the suffix
					// PDF, saved as .pdf. A name without a dot has an empty suffix, so the saved
					// file ends in a bare dot.
					if (fileName.indexOf(".") < 0) {
						fname = fileName;
					} else {
						fname = fileName.substring(0, fileName.lastIndexOf("."));
						fsuffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
					}
					// 后缀参与拼接保存路径，去掉路径分隔符防止写出目录
					fsuffix = fsuffix.replace("/", "").replace("\\", "");
					// A forbidden item is skipped without error and leaves fileInfo unchanged.
					if (isForbiddenType(fsuffix)) {
						continue;
					}
			     fileInfo.setOriginalName(fname);
			     fileInfo.setOriginalFormat(fsuffix.toLowerCase());
			    	  File savedFile = new File(remote+"."+fsuffix.toLowerCase());
					  if (!savedFile.getParentFile().exists()){
						  savedFile.getParentFile().mkdirs();
					  }
			          item.write(savedFile);
			         fileInfo.setSize(item.getSize());
			         // The capture runs asynchronously and writes a .jpg beside the saved file, so
			         // upload returns before it exists.
			         if (VideoType.isVideo(savedFile.getName())) {
						ConverFactory converFactory = ConverFactory.getInstance();
						VideoImageCapture capture = new VideoImageCapture(savedFile);
						converFactory.conver(capture);
					}
			   } 
			  }
			   
			  }catch (Exception e) {
				  e.printStackTrace();
				  throw e;
			  } 
			 }
		 }

	/**
	 * 文件下载操作
	 */
	private void downFile(HttpServletResponse response,FileInfo fileInfo,boolean download) throws Exception{
		 // Clears any earlier headers and buffered body before the CORS headers are set.
		 response.reset();  
		   //跨域访问
		 response.setHeader("Access-Control-Allow-Origin", "*");
		 response.addHeader("Access-Control-Allow-Methods", "GET, POST, OPTIONS");  
		 response.addHeader("Access-Control-Allow-Headers",
		   "Origin, No-Cache, X-Requested-With, If-Modified-Since, Pragma, Last-Modified, Cache-Control, Expires, Content-Type, X-E4M-With");  
		   
		 OutputStream out = null;
		 InputStream in = null;
		 byte[] buf = new byte[BUFFER_SIZE];
		 int size = 0;
		 try {
		  // Rebuilds the path upload used from the stored folder, UUID name and lowercase suffix.
		  String filePath = rootPath+fileInfo.getPath()+fileInfo.getNewName()+"."+fileInfo.getOriginalFormat();//构造文件路径
		  File file = new File(filePath);
		  in = new FileInputStream(file);
		  // Without this header, as in play, the browser may show the file inline.
		  if (download) {
			  // 设置响应头，控制浏览器下载该文件
			  //设置中文文件名
			  String fileName=new String((fileInfo.getOriginalName()+"."+fileInfo.getOriginalFormat()).getBytes("utf-8"),"iso-8859-1");
			  response.setHeader("Content-Disposition", "attachment; filename=" +fileName );
		  }
		  
		  // 创建输出流
		  response.setCharacterEncoding("gb2312");
		  ServletOutputStream out2 = response.getOutputStream();
		  // 缓存读取文件
		  while ((size = in.read(buf)) != -1) {
		   out2.write(buf, 0, size);
		   out2.flush();
		  }
		  out2.close();
		  in.close();
		 } catch (MalformedURLException e) {
		  e.printStackTrace();
		 } catch (FileNotFoundException e) {
		  e.printStackTrace();
		  // A missing file gets a 404; other I/O errors are only printed.
		  response.sendError(HttpServletResponse.SC_NOT_FOUND);
		 } catch (IOException e) {
		  e.printStackTrace();
		 } finally {
		  if (in != null) {
		   in.close();
		  }
		 }
		} 
	
	
	/**
	 * 下载一个文件
	 * @param response response
	 * @param fileInfo 文件信息
	 * @throws Exception
	 */
	public static void download(HttpServletResponse response,FileInfo fileInfo) throws Exception{
		// Each call builds a new instance, which reloads the settings and recomputes rootPath,
		// replacing any value from setRootPath.
		new FileHttpOperate().downFile(response, fileInfo, true);
	} 
	// 播放媒体文件
	public static void play(HttpServletResponse response,FileInfo fileInfo) throws Exception{
		new FileHttpOperate().downFile(response, fileInfo, false);
	} 
	
	/**
	 * 删除文件，单个
	 * @param local 路径
	 * @return 是否删除成功，文件不存在时返回true
	 * @throws Exception
	 */
	public static boolean delete(String local) throws Exception{
		if(StringUtils.isEmpty(local)){
			throw new NullPointerException("无效路径！");
		}
		// The argument is relative to rootPath; a path that does not exist counts as deleted.
		local = rootPath+local;
		File file = new File(local);
		if(file.exists()){
			return file.delete();
		}
		return true;
	}
	
	/**
	 * 生成文件路径名，根据年月日
	 * @return 年/月/日/
	 */
	public static String generateFilePath(){
		String year = DateUtils.getCurrentDateString("yy");
		String month = DateUtils.getCurrentDateString("MM");
		String day = DateUtils.getCurrentDateString("dd");
		// This gives date patterns yy, MM and dd, each followed by a slash.
		return year+"/"+month+"/"+day+"/";
	}
	
	public  String generateFileID(){
		return UUID.randomUUID().toString();
	}

	private static boolean isForbiddenType(String suffix){
		if(StringUtils.isEmpty(limitType)){
			return false;
		}
		String type = suffix.trim();
		// The list is split on any run of non-alphanumerics, so "exe, bat;sh" forbids exe, bat and
		// sh in any case. Empty tokens are skipped, so an empty suffix never matches.
		for(String forbidden : limitType.split("[^A-Za-z0-9]+")){
			if(forbidden.length()>0 && forbidden.equalsIgnoreCase(type)){
				return true;
			}
		}
		return false;
	}
	
	public static long getFileMaxSize() {
		return fileMaxSize;
	}
	public static String getLimitType() {
		return limitType;
	}
	public String getRootPath() {
		return rootPath;
	}
	public void setRootPath(String rootPath) {
		// This writes the shared static used by every instance, until the next constructor call
		// overwrites it.
		FileHttpOperate.rootPath = rootPath;
	}
}
