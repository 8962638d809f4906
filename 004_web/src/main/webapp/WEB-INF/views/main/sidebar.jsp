<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<c:set var="barType" value="2"/>
<!DOCTYPE html>
<html><head><title>快捷入口</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>${empty sidebarId ? '添加快捷入口' : '修改快捷入口'}</h1>
<%@ include file="/WEB-INF/views/main/bar_form.jspf" %>
</body></html>
