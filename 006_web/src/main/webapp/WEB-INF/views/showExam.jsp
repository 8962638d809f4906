<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>考试详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1 id="name"><c:out value="${scExam.name}"/></h1>
<p>学年学期：<sc:schoolYearName parameter="${scExam.jctb010205}"/> <sc:termName parameter="${scExam.jctb010206}"/></p>
<p>类型：${sCExamTypemap[scExam.examType]}；年级：<sc:orgName parameter="${scExam.orgId}"/></p>
<p id="classes">班级：<c:forEach items="${list}" var="r"><span class="class"><sc:orgName parameter="${r.id.zxxx03Id}"/></span> </c:forEach></p>
<table id="subjects" border="1">
    <tr><th>科目</th><th>满分</th><th>考试日期</th><th>录入方式</th></tr>
    <c:forEach items="${scExam.examSubjects}" var="s">
        <tr><td><sc:courseName parameter="${s.jctb010403}"/></td><td>${s.maximumScore}</td>
            <td><fmt:formatDate value="${s.jcxs020301}" pattern="yyyy-MM-dd"/></td><td>${s.inputType}</td></tr>
    </c:forEach>
</table>
<p>录入人员：<c:forEach items="${fn:split(scExam.inputPerson, ',')}" var="u"><sc:userName parameter="${u}"/> </c:forEach></p>
</body></html>
