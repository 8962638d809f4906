<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%@ page import="com.elrinix.platform.common.enums.SysRegistryKeys,com.elrinix.platform.common.enums.SysRegistryType" %>
<% request.setAttribute("UNIT_KEYS", SysRegistryKeys.getSysRegistryKeysByType(SysRegistryType.UNIT)); %>
<!DOCTYPE html>
<html><head><title>编辑单位信息</title>
<script>
// cascading selects: a choice loads its children (JSON code rows) into the next select; the chain is
// sent '-'-joined in the hidden field
function cascade(select, url, field) {
  var box = select.parentNode;
  while (select.nextSibling) box.removeChild(select.nextSibling);
  join(box, field);
  if (!select.value) return;
  var xhr = new XMLHttpRequest();
  xhr.open('GET', url + encodeURIComponent(select.value));
  xhr.onload = function () {
    var rows = JSON.parse(xhr.responseText);
    if (!rows.length) return;
    var next = document.createElement('select');
    next.innerHTML = '<option value=""></option>';
    rows.forEach(function (r) { var o = document.createElement('option'); o.value = r.id.codeId; o.text = r.name; next.add(o); });
    next.onchange = function () { cascade(next, url, field); };
    box.appendChild(next);
  };
  xhr.send();
}
function join(box, field) {
  var codes = [];
  box.querySelectorAll('select').forEach(function (s) { if (s.value) codes.push(s.value); });
  document.getElementById(field).value = codes.join('-');
}
</script></head>
<body>
<h1>编辑单位信息</h1>
<p><a href="${ctx}/setup/unit-info?formType=${fn:escapeXml(formType)}">返回</a></p>
<%-- every unit key is sent: one left empty is removed --%>
<form id="unit-form" method="post" action="${ctx}/setup/unit-info">
<input type="hidden" name="formType" value="${fn:escapeXml(formType)}"/>
<table border="1">
<c:forEach var="k" items="${UNIT_KEYS}">
<tr><th><c:out value="${k.name}"/></th><td><c:choose>
  <c:when test="${k.key == 'unit_area'}"><input type="hidden" id="unit_area" name="unit_area" value="${fn:escapeXml(unit_area)}"/>
    <span><select onchange="cascade(this, '${ctx}/setup/getAreaCode/', 'unit_area')"><option value=""></option>
      <c:forEach var="t" items="${zhrmghgxzqhdm}"><option value="${t.key}" <c:if test="${t.key == area0}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select><c:if
      test="${not empty area1}"><select onchange="join(this.parentNode, 'unit_area')"><option value=""></option><c:forEach var="t" items="${zhrmghgxzqhdm0}"><option value="${t.key}" <c:if test="${t.key == area1}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></c:if></span></c:when>
  <c:when test="${k.key == 'unit_type'}"><input type="hidden" id="unit_type" name="unit_type" value="${fn:escapeXml(unit_type)}"/>
    <span><select onchange="cascade(this, '${ctx}/setup/getBXLXCode/', 'unit_type')"><option value=""></option>
      <c:forEach var="t" items="${BXLX}"><option value="${t.key}" <c:if test="${t.key == unitType0}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select><c:if
      test="${not empty unitType1}"><select onchange="join(this.parentNode, 'unit_type')"><option value=""></option><c:forEach var="t" items="${unitTypeMap0}"><option value="${t.key}" <c:if test="${t.key == unitType1}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></c:if></span></c:when>
  <c:when test="${k.key == 'unit_city_type'}"><input type="hidden" id="unit_city_type" name="unit_city_type" value="${fn:escapeXml(unit_city_type)}"/>
    <span><select onchange="cascade(this, '${ctx}/setup/getCityCodeCode/', 'unit_city_type')"><option value=""></option>
      <c:forEach var="t" items="${SZDCXLX}"><option value="${t.key}" <c:if test="${t.key == cityType0}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select><c:if
      test="${not empty cityType1}"><select onchange="join(this.parentNode, 'unit_city_type')"><option value=""></option><c:forEach var="t" items="${cityTypeMap0}"><option value="${t.key}" <c:if test="${t.key == cityType1}">selected</c:if>><c:out value="${t.value}"/></option></c:forEach></select></c:if></span></c:when>
  <c:otherwise><input name="${k.key}" value="${fn:escapeXml(requestScope[k.key])}"/></c:otherwise></c:choose></td></tr>
</c:forEach>
<c:forEach var="k" items="${STANDARDS}">
<tr><th><c:out value="${k.name}"/></th><td><select name="${k.key}"><option value=""></option><c:forEach var="y" items="${YesOrNo}"><option value="${y.code}" <c:if test="${y.code == STANDARDSMAP[k.key]}">selected</c:if>>${y.description}</option></c:forEach></select></td></tr>
</c:forEach>
</table>
<input type="submit" value="保存"/>
</form>
</body></html>
