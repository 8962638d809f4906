<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>维修人设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>维修人设置</h1>
<c:forEach var="m" items="${REPAIR_CLASSIFICATION}">
<form method="post" action="${ctx}/repair/repair-user-set/${m.id}">
    <c:out value="${m.name}"/> 维修人(用户名, 逗号分隔)
    <input name="usernames" id="repairers-${m.id}" value="<c:forEach var="p" items="${REPAIR_POWER_MAP[m.id]}" varStatus="s"><c:if test="${!s.first}">,</c:if><c:out value="${p.id.staffId}"/></c:forEach>"/>
    <button type="submit">保存</button>
</form>
</c:forEach>
</body></html>
