<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>发短信给家长</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>发短信给家长</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<%@ include file="/WEB-INF/views/sms/templates.jspf" %>
<form method="post" action="${ctx}/sms/parent">
    接收家长 <input name="receiverArr" size="60"/> (用户名，逗号分隔；<a href="${ctx}/user-select?t=parent" target="_blank">选择</a>)<br/>
    内容 <textarea name="smsContent" maxlength="130"></textarea><br/>
    签名 <input name="sign"/><br/>
    <button type="submit">发送</button>
</form>
</body></html>
