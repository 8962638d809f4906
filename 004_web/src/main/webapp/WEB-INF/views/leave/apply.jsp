<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>请假申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>请假申请</h1>
<form method="post" action="${ctx}/leave/apply" onsubmit="this.leaveHours.value = this.leaveHours.value || 0">
    <c:if test="${not empty leave}"><input type="hidden" name="id" value="${leave.id}"/></c:if>
    部门 <select name="orgId"><c:forEach var="o" items="${orgs}"><option value="${o.id}" ${o.id == leave.orgId ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach></select><br/>
    类型 <select name="leaveType"><option value="0" ${leave.leaveType == 0 ? 'selected' : ''}>公假</option><option value="1" ${leave.leaveType == 1 ? 'selected' : ''}>事假</option></select><br/>
    开始 <input name="startTime" value="<fmt:formatDate value="${leave.startTime}" pattern="yyyy-MM-dd HH:mm"/>"/> (yyyy-MM-dd HH:mm)<br/>
    结束 <input name="endTime" value="<fmt:formatDate value="${leave.endTime}" pattern="yyyy-MM-dd HH:mm"/>"/><br/>
    时长 <input name="leaveDays" size="3" value="0"/> 天 <input name="leaveHours" size="3" value="${empty leave ? 0 : leave.leaveHours}"/> 小时<br/>
    事由 <textarea name="reason"><c:out value="${leave.reason}"/></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
