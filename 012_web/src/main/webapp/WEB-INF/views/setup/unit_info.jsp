<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%@ page import="com.elrinix.platform.common.enums.SysRegistryKeys,com.elrinix.platform.common.enums.SysRegistryType" %>
<% request.setAttribute("UNIT_KEYS", SysRegistryKeys.getSysRegistryKeysByType(SysRegistryType.UNIT)); %>
<!DOCTYPE html>
<html><head><title>单位信息</title></head>
<body>
<h1>单位信息</h1>
<p><a href="${ctx}/setup">平台设置</a> | <a href="${ctx}/setup/unit-info-mod?formType=${fn:escapeXml(formType)}">编辑</a></p>
<div id="sync-connector"><c:choose><c:when test="${syncSchool == '1'}">已同步家校通</c:when><c:otherwise><form method="post" action="${ctx}/setup/sync-connector" style="display:inline"><input type="submit" value="同步家校通"/></form></c:otherwise></c:choose></div>
<p><c:forEach var="t" items="${UnitFormNavigatorType}"><a href="${ctx}/setup/unit-info?formType=${t.code}">${t.description}</a> </c:forEach></p>
<%-- unit_area holds the last code of its chain; unit_type and unit_city_type the whole chain --%>
<table id="unit-info" border="1">
<c:forEach var="k" items="${UNIT_KEYS}">
<tr data-key="${k.key}"><th><c:out value="${k.name}"/></th><td><c:choose><c:when test="${k.key == 'unit_area'}"><c:out value="${zhrmghgxzqhdm[requestScope[k.key]]}"/></c:when><c:when test="${k.key == 'unit_type'}"><c:forEach var="v" items="${requestScope[k.key]}"><c:out value="${BXLX[v]}"/> </c:forEach></c:when><c:when test="${k.key == 'unit_city_type'}"><c:forEach var="v" items="${requestScope[k.key]}"><c:out value="${SZDCXLX[v]}"/> </c:forEach></c:when><c:otherwise><c:out value="${requestScope[k.key]}"/></c:otherwise></c:choose></td></tr>
</c:forEach>
</table>
<table id="standards" border="1">
<c:forEach var="k" items="${STANDARDS}"><tr data-key="${k.key}"><th><c:out value="${k.name}"/></th><td><c:out value="${STANDARDSMAP[k.key]}"/></td></tr></c:forEach>
</table>
</body></html>
