<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>系统</title></head>
<body>
<h1>系统</h1>
<p><a href="${ctx}/setup">平台设置</a></p>
<c:if test="${isGroup}"><p id="group">集团平台</p></c:if>
<form id="system-form" method="post" action="${ctx}/setup/system">
  <label>平台域名 <input name="platform_domain" value="${fn:escapeXml(platform_domain)}"/></label><br/>
  <label>平台远程端口 <input name="platform_remote_port" value="${fn:escapeXml(platform_remote_port)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
