<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修管理</h1>
<p><c:forEach var="m" items="${REPAIR_CLASSIFICATION}"><a href="${ctx}/repair?type=${m.id}"><c:out value="${m.name}"/></a> | </c:forEach>
   <a href="${ctx}/repair/classification-manage">分类管理</a> | <a href="${ctx}/repair/repair-user-set">维修人设置</a></p>
<p><c:choose><c:when test="${flag}"><a href="${ctx}/repair/apply/${CRITERIA.type}">我要报修</a></c:when><c:otherwise><span id="non-evaluated">您还有报修未评价，请先评价之前报修情况</span></c:otherwise></c:choose>
   | 统计: <a href="${ctx}/repair/statis/${CRITERIA.type}/apply-user">按申请人</a> <a href="${ctx}/repair/statis/${CRITERIA.type}/apply-org">按部门</a>
   <a href="${ctx}/repair/statis/${CRITERIA.type}/apply-place">按地点</a> <a href="${ctx}/repair/statis/${CRITERIA.type}/repairer">按维修人</a></p>
<form method="get" action="${ctx}/repair">
    <input type="hidden" name="type" value="${CRITERIA.type}"/>
    申请人 <input name="applyUser" value="<c:out value="${CRITERIA.applyUser}"/>"/> 维修人 <input name="repairUser" value="<c:out value="${CRITERIA.repairUser}"/>"/>
    <label><input type="checkbox" name="waitProcess" value="true" ${CRITERIA.waitProcess ? 'checked' : ''}/>待处理</label>
    <button type="submit">查询</button>
</form>
<%@ include file="/WEB-INF/views/repair/list.jspf" %>
<c:set var="pageModel" value="${PageModel}"/>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
