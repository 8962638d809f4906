<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐处理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐处理</h1>
<%@ include file="/WEB-INF/views/meal/record.jspf" %>
<form method="post" action="${ctx}/meal/reply/${MEAL_RECORD.id}">
    <c:forEach var="s" items="${ApprovalStatus}"><label><input type="radio" name="handleResult" value="${s.key}" ${s.key == 1 ? 'checked' : ''}/><c:out value="${s.value}"/></label> </c:forEach><br/>
    未通过的原因 <input name="reason"/><br/>
    备注 <textarea name="note"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
