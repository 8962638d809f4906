<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印详情</h1>
<%@ include file="/WEB-INF/views/print/record.jspf" %>
<c:if test="${PRINT_INFO.status == 4 && empty PRINT_INFO.evaluate}">
<form method="post" action="${ctx}/print/evaluate/${PRINT_INFO.id}">
    <label><input type="radio" name="evaluate" value="1"/>满意</label> <label><input type="radio" name="evaluate" value="2"/>一般</label> <label><input type="radio" name="evaluate" value="3"/>不满意</label>
    <button type="submit">评价</button>
</form>
</c:if>
</body></html>
