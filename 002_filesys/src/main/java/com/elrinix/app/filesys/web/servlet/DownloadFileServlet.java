/*
 * Reads the FILE_JSON parameter, URL-decodes it as UTF-8, parses it with fastjson into FileInfo
 * and hands the response to FileHttpOperate.download; POST takes the same path as GET.
 */
package com.elrinix.app.filesys.web.servlet;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.filesys.common.util.FileHttpOperate;
import com.elrinix.app.filesys.vo.FileInfo;

import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 文件下载（附件方式）<br>
 * 请求参数：FILE_JSON->文件信息json
 */
public class DownloadFileServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String fileJson = request.getParameter("FILE_JSON");
		// With no parameter there is nothing to describe the file, so the request is answered with
		// 400 and no download is tried.
		if (fileJson == null) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		// url乱码处理方式需与javascript的encodeURI一致
		fileJson = URLDecoder.decode(fileJson, "utf-8");
		// download
		try {
			FileInfo fileInfo = JSON.parseObject(fileJson, FileInfo.class);
			FileHttpOperate.download(response, fileInfo);
		} catch (Exception e) {
			e.printStackTrace();
			// Once download has begun writing, the response may be committed, and sendError would
			// then throw IllegalStateException; so the 500 is sent only while nothing has gone out
			// yet.
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}
}
