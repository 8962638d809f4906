<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>加班申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>加班申请</h1>
<form method="post" action="${ctx}/overtime/apply">
    <c:if test="${not empty overtime}"><input type="hidden" name="id" value="${overtime.id}"/></c:if>
    部门 <select name="orgId"><c:forEach var="o" items="${orgs}"><option value="${o.id}" ${o.id == overtime.orgId ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach></select><br/>
    计划开始 <input name="applyStartDtm" value="<fmt:formatDate value="${overtime.applyStartDtm}" pattern="yyyy-MM-dd HH:mm"/>"/> (yyyy-MM-dd HH:mm)<br/>
    计划结束 <input name="applyEndDtm" value="<fmt:formatDate value="${overtime.applyEndDtm}" pattern="yyyy-MM-dd HH:mm"/>"/><br/>
    实际开始 <input name="actualStartDtm" value="<fmt:formatDate value="${overtime.actualStartDtm}" pattern="yyyy-MM-dd HH:mm"/>"/><br/>
    实际结束 <input name="actualEndDtm" value="<fmt:formatDate value="${overtime.actualEndDtm}" pattern="yyyy-MM-dd HH:mm"/>"/><br/>
    时长 <input name="overtimeHours" size="3" value="${overtime.overtimeHours}"/> 小时<br/>
    事由 <textarea name="reason"><c:out value="${overtime.reason}"/></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
