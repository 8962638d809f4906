<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>角色</title></head>
<body>
<h1><c:choose><c:when test="${empty role}">添加角色</c:when><c:otherwise>编辑角色</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/role">返回列表</a></p>
<form id="role-form" method="post" action="${ctx}/setup/role">
  <c:if test="${not empty role}"><input type="hidden" name="id" value="${role.id}"/></c:if>
  <label>名称 <input name="name" value="${fn:escapeXml(role.name)}"/></label><br/>
  <label>描述 <input name="description" value="${fn:escapeXml(role.description)}"/></label><br/>
  <label>类型 <select name="roleType"><c:forEach var="t" items="${roleType}"><option value="${t.key}" <c:if test="${t.key == role.roleType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
