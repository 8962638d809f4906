<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- the reply box a message page opens (message id and, for a reply to a reply, user and reply id as parameters) --%>
<c:choose>
<c:when test="${not empty param.replyId}"><form method="post" action="${ctx}/message/reply-to/${fn:escapeXml(param.messageId)}/${fn:escapeXml(param.username)}/${fn:escapeXml(param.replyId)}"></c:when>
<c:otherwise><form method="post" action="${ctx}/message/reply/${fn:escapeXml(param.messageId)}"></c:otherwise>
</c:choose>
    <textarea name="content"></textarea> <button type="submit">回复</button></form>
