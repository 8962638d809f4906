<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>加班详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>加班详情</h1>
<table id="overtime" border="1">
    <tr><th>申请人</th><td><c:out value="${overtime.applyUser}"/></td></tr>
    <tr><th>申请时间</th><td><fmt:formatDate value="${overtime.createDtm}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
    <tr><th>计划</th><td><fmt:formatDate value="${overtime.applyStartDtm}" pattern="yyyy-MM-dd HH:mm"/> - <fmt:formatDate value="${overtime.applyEndDtm}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
    <tr><th>实际</th><td><fmt:formatDate value="${overtime.actualStartDtm}" pattern="yyyy-MM-dd HH:mm"/> - <fmt:formatDate value="${overtime.actualEndDtm}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
    <tr><th>时长(小时)</th><td>${overtime.overtimeHours}</td></tr>
    <tr><th>事由</th><td id="reason"><c:out value="${overtime.reason}"/></td></tr>
    <tr><th>审批</th><td id="result"><oa:approval handleResult="${overtime.approvalResult}"/> <c:out value="${overtime.approvalUserId}"/> <c:out value="${overtime.approvalNote}"/></td></tr>
</table>
</body></html>
