<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>历史沿革</title></head>
<body>
<h1><c:choose><c:when test="${empty UnitHistory}">添加历史沿革</c:when><c:otherwise>编辑历史沿革</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/unit-history">返回列表</a></p>
<form id="history-form" method="post" action="${ctx}/setup/unit-history-mod">
  <c:if test="${not empty UnitHistory}"><input type="hidden" name="id" value="${UnitHistory.id}"/></c:if>
  <label>变更类型 <select name="changeType"><c:forEach var="t" items="${XXBG}"><option value="${fn:escapeXml(t.key)}" <c:if test="${t.key == UnitHistory.changeType}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label><br/>
  <label>变更日期 <input type="date" name="changeDate" value="${fn:substring(UnitHistory.changeDate, 0, 10)}" required/></label><br/>
  <label>变更内容 <textarea name="content"><c:out value="${UnitHistory.content}"/></textarea></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
