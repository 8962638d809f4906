<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>工资模板设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>工资模板设置</h1>
<%@ include file="/WEB-INF/views/laborage/links.jspf" %>
<c:forEach var="t" items="${TEMPLATES}">
<h2><c:out value="${t.name}"/> <a href="${ctx}/laborage/template/download/${t.id}">下载</a> <a href="${ctx}/laborage/template-edit/${t.id}">添加项目</a></h2>
<table class="columns" border="1">
<c:forEach var="col" items="${COLUMN_MAP[t.id]}">
    <tr id="column-${col.id}"><td><c:out value="${col.name}"/></td><td>${col.sort}</td>
        <td><a href="${ctx}/laborage/template-edit/${t.id}?templateId=${col.id}">修改</a>
            <a href="${ctx}/laborage/template-sort/${col.id}/0">上移</a> <a href="${ctx}/laborage/template-sort/${col.id}/1">下移</a>
            <form method="post" action="${ctx}/laborage/template-delete/${col.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</c:forEach>
</body></html>
