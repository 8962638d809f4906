<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修统计(按维修人)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1><oa:repair cid="${CID}"/>统计(按维修人)</h1>
<c:set var="statisPath" value="repairer"/>
<%@ include file="/WEB-INF/views/repair/statis_form.jspf" %>
<%@ include file="/WEB-INF/views/repair/statis_repairer.jspf" %>
</body></html>
