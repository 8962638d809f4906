<%@ page trimDirectiveWhitespaces="true" import="java.io.*,java.net.URLEncoder,java.util.*,com.elrinix.app.pspmsasdsc.web.common.UploadUtil" %><%
    // Builds the report named by dlArg (UploadUtil.downloadExcel, which writes it beside the temp dir
    // as tempDir + "\" + name) and sends it as an Excel download.
    Map<String, String> map = new HashMap<String, String>();
    for (String key : new String[] { "eid", "cid", "sid", "oid", "username", "all", "yid", "term1id", "term2id", "examSubjectId" }) {
        if (request.getParameter(key) != null) {
            map.put(key, request.getParameter(key));
        }
    }
    String tempDir = ((File) application.getAttribute("javax.servlet.context.tempdir")).getAbsolutePath();
    String name = UploadUtil.downloadExcel(request.getParameter("dlArg"), map, tempDir, UploadUtil.SUFFIX_XLS);
    if (name == null) {
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
    }
    File file = new File(tempDir + "\\" + name);
    response.setContentType("application/vnd.ms-excel");
    response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
    response.setContentLength((int) file.length());
    out.clear();
    InputStream in = new FileInputStream(file);
    OutputStream os = response.getOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
        os.write(buf, 0, n);
    }
    in.close();
    os.flush();
    out = pageContext.pushBody();
%>
