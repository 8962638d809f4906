<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- The upload dialog: the file goes to the current storage server's /file-storage/upload, which sends the
     browser back to /file/upload-end with the stored file's JSON. --%>
<c:set var="backUrl" value="${pageContext.request.scheme}://${pageContext.request.serverName}:${pageContext.request.serverPort}${ctx}/file/upload-end"/>
<!DOCTYPE html>
<html><head><title>文件上传</title></head>
<body>
<c:choose>
    <c:when test="${empty storageInfo}"><p id="error-msg">没有可用的文件存储服务器！</p></c:when>
    <c:otherwise>
        <c:url var="action" value="${storageInfo.visitUrl}/file-storage/upload">
            <c:param name="BACK_URL" value="${backUrl}"/>
            <c:param name="STORAGE_ID" value="${storageInfo.storageId}"/>
            <c:param name="callFunc" value="${param.callFunc}"/>
        </c:url>
        <form id="upload-form" action="${action}" method="post" enctype="multipart/form-data">
            <input type="file" name="fileInput">
            <button type="submit">上传</button>
        </form>
    </c:otherwise>
</c:choose>
</body></html>
