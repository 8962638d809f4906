<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>加班管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>加班管理</h1>
<p><a href="${ctx}/overtime?viewType=MY">我的加班</a> | <a href="${ctx}/overtime?viewType=ALL">全部加班</a>
   | <a href="${ctx}/overtime/statistics/0">加班统计</a> | <a href="${ctx}/overtime/apply">申请加班</a></p>
<form method="get" action="${ctx}/overtime">
    <input type="hidden" name="viewType" value="<c:out value="${VIEWTYPE}"/>"/>
    申请人 <input name="applyUser" value="<c:out value="${applyUser}"/>"/> <button type="submit">查询</button>
</form>
<%@ include file="/WEB-INF/views/overtime/list.jspf" %>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
