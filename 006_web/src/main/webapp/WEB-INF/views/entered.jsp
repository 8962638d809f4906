<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>已录入成绩</title></head>
<body>
<%@ include file="/WEB-INF/views/common/teacher_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/enter_pick.jspf" %>
<%-- a changed score goes to the reason page (updatePoint, updateBqPoint, updateSqPoint) --%>
<form id="points" method="post" action="${ctx}/teacher/updatePoint">
    <input type="hidden" name="examSubjectId"/><input type="hidden" name="array"/>
    <table id="students" border="1"></table>
    <button type="submit" onclick="return changed();">修改</button>
</form>
<script>
var kinds = {TP: ['getEnteredList', 'updatePoint'], BQ: ['getEnteredBQList', 'updateBqPoint'], SQ: ['getEnteredSQList', 'updateSqPoint']};
function load() {
    var p = picked(), k = kinds[p.inputType || 'TP'], form = document.getElementById('points');
    form.action = '${ctx}/teacher/' + k[1];
    form.examSubjectId.value = p.examSubjectId;
    fetch('${ctx}/teacher/' + k[0] + '?' + p.query).then(function (r) { return r.text(); }).then(function (t) {
        var list = t ? JSON.parse(t) : [], html = '';
        if (p.inputType === 'BQ' || p.inputType === 'SQ') {
            var questions = list.length ? list[0].scExamQuestions || [] : [];
            list.forEach(function (u) {
                html += '<tr><td>' + esc(u.name) + '</td>' + questions.map(function (q) {
                    return '<td><input data-key="' + esc(u.id) + '@#@' + q.id + '" name="point' + esc(u.id) + '@#@' + q.id + '"/></td>'; }).join('') + '</tr>'; });
        } else {
            list.forEach(function (enter) { enter.users.forEach(function (u) {
                var v = u.point != null ? u.point : u.dd;
                html += '<tr><td>' + esc(u.name) + '</td><td class="point">' + esc(v) + '</td><td><input data-key="' + esc(u.id)
                    + '" data-old="' + esc(v) + '" name="point' + esc(u.id) + '" value="' + esc(v) + '"/></td></tr>'; }); });
        }
        document.getElementById('students').innerHTML = html;
    });
}
function changed() {
    var keys = [];
    document.querySelectorAll('#students input').forEach(function (i) { if (i.value && i.value !== i.dataset.old) keys.push(i.dataset.key); });
    document.getElementById('points').array.value = keys.join(',');
    return keys.length > 0;
}
load();
</script>
</body></html>
