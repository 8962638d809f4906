<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加分类</title></head>
<body>
<h1>添加分类</h1>
<%-- posted back to this page's own address (/meal/classification-add/{type}) --%>
<form method="post" action="">
    名称 <input name="name"/><br/>
    排序 <input name="sort" size="3" value="${sort}"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
