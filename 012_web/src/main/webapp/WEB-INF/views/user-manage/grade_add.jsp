<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加年级</title></head>
<body>
<h1>添加年级</h1>
<p><a href="${ctx}/user/list">返回列表</a></p>
<form id="grade-form" method="post" action="${ctx}/user/grade">
<ul id="grades">
<c:forEach var="g" items="${GRADES}">
  <li><c:choose>
    <c:when test="${not empty EXIST_GRADES[g.id]}"><span data-grade-id="${g.id}" class="exists"><c:out value="${g.name}"/>（已添加）</span></c:when>
    <c:otherwise><label><input type="checkbox" name="iptGrade" value="${g.id}"/><c:out value="${g.name}"/></label></c:otherwise>
  </c:choose></li>
</c:forEach>
</ul>
<input type="submit" value="添加"/>
</form>
</body></html>
