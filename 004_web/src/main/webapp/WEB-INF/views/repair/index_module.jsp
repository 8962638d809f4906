<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block --%>
<ul class="index-module">
<c:forEach var="r" items="${PageModel.pageData}">
    <li><a href="${ctx}/repair/detail/${r.id}"><c:out value="${r.applyUser}"/> <c:out value="${r.description}"/> <fmt:formatDate value="${r.applyDtm}" pattern="MM-dd HH:mm"/> <c:out value="${EvaluateMap[r.evaluate]}"/></a></li>
</c:forEach>
</ul>
