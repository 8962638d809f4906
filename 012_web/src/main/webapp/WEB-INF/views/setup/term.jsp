<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学期</title></head>
<body>
<h1>学期</h1>
<p><a href="${ctx}/setup/year-term">学年学期</a> | <a href="${ctx}/setup/term-edit">添加学期</a></p>
<table id="terms" border="1">
<tr><th>ID</th><th>名称</th><th></th></tr>
<c:forEach var="t" items="${lists}">
<tr data-term-id="${fn:escapeXml(t.id)}"><td><c:out value="${t.id}"/></td><td><c:out value="${t.name}"/></td>
  <td><a href="${ctx}/setup/term/${fn:escapeXml(t.id)}">编辑</a>
    <form method="post" action="${ctx}/setup/term/${fn:escapeXml(t.id)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
