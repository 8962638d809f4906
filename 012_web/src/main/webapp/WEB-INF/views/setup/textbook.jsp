<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>教材</title></head>
<body>
<h1>教材</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/textbook-add">添加教材</a></p>
<table id="textbooks" border="1">
<tr><th>教材ID</th><th>排序</th><th></th></tr>
<c:forEach var="t" items="${TEXTBOOK}">
<tr data-textbook-id="${fn:escapeXml(t.id)}"><td><c:out value="${t.id}"/></td><td><c:out value="${t.jcbx040125}"/></td>
  <td><a href="${ctx}/setup/textbook-edit/${fn:escapeXml(t.id)}">编辑</a>
    <form method="post" action="${ctx}/setup/textbook-delete/${fn:escapeXml(t.id)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
