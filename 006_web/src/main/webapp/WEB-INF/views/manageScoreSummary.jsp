<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学年总评</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/score_summary.jspf" %>
</body></html>
