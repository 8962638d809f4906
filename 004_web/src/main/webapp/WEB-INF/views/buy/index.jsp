<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购管理</h1>
<p><a href="${ctx}/buy/apply">申请采购</a> | <a href="${ctx}/buy/setting">选项设置</a>
   | <a href="${ctx}/buy/statis/apply-buyer">按采购人统计</a> | <a href="${ctx}/buy/statis/apply-user">按申请人统计</a> | <a href="${ctx}/buy/statis/apply-org">按部门统计</a></p>
<form method="get" action="${ctx}/buy">
    申请人 <input name="buyerName" value="<c:out value="${BuyCriteria.buyerName}"/>"/>
    采购日期 <input name="buyDate" value="<c:out value="${BuyCriteria.buyDate}"/>"/> (yyyy-MM-dd)
    <select name="handleResult"><option value="">全部</option><option value="0" ${BuyCriteria.handleResult == 0 ? 'selected' : ''}>待审批</option></select>
    <button type="submit">查询</button>
</form>
<%@ include file="/WEB-INF/views/buy/list.jspf" %>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
