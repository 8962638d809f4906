<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修详情</h1>
<c:set var="record" value="${REPAIR_RECORD}"/>
<%@ include file="/WEB-INF/views/repair/record.jspf" %>
<c:if test="${REPAIR_RECORD.applyUser == My_Username && not empty REPAIR_RECORD.condId && empty REPAIR_RECORD.evaluate}">
<form method="post" action="${ctx}/repair/evaluate/${REPAIR_RECORD.id}">
    <c:forEach var="e" items="${RepairEvaluateStatus}"><label><input type="radio" name="evaluate" value="${e.code}"/><c:out value="${e.description}"/></label> </c:forEach>
    <button type="submit">评价</button>
</form>
</c:if>
</body></html>
