<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>每日安排</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>每日安排</h1>
<%@ include file="/WEB-INF/views/schedule/links.jspf" %>
<form method="get" action="${ctx}/schedule"><input type="hidden" name="type" value="${type}"/><input type="hidden" name="view" value="1"/>
    日期 <input name="date" value="<c:out value="${date}"/>"/> <button type="submit">查看</button></form>
<c:set var="withAppendix" value="${true}"/>
<%@ include file="/WEB-INF/views/schedule/map.jspf" %>
</body></html>
