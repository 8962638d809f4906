package com.elrinix.app.filesys.web.servlet;

import com.alibaba.fastjson.JSONObject;
import com.elrinix.app.filesys.common.util.FileHttpOperate;
import com.elrinix.app.filesys.vo.FileInfo;
import com.elrinix.app.filesys.vo.FileLimit;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 文件上传view方法，默认处理相关业务后直接返回文件信息<br>
 * POST请求参数：BACK_URL->返回链接<br>
 */
public class UploadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private FileLimit limit;// 文件限制

	/**
	 * Initialization of the servlet. <br>
	 * 
	 * @throws ServletException
	 *             if an error occurs
	 */
	@Override
	public void init() throws ServletException {
		super.init();
		limit = new FileLimit();
		limit.setLimitType(FileHttpOperate.getLimitType());
		limit.setMaxSize(FileHttpOperate.getFileMaxSize());
	}

	/**
	 * The doGet method of the servlet.
	 * 
	 * This method is called when a form has its tag value method equals to get.
	 * 
	 * @param request
	 *            the request send by the client to the server
	 * @param response
	 *            the response send by the server to the client
	 * @throws ServletException
	 *             if an error occurs
	 * @throws IOException
	 *             if an error occurs
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		request.setAttribute("FILE_LIMIT", this.limit);
		request.getRequestDispatcher("/upload.jsp").forward(request, response);
	}// doGet

	/**
	 * The doPost method of the servlet. <br>
	 * 
	 * This method is called when a form has its tag value method equals to
	 * post.
	 * 
	 * @param request
	 *            the request send by the client to the server
	 * @param response
	 *            the response send by the server to the client
	 * @throws ServletException
	 *             if an error occurs
	 * @throws IOException
	 *             if an error occurs
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		FileHttpOperate fileHttpOperate = new FileHttpOperate();
		// 请求参数封装为FileInfo对象
		FileInfo file = new FileInfo();
		try {
			fileHttpOperate.upload(request, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 返回主控url附带参数
		response.sendRedirect(request.getParameter("BACK_URL") + "?"
				+ "FILEINFO_JSON="
				+ URLEncoder.encode(JSONObject.toJSONString(file), "UTF-8")
				+ "&STORAGE_ID="
				+ URLEncoder.encode(String.valueOf(request.getParameter("STORAGE_ID")), "UTF-8")
				+ "&callFunc="
				+ URLEncoder.encode(String.valueOf(request.getParameter("callFunc")), "UTF-8")
		);
	}// doPost
}
