<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>大题设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>大题设置：<sc:courseName parameter="${scExamSubject.jctb010403}"/>（满分 <c:out value="${maximumScore}"/>）</h1>
<form id="questions" onsubmit="dropEmpty(this); post('${ctx}/manager/saveBigQuestion', this, function (t) { location.reload(); }); return false;">
    <input type="hidden" name="id" value="${scExamSubject.id}"/>
    <table id="list" border="1">
        <tr><th>题名</th><th>分值</th><th></th></tr>
        <c:forEach items="${list}" var="q">
            <tr class="question" data-id="${q.id}"><td><input type="hidden" name="qid" value="${q.id}"/><input name="name" value="<c:out value='${q.name}'/>"/></td>
                <td><input name="topicScore" value="${q.topicScore}" size="4"/></td>
                <td><a href="#" onclick="post('${ctx}/manager/deleteQuestion', 'id=${q.id}&subjectId=${scExamSubject.id}', function () { location.reload(); }); return false;">删除</a></td></tr>
        </c:forEach>
        <tr><td><input type="hidden" name="qid" value=""/><input name="name"/></td><td><input name="topicScore" size="4"/></td><td>新增</td></tr>
    </table>
    <button type="submit">保存</button>
</form>
<p><a href="${ctx}/manager/smallQuestion/${scExamSubject.id}?maximumScore=${maximumScore}">小题设置</a></p>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
