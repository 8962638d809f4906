<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>组织</title><%@ include file="/WEB-INF/views/common/pick.jspf" %></head>
<body>
<h1><c:choose><c:when test="${empty ORGANIZATION}">添加组织</c:when><c:otherwise>编辑 <c:out value="${ORGANIZATION.name}"/></c:otherwise></c:choose></h1>
<p><a href="${ctx}/user/list">返回列表</a></p>
<%-- one form per organisation type when adding; the one of its type when editing. Type codes: ORG_TYPE_MAP --%>
<c:forEach var="t" items="${ORG_TYPE_MAP}">
<c:if test="${empty ORGANIZATION or ORGANIZATION.orgType == t.key}">
<h2><c:out value="${t.value}"/></h2>
<form id="org-form-${t.key}" method="post" action="${ctx}/user/organization/${t.key}">
  <c:if test="${not empty ORGANIZATION}"><input type="hidden" name="id" value="${ORGANIZATION.id}"/></c:if>
  <input type="hidden" name="orgType" value="${t.key}"/>
  <label>名称 <input name="name" value="${fn:escapeXml(ORGANIZATION.name)}"/></label><br/>
  <label>说明 <input name="description" value="${fn:escapeXml(ORGANIZATION.description)}"/></label><br/>
  <label>上级ID <input name="pid" value="${ORGANIZATION.pid}" id="pid-${t.key}"/></label> <c:out value="${PARENT_ORG.name}"/>
  <a href="${ctx}/user/parent-organization-select?form=${t.key}" onclick="return openPicker(this.href)">选择上级</a><br/>
  <c:if test="${t.key == 1}">
    <label>班号 <input name="jcxx020002" value="${fn:escapeXml(ORGANIZATION.jcxx020002)}"/></label><br/>
    <label>班级简称 <input name="jcxx020003" value="${fn:escapeXml(ORGANIZATION.jcxx020003)}"/></label><br/>
    <label>班级类型 <select name="zxxx030001"><option value=""></option><c:forEach var="g" items="${BJLX}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == ORGANIZATION.zxxx030001}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></label><br/>
    <label>是否少数民族班 <select name="zxxx030003"><option value=""></option><c:forEach var="g" items="${SFBZ}"><option value="${g.id.codeId}" <c:if test="${g.id.codeId == ORGANIZATION.zxxx030003}">selected</c:if>><c:out value="${g.name}"/></option></c:forEach></select></label><br/>
  </c:if>
  <c:if test="${t.key == 3}">
    学科 <span id="subjectIds-picked"><c:forEach var="z" items="${ORGANIZATION.zxjx01}"><label><input type="checkbox" name="subjectIds" value="${fn:escapeXml(z.jctb010403)}" checked/><c:out value="${z.jctb010404}"/></label> </c:forEach></span>
    <a href="${ctx}/user/subject-select" onclick="return openPicker(this.href)">选择学科</a><br/>
  </c:if>
  <input type="submit" value="保存"/>
</form>
</c:if>
</c:forEach>
</body></html>
