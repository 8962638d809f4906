<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩修改原因</title></head>
<body>
<%@ include file="/WEB-INF/views/common/teacher_menu.jspf" %>
<h1>成绩修改：<sc:courseName parameter="${subjectId}"/></h1>
<form id="reasons" onsubmit="post('${ctx}/teacher/saveReason', this, function (t) { document.getElementById('result').textContent = t; }); return false;">
    <input type="hidden" name="inputType" value="${inputType}"/>
    <input type="hidden" name="array" value="<c:forEach items='${reasons}' var='r' varStatus='s'>${s.first ? '' : ','}${r.username}</c:forEach>"/>
    <table border="1">
        <tr><th>学生</th><th>原成绩</th><th>新成绩</th><th>日期</th><th>原因</th></tr>
        <c:forEach items="${reasons}" var="r">
            <tr class="reason" data-user="${r.username}"><td><sc:userName parameter="${r.username}"/></td>
                <td class="before">${empty DDMAP[r.before] ? r.before : DDMAP[r.before]}</td><td class="after"><c:out value="${r.after}"/></td><td>${r.time}</td>
                <td><input type="hidden" name="studentId${r.username}" value="${r.username}"/>
                    <input type="hidden" name="examSubjectId${r.username}" value="${r.examSubjectId}"/>
                    <input type="hidden" name="point${r.username}" value="<c:out value='${r.after}'/>"/>
                    <input name="reason${r.username}"/></td></tr>
        </c:forEach>
    </table>
    <button type="submit">确认修改</button> <span id="result"></span>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
