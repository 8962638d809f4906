<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修统计明细</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修统计明细 <c:out value="${StatisType.description}"/></h1>
<%@ include file="/WEB-INF/views/repair/list.jspf" %>
</body></html>
