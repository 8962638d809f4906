<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐分类设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐分类设置</h1>
<h2>用餐地点 <a href="${ctx}/meal/classification-add/5">添加</a></h2>
<c:set var="options" value="${selectOptionsPlace}"/>
<%@ include file="/WEB-INF/views/meal/options.jspf" %>
<h2>用餐事由 <a href="${ctx}/meal/classification-add/6">添加</a></h2>
<c:set var="options" value="${selectOptionsReason}"/>
<%@ include file="/WEB-INF/views/meal/options.jspf" %>
</body></html>
