<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择子女</title><%@ include file="/WEB-INF/views/common/picker.jspf" %></head>
<body>
<h1>选择子女</h1>
<form method="get" action="${ctx}/user/children-select">
  <label>姓名 <input name="name" value="${fn:escapeXml(NAME)}"/></label>
  <label>性别 <select name="sex"><option value="">全部</option><c:forEach var="g" items="${GENDERS}"><option value="${g.key}" <c:if test="${g.key == SEX}">selected</c:if>><c:out value="${g.value}"/></option></c:forEach></select></label>
  <label>从第 <input name="offset" value="${PageModel.offset}" size="4"/> 条</label>
  <input type="submit" value="搜索"/>
</form>
<p>共 ${PageModel.totalRecord} 人</p>
<table id="students" border="1">
<tr><th>用户名</th><th>姓名</th><th>性别</th><th></th></tr>
<c:forEach var="u" items="${PageModel.pageData}">
<tr data-username="${fn:escapeXml(u.jctb020120)}"><td><c:out value="${u.jctb020120}"/></td><td><c:out value="${u.jctb020101}"/></td><td><c:out value="${GENDERS[u.jctb020105]}"/></td>
  <td><button type="button" onclick="choose('childrens', this.parentNode.parentNode.getAttribute('data-username'), this.parentNode.parentNode.cells[1].textContent)">选择</button></td></tr>
</c:forEach>
</table>
</body></html>
