<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>添加选项</title></head>
<body>
<h1>添加选项</h1>
<form method="post" action="${ctx}/buy/setting-add">
    <input type="hidden" name="selectType" value="${OPTION_TYPE}"/>
    名称 <input name="optionName"/><br/>
    排序 <input name="sort" size="3" value="${SORT}"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
