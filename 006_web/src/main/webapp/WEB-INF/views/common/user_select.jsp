<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择人员</title></head>
<body>
<form method="get" action="${ctx}/user-select">
    <select name="t"><option value="organization">按组织</option><option value="role" <c:if test="${isRole}">selected</c:if>>按角色</option></select>
    <select name="orgId"><option value="">全部</option>
        <c:forEach items="${DEPARTMENTS_FOR_SELECT}" var="o"><option value="${o.id}" <c:if test="${o.id == ORG_ID}">selected</c:if>><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach items="${TEACHGROUPS_FOR_SELECT}" var="o"><option value="${o.id}" <c:if test="${o.id == ORG_ID}">selected</c:if>><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach items="${GRADES_FOR_SELECT}" var="o"><option value="${o.id}" <c:if test="${o.id == ORG_ID}">selected</c:if>><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach items="${CLASSS_FOR_SELECT}" var="o"><option value="${o.id}" <c:if test="${o.id == ORG_ID}">selected</c:if>><c:out value="${o.name}"/></option></c:forEach>
    </select>
    姓名：<input name="name" value="<c:out value='${NAME}'/>"/> <button type="submit">查询</button>
</form>
<div id="users">
<c:if test="${isRole}">
    <c:forEach items="${NORMAL_ROLES}" var="r">
        <h3><c:out value="${r.name}"/></h3>
        <c:forEach items="${ROLE_USER_MAP[r.id]}" var="u"><label><input type="checkbox" class="user" value="${u.jctb020120}"/><c:out value="${u.jctb020101}"/></label> </c:forEach>
    </c:forEach>
    <c:forEach items="${ORGANIZATION_ROLES}" var="r">
        <h3><c:out value="${r.name}"/></h3>
        <c:forEach items="${ROLE_USER_MAP[r.id]}" var="u"><label><input type="checkbox" class="user" value="${u.jctb020120}"/><c:out value="${u.jctb020101}"/></label> </c:forEach>
    </c:forEach>
</c:if>
<c:if test="${isOrg}">
    <c:set var="orgs" value="${DEPARTMENTS}"/><c:set var="users" value="${DEPARTMENT_USER_MAP}"/><%@ include file="/WEB-INF/views/common/user_group.jspf" %>
    <c:set var="orgs" value="${TEACHGROUPS}"/><c:set var="users" value="${TEACHGROUP_USER_MAP}"/><%@ include file="/WEB-INF/views/common/user_group.jspf" %>
    <c:set var="orgs" value="${GRADES}"/><c:set var="users" value="${GRADE_USER_MAP}"/><%@ include file="/WEB-INF/views/common/user_group.jspf" %>
    <c:set var="orgs" value="${CLASSS}"/><c:set var="users" value="${CLASS_USER_MAP}"/><%@ include file="/WEB-INF/views/common/user_group.jspf" %>
    <c:set var="orgs" value="${NO_ORGANIZATIONS}"/><c:set var="users" value="${NO_ORG_USER_MAP}"/><%@ include file="/WEB-INF/views/common/user_group.jspf" %>
</c:if>
</div>
<button onclick="pick()">确定</button>
<script>
// hands the picked usernames to the exam form that opened this page, as ",u1,u2,"
function pick() {
    var names = [];
    document.querySelectorAll('input.user:checked').forEach(function (i) { if (names.indexOf(i.value) < 0) names.push(i.value); });
    if (window.opener) { window.opener.document.querySelector('input[name=inputPersonArr]').value = names.length ? ',' + names.join(',') + ',' : ''; window.close(); }
}
</script>
</body></html>
