<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>登录记录</title></head>
<body>
<h1>登录记录</h1>
<p><a href="${ctx}/setup">平台设置</a></p>
<form id="search-form" method="get" action="${ctx}/setup/login-record">
  <label>用户名 <input name="userId" value="${fn:escapeXml(userId)}"/></label>
  <label>从 <input type="date" name="beginTime" value="${fn:escapeXml(beginTime)}"/></label>
  <label>到 <input type="date" name="endTime" value="${fn:escapeXml(endTime)}"/></label>
  <input type="submit" value="搜索"/>
</form>
<p>共 <span id="total-record">${pageModel.totalRecord}</span> 条</p>
<table id="login-records" border="1">
<tr><th>用户名</th><th>IP</th><th>登录时间</th><th>登出时间</th></tr>
<c:forEach var="r" items="${lists}">
<tr data-record-id="${r.id}"><td><c:out value="${r.userId}"/></td><td><c:out value="${r.ip}"/></td><td>${r.loginTime}</td><td>${r.logoutTime}</td></tr>
</c:forEach>
</table>
<%-- DELETE asking for JSON: the search answers every other request to this path --%>
<button id="delete-all" onclick="deleteAll()">全部删除</button>
<script>
function deleteAll() {
  var xhr = new XMLHttpRequest();
  xhr.open('DELETE', '${ctx}/setup/login-record');
  xhr.setRequestHeader('Accept', 'application/json');
  xhr.onload = function () { alert(JSON.parse(xhr.responseText).msg); location.reload(); };
  xhr.send();
}
</script>
</body></html>
