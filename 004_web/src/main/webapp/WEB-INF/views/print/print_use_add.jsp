<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加用途</title></head>
<body>
<h1>添加用途</h1>
<form method="post" action="${ctx}/print/use-add">
    名称 <input name="name"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
