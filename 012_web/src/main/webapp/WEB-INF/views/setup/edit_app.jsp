<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>编辑应用</title></head>
<body>
<h1>编辑应用</h1>
<p><a href="${ctx}/setup/app-manage">返回列表</a></p>
<form id="app-form" method="post" action="${ctx}/setup/app-manage">
  <input type="hidden" name="id" value="${app.id}"/>
  <label>名称 <input name="name" value="${fn:escapeXml(app.name)}"/></label><br/>
  <label>描述 <input name="description" value="${fn:escapeXml(app.description)}"/></label><br/>
  <label><input type="checkbox" name="active" value="1" <c:if test="${app.active != 0}">checked</c:if>/> 启用</label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
