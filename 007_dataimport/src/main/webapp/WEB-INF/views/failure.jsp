<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>导入失败</title></head>
<body>
<h1>导入失败</h1>
<p id="err">
<c:choose>
    <c:when test="${err == 'file_not_found'}">上传的文件没有找到。</c:when>
    <c:when test="${err == 'invalid_format' or err == 'formatError'}">文件格式不正确，请上传 .xls 或 .xlsx 文件。</c:when>
    <c:when test="${err == 'formatSizeError'}">文件大小超过 8M。</c:when>
    <c:when test="${err == 'io'}">读取文件出错。</c:when>
    <c:when test="${err == 'sql'}">读取代码表出错。</c:when>
    <c:when test="${err == 'fucku'}">部分数据导入失败：共 <span id="total">${fn:escapeXml(param.total)}</span> 条，成功
        <span id="success">${fn:escapeXml(param.success)}</span> 条，失败 <span id="failed">${fn:escapeXml(param.failed)}</span> 条，
        失败的行：<span id="failedRows">${fn:escapeXml(param.failedRows)}</span>。</c:when>
    <c:otherwise>数据导入失败。</c:otherwise>
</c:choose>
</p>
<p><a href="${ctx}/import?diArg=${fn:escapeXml(diArg)}">重新导入</a></p>
</body></html>
