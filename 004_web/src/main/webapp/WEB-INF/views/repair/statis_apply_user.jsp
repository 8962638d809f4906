<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修统计(按申请人)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1><oa:repair cid="${CID}"/>统计(按申请人)</h1>
<c:set var="statisPath" value="apply-user"/>
<%@ include file="/WEB-INF/views/repair/statis_form.jspf" %>
<%@ include file="/WEB-INF/views/repair/statis_user.jspf" %>
</body></html>
