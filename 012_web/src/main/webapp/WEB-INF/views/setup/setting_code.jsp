<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>教育标准代码</title></head>
<body>
<h1>教育标准代码</h1>
<p><a href="${ctx}/setup">平台设置</a></p>
<form id="search-form" method="get" action="${ctx}/setup/setting-code">
  <select name="codeType"><option value="">全部</option><c:forEach var="t" items="${codeTableType}"><option value="${t.code}" <c:if test="${t.code == codeType}">selected</c:if>><c:out value="${t.description}"/></option></c:forEach></select>
  <label>名称 <input name="name" value="${fn:escapeXml(name)}"/></label>
  <input type="submit" value="搜索"/>
</form>
<%-- breadcrumb: the chain of parents, root first, each among its siblings (the top level, then the children of the one before) --%>
<p id="position"><c:if test="${not empty codeType}"><a href="${ctx}/setup/setting-code?codeType=${fn:escapeXml(codeType)}"><c:out value="${codeTypeName}"/></a></c:if>
<c:forEach var="p" items="${pids}" varStatus="s"> &gt;
  <select onchange="location='${ctx}/setup/setting-code?codeType=${fn:escapeXml(codeType)}&amp;pid='+encodeURIComponent(this.value)"><c:forEach var="c" items="${s.first ? FIRST : pidCodeTables[s.index - 1]}"><option value="${fn:escapeXml(c.id.codeId)}" <c:if test="${c.id.codeId == p.id.codeId}">selected</c:if>><c:out value="${c.name}"/></option></c:forEach></select></c:forEach></p>
<c:if test="${not empty codeType}"><p><a href="${ctx}/setup/setting-code-add/${fn:escapeXml(codeType)}?pid=${fn:escapeXml(pid)}">添加代码</a></p></c:if>
<c:if test="${not empty pageModel}">
<p>共 <span id="total-record">${pageModel.totalRecord}</span> 条</p>
<table id="codes" border="1">
<tr><th>类型</th><th>代码</th><th>名称</th><th>上级</th><th>描述</th><th></th></tr>
<c:forEach var="c" items="${pageModel.pageData}">
<tr data-code="${fn:escapeXml(c.id.codeType)}/${fn:escapeXml(c.id.codeId)}"><td><c:out value="${c.id.codeType}"/></td><td><c:out value="${c.id.codeId}"/></td>
  <td><a href="${ctx}/setup/setting-code?codeType=${fn:escapeXml(c.id.codeType)}&amp;pid=${fn:escapeXml(c.id.codeId)}"><c:out value="${c.name}"/></a></td><td><c:out value="${c.pid}"/></td><td><c:out value="${c.description}"/></td>
  <td><a href="${ctx}/setup/setting-code/${fn:escapeXml(c.id.codeId)}/${fn:escapeXml(c.id.codeType)}">编辑</a>
    <form method="post" action="${ctx}/setup/setting-code/${fn:escapeXml(c.id.codeId)}/${fn:escapeXml(c.id.codeType)}" style="display:inline"><input type="hidden" name="_method" value="DELETE"/><input type="submit" value="删除"/></form></td></tr>
</c:forEach>
</table>
<form id="page-form" method="get" action="${ctx}/setup/setting-code">
  <input type="hidden" name="codeType" value="${fn:escapeXml(codeType)}"/><input type="hidden" name="pid" value="${fn:escapeXml(pid)}"/><input type="hidden" name="name" value="${fn:escapeXml(name)}"/>
  <label>第 <input name="currentIndex" value="${pageModel.currentIndex}" size="3"/> 页</label> <input type="submit" value="转到"/>
</form>
</c:if>
</body></html>
