<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>刷卡记录</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>刷卡记录</h1>
<p><a href="${ctx}/card/mappings">卡号绑定</a></p>
<form method="get" action="${ctx}/card">
    班级/部门 <select name="classId"><option value="">全部</option>
        <c:forEach var="o" items="${classes}"><option value="${o.id}" ${o.id == classId ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach></select>
    用户 <input name="userId" value="<c:out value="${userId}"/>"/> <button type="submit">查询</button>
</form>
<table id="scans" border="1">
    <tr><th>卡号</th><th>用户</th><th>刷卡时间</th><th>类型</th></tr>
<c:forEach var="s" items="${pageModel.pageData}">
    <tr><td>${s.cardMapping.cardNo}</td><td><c:out value="${s.cardMapping.userId}"/></td>
        <td><fmt:formatDate value="${s.createDtm}" pattern="yyyy-MM-dd HH:mm:ss"/></td><td>${s.attendanceType}</td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
