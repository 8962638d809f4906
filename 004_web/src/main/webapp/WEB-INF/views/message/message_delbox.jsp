<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>回收站</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<c:set var="cid" value="${classificationId}"/>
<h1><c:out value="${classificationName}"/> 回收站</h1>
<%@ include file="/WEB-INF/views/message/links.jspf" %>
<c:set var="box" value="del"/>
<%@ include file="/WEB-INF/views/message/list.jspf" %>
<c:set var="bulkAction" value="trash-del"/><c:set var="bulkName" value="清空回收站"/>
<%@ include file="/WEB-INF/views/message/date_forms.jspf" %>
<c:set var="bulkAction" value="delete-by-date"/><c:set var="bulkName" value="按日期删除消息"/>
<%@ include file="/WEB-INF/views/message/date_forms.jspf" %>
</body></html>
