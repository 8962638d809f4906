<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学年学期</title></head>
<body>
<h1>学年学期</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/year-yerm-edit">添加学年</a> | <a href="${ctx}/setup/term">学期</a></p>
<table id="school-years" border="1">
<tr><th>学年</th><th>起止</th><th>学期</th><th></th></tr>
<c:forEach var="y" items="${schoolYears}">
<tr data-school-year-id="${fn:escapeXml(y.id)}"><td><c:out value="${y.name}"/></td>
  <td>${fn:substring(timeMap[y.id][0], 0, 10)} ~ ${fn:substring(timeMap[y.id][1], 0, 10)}</td>
  <td><c:forEach var="ty" items="${map[y.id]}"><span data-term-id="${fn:escapeXml(ty.id.termId)}"><c:out value="${ty.term.name}"/> ${fn:substring(ty.startTime, 0, 10)} ~ ${fn:substring(ty.endTime, 0, 10)}</span><br/></c:forEach></td>
  <td><a href="${ctx}/setup/year-yerm-edit/${fn:escapeXml(y.id)}">编辑</a>
    <form method="post" action="${ctx}/setup/year-yerm-edit/${fn:escapeXml(y.id)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
