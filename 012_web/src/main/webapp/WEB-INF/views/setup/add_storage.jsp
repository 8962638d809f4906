<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>存储</title></head>
<body>
<h1><c:choose><c:when test="${empty fileStorageInfo}">添加存储</c:when><c:otherwise>编辑存储</c:otherwise></c:choose></h1>
<p><a href="${ctx}/setup/storage">返回列表</a></p>
<form id="storage-form" method="post" action="${ctx}/setup/storage">
  <c:if test="${not empty fileStorageInfo}"><input type="hidden" name="storageId" value="${fileStorageInfo.storageId}"/>
  <input type="hidden" name="status" value="${fileStorageInfo.status}"/></c:if>
  <label>名称 <input name="name" value="${fn:escapeXml(fileStorageInfo.name)}"/></label><br/>
  <label>访问地址 <input name="visitUrl" value="${fn:escapeXml(fileStorageInfo.visitUrl)}"/></label><br/>
  <input type="submit" value="保存"/>
</form>
</body></html>
