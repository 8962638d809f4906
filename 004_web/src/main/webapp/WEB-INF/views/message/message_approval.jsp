<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>待审核消息</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<c:set var="cid" value="${classificationId}"/>
<h1><c:out value="${classificationName}"/> 待审核</h1>
<%@ include file="/WEB-INF/views/message/links.jspf" %>
<form method="get" action="${ctx}/message/approval/${cid}">标题 <input name="title" value="<c:out value="${title}"/>"/>
    发送人 <input name="user" value="<c:out value="${user}"/>"/> <button type="submit">查询</button></form>
<c:set var="box" value="approval"/>
<%@ include file="/WEB-INF/views/message/list.jspf" %>
</body></html>
