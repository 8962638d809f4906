package com.elrinix.platform.utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * 文件工具类
 * <p>Uploads are read either from a multipart request, through the Servlet 3 Part API, or from
 * the raw request body, as sent by XHR file uploaders. A url-encoded form post carries no file.
 * The Part API needs a multipart configuration on the servlet (web.xml multipart-config or
 * Spring's StandardServletMultipartResolver); without it the container throws
 * IllegalStateException.
 */
public class FileUtil {

    private static final int BUFFER_SIZE = 8192;

    private FileUtil() {
    }

    /**
     * Reads the whole file. A missing or unreadable file throws UncheckedIOException.
     */
    public static byte[] getBytes(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bytes of the uploaded file (see getInputStreamByRequest), or null when the request
     * carries none. An empty body gives an empty array.
     */
    public static byte[] getFile(HttpServletRequest request) throws IOException {
        return inputStream2Byte(_OpenUpload(request));
    }

    /**
     * Reads the stream to its end and closes it. A null stream gives null.
     */
    public static byte[] inputStream2Byte(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * The uploaded file's stream: for a multipart request the first part with a file name (a
     * file input left empty has none), otherwise the request body. A url-encoded form post, or a
     * multipart request without a file, gives null. Read errors throw UncheckedIOException.
     */
    public static InputStream getInputStreamByRequest(HttpServletRequest request) {
        try {
            return _OpenUpload(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The JVM's temporary directory (java.io.tmpdir), without a trailing separator.
     */
    public static String getTempDir() {
        String dir = System.getProperty("java.io.tmpdir");
        while (dir.length() > 1 && (dir.endsWith("/") || dir.endsWith(File.separator))) {
            dir = dir.substring(0, dir.length() - 1);
        }
        return dir;
    }

    /**
     * Deletes the file if it exists. Returns true when the file is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return true;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    private static InputStream _OpenUpload(HttpServletRequest request) throws IOException {
        String contentType = request.getContentType() == null ? ""
                : request.getContentType().toLowerCase(Locale.ENGLISH);
        if (contentType.startsWith("multipart/")) {
            try {
                for (Part part : request.getParts()) {
                    if (!StringUtils.isEmpty(part.getSubmittedFileName())) {
                        return part.getInputStream();
                    }
                }
                return null;
            } catch (ServletException e) {
                throw new IOException("multipart request could not be read", e);
            }
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            return null;
        }
        return request.getInputStream();
    }
}
