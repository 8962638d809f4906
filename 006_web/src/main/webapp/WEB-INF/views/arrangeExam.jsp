<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>安排考试</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>安排考试</h1>
<form id="exam" onsubmit="post('${ctx}/manager/saveScExam', this, function (id) {
        if (id === 'false') { alert('保存失败'); } else { location = '${ctx}/manager/arrangeExamNext/' + id; } }); return false;">
    <p>学年学期：<c:out value="${year}"/> <c:out value="${term}"/>
        <input type="hidden" name="yearid" value="${yearid}"/><input type="hidden" name="termid" value="${termid}"/></p>
    <p>考试名称：<input name="name"/></p>
    <p>考试类型：<select name="type"><c:forEach items="${examType}" var="t"><option value="${t.code}">${t.description}</option></c:forEach></select></p>
    <p>年级：<select name="grade" id="grade" onchange="loadGrade(this.value)"><option value="">请选择</option>
        <c:forEach items="${zxxx02List}" var="g"><option value="${g.id}"><c:out value="${g.name}"/></option></c:forEach></select></p>
    <p>班级：<span id="classes"></span></p>
    <p>科目：<span id="subjects"></span></p>
    <p>录入人员（用户名，以逗号分隔，如 ,u1,u2,）：<input name="inputPersonArr"/> <a href="${ctx}/user-select?t=organization" target="_blank">选择</a></p>
    <button type="submit">下一步</button>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
<script>
function boxes(id, name, json) {
    var list = json ? JSON.parse(json) : [];
    document.getElementById(id).innerHTML = list.map(function (o) {
        return '<label><input type="checkbox" name="' + name + '" value="' + o.id + '"/>' + o.name + '</label> ';
    }).join('');
}
function loadGrade(grade) {
    post('${ctx}/manager/getClass', 'id=' + grade, function (t) { boxes('classes', 'clas', t); });
    post('${ctx}/manager/getZxjx01', 'id=' + grade, function (t) { boxes('subjects', 'subject', t); });
}
</script>
</body></html>
