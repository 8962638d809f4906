<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title><c:out value="${MESSAGE.title}"/></title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1 id="title"><c:out value="${MESSAGE.title}"/></h1>
<p>发送人 <span id="sender">${MESSAGE.isAnonymous ? '匿名' : MESSAGE.sendUser}</span> <fmt:formatDate value="${MESSAGE.sendDtm}" pattern="yyyy-MM-dd HH:mm"/>
   阅读 ${MESSAGE.clickCount} 次，阅读率 <span id="read-rate"><c:out value="${READRATE}"/></span>
   <a href="${ctx}/message?classificationId=${MESSAGE.classification.id}">返回</a>
   <c:if test="${MESSAGE.classification.canForward}"><a href="${ctx}/message/forward/${MESSAGE.id}">转发</a></c:if></p>
<%-- the content is the sender's rich text --%>
<div id="content">${MESSAGE.content}</div>
<c:forEach var="f" items="${ATTACH_FILES}"><p class="attach-file"><a href="/oa/file/file-view/${f.fileId}"><c:out value="${f.name}"/></a></p></c:forEach>
<c:if test="${not empty ORGANIZATIONS}"><h2>接收人</h2>
<c:forEach var="o" items="${ORGANIZATIONS}"><c:if test="${not empty RECEIVERS_MAP[o.id]}"><p><c:out value="${o.name}"/>:
    <c:forEach var="r" items="${RECEIVERS_MAP[o.id]}"><c:out value="${r.id.username}"/>${r.isRead ? '(已读)' : '(未读)'} </c:forEach></p></c:if></c:forEach></c:if>
<c:if test="${CAN_REPLY}">
<h2>回复 (<span id="reply-count">${REPLY_COUNT}</span>)</h2>
<div id="replies">
<c:forEach var="r" items="${MESSAGE_REPLIES}"><div class="reply" id="reply-${r.id}"><b><c:out value="${r.replyUser}"/></b>: <c:out value="${r.content}"/>
    <c:forEach var="c" items="${REPLY_MAP[r.id]}"><p class="reply-to"><c:out value="${c.replyUser}"/> 回复 <c:out value="${c.replyTo}"/>: <c:out value="${c.content}"/></p></c:forEach>
    <form method="post" action="${ctx}/message/reply-to/${MESSAGE.id}/${r.replyUser}/${r.id}"><input name="content"/><button type="submit">回复</button></form>
    <c:if test="${r.replyUser == CurrentUsername}"><form method="post" action="${ctx}/message/reply/${r.id}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></c:if>
</div></c:forEach>
</div>
<%@ include file="/WEB-INF/views/common/upload.jspf" %>
<form method="post" action="${ctx}/message/reply/${MESSAGE.id}">
    <textarea name="content"></textarea>
    <%@ include file="/WEB-INF/views/message/attach.jspf" %>
    <button type="submit">回复</button></form>
</c:if>
</body></html>
