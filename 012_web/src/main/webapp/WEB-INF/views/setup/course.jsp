<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>课程</title></head>
<body>
<h1>课程</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/course-add">添加课程</a></p>
<%-- choosing a search type reloads the page with that type's sub-list (subTypeMap) --%>
<form id="search-form" method="get" action="${ctx}/setup/course">
  <select name="searchType" onchange="this.form.subSearchType.value='';this.form.submit()"><c:forEach var="t" items="${searchTypeMap}"><option value="${t.key}" <c:if test="${t.key == searchType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select>
  <select name="subSearchType"><option value="">全部</option><c:forEach var="t" items="${subTypeMap}"><option value="${t.key}" <c:if test="${t.key == subSearchType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select>
  <input type="submit" value="搜索"/>
</form>
<table id="courses" border="1">
<tr><th>课程号</th><th>课程名称</th><th>课程类别</th><th>课程等级</th><th>年级</th><th></th></tr>
<c:forEach var="z" items="${lists}">
<tr data-course-id="${fn:escapeXml(z.jctb010403)}"><td><c:out value="${z.jctb010403}"/></td><td><c:out value="${z.jctb010404}"/></td>
  <td><c:out value="${ZXXKC[z.zxjx010001]}"/></td><td><c:out value="${ZXXKCDJ[z.zxjx010002]}"/></td><td><c:out value="${ZXXX02[z.orgId]}"/></td>
  <td><a href="${ctx}/setup/course/${fn:escapeXml(z.jctb010403)}">编辑</a>
    <form method="post" action="${ctx}/setup/course/${fn:escapeXml(z.jctb010403)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
</body></html>
