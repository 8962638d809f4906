<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>错误</title></head>
<body>
<h1 id="error">参数错误：请从成绩录入页进入导入</h1>
<p><a href="${ctx}/">返回</a></p>
</body></html>
