<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择上级</title><%@ include file="/WEB-INF/views/common/picker.jspf" %></head>
<body>
<h1>选择上级</h1>
<form method="get" action="${ctx}/user/parent-organization-select">
  <input type="hidden" name="form" value="${fn:escapeXml(param.form)}"/>
  <label>名称 <input name="name" value="${fn:escapeXml(name)}"/></label>
  <label>类型 <select name="type"><option value="">全部</option><c:forEach var="t" items="${ORGANIZATION_TYPES}"><option value="${t.key}" <c:if test="${t.key == type}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label>
  <input type="submit" value="搜索"/>
</form>
<table id="organizations" border="1">
<tr><th>ID</th><th>名称</th><th>类型</th><th></th></tr>
<c:forEach var="o" items="${pageModel.pageData}">
<tr data-org-id="${o.id}"><td>${o.id}</td><td><c:out value="${o.name}"/></td><td><c:out value="${ORGANIZATION_TYPES[o.orgType]}"/></td>
  <td><button type="button" onclick="if (window.opener) { window.opener.document.getElementById('pid-${fn:escapeXml(param.form)}').value='${o.id}'; window.close(); }">选择</button></td></tr>
</c:forEach>
</table>
</body></html>
