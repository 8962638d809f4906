<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>日程分类</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>日程分类</h1>
<p><a href="${ctx}/schedule/category-detail/${type}">添加分类</a> | <a href="${ctx}/schedule?type=${type}">返回</a></p>
<table id="categories" border="1">
<c:forEach var="t" items="${lists}">
    <tr id="category-${t.id}"><td><c:out value="${t.name}"/></td>
        <td><a href="${ctx}/schedule/category-detail/${type}?id=${t.id}">修改</a>
            <form method="post" action="${ctx}/schedule/category/${t.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
