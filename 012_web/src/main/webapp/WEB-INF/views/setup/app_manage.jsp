<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>应用</title></head>
<body>
<h1>应用</h1>
<p><a href="${ctx}/setup">平台设置</a></p>
<p id="platform">平台版本 <c:out value="${PlatformVersion}"/> | 域名 <c:out value="${Domain}"/> | 单位 <c:out value="${UnitCode}"/> <c:out value="${UnitName}"/></p>
<table id="apps" border="1">
<tr><th>ID</th><th>名称</th><th>描述</th><th>版本</th><th>付费</th><th>启用</th><th>顶栏</th><th></th></tr>
<c:forEach var="a" items="${apps}">
<tr data-app-id="${a.id}"><td>${a.id}</td><td><c:out value="${a.name}"/></td><td><c:out value="${a.description}"/></td><td><c:out value="${a.version}"/></td>
  <td><c:out value="${appPayTypeMap[a.payType]}"/></td><td class="active">${a.active}</td><td class="top-bar">${a.showTopBar}</td>
  <td><a href="${ctx}/setup/app-manage/${a.id}">编辑</a> <a href="${ctx}/setup/permission/0/${a.id}">权限</a>
    <form method="post" action="${ctx}/setup/topbar-show/${a.id}/${a.showTopBar == 1 ? 0 : 1}" style="display:inline"><input type="submit" value="${a.showTopBar == 1 ? '不在顶栏显示' : '在顶栏显示'}"/></form></td></tr>
</c:forEach>
</table>
</body></html>
