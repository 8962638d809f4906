<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修统计(按地点)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1><oa:repair cid="${CID}"/>统计(按地点)</h1>
<c:set var="statisPath" value="apply-place"/>
<%@ include file="/WEB-INF/views/repair/statis_form.jspf" %>
<%@ include file="/WEB-INF/views/repair/statis_place.jspf" %>
</body></html>
