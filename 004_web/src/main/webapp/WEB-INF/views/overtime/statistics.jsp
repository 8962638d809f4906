<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>加班统计</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>加班统计</h1>
<p><c:forEach var="t" items="${typeMap}"><a href="${ctx}/overtime/statistics/${t.key}">${t.value}</a> </c:forEach> 共 ${COUNT} 条加班</p>
<form method="get" action="${ctx}/overtime/statistics/${type}">
    从 <input name="startTime" value="<c:out value="${startTime}"/>"/> 到 <input name="endTime" value="<c:out value="${endTime}"/>"/>
    <button type="submit">统计</button>
    <button type="submit" name="download" value="xls">导出Excel</button>
</form>
<table id="statistics" border="1">
    <tr><th>${type == 0 ? '人员' : '部门'}</th><th>待审批</th><th>通过</th><th>未通过</th><th>合计</th><th>加班小时</th></tr>
<c:forEach var="s" items="${statistics}">
    <tr><td><c:out value="${type == 0 ? s.userId : s.orgId}"/></td><td>${s.waitApproval}</td><td>${s.approvaled}</td><td>${s.unApproval}</td><td>${s.count}</td><td>${s.sumOvertimeHours}</td></tr>
</c:forEach>
</table>
</body></html>
