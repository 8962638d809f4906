<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>移动</title></head>
<body>
<h1>移动到</h1>
<form method="post" action="${ctx}/disk/file-move/0" onsubmit="this.action = '${ctx}/disk/file-move/' + this.querySelector('input[name=pick]:checked').value">
    <c:if test="${not empty param.fileId}"><input type="hidden" name="fileId" value="<c:out value="${param.fileId}"/>"/></c:if>
    <c:if test="${not empty curefolderId}"><input type="hidden" name="folderId" value="<c:out value="${curefolderId}"/>"/></c:if>
    <%@ include file="/WEB-INF/views/disk/tree.jspf" %>
    <button type="submit">移动</button>
</form>
</body></html>
