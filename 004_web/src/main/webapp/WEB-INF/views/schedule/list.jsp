<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>日程列表</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>日程列表</h1>
<%@ include file="/WEB-INF/views/schedule/links.jspf" %>
<form method="get" action="${ctx}/schedule"><input type="hidden" name="type" value="${type}"/><input type="hidden" name="view" value="4"/>
    关键字 <input name="key" value="<c:out value="${key}"/>"/> <button type="submit">查询</button></form>
<ul class="schedules"><c:forEach var="s" items="${pageModel.pageData}"><%@ include file="/WEB-INF/views/schedule/item.jspf" %></c:forEach></ul>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
