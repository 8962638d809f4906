<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印审批</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印审批</h1>
<%@ include file="/WEB-INF/views/print/links.jspf" %>
<c:set var="listType" value="approval"/>
<%@ include file="/WEB-INF/views/print/list.jspf" %>
</body></html>
