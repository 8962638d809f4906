<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学期安排</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>学期安排</h1>
<%@ include file="/WEB-INF/views/schedule/links.jspf" %>
<form method="get" action="${ctx}/schedule"><input type="hidden" name="type" value="${type}"/><input type="hidden" name="view" value="5"/>
    <select name="schoolYear"><c:forEach var="y" items="${schoolYears}"><option value="${y.id}" ${y.id == termyear.schoolYear.id ? 'selected' : ''}><c:out value="${y.name}"/></option></c:forEach></select>
    <select name="term"><c:forEach var="t" items="${terms}"><option value="${t.id}" ${t.id == termyear.term.id ? 'selected' : ''}><c:out value="${t.name}"/></option></c:forEach></select>
    <button type="submit">查看</button></form>
<p>至 <c:out value="${endDate}"/>，开学为星期 ${week}</p>
<%@ include file="/WEB-INF/views/schedule/map.jspf" %>
</body></html>
