<%@ page pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
    import="java.io.File,java.io.FileInputStream,java.io.InputStream,java.io.OutputStream,java.net.URLEncoder,com.elrinix.application.dataimport.common.UploadUtil" %><%
    // 按diArg生成导入模板（suffix为xls或xlsx，默认xls）并下载
    String suffix = UploadUtil.SUFFIX_XLSX.equals(request.getParameter("suffix")) ? UploadUtil.SUFFIX_XLSX : UploadUtil.SUFFIX_XLS;
    String tempDir = ((File) application.getAttribute("javax.servlet.context.tempdir")).getAbsolutePath();
    String fname = UploadUtil.createStencilExcel(UploadUtil.isAdmin(), tempDir, suffix, Integer.parseInt(request.getParameter("diArg")));
    if (fname == null) {
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
        return;
    }
    File file = new File(tempDir + "\\" + fname);
    response.setContentType(UploadUtil.SUFFIX_XLS.equals(suffix) ? "application/vnd.ms-excel"
            : "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''" + URLEncoder.encode(fname, "UTF-8").replace("+", "%20"));
    response.setContentLength((int) file.length());
    out.clear();
    OutputStream os = response.getOutputStream();
    InputStream is = new FileInputStream(file);
    try {
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) > 0;) os.write(buf, 0, n);
    } finally {
        is.close();
    }
    os.flush();
    out = pageContext.pushBody();
%>
