<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>教材</title></head>
<body>
<h1><c:choose><c:when test="${empty zxjx02}">添加教材</c:when><c:otherwise>编辑教材</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/textbook">返回列表</a></p>
<form id="textbook-form" method="post" action="${ctx}/setup/textbook-edit">
  <label>教材ID <input name="id" value="${fn:escapeXml(zxjx02.id)}" <c:if test="${not empty zxjx02}">readonly</c:if>/></label><br/>
  <label>排序 <input name="jcbx040125" value="${fn:escapeXml(zxjx02.jcbx040125)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
