<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>班级分析</title></head>
<body>
<%@ include file="/WEB-INF/views/common/jyzz_menu.jspf" %>
<c:set var="subjects" value="${examSubjects}"/>
<%@ include file="/WEB-INF/views/common/class_analyse.jspf" %>
</body></html>
