<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐统计(按部门)</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐统计(按部门)</h1>
<c:set var="countPath" value="count-org"/><c:set var="excelPath" value="count-org-excel"/>
<%@ include file="/WEB-INF/views/meal/count_form.jspf" %>
<%@ include file="/WEB-INF/views/meal/count_org.jspf" %>
</body></html>
