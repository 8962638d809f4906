<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩查询</title></head>
<body>
<%@ include file="/WEB-INF/views/common/homeroom_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/exam_select.jspf" %>
<p><a class="export" href="${ctx}/DataImport/downReport?dlArg=${dlArg}&all=1&eid=${EXAMID}&username=${username}">导出全部</a></p>
<c:forEach items="${CLASSES}" var="cls">
    <c:forEach items="${SUBJECTS}" var="s">
        <h2><c:out value="${cls.name}"/> <sc:courseName parameter="${s.jctb010403}"/>
            <a class="export" href="${ctx}/DataImport/downReport?dlArg=${dlArg}&eid=${EXAMID}&oid=${cls.id}&sid=${s.jctb010403}">导出</a></h2>
        <c:set var="scores" value="${STATISMAP[cls.id += s.jctb010403]}"/>
        <%@ include file="/WEB-INF/views/common/score_table.jspf" %>
    </c:forEach>
    <p><a href="${ctx}/common/searchScoreReport/${EXAMID}/${cls.id}/${username}">成绩报告</a></p>
</c:forEach>
</body></html>
