<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>导入完成</title></head>
<body>
<h1>导入完成</h1>
<p id="success"><c:out value="${success}"/></p>
<p><a href="javascript:history.go(-2)">返回</a></p>
</body></html>
