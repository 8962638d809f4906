<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购统计(按部门)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购统计(按部门)</h1>
<c:set var="statisName" value="部门"/><c:set var="statisPath" value="apply-org"/>
<%@ include file="/WEB-INF/views/buy/statis.jspf" %>
</body></html>
