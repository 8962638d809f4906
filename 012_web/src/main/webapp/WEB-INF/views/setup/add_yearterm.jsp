<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学年</title></head>
<body>
<h1><c:choose><c:when test="${empty schoolYear}">添加学年</c:when><c:otherwise>编辑学年</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/year-term">返回列表</a></p>
<%-- each term's dates are named <termId>-startTime / <termId>-endTime (yyyy-MM-dd) --%>
<form id="year-form" method="post" action="${ctx}/setup/year-yerm-edit">
  <label>学年 <select name="id" onchange="this.form.name.value=this.value"><c:forEach var="y" items="${years}"><option value="${y}" <c:if test="${y == schoolYear.id}">selected</c:if>>${y}</option></c:forEach></select></label><br/>
  <label>名称 <input name="name" value="${fn:escapeXml(not empty schoolYear ? schoolYear.name : years[0])}"/></label><br/>
  <c:forEach var="t" items="${terms}">
  <fieldset><legend><c:out value="${t.name}"/></legend>
    <label>开始 <input type="date" name="${fn:escapeXml(t.id)}-startTime" value="${fn:substring(termyears[t.id].startTime, 0, 10)}"/></label>
    <label>结束 <input type="date" name="${fn:escapeXml(t.id)}-endTime" value="${fn:substring(termyears[t.id].endTime, 0, 10)}"/></label>
  </fieldset>
  </c:forEach>
  <input type="submit" value="保存"/>
</form>
</body></html>
