<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>首页模块设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>首页模块设置</h1>
<%-- a module's fields are count<appId>-<moduleId> and sort<appId>-<moduleId>; a count of 0 hides it --%>
<form method="post" action="${ctx}/module-set">
<table id="modules" border="1">
    <tr><th>模块</th><th>显示条数</th><th>排序</th></tr>
<c:forEach var="m" items="${DEFAULT_MODULES}">
    <c:set var="key" value="${m.appId}-${m.moduleId}"/>
    <c:set var="mine" value="${null}"/>
    <c:forEach var="p" items="${PERSONAL_MODULES}"><c:if test="${p.value.appId == m.appId && p.value.moduleId == m.moduleId}"><c:set var="mine" value="${p.value}"/></c:if></c:forEach>
    <tr><td><c:out value="${m.name}"/></td><td><input name="count${key}" size="3" value="${empty mine ? 0 : mine.viewCount}"/></td>
        <td><input name="sort${key}" size="3" value="${empty mine ? m.sort : mine.sort}"/></td></tr>
</c:forEach>
</table>
<button type="submit">保存</button>
</form>
</body></html>
