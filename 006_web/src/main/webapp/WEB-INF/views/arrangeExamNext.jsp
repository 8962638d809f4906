<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>考试科目设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>考试科目设置：<c:out value="${scExam.name}"/></h1>
<form id="subjects" onsubmit="post('${ctx}/manager/saveExamSubject', this, function (t) {
        document.getElementById('result').textContent = t; }); return false;">
    <input type="hidden" name="id" value="${scExam.id}"/>
    <p>计分等级：<c:forEach items="${levelType}" var="l"><label><input type="radio" name="levelType" value="${l.code}"
        <c:if test="${l.code == scExam.levelType or (empty scExam.levelType and l.code == 'fz')}">checked</c:if>/>${l.description}</label></c:forEach></p>
    <table border="1">
        <tr><th>科目</th><th>满分</th><th>考试日期</th><th>考试性质</th><th>考试方式</th><th>考试形式</th><th>分段标准</th><th>科目类型</th><th>试题</th></tr>
        <c:forEach items="${scExam.examSubjects}" var="s">
            <tr class="subject" data-id="${s.id}">
                <td><sc:courseName parameter="${s.jctb010403}"/></td>
                <td><input name="maximumScore" value="${empty s.maximumScore ? 100 : s.maximumScore}" size="4"/></td>
                <td><input name="jcxs020301" type="date" value="<fmt:formatDate value='${s.jcxs020301}' pattern='yyyy-MM-dd'/>"/></td>
                <td><select name="jcxs020303"><option value=""></option><c:forEach items="${KSXZ}" var="k"><option value="${k.id.codeId}" <c:if test="${k.id.codeId == s.jcxs020303}">selected</c:if>>${k.name}</option></c:forEach></select></td>
                <td><select name="jctb010406"><option value=""></option><c:forEach items="${KSFS}" var="k"><option value="${k.id.codeId}" <c:if test="${k.id.codeId == s.jctb010406}">selected</c:if>>${k.name}</option></c:forEach></select></td>
                <td><select name="jcxs020304"><option value=""></option><c:forEach items="${KSXS}" var="k"><option value="${k.id.codeId}" <c:if test="${k.id.codeId == s.jcxs020304}">selected</c:if>>${k.name}</option></c:forEach></select></td>
                <td><select name="scoresRangeType${s.id}"><c:forEach items="${scoresRangeType}" var="r"><option value="${r.code}" <c:if test="${r.code == s.intervalStandard}">selected</c:if>>${r.description}</option></c:forEach></select></td>
                <td><select name="subjectType${s.id}"><c:forEach items="${subjectType}" var="t"><option value="${t.code}" <c:if test="${t.code == s.subjectType}">selected</c:if>>${t.description}</option></c:forEach></select></td>
                <td><a href="${ctx}/manager/bigQuestion/${s.id}?maximumScore=${s.maximumScore}">大题</a>
                    <a href="${ctx}/manager/smallQuestion/${s.id}?maximumScore=${s.maximumScore}">小题</a></td>
            </tr>
        </c:forEach>
    </table>
    <button type="submit">保存</button> <span id="result"></span>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
