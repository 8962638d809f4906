<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修分类</title></head>
<body>
<h1>报修分类</h1>
<%-- posted back to this page's own address (classification-add/{type}?pid= or classification-edit/{cid}) --%>
<form method="post" action="">
    <input type="hidden" name="pid" value="<c:out value="${param.pid}"/>"/>
    名称 <input name="name" value="<c:out value="${RepairClassification.name}"/>"/><br/>
    排序 <input name="sort" size="3" value="${DEFAULT_SORT}"/><br/>
    <button type="submit">提交</button>
</form>
</body></html>
