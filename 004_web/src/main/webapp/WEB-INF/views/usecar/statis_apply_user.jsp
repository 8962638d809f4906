<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车统计(按申请人)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车统计(按申请人)</h1>
<c:set var="statisName" value="申请人"/><c:set var="statisPath" value="apply-user"/>
<%@ include file="/WEB-INF/views/usecar/statis.jspf" %>
</body></html>
