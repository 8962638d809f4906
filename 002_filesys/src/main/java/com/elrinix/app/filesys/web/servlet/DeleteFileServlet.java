/*
 * Deletes one stored file on POST by passing the FILE_PATH parameter to FileHttpOperate.delete and
 * writing its result as the response body.
 */
package com.elrinix.app.filesys.web.servlet;

import com.elrinix.app.filesys.common.util.FileHttpOperate;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 删除文件<br>
 * POST请求参数：FILE_PATH->文件路径（年/月/日/文件名.后缀）
 */
public class DeleteFileServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try {
			response.getWriter().print(FileHttpOperate.delete(request.getParameter("FILE_PATH")));
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
