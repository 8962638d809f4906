<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加纸张</title></head>
<body>
<h1>添加纸张</h1>
<form method="post" action="${ctx}/print/page-add">
    类别 <select name="type"><option value="1">复印</option><option value="2">油印</option><option value="3">彩印</option></select><br/>
    纸张 <select name="page"><option value="3">A3</option><option value="4" selected>A4</option><option value="7">B5</option></select><br/>
    <label><input type="checkbox" name="isDoubleFace" value="true"/>双面</label><br/>
    单价 <input name="price" size="5"/> 元<br/>
    <button type="submit">提交</button>
</form>
</body></html>
