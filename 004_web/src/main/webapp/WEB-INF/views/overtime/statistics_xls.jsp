<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=overtime-statistics.xls"); %>
<table border="1">
    <tr><th>${type == 0 ? '人员' : '部门'}</th><th>待审批</th><th>通过</th><th>未通过</th><th>合计</th><th>加班小时</th></tr>
<c:forEach var="s" items="${statistics}">
    <tr><td><c:out value="${type == 0 ? s.userId : s.orgId}"/></td><td>${s.waitApproval}</td><td>${s.approvaled}</td><td>${s.unApproval}</td><td>${s.count}</td><td>${s.sumOvertimeHours}</td></tr>
</c:forEach>
</table>
