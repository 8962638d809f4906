<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车选项设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车选项设置</h1>
<h2>出发地点 <a href="${ctx}/usecar/setting-add/1">添加</a></h2>
<c:set var="options" value="${USECAR_PLACE}"/>
<%@ include file="/WEB-INF/views/usecar/options.jspf" %>
<h2>用车事由 <a href="${ctx}/usecar/setting-add/2">添加</a></h2>
<c:set var="options" value="${USECAR_REASON}"/>
<%@ include file="/WEB-INF/views/usecar/options.jspf" %>
</body></html>
