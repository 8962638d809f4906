<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>日程分类</title></head>
<body>
<h1>${empty scheduleCategoryType ? '添加' : '修改'}日程分类</h1>
<form method="post" action="${ctx}/schedule/category-detail">
    <c:if test="${not empty scheduleCategoryType}"><input type="hidden" name="id" value="${scheduleCategoryType.id}"/></c:if>
    <input type="hidden" name="type" value="<c:out value="${type}"/>"/>
    名称 <input name="name" value="<c:out value="${scheduleCategoryType.name}"/>"/><br/>
    <button type="submit">保存</button>
</form>
</body></html>
