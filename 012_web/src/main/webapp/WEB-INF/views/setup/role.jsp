<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>角色</title></head>
<body>
<h1>角色</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/role-add">添加角色</a></p>
<table id="roles" border="1">
<tr><th>ID</th><th>名称</th><th>类型</th><th>描述</th><th></th></tr>
<c:forEach var="r" items="${lists}">
<tr data-role-id="${r.id}"><td>${r.id}</td><td><c:out value="${r.name}"/></td><td><c:out value="${roleType[r.roleType]}"/></td><td><c:out value="${r.description}"/></td>
  <td><a href="${ctx}/setup/role-member/${r.id}">成员</a> <a href="${ctx}/setup/role/${r.id}">编辑</a> <a href="${ctx}/setup/permission/2/${r.id}">权限</a>
    <form method="post" action="${ctx}/setup/role/${r.id}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
<form id="page-form" method="get" action="${ctx}/setup/role">
  共 ${pageModel.totalRecord} 个 <label>第 <input name="currentIndex" value="${pageModel.currentIndex}" size="3"/> 页</label> <input type="submit" value="转到"/>
</form>
</body></html>
