<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发短信给同事</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>发短信给同事</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<form method="post" action="${ctx}/sms/colleague">
    接收人 <input name="receiverArr" size="60"/> (用户名，逗号分隔；<a href="${ctx}/user-select" target="_blank">选择</a>)<br/>
    内容 <textarea name="smsContent" maxlength="140"></textarea><br/>
    <button type="submit">发送</button>
</form>
</body></html>
