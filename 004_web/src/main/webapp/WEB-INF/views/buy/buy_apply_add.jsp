<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>采购申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>采购申请</h1>
<form method="post" action="${ctx}/buy/apply">
<%@ include file="/WEB-INF/views/buy/form.jspf" %>
</form>
</body></html>
