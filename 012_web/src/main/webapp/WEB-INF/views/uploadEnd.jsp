<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<%-- The end of an upload: hands the stored file's JSON (FILE_INFO_JSON, quotes escaped) to the opener's callFunc. --%>
<!DOCTYPE html>
<html><head><title>文件上传</title></head>
<body>
<c:choose>
    <c:when test="${not empty ERROR}"><p id="error-msg"><c:out value="${ERROR}"/></p></c:when>
    <c:otherwise>
        <p id="upload-end">上传完成</p>
        <script type="text/javascript">
            var fileInfo = JSON.parse("${FILE_INFO_JSON}");
            var callFunc = "<c:out value='${param.callFunc}'/>";
            var opener = window.parent !== window ? window.parent : window.opener;
            if (callFunc && opener && typeof opener[callFunc] === "function") {
                opener[callFunc](fileInfo);
            }
        </script>
    </c:otherwise>
</c:choose>
</body></html>
