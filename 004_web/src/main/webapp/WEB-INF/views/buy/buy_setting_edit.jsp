<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改选项</title></head>
<body>
<h1>修改选项</h1>
<form method="post" action="${ctx}/buy/setting-edit">
    <input type="hidden" name="optionId" value="${SELECT_OPTIONS.optionId}"/>
    <input type="hidden" name="selectType" value="${SELECT_OPTIONS.selectType}"/>
    名称 <input name="optionName" value="<c:out value="${SELECT_OPTIONS.optionName}"/>"/><br/>
    排序 <input name="sort" size="3" value="${SELECT_OPTIONS.sort}"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
