<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>班级跟踪</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>班级跟踪</h1>
<%@ include file="/WEB-INF/views/common/class_tracking.jspf" %>
</body></html>
