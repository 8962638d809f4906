<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择地址</title></head>
<body>
<h1>选择地址</h1>
<ul id="urls">
<c:forEach var="a" items="${lists}"><li><label><input type="radio" name="url" value="<c:out value="${a.url}"/>"/> <c:out value="${a.name}"/></label></li></c:forEach>
<c:forEach var="r" items="${REPAIR_CLASSIFICATION}"><li><label><input type="radio" name="url" value="${ctx}/repair?type=${r.id}"/> <c:out value="${r.name}"/></label></li></c:forEach>
</ul>
</body></html>
