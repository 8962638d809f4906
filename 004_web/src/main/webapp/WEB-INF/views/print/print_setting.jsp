<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印设置</h1>
<%@ include file="/WEB-INF/views/print/links.jspf" %>
<h2>纸张 <a href="${ctx}/print/page-add">添加</a></h2>
<form method="post" action="${ctx}/print/page-delete"><input type="hidden" name="_method" value="DELETE"/>
<table id="pages" border="1">
    <tr><th></th><th>类别</th><th>纸张</th><th>双面</th><th>单价</th></tr>
<c:forEach var="list" items="${[COPY_PRINT_PAGE, MIMEO_PRINT_PAGE, COLOR_PRINT_PAGE]}"><c:forEach var="p" items="${list}">
    <tr id="page-${p.id}"><td><input type="checkbox" name="printPageCheckBox" value="${p.id}"/></td><td><c:out value="${PRINTTYPEMAP[p.type]}"/></td><td>${p.page}</td><td>${p.isDoubleFace}</td><td>${p.price}</td></tr>
</c:forEach></c:forEach>
</table>
<%-- the controller reads the checked ids as one parameter joined with "_" --%>
<input name="printPageCheckBox" placeholder="编号_编号"/> <button type="submit">删除</button>
</form>
<h2>用途 <a href="${ctx}/print/use-add">添加</a></h2>
<form method="post" action="${ctx}/print/use-delete"><input type="hidden" name="_method" value="DELETE"/>
<table id="uses" border="1">
<c:forEach var="u" items="${PRINT_USE}"><tr id="use-${u.id}"><td>${u.id}</td><td><c:out value="${u.name}"/></td></tr></c:forEach>
</table>
<input name="printUseCheckBox" placeholder="编号_编号"/> <button type="submit">删除</button>
</form>
<h2>权限角色</h2>
<c:forEach var="t" items="${[0, 1, 2]}">
<c:set var="perms" value="${t == 0 ? PRINT_PERMI_COMMON : (t == 1 ? PRINT_PERMI_ORG : PRINT_PERMI_PRINTPOWER)}"/>
<form method="post" action="${ctx}/print/role-add">
    <input type="hidden" name="roleType" value="${t}"/>${t == 0 ? '普通权限' : (t == 1 ? '机构权限' : '文印权限')}
    <input name="roleIds" id="roles-${t}" value="<c:forEach var="r" items="${perms}" varStatus="s"><c:if test="${!s.first}">,</c:if>${r.roleId}</c:forEach>"/> (角色编号, 逗号分隔)
    <button type="submit">保存</button>
</form>
</c:forEach>
</body></html>
