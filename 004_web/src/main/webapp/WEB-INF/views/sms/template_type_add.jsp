<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>短信模板类型</title></head>
<body>
<h1>${empty templateType ? '添加' : '修改'}短信模板类型</h1>
<form method="post" action="${ctx}/sms/template-type-add">
    <c:if test="${not empty templateType}"><input type="hidden" name="smsTemplateTypeId" value="${templateType.smsTemplateTypeId}"/></c:if>
    名称 <input name="templateName" value="<c:out value="${templateType.templateName}"/>"/><br/>
    排序 <input name="sort" value="${templateType.sort}"/><br/>
    <button type="submit">保存</button>
</form>
</body></html>
