<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>子分类管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>子分类管理</h1>
<p><a href="${ctx}/message/sub-classification-add/${CLASSIFICATION_ID}">添加子分类</a> | <a href="${ctx}/message/classification-manage">分类管理</a></p>
<ul id="sub-classifications">
<c:forEach var="s" items="${SUBCLASSIFICATIONS}"><c:set var="sub" value="${s}"/>
    <li><%@ include file="/WEB-INF/views/message/sub_classification.jspf" %>
        <ul><c:forEach var="s2" items="${SUBCLASSIFICATIONMAP[s.id]}"><c:set var="sub" value="${s2}"/><li><%@ include file="/WEB-INF/views/message/sub_classification.jspf" %></li></c:forEach></ul></li>
</c:forEach>
</ul>
</body></html>
