<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>提示</title></head>
<body>
<h1>提示</h1>
<p id="prompt-msg"><c:out value="${exception.message}"/></p>
</body></html>
