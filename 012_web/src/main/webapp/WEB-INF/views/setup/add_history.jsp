<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>历史沿革</title></head>
<body>
<h1><c:choose><c:when test="${empty UnitHistory}">添加历史沿革</c:when><c:otherwise>编辑历史沿革</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/unit-history">返回列表</a></p>
<form id="history-form" method="post" action="${ctx}/setup/unit-history-mod">
  <c:if test="${not empty UnitHistory}"><input type="hidden" name="id" value="${UnitHistory.id}"/></c:if>
  <input type="submit" value="保存"/>
</form>
</body></html>
