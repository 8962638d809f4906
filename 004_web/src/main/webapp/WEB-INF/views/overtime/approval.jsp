<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>加班审批</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>加班审批</h1>
<form method="post" action="${ctx}/overtime/approval/${id}">
    <label><input type="radio" name="result" value="1" checked/> 通过</label>
    <label><input type="radio" name="result" value="-1"/> 不通过</label><br/>
    意见 <textarea name="note"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
