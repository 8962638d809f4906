<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购详情</h1>
<c:set var="record" value="${BUY_RECORD}"/>
<%@ include file="/WEB-INF/views/buy/record.jspf" %>
</body></html>
