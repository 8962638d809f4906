<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>提示</title></head>
<body>
<h1>提示</h1>
<p id="prompt"><c:out value="${ERROR_MSG}"/><c:if test="${not empty exception}">操作失败：<c:out value="${exception}"/></c:if></p>
<p><a href="${ctx}/">返回</a></p>
</body></html>
