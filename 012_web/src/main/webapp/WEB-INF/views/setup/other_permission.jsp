<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>权限</title></head>
<body>
<h1><c:out value="${name}"/> 的权限</h1>
<p><a href="${ctx}/setup/permission/${nowType}">返回</a></p>
<form method="get" action="${ctx}/setup/permission/${nowType}/${id}"><label>筛选 <input name="key" value="${fn:escapeXml(key)}"/></label> <input type="submit" value="筛选"/></form>
<%-- each box is appId_action (action 1 read, 2 write; with both, the later one is kept); an app with no box
     ticked loses its permission --%>
<form id="permission-form" method="post" action="${ctx}/setup/permission/${nowType}/${id}">
<table border="1">
<tr><th>应用</th><th>读</th><th>写</th></tr>
<c:forEach var="a" items="${appPermissions}">
<tr data-app-id="${a.id}"><td><c:out value="${a.name}"/></td><c:forEach var="action" begin="1" end="2">
  <td><input type="checkbox" name="permission" value="${a.id}_${action}" <c:if test="${permissionMap[a.id].action == action}">checked</c:if>/></td></c:forEach></tr>
</c:forEach>
</table>
<input type="submit" value="保存"/>
</form>
</body></html>
