<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>权限</title></head>
<body>
<h1>权限</h1>
<p><a href="${ctx}/setup">平台设置</a> | 按 <a href="${ctx}/setup/permission/0">应用</a> | <a href="${ctx}/setup/permission/1">组织</a>
  | <a href="${ctx}/setup/permission/2">角色</a> | <a href="${ctx}/setup/permission/3">用户类型</a></p>
<ul id="targets">
<c:forEach var="a" items="${appLists}"><li><a href="${ctx}/setup/permission/${nowType}/${a.id}"><c:out value="${a.name}"/></a></li></c:forEach>
<c:forEach var="e" items="${orgMaps}"><li><c:out value="${e.key.description}"/>:
  <c:forEach var="o" items="${e.value}"><a href="${ctx}/setup/permission/${nowType}/${o.id}"><c:out value="${o.name}"/></a> </c:forEach></li></c:forEach>
<c:forEach var="e" items="${roleMaps}"><li><c:out value="${e.key.description}"/>:
  <c:forEach var="r" items="${e.value}"><a href="${ctx}/setup/permission/${nowType}/${r.id}"><c:out value="${r.name}"/></a> </c:forEach></li></c:forEach>
<c:forEach var="u" items="${userType}"><li><a href="${ctx}/setup/permission/${nowType}/${u.code}"><c:out value="${u.description}"/></a></li></c:forEach>
</ul>
</body></html>
