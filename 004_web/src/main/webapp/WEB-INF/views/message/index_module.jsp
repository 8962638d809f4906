<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block: the latest messages of a classification --%>
<div class="module" id="message-module-${MESSAGE_CLASSI.id}">
<h3><a href="${ctx}/message?classificationId=${MESSAGE_CLASSI.id}"><c:out value="${MESSAGE_CLASSI.name}"/></a>
    <c:if test="${SENDPOWER}"><a href="${ctx}/message/send/${MESSAGE_CLASSI.id}">发布</a></c:if></h3>
<ul><c:forEach var="m" items="${DATA.pageData}"><li><a href="${ctx}/message/view/${m.id}"><c:out value="${m.title}"/></a> <fmt:formatDate value="${m.sendDtm}" pattern="MM-dd"/></li></c:forEach></ul>
</div>
