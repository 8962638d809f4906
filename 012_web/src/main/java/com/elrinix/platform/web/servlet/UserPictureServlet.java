/*
 * Serves a user's profile picture as raw bytes in an HTTP GET response. doGet picks the image
 * source from request parameters: with cache=true it looks up the uuid in HeadPicCache, otherwise,
 * for a named user, it asks the user facade when the per-user file in the servlet temp directory
 * is missing, empty or older than cacheTime. Any null or empty result is replaced by the bundled
 * placeholder image, read through InputStreamTOByte. init must run first, since it sets
 * temporalDir and cacheTime.
 */
package com.elrinix.platform.web.servlet;

import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.web.cache.HeadPicCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserPictureServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static String NOPHOTO_PATH = "/images/nophoto.gif";
	private long cacheTime = Long.MAX_VALUE;
	private File temporalDir;

	/*
	 * Size of the buffer used for I/O operations
	 */
	static final int BUFFER_SIZE = 4096;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		temporalDir = (File) getServletContext().getAttribute(
				"javax.servlet.context.tempdir");
		if (!temporalDir.exists()) {
			temporalDir.mkdir();
		}
		// The cacheTime init parameter is required: a missing or non-numeric value makes the Long
		// constructor throw NumberFormatException and init fail.
		cacheTime = new Long(config.getInitParameter("cacheTime"));
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String username = request.getParameter("username");
		File cacheFile = null;
		byte[] img = null;
		if (!StringUtils.isEmpty(username)) {
			// URL-encoding keeps the name a single file in the temp directory, e.g. user "a/b"
			// gives "photo_a%2Fb".
			cacheFile = new File(temporalDir, URLEncoder.encode("photo_"
					+ username, "utf-8"));
			// flush=true deletes the file before the freshness test below, so that test then sees
			// no file and the facade is asked.
			if ("true".equals(request.getParameter("flush"))
					&& cacheFile.exists()) {
				cacheFile.delete();
			}
			if ("true".equals(request.getParameter("cache"))) {
				String uuid = request.getParameter("uuid");
				try {
					img = HeadPicCache.getInstance().get(uuid);
				} catch (ExecutionException e1) {
					e1.printStackTrace();
				}
			} else if (!cacheFile.exists()
					|| cacheFile.length() == 0
					|| cacheFile.lastModified() < System.currentTimeMillis()
							- cacheTime) {
				img = EjbInvoke.getUserFacade().getUserPicture(
						username);
			}
		} else {
			if ("true".equals(request.getParameter("cache"))) {
				String uuid = request.getParameter("uuid");
				try {
					img = HeadPicCache.getInstance().get(uuid);
				} catch (ExecutionException e1) {
					e1.printStackTrace();
				}
			}
		}
		if (img == null || img.length <= 0) {
			InputStream is = getServletContext().getResourceAsStream(
					NOPHOTO_PATH);
			if (is != null) {
				try {
					img = InputStreamTOByte(is);
				} finally {
					is.close();
				}
			}
		}
		OutputStream outStream = null;
		try {
			outStream = response.getOutputStream();
			outStream.write(img);
			outStream.flush();
		} catch (Exception e) {
			if (outStream != null)
				outStream.close();
			e.printStackTrace();
		}
	}

	// 直接把输入流通过字节输出流转成字节数组
	public static byte[] InputStreamTOByte(InputStream in) throws IOException {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[BUFFER_SIZE];
		int count = -1;
		// Appends each chunk of up to BUFFER_SIZE bytes until read returns -1 at end of stream.
		while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
			outStream.write(data, 0, count);

		data = null;
		return outStream.toByteArray();
	}
}
