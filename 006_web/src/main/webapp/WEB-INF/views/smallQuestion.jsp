<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>小题设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>小题设置：<sc:courseName parameter="${scExamSubject.jctb010403}"/>（满分 <c:out value="${maximumScore}"/>）</h1>
<form id="questions" onsubmit="dropEmpty(this); post('${ctx}/manager/saveSmallQuestion', this, function (t) { location.reload(); }); return false;">
    <input type="hidden" name="id" value="${scExamSubject.id}"/>
    <c:forEach items="${list}" var="b">
        <h2 class="big" data-id="${b.id}"><c:out value="${b.name}"/>（${b.topicScore}）</h2>
        <table border="1">
            <tr><th>小题</th><th>分值</th><th></th></tr>
            <c:forEach items="${b.scExamQuestions}" var="q">
                <tr class="question" data-id="${q.id}"><td><input type="hidden" name="qid${b.id}" value="${q.id}"/><input name="name${b.id}" value="<c:out value='${q.name}'/>"/></td>
                    <td><input name="topicScore${b.id}" value="${q.topicScore}" size="4"/></td>
                    <td><a href="#" onclick="post('${ctx}/manager/deleteQuestion', 'id=${q.id}&subjectId=${scExamSubject.id}', function () { location.reload(); }); return false;">删除</a></td></tr>
            </c:forEach>
            <tr><td><input type="hidden" name="qid${b.id}" value=""/><input name="name${b.id}"/></td><td><input name="topicScore${b.id}" size="4"/></td><td>新增</td></tr>
        </table>
    </c:forEach>
    <button type="submit">保存</button>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
