<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>提示</title></head>
<body>
<h1>提示</h1>
<p id="error-msg"><c:out value="${exception.message}"/></p>
</body></html>
