<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车管理</h1>
<p><a href="${ctx}/usecar/apply">申请用车</a> | <a href="${ctx}/usecar/setting">选项设置</a>
   | <a href="${ctx}/usecar/statis/apply-out-user">按司机统计</a> | <a href="${ctx}/usecar/statis/apply-user">按申请人统计</a> | <a href="${ctx}/usecar/statis/apply-org">按部门统计</a></p>
<form method="get" action="${ctx}/usecar">
    申请人 <input name="usecarName" value="<c:out value="${UseCarCriteria.usecarName}"/>"/>
    用车日期 <input name="usecarDate" value="<c:out value="${UseCarCriteria.usecarDate}"/>"/> (yyyy-MM-dd)
    <select name="handleResult"><option value="">全部</option><option value="0" ${UseCarCriteria.handleResult == 0 ? 'selected' : ''}>待审批</option></select>
    <button type="submit">查询</button>
</form>
<%@ include file="/WEB-INF/views/usecar/list.jspf" %>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
