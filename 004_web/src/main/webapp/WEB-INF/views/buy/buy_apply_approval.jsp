<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购审批</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购审批</h1>
<c:set var="record" value="${BUYINFO_RECORD}"/>
<%@ include file="/WEB-INF/views/buy/record.jspf" %>
<form method="post" action="${ctx}/buy/approval" onsubmit="this.executionUser.value = this.executionUser.value.replace(/[^,\s]+/g, '$&,').replace(/[,\s]+/g, ',').replace(/^,/, '')">
    <input type="hidden" name="id" value="${BUYINFO_RECORD.id}"/>
    <label><input type="radio" name="handleResult" value="1" checked/>审批通过</label> <label><input type="radio" name="handleResult" value="-1"/>未通过</label><br/>
    采购人(用户名, 逗号分隔) <input name="executionUser" value="<c:out value="${BUYINFO_RECORD.executionUser}"/>"/><br/>
    未通过的原因 <input name="rejectReason"/><br/>
    备注 <textarea name="handleNote"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
