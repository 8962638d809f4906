<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>学期</title></head>
<body>
<h1><c:choose><c:when test="${empty term}">添加学期</c:when><c:otherwise>编辑学期</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/term">返回列表</a></p>
<%-- the term ids are the XQ codes (when adding, those not yet added) --%>
<form id="term-form" method="post" action="${ctx}/setup/term-edit">
  <label>学期 <select name="id" onchange="this.form.name.value=this.options[this.selectedIndex].text"><c:forEach var="x" items="${XQ}"><option value="${x.key}" <c:if test="${x.key == term.id}">selected</c:if>><c:out value="${x.value}"/></option></c:forEach></select></label><br/>
  <label>名称 <input name="name" value="${fn:escapeXml(term.name)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
