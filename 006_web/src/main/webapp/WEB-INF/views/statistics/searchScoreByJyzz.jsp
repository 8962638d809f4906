<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩查询</title></head>
<body>
<%@ include file="/WEB-INF/views/common/jyzz_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/exam_select.jspf" %>
<c:forEach items="${CLASSRELATIONS}" var="rel">
    <c:forEach items="${EXAMSUBJECTS}" var="s">
        <h2><sc:orgName parameter="${rel.id.zxxx03Id}"/> <sc:courseName parameter="${s.jctb010403}"/>
            <a class="export" href="${ctx}/DataImport/downReport?dlArg=${dlArg}&eid=${EXAMID}&cid=${rel.id.zxxx03Id}&sid=${s.jctb010403}">导出</a></h2>
        <c:set var="scores" value="${STATISMAP[rel.id.zxxx03Id += s.id]}"/>
        <%@ include file="/WEB-INF/views/common/score_table.jspf" %>
    </c:forEach>
</c:forEach>
</body></html>
