<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>没有权限</title></head>
<body>
<h1>没有权限</h1>
<p id="permission-denied">抱歉，您没有访问该应用的权限。</p>
<p><a href="${ctx}/">返回桌面</a></p>
</body></html>
