<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择角色</title><%@ include file="/WEB-INF/views/common/picker.jspf" %></head>
<body>
<h1>选择角色</h1>
<table id="roles" border="1">
<tr><th>ID</th><th>名称</th><th>说明</th><th></th></tr>
<c:forEach var="r" items="${ROLES}">
<tr data-role-id="${r.id}"><td>${r.id}</td><td><c:out value="${r.name}"/></td><td><c:out value="${r.description}"/></td>
  <td><button type="button" onclick="choose('roleIds', '${r.id}', this.parentNode.parentNode.cells[1].textContent)">选择</button></td></tr>
</c:forEach>
</table>
</body></html>
