<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩报告</title></head>
<body>
<h1>成绩报告 <sc:userName parameter="${username}"/></h1>
<table id="report" border="1">
    <tr><th>科目</th><th>本人</th><th>平均</th><th>最高</th><th>最低</th></tr>
    <c:forEach items="${SUBJECTS}" var="s">
        <c:set var="v" value="${SCOREMAP[s.id]}"/>
        <tr><td><sc:courseName parameter="${s.jctb010403}"/></td><td>${v.score}</td><td>${v.avgScore}</td><td>${v.maxScore}</td><td>${v.minScore}</td></tr>
    </c:forEach>
</table>
</body></html>
