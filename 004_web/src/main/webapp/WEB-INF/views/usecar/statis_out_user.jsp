<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车统计(按司机)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车统计(按司机)</h1>
<c:set var="statisName" value="司机"/><c:set var="statisPath" value="apply-out-user"/>
<%@ include file="/WEB-INF/views/usecar/statis.jspf" %>
</body></html>
