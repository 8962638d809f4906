/*
 * Streams a stored file described by a JSON request parameter. doGet decodes FILE_JSON, parses it
 * into a FileInfo and hands it to FileHttpOperate.play, and doPost routes to the same logic.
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
 * 读取文件进行流媒体播放
 */
public class ViewFileServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String fileJson = request.getParameter("FILE_JSON");
		// A missing FILE_JSON gets a 400 before any decoding is tried.
		if (fileJson == null) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		// url乱码处理方式需与javascript的encodeURI一致
		fileJson = new String(fileJson.getBytes("iso-8859-1"), "utf-8");
		fileJson = URLDecoder.decode(fileJson, "utf-8");
		// play
		try {
			FileInfo fileInfo = JSON.parseObject(fileJson, FileInfo.class);
			FileHttpOperate.play(response, fileInfo);
		} catch (Exception e) {
			e.printStackTrace();
			// Once playback has written part of the body the response is committed and sendError
			// would fail, so the 500 is sent only before that point.
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doGet(request, response);
	}

	@Override
	public void init() throws ServletException {
	}

}
