<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>分析明细</title></head>
<body>
<h1>学生明细</h1>
<c:set var="scores" value="${results}"/>
<%@ include file="/WEB-INF/views/common/score_table.jspf" %>
</body></html>
