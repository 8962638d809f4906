<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>我的文印</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>我的文印</h1>
<%@ include file="/WEB-INF/views/print/links.jspf" %>
<c:set var="listType" value="my"/>
<%@ include file="/WEB-INF/views/print/list.jspf" %>
</body></html>
