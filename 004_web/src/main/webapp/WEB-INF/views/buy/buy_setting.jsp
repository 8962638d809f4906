<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购选项设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购选项设置</h1>
<h2>地点 <a href="${ctx}/buy/setting-add/3">添加</a></h2>
<c:set var="options" value="${START_PLACE}"/>
<%@ include file="/WEB-INF/views/buy/options.jspf" %>
<h2>采购事由 <a href="${ctx}/buy/setting-add/4">添加</a></h2>
<c:set var="options" value="${USE_REASON}"/>
<%@ include file="/WEB-INF/views/buy/options.jspf" %>
</body></html>
