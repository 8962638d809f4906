<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>消息分类</title></head>
<body>
<h1>${empty CLASSIFICATION ? '添加' : '修改'}消息分类</h1>
<c:set var="cl" value="${CLASSIFICATION}"/>
<form method="post" action="${ctx}/message/<c:choose><c:when test="${empty cl}">classification-add</c:when><c:otherwise>classification/${cl.id}</c:otherwise></c:choose>">
    名称 <input name="name" value="<c:out value="${cl.name}"/>"/><br/>
    排序 <input name="sort" value="${DEFAULT_SORT}"/><br/>
    发布人 <input name="publishUsesrnames" value="<c:out value="${cl.publishUsesrnames}"/>"/> (用户名，逗号分隔) 发布角色 <input name="publishRoleIds" value="<c:out value="${cl.publishRoleIds}"/>"/><br/>
    审核人 <input name="reviewUsernames" value="<c:out value="${cl.reviewUsernames}"/>"/> 审核角色 <input name="reviewRoleIds" value="<c:out value="${cl.reviewRoleIds}"/>"/><br/>
    <c:forEach var="flag" items="isReview:需审核,canForward:可转发,canReply:可回复,canChooseReceiver:可选接收人,canAnonymous:可匿名,canTop:可置顶,canOpenReceiver:可公开接收人,canModify:可修改">
        <c:set var="f" value="${fn:substringBefore(flag, ':')}"/>
        <label><input type="checkbox" name="${f}" value="true" ${(empty cl ? (f == 'canChooseReceiver' || f == 'canAnonymous' || f == 'canTop' || f == 'canOpenReceiver' || f == 'canModify') : cl[f]) ? 'checked' : ''}/>${fn:substringAfter(flag, ':')}</label>
        <input type="hidden" name="_${f}" value="on"/>
    </c:forEach><br/>
    <button type="submit">保存</button>
</form>
</body></html>
