<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择学科</title><%@ include file="/WEB-INF/views/common/picker.jspf" %></head>
<body>
<h1>选择学科</h1>
<table id="subjects" border="1">
<tr><th>ID</th><th>课程</th><th></th></tr>
<c:forEach var="z" items="${pageModel.pageData}">
<tr data-subject-id="${fn:escapeXml(z.jctb010403)}"><td><c:out value="${z.jctb010403}"/></td><td><c:out value="${z.jctb010404}"/></td>
  <td><button type="button" onclick="choose('subjectIds', this.parentNode.parentNode.getAttribute('data-subject-id'), this.parentNode.parentNode.cells[1].textContent)">选择</button></td></tr>
</c:forEach>
</table>
</body></html>
