<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>消息</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<c:set var="cid" value="${CRITERIA.classificationId}"/>
<h1><c:out value="${CLASSIFICATION.name}"/> 收件箱</h1>
<%@ include file="/WEB-INF/views/message/links.jspf" %>
<p class="sub-classifications"><c:forEach var="s" items="${SUBCLASSIFICATIONS}"><a href="${ctx}/message?classificationId=${cid}&amp;subClassificationId=${s.id}"><c:out value="${s.name}"/></a>
    <c:forEach var="s2" items="${SUBCLASSIFICATIONMAP[s.id]}">(<a href="${ctx}/message?classificationId=${cid}&amp;subClassificationId=${s2.id}"><c:out value="${s2.name}"/></a>)</c:forEach> </c:forEach></p>
<form method="get" action="${ctx}/message"><input type="hidden" name="classificationId" value="${cid}"/>
    标题 <input name="title" value="<c:out value="${CRITERIA.title}"/>"/> <button type="submit">查询</button></form>
<c:set var="pageModel" value="${DATA}"/>
<c:set var="box" value="in"/>
<%@ include file="/WEB-INF/views/message/list.jspf" %>
<c:set var="bulkAction" value="to-trash-receiver-by-date"/><c:set var="bulkName" value="移到回收站"/>
<%@ include file="/WEB-INF/views/message/date_forms.jspf" %>
</body></html>
