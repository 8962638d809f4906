<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>卡号绑定</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>卡号绑定</h1>
<p><a href="${ctx}/card/mappings">已绑定</a> | <a href="${ctx}/card/mappings?type=noCard">未绑定</a> | <a href="${ctx}/card">刷卡记录</a></p>
<form method="get" action="${ctx}/card/mappings">
    <input type="hidden" name="type" value="<c:out value="${type}"/>"/>
    班级/部门 <select name="classId"><option value="">全部</option>
        <c:forEach var="o" items="${classes}"><option value="${o.id}" ${o.id == classId ? 'selected' : ''}><c:out value="${o.name}"/></option></c:forEach></select>
    用户 <input name="userId" value="<c:out value="${userId}"/>"/> <button type="submit">查询</button>
</form>
<c:choose>
<c:when test="${type == 'noCard'}">
<%-- each card number goes as {"userId":…,"cardNo":…} --%>
<form method="post" action="${ctx}/card/mappings">
    <input type="hidden" name="classId" value="<c:out value="${classId}"/>"/><input type="hidden" name="userId" value="<c:out value="${userId}"/>"/>
    <table id="users" border="1">
        <tr><th>用户</th><th>姓名</th><th>卡号</th></tr>
    <c:forEach var="u" items="${pageModel.pageData}">
        <tr><td><c:out value="${u.jctb020120}"/></td><td><c:out value="${u.jctb020101}"/></td>
            <td><c:if test="${HASCARDPOWER}"><input class="card-no" data-user="<c:out value="${u.jctb020120}"/>"/>
                <input type="hidden" name="cardNo"/></c:if></td></tr>
    </c:forEach>
    </table>
    <c:if test="${HASCARDPOWER}"><button type="submit" onclick="var c=this.form.querySelectorAll('input.card-no');for(var i=0;i<c.length;i++){c[i].nextElementSibling.value=c[i].value?JSON.stringify({userId:c[i].getAttribute('data-user'),cardNo:c[i].value}):'';}">绑定</button></c:if>
</form>
</c:when>
<c:otherwise>
<table id="mappings" border="1">
    <tr><th>卡号</th><th>用户</th><th>状态</th><th>说明</th><th>操作</th></tr>
<c:forEach var="m" items="${pageModel.pageData}">
    <tr id="mapping-${m.cardMappingId}"><td>${m.cardNo}</td><td><c:out value="${m.userId}"/></td><td class="status">${m.cardStatus == 0 ? '启用' : '停用'}</td><td><c:out value="${m.description}"/></td>
        <td><a href="${ctx}/card/mapping/${m.cardMappingId}">修改</a>
            <form method="post" action="${ctx}/card/mapping/${m.cardStatus == 0 ? 'toStop' : 'toUse'}/${m.cardMappingId}"><button type="submit">${m.cardStatus == 0 ? '停用' : '启用'}</button></form></td></tr>
</c:forEach>
</table>
</c:otherwise>
</c:choose>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
