<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>数据导入</title></head>
<body>
<h1>数据导入</h1>
<p>模板下载：
    <a id="stencil-xls" href="${ctx}/downStencil?diArg=${diArg}&amp;suffix=xls">Excel 97-2003 (.xls)</a>
    <a id="stencil-xlsx" href="${ctx}/downStencil?diArg=${diArg}&amp;suffix=xlsx">Excel 2007 (.xlsx)</a>
</p>
<c:url var="action" value="/upload"><c:param name="diArg" value="${diArg}"/><c:if test="${not empty xh}"><c:param name="xh" value="${xh}"/></c:if></c:url>
<form method="post" enctype="multipart/form-data" action="${action}">
    <label>Excel 文件 <input type="file" name="upFile" accept=".xls,.xlsx"/></label>
    <input type="submit" value="导入"/>
</form>
</body></html>
