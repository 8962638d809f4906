<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>校区</title>
<script>
// a campus number already taken (other than the one being edited) stops the form
function checkNum(form) {
  var xhr = new XMLHttpRequest();
  xhr.open('POST', '${ctx}/setup/campus-num-check', false);
  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
  xhr.send('campusNum=' + encodeURIComponent(form.jcxx010201.value) + '&currentNum=' + encodeURIComponent(form.currentNum.value));
  if (xhr.responseText == 'true') { document.getElementById('num-taken').style.display = ''; return false; }
  return true;
}
</script></head>
<body>
<h1><c:choose><c:when test="${empty JCXX0102}">添加校区</c:when><c:otherwise>编辑校区</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/campus">返回列表</a></p>
<form id="campus-form" method="post" action="${ctx}/setup/campus-edit" onsubmit="return checkNum(this)">
  <input type="hidden" name="currentNum" value="${fn:escapeXml(JCXX0102.jcxx010201)}"/>
  <c:if test="${not empty JCXX0102}"><input type="hidden" name="isDefault" value="${JCXX0102.isDefault}"/></c:if>
  <label>校区号 <input name="jcxx010201" value="${fn:escapeXml(JCXX0102.jcxx010201)}" <c:if test="${not empty JCXX0102}">readonly</c:if>/></label>
  <span id="num-taken" style="display:none">校区号已存在</span><br/>
  <label>校区名称 <input name="jcxx010202" value="${fn:escapeXml(JCXX0102.jcxx010202)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
