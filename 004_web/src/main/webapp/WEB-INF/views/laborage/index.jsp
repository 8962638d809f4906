<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>工资查询</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>工资查询</h1>
<%@ include file="/WEB-INF/views/laborage/links.jspf" %>
<form method="get" action="${ctx}/laborage">
    月份 <input name="yearMonth" value="<c:out value="${CRITERIA.yearMonth}"/>"/> (yyyy-MM) 姓名 <input name="name" value="<c:out value="${CRITERIA.name}"/>"/>
    <button type="submit">查询</button></form>
<form method="post" action="${ctx}/laborage/delete/<c:out value="${CRITERIA.yearMonth}"/>"><input type="hidden" name="_method" value="DELETE"/>
    <c:if test="${not empty CRITERIA.yearMonth}"><button type="submit">删除 <c:out value="${CRITERIA.yearMonth}"/> 的工资</button></c:if></form>
<table id="laborages" border="1">
    <tr><th>月份</th><th>账号</th><c:forEach var="col" items="${TemplatesMap}"><th><c:out value="${col.value}"/></th></c:forEach></tr>
<c:forEach var="l" items="${LABORAGES.pageData}">
    <tr id="laborage-${l.id.username}-${l.id.yearMonth}"><td>${l.id.yearMonth}</td><td><c:out value="${l.id.username}"/></td>
    <c:forEach var="col" items="${TemplatesMap}"><c:set var="key" value="${l.id.username}${l.id.yearMonth}${col.key}"/><td><c:out value="${VALUE_MAP[key]}"/></td></c:forEach></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
