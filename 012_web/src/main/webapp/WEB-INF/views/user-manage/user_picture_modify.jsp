<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用户头像</title></head>
<body>
<h1>用户头像</h1>
<c:if test="${not empty param.username}">
<p><img id="picture" src="${ctx}/userPicture?username=${fn:escapeXml(param.username)}&amp;flush=true" alt="" width="60" height="80"/></p>
</c:if>
<form method="get" action="${ctx}/user/user-picture-modify">
  <label>用户名 <input name="username" value="${fn:escapeXml(param.username)}"/></label> <input type="submit" value="查看"/>
</form>
</body></html>
