<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>请假管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>请假管理</h1>
<p><a href="${ctx}/leave?viewType=MY">我的假条</a>
   <c:if test="${CANAPPROVE}">| <a href="${ctx}/leave?viewType=APPROVE">待我审批</a></c:if>
   <c:if test="${HASLEAVEPOWER}">| <a href="${ctx}/leave?viewType=ALL">全部假条</a> | <a href="${ctx}/leave/setting">审批设置</a>
       | <a href="${ctx}/leave/statistics/0">请假统计</a></c:if>
   | <a href="${ctx}/leave/apply">申请请假</a></p>
<form method="get" action="${ctx}/leave">
    <input type="hidden" name="viewType" value="<c:out value="${VIEWTYPE}"/>"/>
    关键字 <input name="key" value="<c:out value="${key}"/>"/> <button type="submit">查询</button>
</form>
<table id="leaves" border="1">
    <tr><th>请假人</th><th>类型</th><th>开始</th><th>结束</th><th>时长(小时)</th><th>事由</th><th>审批</th><th>审批人</th><th>销假</th><th>操作</th></tr>
<c:forEach var="l" items="${pageModel.pageData}">
    <tr id="leave-${l.id}"><td><c:out value="${l.leaveUserId}"/></td><td>${l.leaveType == 0 ? '公假' : '事假'}</td>
        <td><fmt:formatDate value="${l.startTime}" pattern="yyyy-MM-dd HH:mm"/></td><td><fmt:formatDate value="${l.endTime}" pattern="yyyy-MM-dd HH:mm"/></td>
        <td>${l.leaveHours}</td><td><c:out value="${l.reason}"/></td><td class="result"><oa:approval handleResult="${l.approvalResult}"/></td>
        <td><c:out value="${APPROVALUSERNAMEMAP[l.approvalUserId]}"/></td><td>${l.resumptionLeave ? '已销假' : ''}</td>
        <td><c:if test="${l.approvalResult == 0}">
                <c:if test="${oa:hasPower(l.id)}"><a href="${ctx}/leave/approval/${l.id}">审批</a></c:if>
                <c:if test="${l.leaveUserId == leaveUserId}"><a href="${ctx}/leave/apply?id=${l.id}">修改</a>
                    <form method="post" action="${ctx}/leave/apply/${l.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></c:if>
            </c:if>
            <c:if test="${l.approvalResult == 1 && !l.resumptionLeave}">
                <form method="post" action="${ctx}/leave/resumption/${l.id}"><button type="submit">销假</button></form></c:if></td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
