<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改用车申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>修改用车申请</h1>
<form method="post" action="${ctx}/usecar/edit">
    <input type="hidden" name="id" value="${USECAR_RECORD.id}"/>
<%@ include file="/WEB-INF/views/usecar/form.jspf" %>
</form>
</body></html>
