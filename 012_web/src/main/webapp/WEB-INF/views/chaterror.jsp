<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>聊天</title></head>
<body>
<h1>聊天</h1>
<p id="chat-error"><c:out value="${errorpage}"/></p>
<p><a href="${ctx}/">返回桌面</a></p>
</body></html>
