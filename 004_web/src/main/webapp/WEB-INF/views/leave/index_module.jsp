<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="l" items="${pageModel.pageData}">
    <li><a href="${ctx}/leave"><c:out value="${l.leaveUserId}"/> <fmt:formatDate value="${l.startTime}" pattern="MM-dd HH:mm"/> <oa:approval handleResult="${l.approvalResult}"/></a></li>
</c:forEach>
</ul>
