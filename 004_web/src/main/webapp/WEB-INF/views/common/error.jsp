<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>错误</title></head>
<body>
<h1>错误</h1>
<p id="error-msg"><c:out value="${ERROR_MSG}"/></p>
<p><a href="${ctx}/">返回办公首页</a></p>
</body></html>
