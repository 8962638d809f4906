<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐详情</h1>
<%@ include file="/WEB-INF/views/meal/record.jspf" %>
</body></html>
