<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>历史沿革</title></head>
<body>
<h1>历史沿革</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/unit-history-mod">添加</a></p>
<table id="unit-histories" border="1">
<tr><th>ID</th><th>变更类型</th><th>变更日期</th><th>变更内容</th><th></th></tr>
<c:forEach var="h" items="${UnitHistorys}">
<tr data-history-id="${h.id}"><td>${h.id}</td><td><c:out value="${XXBG[h.changeType]}"/></td><td>${fn:substring(h.changeDate, 0, 10)}</td><td><c:out value="${h.content}"/></td>
  <td><a href="${ctx}/setup/unit-history-mod?id=${h.id}">编辑</a>
    <form method="post" action="${ctx}/setup/unit-history-delete/${h.id}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
