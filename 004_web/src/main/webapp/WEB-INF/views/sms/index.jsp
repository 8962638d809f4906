<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>短信记录</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>短信记录</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<p id="counts">发送成功 <span id="success-count">${successCount}</span> 条，剩余 <span id="remain-count">${remainCount}</span> 条</p>
<form method="get" action="${ctx}/sms">
    号码 <input name="smsCalleeNbr" value="<c:out value="${smsCalleeNbr}"/>"/>
    发送人 <input name="sendUserId" value="<c:out value="${sendUserId}"/>"/>
    结果 <select name="smsSendResult"><option value="">全部</option>
        <c:forEach var="t" items="${sendResultTypeMap}"><option value="${t.key}" ${smsSendResult == t.key ? 'selected' : ''}><c:out value="${t.value}"/></option></c:forEach></select>
    从 <input name="startCreateDtm" value="<fmt:formatDate value="${startCreateDtm}" pattern="yyyy-MM-dd HH:mm"/>"/> (yyyy-MM-dd HH:mm)
    到 <input name="endCreateDtm" value="<fmt:formatDate value="${endCreateDtm}" pattern="yyyy-MM-dd HH:mm"/>"/> (yyyy-MM-dd HH:mm)
    <button type="submit">查询</button>
</form>
<table id="sms-records" border="1">
    <tr><th>接收人</th><th>号码</th><th>内容</th><th>发送人</th><th>时间</th><th>结果</th></tr>
<c:forEach var="r" items="${pageModel.pageData}">
    <tr id="sms-${r.smsRecordId}"><td><c:out value="${userNameMap[r.receiveUserId]}"/></td><td><c:out value="${r.smsCalleeNbr}"/></td>
        <td><c:out value="${r.smsContent}"/></td><td><c:out value="${userNameMap[r.sendUserId]}"/></td>
        <td><fmt:formatDate value="${r.createDtm}" pattern="yyyy-MM-dd HH:mm"/></td><td class="result"><c:out value="${sendResultTypeMap[r.smsSendResult]}"/></td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
