/*
 * Streams a navigation bar icon's bytes for the barId request parameter. init resolves the
 * container's temp directory and reads the cacheTime init parameter. doGet reads a cached file
 * from that directory when the file is non-empty and younger than cacheTime milliseconds, and
 * otherwise asks the navigation bar facade for the icon. A missing barId, a failed lookup or a
 * null result all end in a 404.
 */
package com.elrinix.app.pspmsaoa.web.servlet;

import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.FileUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves navigation bar icons, optionally from a file cache in the servlet temp directory.
 */
public class BarIconServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * Maximum cache age in milliseconds; overwritten in init from the cacheTime init parameter.
	 */
	private long cacheTime = Long.MAX_VALUE;

	private File temporalDir;

	/**
	 * @see HttpServlet#HttpServlet()
	 */
	public BarIconServlet() {
		super();
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		// Standard servlet context attribute holding the per-application scratch directory; cached
		// icon files are looked up here.
		temporalDir = (File) getServletContext().getAttribute("javax.servlet.context.tempdir");
		if (!temporalDir.exists()) {
			temporalDir.mkdir();
		}
		// A missing or non-numeric cacheTime makes the Long constructor throw
		// NumberFormatException, so init fails.
		cacheTime = new Long(config.getInitParameter("cacheTime")).longValue();
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String barId = request.getParameter("barId");
		File cacheFile = null;
		byte[] img = null;
		if (!StringUtils.isEmpty(barId)) {
			// The name is URL-encoded so that characters in barId stay within a single file name
			// inside temporalDir; barId 12 gives icon_12.
			cacheFile = new File(temporalDir, URLEncoder.encode(new StringBuilder("icon_").append(barId).toString(), "utf-8"));
			// flush=true deletes the cached copy first, so the freshness check below falls through
			// to the facade.
			if ("true".equals(request.getParameter("flush")) && cacheFile.exists()) {
				cacheFile.delete();
			}

			try {
				// Fresh means modified within cacheTime of now: with cacheTime 60000, a file
				// written 30 seconds ago is read and one written 2 minutes ago is not. An empty
				// file counts as absent.
				if (cacheFile.exists() && cacheFile.length() != 0 && cacheFile.lastModified() >= System.currentTimeMillis() - cacheTime) {

					img = FileUtil.getBytes(cacheFile.getPath());

				} else {
					// If convertToLong or the facade throws, img stays null and the request ends
					// in the 404 below.
					img = OAEjbInvoke.getNavigationBarCustomFacade().getBarIcon(ConverterUtils.convertToLong(barId));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (img == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		OutputStream outStream = null;
		try {
			outStream = response.getOutputStream();
			outStream.write(img);
			outStream.flush();
		} catch (Exception e) {
			// The stream is closed only when writing fails; on success it is left to the
			// container.
			if (outStream != null) {
				outStream.close();
			}
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole stream into a byte array.
	 */
	public static byte[] InputStreamTOByte(InputStream in) throws IOException {
		// Copies in BUFFER_SIZE chunks until read returns -1, so the stream is consumed to its
		// end; in is not closed here and stays with the caller.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[BUFFER_SIZE];
		int count = -1;
		while ((count = in.read(data, 0, BUFFER_SIZE)) != -1) {
			outStream.write(data, 0, count);
		}

		data = null;
		return outStream.toByteArray();
	}

	static final int BUFFER_SIZE = 4096;
}
