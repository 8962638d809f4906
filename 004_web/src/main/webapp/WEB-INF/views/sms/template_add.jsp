<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>短信模板</title></head>
<body>
<h1>${empty template ? '添加' : '修改'}短信模板</h1>
<form method="post" action="${ctx}/sms/template-add">
    <c:if test="${not empty template}"><input type="hidden" name="smsTemplateId" value="${template.smsTemplateId}"/></c:if>
    <input type="hidden" name="smsTemplateTypeId" value="<c:out value="${smsTemplateTypeId}"/>"/>
    内容 <textarea name="templateContent"><c:out value="${template.templateContent}"/></textarea><br/>
    排序 <input name="sort" value="${template.sort}"/><br/>
    <button type="submit">保存</button>
</form>
</body></html>
