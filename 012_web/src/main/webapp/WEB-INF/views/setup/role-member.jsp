<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>角色成员</title></head>
<body>
<h1><c:out value="${TITLE}"/> 的成员</h1>
<p><a href="${ctx}/setup/role">返回角色</a></p>
<ul id="members">
<c:forEach var="u" items="${users}">
  <li data-username="${fn:escapeXml(u.jctb020120)}"><c:out value="${u.jctb020101}"/> (<c:out value="${u.jctb020120}"/>)</li>
</c:forEach>
<c:forEach var="e" items="${MAP}">
  <li data-org-id="${e.key.id}"><c:out value="${e.key.name}"/>:
  <c:forEach var="u" items="${e.value}"><span data-username="${fn:escapeXml(u.jctb020120)}"><c:out value="${u.jctb020101}"/> (<c:out value="${u.jctb020120}"/>)</span> </c:forEach></li>
</c:forEach>
</ul>
</body></html>
