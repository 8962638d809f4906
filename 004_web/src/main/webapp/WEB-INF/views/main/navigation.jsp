<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<c:set var="barType" value="1"/>
<!DOCTYPE html>
<html><head><title>导航</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>${empty navigationId ? '添加导航' : '修改导航'}</h1>
<%@ include file="/WEB-INF/views/main/bar_form.jspf" %>
</body></html>
