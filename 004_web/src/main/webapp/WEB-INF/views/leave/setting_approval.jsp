<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>审批区间</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>审批区间</h1>
<form method="post" action="${ctx}/leave/setting-approval" onsubmit="this.startLeaveHours.value = this.startLeaveHours.value || 0; this.endLeaveHours.value = this.endLeaveHours.value || 0">
    <c:if test="${not empty leaveSet.id}"><input type="hidden" name="id" value="${leaveSet.id}"/></c:if>
    从 <input name="startLeaveHours" value="${leaveSet.startLeaveHours}"/> 小时
    到 <input name="endLeaveHours" value="${leaveSet.endLeaveHours}"/> 小时<br/>
    审批角色编号 <input name="approvalRole" value="<c:out value="${leaveSet.approvalRole}"/>"/> (如 ,1,3,)
    <a href="${ctx}/role-select" target="_blank">选择角色</a><br/>
    <button type="submit">保存</button>
</form>
</body></html>
