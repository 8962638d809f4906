<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="o" items="${pageModel.pageData}">
    <li><a href="${ctx}/overtime/detail/${o.id}"><c:out value="${o.applyUser}"/> <fmt:formatDate value="${o.applyStartDtm}" pattern="MM-dd HH:mm"/> <oa:approval handleResult="${o.approvalResult}"/></a></li>
</c:forEach>
</ul>
