<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>导入失败</title></head>
<body>
<h1>导入失败</h1>
<p id="failure" data-err="<c:out value='${err}'/>">
    <c:choose>
        <c:when test="${err == 'file_not_found'}">文件不存在</c:when>
        <c:when test="${err == 'invalid_format' or err == 'formatError'}">文件格式错误，请上传 xls 或 xlsx 文件</c:when>
        <c:when test="${err == 'formatSizeError'}">文件超过 8 MB</c:when>
        <c:when test="${err == 'io'}">读取文件出错</c:when>
        <c:when test="${err == 'sql'}">保存数据出错</c:when>
        <c:otherwise>导入失败</c:otherwise>
    </c:choose>
</p>
<p><a href="javascript:history.back()">返回</a></p>
</body></html>
