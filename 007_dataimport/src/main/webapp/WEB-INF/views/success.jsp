<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>导入成功</title></head>
<body>
<h1>导入成功</h1>
<p id="result">成功导入 <span id="success">${fn:escapeXml(param.success)}</span> 条数据。</p>
<p><a href="${ctx}/import?diArg=${diArg}">继续导入</a></p>
</body></html>
