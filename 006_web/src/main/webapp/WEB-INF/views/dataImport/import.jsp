<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩导入</title></head>
<body>
<h1>成绩导入</h1>
<p><a id="stencil" href="${ctx}/DataImport/downStencil?examSubjectId=${examSubjectId}&orgId=${orgId}">下载导入模板</a></p>
<form id="upload" method="post" enctype="multipart/form-data" action="${ctx}/UploadServlet?examSubjectId=${examSubjectId}">
    <p>Excel 文件（xls 或 xlsx，不超过 8 MB）：<input type="file" name="upFile"/></p>
    <button type="submit">导入</button>
</form>
</body></html>
