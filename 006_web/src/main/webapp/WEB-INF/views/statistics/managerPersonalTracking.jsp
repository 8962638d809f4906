<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>个人跟踪</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>个人跟踪</h1>
<%@ include file="/WEB-INF/views/common/personal_tracking.jspf" %>
</body></html>
