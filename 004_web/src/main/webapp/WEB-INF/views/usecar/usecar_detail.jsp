<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车详情</h1>
<%@ include file="/WEB-INF/views/usecar/record.jspf" %>
</body></html>
