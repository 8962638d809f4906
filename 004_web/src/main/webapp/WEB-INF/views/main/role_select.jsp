<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择角色</title></head>
<body>
<h1>选择角色</h1>
<fieldset id="normal-roles"><legend>普通角色</legend>
<c:forEach var="r" items="${NORMAL_ROLES}"><label><input type="checkbox" name="roleId" value="${r.id}"/> <c:out value="${r.name}"/></label> </c:forEach>
</fieldset>
<fieldset id="organization-roles"><legend>组织角色</legend>
<c:forEach var="r" items="${ORGANIZATION_ROLES}"><label><input type="checkbox" name="roleId" value="${r.id}"/> <c:out value="${r.name}"/></label> </c:forEach>
</fieldset>
</body></html>
