<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐统计(按人员)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐统计(按人员)</h1>
<c:set var="countPath" value="count"/><c:set var="excelPath" value="count-user-excel"/>
<%@ include file="/WEB-INF/views/meal/count_form.jspf" %>
<%@ include file="/WEB-INF/views/meal/count_user.jspf" %>
</body></html>
