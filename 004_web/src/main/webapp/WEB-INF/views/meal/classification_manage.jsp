<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改分类</title></head>
<body>
<h1>修改分类</h1>
<form method="post" action="${ctx}/meal/classification-manage/${selectOptionsReason.optionId}">
    名称 <input name="optionName" value="<c:out value="${selectOptionsReason.optionName}"/>"/><br/>
    排序 <input name="sort" size="3" value="${selectOptionsReason.sort}"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
