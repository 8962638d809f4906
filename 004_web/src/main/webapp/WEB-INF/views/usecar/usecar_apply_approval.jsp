<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用车审批</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用车审批</h1>
<%@ include file="/WEB-INF/views/usecar/record.jspf" %>
<form method="post" action="${ctx}/usecar/approval" onsubmit="this.executionUser.value = this.executionUser.value.replace(/[^,\s]+/g, '$&,').replace(/[,\s]+/g, ',').replace(/^,/, '')">
    <input type="hidden" name="id" value="${USECAR_RECORD.id}"/>
    <label><input type="radio" name="handleResult" value="1" checked/>已安排</label> <label><input type="radio" name="handleResult" value="-1"/>不能安排</label><br/>
    司机(用户名, 逗号分隔) <input name="executionUser" value="<c:out value="${USECAR_RECORD.executionUser}"/>"/><br/>
    不能安排的原因 <input name="rejectReason"/><br/>
    备注 <textarea name="handleNote"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
