<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="m" items="${pageModel.pageData}">
    <li><a href="${ctx}/meal/detail/${m.id}"><c:out value="${m.applyUser}"/> <c:out value="${m.startPlace.optionName}"/> <fmt:formatDate value="${m.useDtmStart}" pattern="MM-dd HH:mm"/> <oa:approval handleResult="${m.handleResult}"/></a></li>
</c:forEach>
</ul>
