<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title><c:out value="${name}"/></title></head>
<body style="background-image:url('${ctx}/${USER_SETTING.bgImageId}')">
<h1><c:out value="${name}"/></h1>
<p>欢迎，<span id="user-name"><c:out value="${chaTotal}"/></span> (<span id="username"><c:out value="${username}"/></span>)
  <c:if test="${isAdmin}"><span id="is-admin">管理员</span></c:if>
  <%-- the service as a path: the container canonicalises a relative redirect whole, query included, so
       the "//" of an absolute service URL would lose a slash on the way to /sso/logout --%>
  | <a href="${ctx}/logout?service=${ctx}/">退出</a></p>
<img src="${ctx}/userPicture?username=${fn:escapeXml(username)}" alt="" width="60" height="80"/>

<h2>桌面应用</h2>
<ul id="desktop-apps">
<c:forEach var="app" items="${desktopApps}"><li data-app-id="${app.id}"><a href="${fn:escapeXml(app.url)}"><c:out value="${app.name}"/></a><c:if test="${app.count > 0}"> (${app.count})</c:if></li></c:forEach>
</ul>
<h2>侧边栏应用</h2>
<ul id="sidebar-apps">
<c:forEach var="app" items="${sidebarApps}"><li data-app-id="${app.id}"><a href="${fn:escapeXml(app.url)}"><c:out value="${app.name}"/></a><c:if test="${app.count > 0}"> (${app.count})</c:if></li></c:forEach>
</ul>
<h2>其他应用</h2>
<ul id="other-apps">
<c:forEach var="app" items="${otherApps}"><li data-app-id="${app.id}"><a href="${fn:escapeXml(app.url)}"><c:out value="${app.name}"/></a><c:if test="${app.count > 0}"> (${app.count})</c:if></li></c:forEach>
</ul>

<h2>我的组织</h2>
<ul id="org-list"><c:forEach var="org" items="${orgList}"><li><c:out value="${org.name}"/></li></c:forEach></ul>
<h2>我的班级</h2>
<ul id="class-list"><c:forEach var="org" items="${banjiList}"><li><c:out value="${org.name}"/></li></c:forEach></ul>
<c:if test="${isStaff == 0}">
<h2>组织</h2>
<ul id="user-org-list"><c:forEach var="org" items="${userOrgList}"><li><c:out value="${org.name}"/></li></c:forEach></ul>
</c:if>

<h2>未读消息</h2>
<ul id="unread-messages">
<c:forEach var="e" items="${imessageMap}"><li data-sender="${fn:escapeXml(e.key)}"><c:out value="${e.value}"/></li></c:forEach>
</ul>
<h2>未读群消息</h2>
<ul id="unread-group-messages">
<c:forEach var="e" items="${imessageGroupMap}"><li data-org-id="${e.key}"><c:out value="${e.value}"/></li></c:forEach>
</ul>

<h2>桌面设置</h2>
<form id="desktop-form" method="post" action="${ctx}/saveDesktop">
  <label>桌面应用 (JSON) <input name="appSetJson" size="60" value="[<c:forEach var="s" items="${USER_SETTING.appSettings}" varStatus="st">{&quot;appId&quot;:&quot;${s.appId}&quot;,&quot;serialNumber&quot;:${s.serialNumber}}${st.last ? '' : ','}</c:forEach>]"/></label><br/>
  <label>侧边栏 (JSON) <input name="leftSetJson" size="60" value="[<c:forEach var="s" items="${USER_SETTING.sidebarSettings}" varStatus="st">{&quot;appId&quot;:&quot;${s.appId}&quot;,&quot;serialNumber&quot;:${s.serialNumber}}${st.last ? '' : ','}</c:forEach>]"/></label><br/>
  <label>背景 <input name="bgImageId" value="${fn:escapeXml(USER_SETTING.bgImageId)}"/></label>
  <label><input type="checkbox" name="smallIcon" value="true" <c:if test="${USER_SETTING.smallIcon}">checked</c:if>/> 小图标</label>
  <c:forEach var="e" items="${checkMap}"><input type="hidden" data-app-id="${e.key}" data-checked="${e.value}"/></c:forEach>
  <input type="submit" value="保存桌面"/>
</form>
<c:if test="${isAdmin}"><p><a href="${ctx}/user/list">用户管理</a></p></c:if>
</body></html>
