<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>代码</title>
<script>
// a new code id already in use for this type stops the form
function checkId(form) {
  if (form.elements['id.codeId'].readOnly) return true;
  var xhr = new XMLHttpRequest();
  xhr.open('POST', '${ctx}/setup/check-code-id/' + encodeURIComponent(form.elements['id.codeId'].value) + '/' + encodeURIComponent(form.elements['id.codeType'].value), false);
  xhr.send();
  if (!JSON.parse(xhr.responseText).success) { document.getElementById('id-taken').style.display = ''; return false; }
  return true;
}
</script></head>
<body>
<h1><c:choose><c:when test="${empty codeTable}">添加代码</c:when><c:otherwise>编辑代码</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/setting-code?codeType=${fn:escapeXml(codeType)}&amp;pid=${fn:escapeXml(pid)}">返回列表</a></p>
<form id="code-form" method="post" action="${ctx}/setup/setting-code" onsubmit="return checkId(this)">
  <input type="hidden" name="id.codeType" value="${fn:escapeXml(codeType)}"/>
  <input type="hidden" name="pid" value="${fn:escapeXml(pid)}"/>
  <label>代码 <input name="id.codeId" value="${fn:escapeXml(codeTable.id.codeId)}" <c:if test="${not empty codeTable}">readonly</c:if>/></label>
  <span id="id-taken" style="display:none">ID已存在</span><br/>
  <label>名称 <input name="name" value="${fn:escapeXml(codeTable.name)}"/></label><br/>
  <label>描述 <input name="description" value="${fn:escapeXml(codeTable.description)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
