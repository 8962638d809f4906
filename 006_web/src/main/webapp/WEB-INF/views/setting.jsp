<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>计分设置</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>计分设置</h1>
<p id="result"></p>
<form id="zp" onsubmit="return save(this, 'doZPSetting');">
    <h2>学期总评比例（%）</h2><c:set var="confs" value="${XQZPs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <h2>学年总评比例（%）</h2><c:set var="confs" value="${XNZPs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <button type="submit">保存</button>
</form>
<form id="dd" onsubmit="return save(this, 'doDDSetting');">
    <h2>等第（按百分比，累计%）</h2><c:set var="confs" value="${BFBDDs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <h2>等第（按分数，最低分）</h2><c:set var="confs" value="${FZDDs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <button type="submit">保存</button>
</form>
<form id="qjf" onsubmit="return save(this, 'doQJFSetting');">
    <h2>分段（150分制）</h2><c:set var="confs" value="${QJF150s}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <p>新增：<input name="qjf_150" size="6" disabled/> <a href="#" onclick="return add(this);">添加</a></p>
    <h2>分段（100分制）</h2><c:set var="confs" value="${QJF100s}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <p>新增：<input name="qjf_100" size="6" disabled/> <a href="#" onclick="return add(this);">添加</a></p>
    <button type="submit">保存</button>
</form>
<form id="qhbfb" onsubmit="return save(this, 'doQHBFBSetting');">
    <h2>前百分比</h2><c:set var="confs" value="${QBFBs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <p>新增：<input name="qbfb" size="6" disabled/> <a href="#" onclick="return add(this);">添加</a></p>
    <h2>后百分比</h2><c:set var="confs" value="${HBFBs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <p>新增：<input name="hbfb" size="6" disabled/> <a href="#" onclick="return add(this);">添加</a></p>
    <button type="submit">保存</button>
</form>
<form id="other" onsubmit="return save(this, 'doOtherSetting');">
    <h2>其他（1 是，0 否）</h2><c:set var="confs" value="${OTHERs}"/><%@ include file="/WEB-INF/views/common/settings_group.jspf" %>
    <button type="submit">保存</button>
</form>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
<script>
function add(link) { link.previousElementSibling.disabled = false; link.previousElementSibling.focus(); return false; }
function save(form, action) {
    post('${ctx}/manager/' + action, form, function (t) { var r = JSON.parse(t); document.getElementById('result').innerHTML = r.msg; });
    return false;
}
</script>
</body></html>
