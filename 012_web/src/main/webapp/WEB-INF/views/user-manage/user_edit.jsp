<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title><c:choose><c:when test="${empty USER}">添加用户</c:when><c:otherwise>编辑用户</c:otherwise></c:choose></title>
<%@ include file="/WEB-INF/views/common/pick.jspf" %></head>
<body>
<h1><c:choose><c:when test="${empty USER}">添加用户</c:when><c:otherwise>编辑用户 <c:out value="${USER.jctb020120}"/></c:otherwise></c:choose></h1>
<p><a href="${ctx}/user/list">返回列表</a></p>
<form id="user-form" method="post" action="${ctx}/user/edit">
<input type="hidden" name="from_url" value="${fn:escapeXml(param.from_url)}"/>
<table>
<tr><td>用户名</td><td><c:choose>
  <c:when test="${empty USER}"><input name="jctb020120" id="username"/> <span id="username-check"></span></c:when>
  <c:otherwise><input type="hidden" name="jctb020120" value="${fn:escapeXml(USER.jctb020120)}"/><c:out value="${USER.jctb020120}"/></c:otherwise></c:choose></td></tr>
<tr><td>密码</td><td><input type="password" name="password"/> <c:if test="${empty USER}">（不填则为默认密码）</c:if><c:if test="${not empty USER}">（不填则不修改）</c:if></td></tr>
<tr><td>姓名</td><td><input name="jctb020101" value="${fn:escapeXml(USER.jctb020101)}"/></td></tr>
<tr><td>工号</td><td><input name="jctb020102" value="${fn:escapeXml(USER.jctb020102)}"/></td></tr>
<tr><td>真实姓名</td><td><input name="jctb020103" value="${fn:escapeXml(USER.jctb020103)}"/></td></tr>
<tr><td>类型</td><td><select name="userType"><c:forEach var="t" items="${USER_TYPES}"><option value="${t.key}" <c:if test="${t.key == USER.userType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></td></tr>
<tr><td>性别</td><td><select name="jctb020105"><option value=""></option><c:forEach var="g" items="${GENDERS}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == USER.jctb020105}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></td></tr>
<tr><td>出生日期</td><td><input name="jctb020106" value="${fn:escapeXml(USER.jctb020106)}"/></td></tr>
<tr><td>联系电话</td><td><input name="jctb020108" value="${fn:escapeXml(USER.jctb020108)}"/></td></tr>
<tr><td>政治面貌</td><td><select name="jctb020109"><option value=""></option><c:forEach var="g" items="${ZZMM}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == USER.jctb020109}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></td></tr>
<tr><td>民族</td><td><select name="jctb020111"><option value=""></option><c:forEach var="g" items="${MZSX}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == USER.jctb020111}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></td></tr>
<tr><td>身份证号</td><td><input name="jctb020112" value="${fn:escapeXml(USER.jctb020112)}"/></td></tr>
<tr><td>婚姻状况</td><td><select name="jctb020115"><option value=""></option><c:forEach var="g" items="${HYZK}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == USER.jctb020115}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></td></tr>
<tr><td>QQ</td><td><input name="jctb020121" value="${fn:escapeXml(USER.jctb020121)}"/></td></tr>
<tr><td>手机</td><td><input name="zxxs010109" value="${fn:escapeXml(USER.zxxs010109)}"/></td></tr>
<tr><td>通信地址</td><td><input name="zxxs010104" value="${fn:escapeXml(USER.zxxs010104)}"/></td></tr>
<tr><td>电子邮箱</td><td><input name="zxxs010112" value="${fn:escapeXml(USER.zxxs010112)}"/></td></tr>
<tr><td>角色</td><td><span id="roleIds-picked"><c:forEach var="r" items="${USER.roles}"><label><input type="checkbox" name="roleIds" value="${r.id}" checked/><c:out value="${r.name}"/></label> </c:forEach></span>
  <a href="${ctx}/user/normal-role-select" onclick="return openPicker(this.href)">选择角色</a></td></tr>
<tr><td>组织</td><td><span id="orgIds-picked"><c:forEach var="o" items="${ORGANIZATIONS}"><label><input type="checkbox" name="orgIds" value="${o.id}" checked/><c:out value="${o.name}"/></label>
    <c:forEach var="r" items="${ROLE_MAP[o.id]}"><label><input type="checkbox" name="roleIds${o.id}" value="${r.id}" checked/><c:out value="${r.name}"/></label> </c:forEach>
    <a href="${ctx}/user/organization-roles-select?orgId=${o.id}" onclick="return openPicker(this.href)">选择组织角色</a><br/></c:forEach></span>
  <a href="${ctx}/user/organizations-select" onclick="return openPicker(this.href)">选择组织</a></td></tr>
<tr><td>组织角色</td><td><span id="picked"></span></td></tr>
<tr><td>子女（家长）</td><td><span id="childrens-picked"></span>
  <a href="${ctx}/user/children-select" onclick="return openPicker(this.href)">选择子女</a></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
<c:if test="${empty USER}">
<form id="username-check-form" method="post" action="" onsubmit="this.action='${ctx}/user/username-exists-check/'+encodeURIComponent(document.getElementById('username').value);">
  <input type="submit" value="检查用户名"/>
</form>
</c:if>
</body></html>
