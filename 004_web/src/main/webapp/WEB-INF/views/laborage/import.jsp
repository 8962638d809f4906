<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>工资导入</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>工资导入</h1>
<%@ include file="/WEB-INF/views/laborage/links.jspf" %>
<p>按模板（<a href="${ctx}/laborage/template/download">下载</a>）填写：第一列月份 (yyyy-MM)，第二列账号，其后各列为工资项目。</p>
<form method="post" action="${ctx}/laborage/import" enctype="multipart/form-data">
    <input type="file" name="file"/> <button type="submit">导入</button></form>
</body></html>
