<%@ page trimDirectiveWhitespaces="true" import="java.io.*,java.net.URLEncoder,com.elrinix.app.pspmsasdsc.web.common.ImportUploadUtil" %><%
    // Builds the import template of the subject and class (ImportUploadUtil.createStencilExcel, which writes
    // it beside the temp dir as tempDir + "\" + name) and sends it; a message instead of a name is shown.
    String tempDir = ((File) application.getAttribute("javax.servlet.context.tempdir")).getAbsolutePath();
    String name = ImportUploadUtil.createStencilExcel(tempDir, ImportUploadUtil.SUFFIX_XLS,
            Long.valueOf(request.getParameter("examSubjectId")), Long.valueOf(request.getParameter("orgId")));
    File file = name == null ? null : new File(tempDir + "\\" + name);
    if (file == null || !file.isFile()) {
        response.setContentType("text/html;charset=UTF-8");
        out.print("<p id=\"error\">模板生成失败" + (name == null ? "" : "：" + name) + "</p>");
        return;
    }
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
