<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>无权限</title></head>
<body>
<h1 id="nopermission">您没有访问此页面的权限</h1>
<p><a href="${ctx}/">返回</a></p>
</body></html>
