<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩录入</title></head>
<body>
<%@ include file="/WEB-INF/views/common/teacher_menu.jspf" %>
<%@ include file="/WEB-INF/views/common/enter_pick.jspf" %>
<form id="points" onsubmit="save(); return false;">
    <p>录入类型：<label><input type="radio" name="LRLX" value="fzlr" checked/>分数</label>
        <label><input type="radio" name="LRLX" value="ddlr"/>等第</label></p>
    <table id="students" border="1"></table>
    <button type="submit">保存</button> <span id="result"></span>
</form>
<p><a href="${ctx}/teacher/entered/${examId}">已录入</a></p>
<script>
var kinds = {TP: ['getEnterTPList', 'savePoint', 'point'], BQ: ['getEnterBQList', 'saveBQPoint', 'question'],
    SQ: ['getEnterSQList', 'saveSQPoint', 'squestion']};
function load() {
    var p = picked(), k = kinds[p.inputType || 'TP'];
    fetch('${ctx}/teacher/' + k[0] + '?' + p.query).then(function (r) { return r.json(); }).then(function (list) {
        var html = '', questions = [];
        if (k[2] === 'point') {
            list.forEach(function (enter) { enter.users.forEach(function (u) {
                html += '<tr><td>' + esc(u.name) + '</td><td><input name="point' + esc(u.id) + '"/></td></tr>'; }); });
        } else {
            questions = list.length ? list[0].scExamQuestions || [] : [];
            html = '<tr><th></th>' + questions.map(function (q) { return '<th>' + esc(q.name) + '</th>'; }).join('') + '</tr>';
            list.forEach(function (u) {
                html += '<tr><td>' + esc(u.name) + '</td>' + questions.map(function (q) {
                    return '<td><input name="' + esc(u.id) + k[2] + q.id + '"/></td>'; }).join('') + '</tr>'; });
        }
        document.getElementById('students').innerHTML = html;
    });
}
function save() {
    var p = picked(), k = kinds[p.inputType || 'TP'];
    post('${ctx}/teacher/' + k[1], p.query + '&' + new URLSearchParams(new FormData(document.getElementById('points'))).toString(),
        function (t) { document.getElementById('result').textContent = t; load(); });
}
load();
</script>
</body></html>
