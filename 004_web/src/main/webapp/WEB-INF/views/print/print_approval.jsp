<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印审批</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印审批</h1>
<%@ include file="/WEB-INF/views/print/record.jspf" %>
<form method="post" action="${ctx}/print/approval-print/${PRINT_INFO.id}">
    <label><input type="radio" name="result" value="1" checked/>通过</label> <label><input type="radio" name="result" value="-1"/>驳回</label><br/>
    意见 <textarea name="approveNote"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
