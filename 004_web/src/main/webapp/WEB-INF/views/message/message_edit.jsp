<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发消息</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>${ISFORWARD ? '转发' : (empty messageInfo.id ? '发' : '修改')}消息：<c:out value="${CLASSIFICATION.name}"/></h1>
<%@ include file="/WEB-INF/views/common/upload.jspf" %>
<form method="post" action="${ctx}/message/send">
    <c:if test="${not empty messageInfo.id}"><input type="hidden" name="id" value="${messageInfo.id}"/></c:if>
    <c:if test="${empty messageInfo.id}">
    分类 <select name="classificationId"><c:forEach var="cl" items="${classifications}"><option value="${cl.id}" ${cl.id == CLASSIFICATION.id ? 'selected' : ''}><c:out value="${cl.name}"/></option></c:forEach></select>
    <c:if test="${not empty SUB_CLASSIFICATION}"><input type="hidden" name="subClassficationId" value="${SUB_CLASSIFICATION.id}"/> <c:out value="${SUB_CLASSIFICATION.name}"/></c:if><br/>
    接收人 <input name="receiverArr" size="60"/> (用户名，逗号分隔；空：全体教职工；<a href="${ctx}/user-select" target="_blank">选择</a>)<br/>
    </c:if>
    标题 <input name="title" size="60" value="<c:out value="${messageInfo.title}"/>"/><br/>
    内容 <textarea name="content" rows="10" cols="60"><c:out value="${messageInfo.content}"/></textarea><br/>
    <c:if test="${CLASSIFICATION.canTop}">置顶 <input type="checkbox" name="isTop" value="true" ${messageInfo.isTop ? 'checked' : ''}/>
        至 <input name="topExpireDtm" value="<fmt:formatDate value="${messageInfo.topExpireDtm}" pattern="yyyy-MM-dd"/>"/><br/></c:if>
    <c:if test="${empty messageInfo.id}">
    <%-- an unticked box posts false (Spring's field markers); the message page reads isOpenReceiver as a boolean --%>
    <input type="hidden" name="_isAnonymous" value="on"/><input type="hidden" name="_isOpenReceiver" value="on"/>
    <c:if test="${CLASSIFICATION.canAnonymous}">匿名 <input type="checkbox" name="isAnonymous" value="true"/><br/></c:if>
    <c:if test="${CLASSIFICATION.canOpenReceiver}">公开接收人 <input type="checkbox" name="isOpenReceiver" value="true"/><br/></c:if>
    </c:if>
    <%@ include file="/WEB-INF/views/message/attach.jspf" %>
    <button type="submit">发送</button>
</form>
</body></html>
