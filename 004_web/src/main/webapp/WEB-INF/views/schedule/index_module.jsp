<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- home-page block: the latest schedules of a type --%>
<div class="module" id="schedule-module-${Type}">
<h3><a href="${ctx}/schedule?type=${Type}"><c:out value="${TypeName}"/></a> <a href="${ctx}/schedule/new-schedule/${Type}">新建</a></h3>
<ul><c:forEach var="s" items="${pageModel.pageData}"><li><a href="${ctx}/schedule/check/${s.id}"><c:out value="${s.title}"/></a> <fmt:formatDate value="${s.startTime}" pattern="MM-dd HH:mm"/></li></c:forEach></ul>
</div>
