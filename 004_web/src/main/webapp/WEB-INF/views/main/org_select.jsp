<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择组织</title></head>
<body>
<h1>选择组织</h1>
<c:forEach var="t" items="${orgTypes}">
<fieldset><legend><c:out value="${t.description}"/></legend>
<c:forEach var="o" items="${map[t]}"><label><input type="checkbox" name="orgId" value="${o.id}"/> <c:out value="${o.name}"/></label> </c:forEach>
</fieldset>
</c:forEach>
</body></html>
