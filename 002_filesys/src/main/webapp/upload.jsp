<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fs" uri="/WEB-INF/filesys.tld" %>
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>文件上传</title>
</head>
<body>
<%-- BACK_URL, STORAGE_ID and callFunc go in the action's query string: the servlet reads them after the upload --%>
<c:url var="action" value="/upload">
    <c:param name="BACK_URL" value="${param.BACK_URL}"/>
    <c:param name="STORAGE_ID" value="${param.STORAGE_ID}"/>
    <c:param name="callFunc" value="${param.callFunc}"/>
</c:url>
<form action="${action}" method="post" enctype="multipart/form-data">
    <input type="file" name="fileInput">
    <button type="submit">上传</button>
</form>
<p>文件最大 <fs:fileSize parameter="${FILE_LIMIT.maxSize}"/>，禁止上传的类型：<c:out value="${FILE_LIMIT.limitType}"/></p>
</body>
</html>
