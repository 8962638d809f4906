<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发短信给班级家长</title></head>
<body>
<h1><c:out value="${templateType.templateName}"/></h1>
<ul id="templates">
<c:forEach var="t" items="${smsTemplates}"><li><c:out value="${t.templateContent}"/></li></c:forEach>
</ul>
<%-- users: the class's students as JSON [{id,name}]; a text for each student's parents, named <id>content --%>
<form id="class-sms" method="post" action="${ctx}/sms/class">
    <input type="hidden" name="classId" value="<c:out value="${param.classId}"/>"/>
    <div id="students"></div>
    <button type="submit">发送</button>
</form>
<script>
var users = ${empty users ? '[]' : users};
var first = document.querySelector('#templates li');
users.forEach(function (u) {
    var p = document.createElement('p');
    p.appendChild(document.createTextNode(u.name + ' '));
    var t = document.createElement('textarea');
    t.name = u.id + 'content';
    t.value = first ? first.textContent : '';
    p.appendChild(t);
    document.getElementById('students').appendChild(p);
});
</script>
</body></html>
