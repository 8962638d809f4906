<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>每周安排</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>每周安排</h1>
<%@ include file="/WEB-INF/views/schedule/links.jspf" %>
<c:choose><c:when test="${empty termyear}"><p>没有当前学期。</p></c:when><c:otherwise>
<form method="get" action="${ctx}/schedule"><input type="hidden" name="type" value="${type}"/><input type="hidden" name="view" value="2"/>
    <select name="schoolYear"><c:forEach var="y" items="${schoolYears}"><option value="${y.id}" ${y.id == termyear.schoolYear.id ? 'selected' : ''}><c:out value="${y.name}"/></option></c:forEach></select>
    <select name="term"><c:forEach var="t" items="${terms}"><option value="${t.id}" ${t.id == termyear.term.id ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select>
    <select name="week"><c:forEach var="w" items="${weekMap}"><option value="${w.key}" ${w.key == nowWeek ? 'selected' : ''}>第${w.key}周 ${w.value[0]}~${w.value[1]}</option></c:forEach></select>
    <button type="submit">查看</button></form>
<p><c:out value="${startDate}"/> ~ <c:out value="${endDate}"/></p>
<%@ include file="/WEB-INF/views/schedule/map.jspf" %>
</c:otherwise></c:choose>
</body></html>
