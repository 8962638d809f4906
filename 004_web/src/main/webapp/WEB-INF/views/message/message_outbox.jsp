<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发件箱</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<c:set var="cid" value="${classificationId}"/>
<h1><c:out value="${classificationName}"/> 发件箱</h1>
<%@ include file="/WEB-INF/views/message/links.jspf" %>
<form method="get" action="${ctx}/message/outbox/${cid}">标题 <input name="title" value="<c:out value="${title}"/>"/> <button type="submit">查询</button></form>
<c:set var="box" value="out"/>
<%@ include file="/WEB-INF/views/message/list.jspf" %>
<c:set var="bulkAction" value="to-trash-by-date"/><c:set var="bulkName" value="移到回收站"/>
<%@ include file="/WEB-INF/views/message/date_forms.jspf" %>
</body></html>
