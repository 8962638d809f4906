<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩查询</title></head>
<body>
<%@ include file="/WEB-INF/views/common/teacher_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/exam_select.jspf" %>
<c:forEach items="${USERORGROLES}" var="uor">
    <c:set var="es" value="${SUBJECTMAP[uor.role.id]}"/>
    <h2><c:out value="${uor.organization.name}"/> <sc:courseName parameter="${es.jctb010403}"/>
        <a class="export" href="${ctx}/DataImport/downReport?dlArg=${dlArg}&eid=${EXAMID}&cid=${uor.organization.id}&sid=${es.jctb010403}">导出</a></h2>
    <c:set var="scores" value="${STATISMAP[uor.organization.id += es.id]}"/>
    <%@ include file="/WEB-INF/views/common/score_table.jspf" %>
</c:forEach>
</body></html>
