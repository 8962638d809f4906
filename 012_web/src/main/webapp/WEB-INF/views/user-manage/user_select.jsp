<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加成员</title></head>
<body>
<h1>添加成员到 <c:out value="${ORGANIZATION.name}"/></h1>
<p><a href="${ctx}/user/list?orgId=${ORG_ID}">返回</a></p>
<form id="search-form" method="get" action="${ctx}/user/organization-user-add/${ORG_ID}">
  <label>姓名 <input name="name" value="${fn:escapeXml(name)}"/></label>
  <label>性别 <select name="sexKey"><option value="">全部</option><c:forEach var="g" items="${GENDERS}"><option value="${g.key}" <c:if test="${g.key == sexKey}">selected</c:if>><c:out value="${g.value}"/></option></c:forEach></select></label>
  <label>类型 <select name="userType"><option value="">全部</option><c:forEach var="t" items="${USER_TYPES}"><option value="${t.key}" <c:if test="${t.key == userType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label>
  <label>已有组织 <select name="hasOrganization"><option value="">不限</option><option value="true" <c:if test="${hasOrganization == true}">selected</c:if>>是</option><option value="false" <c:if test="${hasOrganization == false}">selected</c:if>>否</option></select></label>
  <input type="submit" value="搜索"/>
</form>
<c:choose>
<c:when test="${USER_EMPTY}"><p id="users-empty">没有可添加的用户</p></c:when>
<c:otherwise>
<table id="users" border="1">
<tr><th>用户名</th><th>姓名</th><th>性别</th><th>类型</th></tr>
<c:forEach var="u" items="${pageModel.pageData}">
<tr data-username="${fn:escapeXml(u.jctb020120)}"><td><c:out value="${u.jctb020120}"/></td><td><c:out value="${u.jctb020101}"/></td><td><c:out value="${GENDERS[u.jctb020105]}"/></td><td><c:out value="${USER_TYPES[u.userType]}"/></td></tr>
</c:forEach>
</table>
</c:otherwise>
</c:choose>
<form id="add-form" method="post" action="${ctx}/user/organization-user-add/${ORG_ID}">
  <label>用户名（逗号分隔） <input name="usernames"/></label> <input type="submit" value="添加"/>
</form>
</body></html>
