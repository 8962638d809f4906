<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>错误</title></head>
<body>
<h1>错误</h1>
<p id="error-msg">缺少导入类型参数（diArg）。</p>
</body></html>
