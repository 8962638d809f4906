<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>应用权限</title></head>
<body>
<h1><c:out value="${app.name}"/> 的权限</h1>
<p><a href="${ctx}/setup/permission/${nowType}">返回</a></p>
<form method="get" action="${ctx}/setup/permission/${nowType}/${app.id}"><label>筛选 <input name="key" value="${fn:escapeXml(key)}"/></label> <input type="submit" value="筛选"/></form>
<%-- each box is typeId_permissiType_action (action 1 read, 2 write; with both, the later one is kept); a target
     with no box ticked loses its permission --%>
<form id="permission-form" method="post" action="${ctx}/setup/permission/${nowType}/${app.id}">
<table border="1">
<tr><th>对象</th><th>读</th><th>写</th></tr>
<c:forEach var="p" items="${map}">
<tr><th colspan="3"><c:out value="${p.key.description}"/></th></tr>
<c:choose>
<c:when test="${p.key.code == 0}"><c:forEach var="u" items="${p.value}">
<c:set var="k" value="${u.key}_${p.key.code}"/>
<tr><td><c:out value="${u.value}"/></td><c:forEach var="action" begin="1" end="2">
  <td><input type="checkbox" name="permission" value="${k}_${action}" <c:if test="${permissionMap[k].action == action}">checked</c:if>/></td></c:forEach></tr>
</c:forEach></c:when>
<c:otherwise><c:forEach var="g" items="${p.value}"><c:forEach var="o" items="${g.value}">
<c:set var="k" value="${o.id}_${p.key.code}"/>
<tr><td><c:out value="${g.key.description}"/> <c:out value="${o.name}"/></td><c:forEach var="action" begin="1" end="2">
  <td><input type="checkbox" name="permission" value="${k}_${action}" <c:if test="${permissionMap[k].action == action}">checked</c:if>/></td></c:forEach></tr>
</c:forEach></c:forEach></c:otherwise>
</c:choose>
</c:forEach>
</table>
<input type="submit" value="保存"/>
</form>
</body></html>
