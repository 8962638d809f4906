<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>选择用户</title></head>
<body>
<h1>选择用户</h1>
<form method="get" action="${ctx}/user-select">
    <input type="hidden" name="userType" value="<c:out value="${UserSelectType}"/>"/>
    <c:if test="${isOrg || isStu || isParent}">组织 <select name="orgId"><option value="">全部</option>
        <c:forEach var="o" items="${DEPARTMENTS_FOR_SELECT}"><option value="${o.id}" ${o.id == ORG_ID ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach var="o" items="${TEACHGROUPS_FOR_SELECT}"><option value="${o.id}" ${o.id == ORG_ID ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach var="o" items="${GRADES_FOR_SELECT}"><option value="${o.id}" ${o.id == ORG_ID ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach>
        <c:forEach var="o" items="${CLASSS_FOR_SELECT}"><option value="${o.id}" ${o.id == ORG_ID ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach>
    </select></c:if>
    姓名 <input name="name" value="<c:out value="${NAME}"/>"/> <button type="submit">查询</button>
</form>
<div id="users">
<c:if test="${isRole}">
    <c:set var="users" value="${ROLE_USER_MAP}"/>
    <c:set var="groups" value="${NORMAL_ROLES}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
    <c:set var="groups" value="${ORGANIZATION_ROLES}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
</c:if>
<c:if test="${isOrg || isStu || isParent}">
    <c:set var="users" value="${DEPARTMENT_USER_MAP}"/><c:set var="groups" value="${DEPARTMENTS}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
    <c:set var="users" value="${TEACHGROUP_USER_MAP}"/><c:set var="groups" value="${TEACHGROUPS}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
    <c:set var="users" value="${GRADE_USER_MAP}"/><c:set var="groups" value="${GRADES}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
    <c:set var="users" value="${CLASS_USER_MAP}"/><c:set var="groups" value="${not empty CLASSS ? CLASSS : CLASS}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
    <c:set var="users" value="${NO_ORG_USER_MAP}"/><c:set var="groups" value="${NO_ORGANIZATIONS}"/><%@ include file="/WEB-INF/views/main/user_select_group.jspf" %>
</c:if>
</div>
</body></html>
