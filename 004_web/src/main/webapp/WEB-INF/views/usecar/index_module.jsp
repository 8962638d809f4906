<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="u" items="${DATA.pageData}">
    <li><a href="${ctx}/usecar/detail/${u.id}"><c:out value="${u.applyUser}"/> <c:out value="${u.endPlace}"/> <fmt:formatDate value="${u.useDtmStart}" pattern="MM-dd HH:mm"/> <oa:approval handleResult="${u.handleResult}"/></a></li>
</c:forEach>
</ul>
