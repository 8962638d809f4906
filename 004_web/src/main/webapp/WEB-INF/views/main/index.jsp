<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>办公首页</title></head>
<body>
<h1>办公首页</h1>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>

<h2>快捷入口</h2>
<ul id="sidebar">
<c:forEach var="bar" items="${SIDEBAR}">
    <li><a href="${bar.url}" target="${bar.target}"><img src="${ctx}/barIcon?barId=${bar.id}" alt="" width="16" height="16"/> <c:out value="${bar.name}"/></a></li>
</c:forEach>
</ul>

<h2>考勤</h2>
<p id="sign-status">签到：<c:out value="${signInStatus}"/>（本月 <span id="sign-in-count">${signInSuccessDayCount}</span> 天），
   签退：<c:out value="${signOutStatus}"/>（本月 <span id="sign-out-count">${signOutSuccessDayCount}</span> 天）</p>
<form method="post" action="${ctx}/sign-in"><button type="submit">签到</button></form>
<form method="post" action="${ctx}/sign-out"><button type="submit">签退</button></form>

<h2>我的模块 <a href="${ctx}/module-set">设置</a></h2>
<ul id="modules">
<c:forEach var="module" items="${PERONAL_MODULES}">
    <li><a href="${ctx}${module.url}${module.count}"><c:out value="${module.name}"/></a></li>
</c:forEach>
</ul>

<h2>待办事宜</h2>
<ul id="todo">
<c:forEach var="todo" items="${TODO_LIST}">
    <li><a href="${ctx}${todo.url}"><c:out value="${todo.name}"/></a> (${todo.count})</li>
</c:forEach>
</ul>

<p><a href="${ctx}/platform-setting/1/0">导航管理</a> | <a href="${ctx}/platform-setting/2/0">快捷入口管理</a></p>
</body></html>
