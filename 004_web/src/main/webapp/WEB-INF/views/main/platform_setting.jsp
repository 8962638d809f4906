<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>${barType == 1 ? '导航管理' : '快捷入口管理'}</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>${barType == 1 ? '导航管理' : '快捷入口管理'}</h1>
<p><a href="${ctx}/platform-setting/${barType}/0">顶层</a> &gt;&gt; ${ntitle}</p>
<p><a href="${ctx}/${barType == 1 ? 'navigation' : 'sidebar'}?pid=${pid}">添加</a></p>
<table id="bars" border="1">
    <tr><th>图标</th><th>名称</th><th>地址</th><th>排序</th><th>状态</th><th>操作</th></tr>
<c:forEach var="b" items="${lists}">
    <tr id="bar-${b.id}"><td><c:if test="${not empty b.icon}"><img src="${ctx}/barIcon?barId=${b.id}" alt="" width="16" height="16"/></c:if></td>
        <td><a href="${ctx}/platform-setting/${barType}/${b.id}"><c:out value="${b.name}"/></a></td><td><c:out value="${b.url}"/></td><td>${b.sort}</td>
        <td>${statusMap[b.status]}</td>
        <td><a href="${ctx}/${barType == 1 ? 'navigation' : 'sidebar'}/${b.id}">修改</a>
            <a href="${ctx}/navigationsort-change/${b.id}/0">上移</a> <a href="${ctx}/navigationsort-change/${b.id}/1">下移</a>
            <form method="post" action="${ctx}/navigation/${b.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
