<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修分类管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修分类管理</h1>
<p><a href="${ctx}/repair/classification-add/0">添加模块</a> | <a href="${ctx}/repair/classification-add/2">添加地点</a></p>
<table id="modules" border="1">
    <tr><th>模块</th><th>排序</th><th>操作</th></tr>
<c:forEach var="m" items="${REPAIR_CLASSIFICATION}">
    <tr id="module-${m.id}"><td><c:out value="${m.name}"/></td><td>${m.sort}</td>
        <td><a href="${ctx}/repair/classification-sort/${m.id}/0">上移</a> <a href="${ctx}/repair/classification-sort/${m.id}/1">下移</a>
            <a href="${ctx}/repair/classification-edit/${m.id}">修改</a>
            <a href="${ctx}/repair/classification-add/1?pid=${m.id}">添加主题</a> <a href="${ctx}/repair/classification-add/4?pid=${m.id}">添加状态</a>
            <form method="post" action="${ctx}/repair/classification/${m.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
<%-- the classifications under a module (type 1 themes, 4 states; places are type 2 at the root) come as JSON --%>
<form method="post" action="${ctx}/repair/classification/1">主题 <input name="pid" size="5"/> <button type="submit">查看</button></form>
</body></html>
