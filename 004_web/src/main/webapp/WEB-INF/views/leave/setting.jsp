<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>请假审批设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>请假审批设置</h1>
<p><a href="${ctx}/leave/setting-approval">添加区间</a></p>
<table id="settings" border="1">
    <tr><th>从(小时)</th><th>到(小时)</th><th>审批角色</th><th>操作</th></tr>
<c:forEach var="s" items="${lists}">
    <tr><td>${s.startLeaveHours}</td><td>${s.endLeaveHours}</td><td><c:out value="${s.approvalRole}"/></td>
        <td><a href="${ctx}/leave/setting-approval?id=${s.id}">修改</a>
            <form method="post" action="${ctx}/leave/setting/${s.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
