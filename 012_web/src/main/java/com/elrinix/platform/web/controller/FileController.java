/*
 * Serves file operations backed by a separate file-storage server, building upload, download and
 * preview URLs from the storage server's visit URL under /file-storage. upload-end records an
 * uploaded file from the storage id and file JSON it receives, and delete removes a file from both
 * the storage server and the database. File records come from the local facade, or from the other
 * platform's facade for download-remote. _GetFileUrlByFileInfo and _GetFileJson are shared by the
 * download paths, and the JSON endpoints answer with a JsonResult string.
 */
package com.elrinix.platform.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrinix.platform.entity.FileInfo;
import com.elrinix.platform.entity.FileStorageInfo;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.GroupUtil;
import com.elrinix.platform.utilities.NetworkUtil;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.vo.JsonResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/file")
public class FileController extends BaseController {
	private static Logger logger = LogManager.getLogger(FileController.class);

	/**
	 * KingEditor文件上传
	 * @return
	 */
	@RequestMapping(value = "/kingEditorUpload", produces = "text/html")
	@ResponseBody
	public String kingEditorUpload(HttpServletRequest request) {
		// 获取当前存储服务器配置
		FileStorageInfo storageInfo = EjbInvoke.getFileStorageInfoFacade().getCurrentStorage();
		String callFunc = request.getParameter("callFunc");
		if (callFunc != null) {
			try {
				// The callback name is URL-encoded so it stays a single query value; without the
				// parameter, the literal text null is appended.
				callFunc = URLEncoder.encode(callFunc, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		// Returns the storage server's upload address rather than an upload result, carrying the
		// current storage id and the callback.
		return storageInfo.getVisitUrl() + "/file-storage" + "/upload?STORAGE_ID=" + storageInfo.getStorageId() + "&callFunc="
				+ callFunc;
	}

	/**
	 * 模态框文件上传
	 * @return
	 */
	@RequestMapping("/upload")
	public String upload(Model model) {
		// 获取当前存储服务器配置
		FileStorageInfo storageInfo = EjbInvoke.getFileStorageInfoFacade().getCurrentStorage();
		model.addAttribute("storageInfo", storageInfo);
		return "upload";
	}

	/**
	 * 文件删除(包括数据库和存储服务器)
	 * @param fileId
	 * @return
	 */
	@RequestMapping(value = "/delete/{fileId}", method = RequestMethod.DELETE, produces = { "application/json" })
	@ResponseBody
	public String delete(@PathVariable("fileId") String fileId) {
		FileInfo fileInfo = null;
		// A lookup error is printed and leaves fileInfo null, which ends in the not-found failure
		// below.
		try {
			// 数据库中查找文件
			fileInfo = EjbInvoke.getFileInfoFacade().get(fileId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		JsonResult jr = new JsonResult();
		// Preset to success; either failure branch replaces it.
		jr.setSuccess("文件删除成功！");
		if (fileInfo != null && fileInfo.getStorageInfo() != null) {
			FileStorageInfo storageInfo = fileInfo.getStorageInfo();
			// The stored copy is deleted before the database record: if the POST call throws, the
			// record stays and the exception message is returned; if only the record delete fails,
			// the stored file is already gone.
			try {
				// 删除fileId对应的文件
				NetworkUtil.postRequest(storageInfo.getVisitUrl() + "/file-storage" + "/delete?FILE_PATH="
						+ URLEncoder.encode(fileInfo.getPath() + fileInfo.getNewName() + "." + fileInfo.getOriginalFormat(), "UTF-8"),
						null);
				// 从数据库中删除
				EjbInvoke.getFileInfoFacade().delete(fileInfo.getFileId());
			} catch (Exception e) {
				jr.setFaild(e.getMessage());
				e.printStackTrace();
			}
		} else {
			jr.setFaild("文件/存储服务器已不存在!");
		}
		return jr.toString();
	}

	/**
	 * 文件上传结束
	 * @return
	 */
	@RequestMapping("/upload-end")
	public String uploadEnd(HttpServletRequest request, Model model) {
		try {
			String storageId = request.getParameter("STORAGE_ID");
			// A missing parameter or malformed JSON lands in the catch, and the same view is shown
			// with ERROR set.
			String FILEINFO_JSON = URLDecoder.decode(request.getParameter("FILEINFO_JSON"), "UTF-8");
			FileInfo fileInfo = JSON.parseObject(FILEINFO_JSON, FileInfo.class);
			// The id and creation time are assigned here, replacing any values sent in the JSON.
			fileInfo.setFileId(UUID.randomUUID().toString());
			fileInfo.setCreateDtm(new Date());
			FileStorageInfo storageInfo = EjbInvoke.getFileStorageInfoFacade().get(Long.valueOf(storageId));
			fileInfo.setStorageInfo(storageInfo);
			EjbInvoke.getFileInfoFacade().add(fileInfo);
			JSONObject jSONObject = JSONObject.parseObject(JSONObject.toJSONString(fileInfo));
			// The url is path + new name + '.' + original format with the fileId as query, so path
			// a/, name b and format pdf give .../files/a/b.pdf?fileId=<id>.
			jSONObject.put("url", storageInfo.getVisitUrl() + "/file-storage" + "/files/" + fileInfo.getPath() + fileInfo.getNewName()
					+ "." + fileInfo.getOriginalFormat() + "?fileId=" + fileInfo.getFileId());
			JSON.toJSON(fileInfo);
			// Every double quote is prefixed with a backslash, turning {"x":1} into {\"x\":1}, so
			// the JSON can sit inside a quoted string in the page.
			request.setAttribute("FILE_INFO_JSON", jSONObject.toJSONString().replaceAll("\"", "\\\\\""));
		} catch (Exception e) {
			model.addAttribute("ERROR", e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return "uploadEnd";
	}

	/**
	 * 本服务器文件下载(下载地址通过fileId查询数据库)
	 * @param response
	 * @param fileId
	 * @return
	 */
	@RequestMapping(value = "/download/{fileId}", method = RequestMethod.POST, produces = { "application/json" })
	@ResponseBody
	public String download(HttpServletResponse response, @PathVariable("fileId") String fileId) {
		FileInfo fileInfo = null;
		// As in delete, a failed lookup becomes a null record and then a failure result.
		try {
			fileInfo = EjbInvoke.getFileInfoFacade().get(fileId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return _GetFileUrlByFileInfo(fileInfo);
	}

	/**
	 * 通过文档对象获取下载地址
	 * @param fileInfo
	 * @return
	 */
	private String _GetFileUrlByFileInfo(FileInfo fileInfo) {
		JsonResult jr = new JsonResult();
		// Needs both the record and its storage server; the URL carries the whole record as
		// URL-encoded JSON in FILE_JSON.
		if (fileInfo != null && fileInfo.getStorageInfo() != null) {
			FileStorageInfo storageInfo = fileInfo.getStorageInfo();
			try {
				jr.setSuccess(storageInfo.getVisitUrl() + "/file-storage" + "/download?FILE_JSON=" + _GetFileJson(fileInfo));
			} catch (Exception e) {
				jr.setFaild(e.getMessage());
				e.printStackTrace();
			}
		} else {
			jr.setFaild("文件/存储服务器已不存在!");
		}
		return jr.toString();
	}

	/**
	 * 文档json进行URL编码
	 * @param fileInfo
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private String _GetFileJson(FileInfo fileInfo) throws UnsupportedEncodingException {
		// URLEncoder output is ASCII only, so the round trip through UTF-8 bytes and ISO-8859-1
		// leaves the encoded string unchanged.
		return new String(URLEncoder.encode(JSONObject.toJSONString(fileInfo), "utf-8").getBytes("utf-8"), "iso-8859-1");
	}

	/**
	 * 获取远程文档下载地址（远程平台为设置中的对方平台，未握手时为本平台的域名与远程端口）
	 * @param response
	 * @param fileId
	 * @return
	 */
	@RequestMapping(value = "/download-remote/{fileId}", method = RequestMethod.POST, produces = { "application/json" })
	@ResponseBody
	public String downloadRemote(HttpServletResponse response, HttpServletRequest request, @PathVariable("fileId") String fileId) {
		FileInfo fileInfo = null;
		try {
			// The record comes from the other platform at the host and port given by GroupUtil;
			// its own storage info then decides the download URL, the same way as for local files.
			fileInfo = RemoteEjbInvoke.getFileInfoFacade(GroupUtil.getRemoteUrlSplit(), GroupUtil.getRemotePort())
					.get(fileId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return _GetFileUrlByFileInfo(fileInfo);
	}

	/**
	 * 获取文档预览地址
	 * @param response
	 * @param fileId
	 * @return
	 */
	@RequestMapping(value = "/file-view/{fileId}", produces = { "application/json" })
	@ResponseBody
	public String viewFile(HttpServletResponse response, @PathVariable("fileId") String fileId) {
		// Lets pages on any origin read this response.
		response.setHeader("Access-Control-Allow-Origin", "*");

		JsonResult jr = new JsonResult();
		FileInfo fileInfo = null;
		try {
			fileInfo = EjbInvoke.getFileInfoFacade().get(fileId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (fileInfo != null && fileInfo.getStorageInfo() != null) {
			FileStorageInfo storageInfo = fileInfo.getStorageInfo();
			try {
				// Same URL shape as download, but pointing at file-view.
				jr.setSuccess(storageInfo.getVisitUrl() + "/file-storage" + "/file-view?FILE_JSON=" + _GetFileJson(fileInfo));
			} catch (Exception e) {
				jr.setFaild(e.getMessage());
				e.printStackTrace();
			}
		} else {
			jr.setFaild("文件/存储服务器已不存在!");
		}
		return jr.toString();
	}
}
