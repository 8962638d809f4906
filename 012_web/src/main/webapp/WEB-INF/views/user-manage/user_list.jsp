<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用户管理</title></head>
<body>
<h1>用户管理</h1>
<p><a href="${ctx}/">桌面</a> | <a href="${ctx}/user/list">全部</a>
<c:if test="${HAS_WRITE_ACTION}"> | <a href="${ctx}/user/add">添加用户</a> | <a href="${ctx}/user/organization">添加组织</a> | <a href="${ctx}/user/grade">添加年级</a></c:if></p>

<form id="search-form" method="get" action="${ctx}/user/list">
  <label>姓名 <input name="name" value="${fn:escapeXml(name)}"/></label>
  <label>性别 <select name="sexKey"><option value="">全部</option>
    <c:forEach var="g" items="${GENDERS}"><option value="${g.key}" <c:if test="${g.key == sexKey}">selected</c:if>><c:out value="${g.value}"/></option></c:forEach></select></label>
  <label>类型 <select name="userType"><option value="">全部</option>
    <c:forEach var="t" items="${USER_TYPES}"><option value="${t.key}" <c:if test="${t.key == userType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label>
  <input type="hidden" name="orgId" value="${orgId}"/>
  <input type="submit" value="搜索"/>
</form>

<c:if test="${not empty ORGANIZATION}">
<h2 id="organization" data-org-id="${ORGANIZATION.id}"><c:out value="${ORGANIZATION.name}"/>
  (<c:out value="${ORGANIZATION_TYPES[ORGANIZATION.orgType]}"/>)</h2>
<c:if test="${HAS_WRITE_ACTION}">
<p><a href="${ctx}/user/organization-user-add/${ORGANIZATION.id}">添加成员</a></p>
<form id="revoke-form" method="post" action="${ctx}/user/user-revoke/${ORGANIZATION.id}">
  <input type="hidden" name="_method" value="DELETE"/>
  <label>撤销成员（用户名，逗号分隔） <input name="usernames"/></label> <input type="submit" value="撤销"/>
</form>
</c:if>
</c:if>

<h2>组织</h2>
<c:choose>
<c:when test="${ORGANIZATION_EMPTY}"><p id="organizations-empty">没有组织</p></c:when>
<c:otherwise>
<table id="organizations" border="1">
<tr><th>ID</th><th>名称</th><th>类型</th><th>说明</th><th></th></tr>
<c:forEach var="org" items="${ORGANIZATIONS}">
<tr data-org-id="${org.id}"><td>${org.id}</td>
  <td><a href="${ctx}/user/list?orgId=${org.id}"><c:out value="${org.name}"/></a></td>
  <td><c:out value="${ORGANIZATION_TYPES[org.orgType]}"/></td><td><c:out value="${org.description}"/></td>
  <td><c:if test="${HAS_WRITE_ACTION}"><a href="${ctx}/user/organization/${org.id}?orgType=${org.orgType}">编辑</a>
    <form method="post" action="${ctx}/user/organization/${org.id}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></c:if></td></tr>
</c:forEach>
</table>
<c:if test="${HAS_WRITE_ACTION}">
<form id="org-batch-delete-form" method="post" action="${ctx}/user/organization/batch">
  <input type="hidden" name="_method" value="DELETE"/>
  <label>批量删除组织（ID，逗号分隔） <input name="orgIds"/></label> <input type="submit" value="删除"/>
</form>
</c:if>
</c:otherwise>
</c:choose>

<h2>用户</h2>
<c:choose>
<c:when test="${USER_EMPTY}"><p id="users-empty">没有用户</p></c:when>
<c:otherwise>
<p>共 <span id="total-record">${pageModel.totalRecord}</span> 人</p>
<table id="users" border="1">
<tr><th>用户名</th><th>姓名</th><th>性别</th><th>类型</th><th>手机</th><th></th></tr>
<c:forEach var="u" items="${USERS}">
<tr data-username="${fn:escapeXml(u.jctb020120)}"><td><c:out value="${u.jctb020120}"/></td><td><c:out value="${u.jctb020101}"/></td>
  <td><c:out value="${GENDERS[u.jctb020105]}"/></td><td><c:out value="${USER_TYPES[u.userType]}"/></td><td><c:out value="${u.zxxs010109}"/></td>
  <td><a href="${ctx}/user/view/${fn:escapeXml(u.jctb020120)}">查看</a>
  <c:if test="${HAS_WRITE_ACTION}"><a href="${ctx}/user/edit/${fn:escapeXml(u.jctb020120)}">编辑</a>
    <form method="post" action="${ctx}/user/${fn:escapeXml(u.jctb020120)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></c:if></td></tr>
</c:forEach>
</table>
<form id="page-form" method="get" action="${ctx}/user/list">
  <input type="hidden" name="name" value="${fn:escapeXml(name)}"/><input type="hidden" name="sexKey" value="${fn:escapeXml(sexKey)}"/>
  <input type="hidden" name="userType" value="${userType}"/><input type="hidden" name="orgId" value="${orgId}"/>
  <label>从第 <input name="offset" value="${pageModel.offset}" size="4"/> 条</label>
  <label>每页 <input name="pageSize" value="${pageModel.pageSize}" size="4"/></label> <input type="submit" value="翻页"/>
</form>
</c:otherwise>
</c:choose>

<c:if test="${HAS_WRITE_ACTION}">
<form id="user-batch-delete-form" method="post" action="${ctx}/user/batch">
  <input type="hidden" name="_method" value="DELETE"/>
  <label>批量删除用户（用户名，逗号分隔） <input name="usernames"/></label> <input type="submit" value="删除"/>
</form>
<form id="user-batch-sync-form" method="post" action="${ctx}/setup/batch-sync">
  <label>批量同步家校通（用户名，逗号分隔） <input name="usernames"/></label> <input type="submit" value="同步"/>
</form>
<form id="mod-phone-form" method="post" action="${ctx}/user/mod-phone">
  <label>批量修改手机（JSON: [{"userId":"…","phone":"…"}]） <input name="json" size="60"/></label> <input type="submit" value="保存"/>
</form>
</c:if>
</body></html>
