<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>课程</title></head>
<body>
<h1><c:choose><c:when test="${empty zxjx01}">添加课程</c:when><c:otherwise>编辑课程</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/course">返回列表</a></p>
<%-- a new course's number is made from its category code and grade when left empty --%>
<form id="course-form" method="post" action="${ctx}/setup/course">
  <c:choose><c:when test="${not empty zxjx01}"><input type="hidden" name="jctb010403" value="${fn:escapeXml(zxjx01.jctb010403)}"/></c:when>
  <c:otherwise><label>课程号 <input name="jctb010403"/></label><br/></c:otherwise></c:choose>
  <label>课程名称 <input name="jctb010404" value="${fn:escapeXml(zxjx01.jctb010404)}"/></label><br/>
  <label>课程类别 <select name="zxjx010001"><c:forEach var="t" items="${ZXXKC}"><option value="${t.key}" <c:if test="${t.key == zxjx01.zxjx010001}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label><br/>
  <label>课程等级 <select name="zxjx010002"><option value=""></option><c:forEach var="t" items="${ZXXKCDJ}"><option value="${t.key}" <c:if test="${t.key == zxjx01.zxjx010002}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label><br/>
  <label>年级 <select name="orgId"><c:forEach var="t" items="${ZXXX02}"><option value="${t.key}" <c:if test="${t.key == zxjx01.orgId}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
