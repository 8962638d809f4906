<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购统计(按采购人)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购统计(按采购人)</h1>
<c:set var="statisName" value="采购人"/><c:set var="statisPath" value="apply-buyer"/>
<%@ include file="/WEB-INF/views/buy/statis.jspf" %>
</body></html>
