<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择班级</title></head>
<body>
<h1>选择班级</h1>
<c:forEach var="g" items="${grades}">
    <h2><c:out value="${g.name}"/></h2>
    <ul><c:forEach var="c" items="${classMap[g.id]}"><li>${c.id} <c:out value="${c.name}"/></li></c:forEach></ul>
</c:forEach>
</body></html>
