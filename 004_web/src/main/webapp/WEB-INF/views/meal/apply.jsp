<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>用餐申请</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>用餐申请</h1>
<form method="post" action="${ctx}/meal/apply">
    申请人 <c:out value="${applyUser}"/><br/>
    部门 <select name="orgId"><c:forEach var="o" items="${MY_ORGANIZATIONS}"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select><br/>
    地点 <select name="placeId"><c:forEach var="p" items="${selectOptionsPlace}"><option value="${p.optionId}"><c:out value="${p.optionName}"/></option></c:forEach></select><br/>
    开始 <input name="useDtmStart"/> (yyyy-MM-dd HH:mm)<br/>
    结束 <input name="useDtmEnd"/><br/>
    人数 <input name="outUserCount" size="3"/><br/>
    费用(元) <input name="expense" size="8"/><br/>
    事由 <select name="reasonId"><c:forEach var="r" items="${selectOptionsReason}"><option value="${r.optionId}"><c:out value="${r.optionName}"/></option></c:forEach></select><br/>
    <button type="submit">提交</button>
</form>
</body></html>
