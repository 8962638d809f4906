<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修处理</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修处理</h1>
<c:set var="record" value="${RECORD}"/>
<%@ include file="/WEB-INF/views/repair/record.jspf" %>
<form method="post" action="${ctx}/repair/reply/${RECORD.id}">
    状态(分类编号) <input name="cond" size="5" value="${RECORD.condId}"/><br/>
    维修人 <select name="repairUser"><c:forEach var="p" items="${REPAIR_POWERS}"><option value="${p.id.staffId}"><c:out value="${p.id.staffId}"/></option></c:forEach></select><br/>
    备注 <textarea name="note"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
