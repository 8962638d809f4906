<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择组织</title><%@ include file="/WEB-INF/views/common/picker.jspf" %></head>
<body>
<h1>选择组织<c:if test="${not empty ORGANIZATION}">：<c:out value="${ORGANIZATION.name}"/> 的下级</c:if></h1>
<c:if test="${not empty ORGANIZATION}"><p><a href="${ctx}/user/organizations-select<c:if test="${not empty ORGANIZATION.pid}">?orgId=${ORGANIZATION.pid}</c:if>">上一级</a></p></c:if>
<table id="organizations" border="1">
<tr><th>ID</th><th>名称</th><th>类型</th><th></th></tr>
<c:forEach var="o" items="${Organizations}">
<tr data-org-id="${o.id}"><td>${o.id}</td><td><a href="${ctx}/user/organizations-select?orgId=${o.id}"><c:out value="${o.name}"/></a></td>
  <td><c:out value="${OrganizationType[o.orgType]}"/></td>
  <td><button type="button" onclick="choose('orgIds', '${o.id}', this.parentNode.parentNode.cells[1].textContent)">选择</button></td></tr>
</c:forEach>
</table>
</body></html>
