<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改采购申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>修改采购申请</h1>
<form method="post" action="${ctx}/buy/edit">
    <input type="hidden" name="id" value="${BUYINFO_RECORD.id}"/>
<%@ include file="/WEB-INF/views/buy/form.jspf" %>
</form>
</body></html>
