<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="p" items="${pageModel.pageData}">
    <li><a href="${ctx}/print/detail/${p.id}"><c:out value="${p.applicant}"/> <c:out value="${p.printUse.name}"/> <fmt:formatDate value="${p.createDtm}" pattern="MM-dd HH:mm"/> <c:out value="${printStatusMap[p.status]}"/></a></li>
</c:forEach>
</ul>
