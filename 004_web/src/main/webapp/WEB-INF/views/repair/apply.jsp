<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>报修申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>报修申请: <oa:repair cid="${CID}"/></h1>
<form method="post" action="${ctx}/repair/apply/${CID}">
    申请人 <c:out value="${MY_NAME}"/><br/>
    部门 <select name="orgId"><option value=""></option><c:forEach var="o" items="${MY_ORGANIZATIONS}"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select><br/>
    地点(分类编号) <input name="placeId" size="5"/><br/>
    主题(分类编号) <input name="themeId" size="5"/><br/>
    描述 <textarea name="description"></textarea><br/>
    <button type="submit">提交</button>
</form>
</body></html>
