<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>修改卡号</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>修改卡号 <c:out value="${cardMapping.userId}"/></h1>
<form method="post" action="${ctx}/card/mapping/${cardMapping.cardMappingId}">
    卡号 <input name="cardNo" value="<c:out value="${cardMapping.cardNo}"/>"/><br/>
    说明 <input name="description" value="<c:out value="${cardMapping.description}"/>"/><br/>
    <button type="submit">保存</button>
</form>
</body></html>
