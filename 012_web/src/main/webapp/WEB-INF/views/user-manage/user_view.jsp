<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>查看用户</title></head>
<body>
<h1>用户 <span id="username"><c:out value="${USER.jctb020120}"/></span></h1>
<p><a href="${empty param.from_url or param.from_url == 'null' ? ctx.concat('/user/list') : fn:escapeXml(param.from_url)}">返回</a>
<c:if test="${HAS_WRITE_ACTION}"> | <a href="${ctx}/user/edit/${fn:escapeXml(USER.jctb020120)}">编辑</a></c:if></p>
<img src="${ctx}/userPicture?username=${fn:escapeXml(USER.jctb020120)}" alt="" width="60" height="80"/>
<table id="user" border="1">
<tr><td>姓名</td><td id="name"><c:out value="${USER.jctb020101}"/></td></tr>
<tr><td>工号</td><td><c:out value="${USER.jctb020102}"/></td></tr>
<tr><td>类型</td><td id="user-type"><c:out value="${USER_TYPES[USER.userType]}"/></td></tr>
<tr><td>性别</td><td id="gender"><c:out value="${GENDERS[USER.jctb020105]}"/></td></tr>
<tr><td>出生日期</td><td><c:out value="${USER.jctb020106}"/></td></tr>
<tr><td>联系电话</td><td><c:out value="${USER.jctb020108}"/></td></tr>
<tr><td>政治面貌</td><td><c:out value="${ZZMM[USER.jctb020109]}"/></td></tr>
<tr><td>民族</td><td><c:out value="${MZSX[USER.jctb020111]}"/></td></tr>
<tr><td>身份证号</td><td><c:out value="${USER.jctb020112}"/></td></tr>
<tr><td>婚姻状况</td><td><c:out value="${HYZK[USER.jctb020115]}"/></td></tr>
<tr><td>QQ</td><td><c:out value="${USER.jctb020121}"/></td></tr>
<tr><td>手机</td><td id="phone"><c:out value="${USER.zxxs010109}"/></td></tr>
<tr><td>通信地址</td><td><c:out value="${USER.zxxs010104}"/></td></tr>
<tr><td>电子邮箱</td><td><c:out value="${USER.zxxs010112}"/></td></tr>
<tr><td>角色</td><td id="roles"><c:forEach var="r" items="${USER.roles}"><span data-role-id="${r.id}"><c:out value="${r.name}"/></span> </c:forEach></td></tr>
<tr><td>组织</td><td id="organizations"><c:forEach var="o" items="${ORGANIZATIONS}"><span data-org-id="${o.id}"><c:out value="${o.name}"/></span>
  <c:forEach var="r" items="${ROLE_MAP[o.id]}">(<c:out value="${r.name}"/>)</c:forEach> </c:forEach></td></tr>
</table>
</body></html>
