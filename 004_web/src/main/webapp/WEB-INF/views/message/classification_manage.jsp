<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>消息分类管理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>消息分类管理</h1>
<p><a href="${ctx}/message/classification-add">添加分类</a></p>
<table id="classifications" border="1">
    <tr><th>名称</th><th>排序</th><th>审核</th><th>操作</th></tr>
<c:forEach var="cl" items="${CLASSIFICATIONS}">
    <tr id="classification-${cl.id}"><td><c:out value="${cl.name}"/></td><td>${cl.sort}</td><td>${cl.isReview ? '是' : '否'}</td>
        <td><a href="${ctx}/message/classification/${cl.id}">修改</a> <a href="${ctx}/message/sub-classification-manage/${cl.id}">子分类</a>
            <a href="${ctx}/message/classification-sort/${cl.id}/0">上移</a> <a href="${ctx}/message/classification-sort/${cl.id}/1">下移</a>
            <form method="post" action="${ctx}/message/classification/${cl.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
