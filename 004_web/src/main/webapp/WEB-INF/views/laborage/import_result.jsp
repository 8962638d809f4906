<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>工资导入</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>工资导入</h1>
<%@ include file="/WEB-INF/views/laborage/links.jspf" %>
<%-- the message lists failed rows separated by <br/> --%>
<p id="result" class="${RESULT.success ? 'success' : 'failed'}">${RESULT.msg}</p>
</body></html>
