<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐管理</h1>
<p><a href="${ctx}/meal/apply">申请用餐</a> | <a href="${ctx}/meal/setting">分类设置</a> | <a href="${ctx}/meal/count">按人员统计</a> | <a href="${ctx}/meal/count-org">按部门统计</a></p>
<form method="get" action="${ctx}/meal">
    申请人 <input name="applyUser" value="<c:out value="${MealCriteria.applyUser}"/>"/>
    申请日期 <input name="createTim" value="<fmt:formatDate value="${MealCriteria.createTime}" pattern="yyyy-MM-dd"/>"/> (yyyy-MM-dd)
    <select name="handleResult"><option value="">全部</option><option value="0" ${MealCriteria.handleResult == 0 ? 'selected' : ''}>待审批</option></select>
    <button type="submit">查询</button>
</form>
<table id="meals" border="1">
    <tr><th>申请人</th><th>地点</th><th>用餐时间</th><th>人数</th><th>费用(元)</th><th>事由</th><th>处理</th><th>操作</th></tr>
<c:forEach var="m" items="${pageModel.pageData}">
    <tr id="meal-${m.id}"><td><c:out value="${m.applyUser}"/></td><td><c:out value="${m.startPlace.optionName}"/></td>
        <td><fmt:formatDate value="${m.useDtmStart}" pattern="yyyy-MM-dd HH:mm"/> - <fmt:formatDate value="${m.useDtmEnd}" pattern="yyyy-MM-dd HH:mm"/></td>
        <td>${m.outUserCount}</td><td>${m.expense}</td><td><c:out value="${m.reasonType.optionName}"/></td><td class="result"><oa:approval handleResult="${m.handleResult}"/></td>
        <td><a href="${ctx}/meal/detail/${m.id}">详情</a>
            <c:if test="${m.handleResult == 0}"><a href="${ctx}/meal/reply/${m.id}">处理</a></c:if>
            <form method="post" action="${ctx}/meal/delete/${m.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">撤消</button></form></td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
