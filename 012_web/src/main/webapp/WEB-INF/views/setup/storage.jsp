<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>存储</title></head>
<body>
<h1>存储</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/storage-add">添加存储</a></p>
<table id="storages" border="1">
<tr><th>ID</th><th>名称</th><th>访问地址</th><th>当前</th><th></th></tr>
<c:forEach var="s" items="${lists}">
<tr data-storage-id="${s.storageId}"><td>${s.storageId}</td><td><c:out value="${s.name}"/></td><td><c:out value="${s.visitUrl}"/></td>
  <td class="current"><c:if test="${not empty s.status and s.status == 0}">当前</c:if></td>
  <td><a href="${ctx}/setup/storage/${s.storageId}">编辑</a>
    <form method="post" action="${ctx}/setup/storage/current/${s.storageId}" style="display:inline"><input type="submit" value="设为当前"/></form>
    <form method="post" action="${ctx}/setup/storage/${s.storageId}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
