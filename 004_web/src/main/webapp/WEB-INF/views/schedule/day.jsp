<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>每日安排</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>每日安排</h1>
<%@ include file="/WEB-INF/views/schedule/links.jspf" %>
<p><c:out value="${date}"/></p>
<c:set var="withAppendix" value="${true}"/>
<%@ include file="/WEB-INF/views/schedule/map.jspf" %>
</body></html>
