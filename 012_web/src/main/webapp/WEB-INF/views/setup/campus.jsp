<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>校区</title></head>
<body>
<h1>校区</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/campus-add">添加校区</a></p>
<table id="campuses" border="1">
<tr><th>校区号</th><th>校区名称</th><th>默认</th><th></th></tr>
<c:forEach var="c" items="${CAMPUSES}">
<tr data-campus-num="${fn:escapeXml(c.jcxx010201)}"><td><c:out value="${c.jcxx010201}"/></td><td><c:out value="${c.jcxx010202}"/></td><td><c:if test="${c.isDefault}">默认</c:if></td>
  <td><a href="${ctx}/setup/campus-edit/${fn:escapeXml(c.jcxx010201)}">编辑</a>
    <form method="post" action="${ctx}/setup/campus-delete/${fn:escapeXml(c.jcxx010201)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
