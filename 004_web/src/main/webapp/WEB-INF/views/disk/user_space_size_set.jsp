<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>网盘空间设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>网盘空间设置</h1>
<form method="get" action="${ctx}/disk/user-space-size-set">
    姓名 <input name="name" value="<c:out value="${CRITERIA.name}"/>"/>
    部门 <select name="orgId"><option value="">全部</option><c:forEach var="o" items="${ORGANIZATIONS}"><option value="${o.id}" ${o.id == CRITERIA.orgId ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach></select>
    <button type="submit">查询</button></form>
<form method="post" action="${ctx}/disk/user-space-size-set">
<input type="hidden" name="offset" value="${pageModel.offset}"/><input type="hidden" name="name" value="<c:out value="${CRITERIA.name}"/>"/><input type="hidden" name="orgId" value="${CRITERIA.orgId}"/>
<table id="users" border="1">
    <tr><th>用户名</th><th>姓名</th><th>性别</th><th>部门</th><th>空间(MB)</th></tr>
<c:forEach var="u" items="${pageModel.pageData}">
    <tr id="user-${u.jctb020120}"><td><c:out value="${u.jctb020120}"/><input type="hidden" name="iptUsername" value="<c:out value="${u.jctb020120}"/>"/></td><td><c:out value="${u.jctb020101}"/></td>
        <td><c:out value="${GenderMap[u.jctb020105]}"/></td><td><c:forEach var="o" items="${ORG_MAP[u.jctb020120]}"><c:out value="${o.name}"/> </c:forEach></td>
        <td><input name="iptSpaceSize_${u.jctb020120}" value="${SpaceSizeMap[u.jctb020120]}" size="6"/></td></tr>
</c:forEach>
</table>
<button type="submit">保存</button>
</form>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
