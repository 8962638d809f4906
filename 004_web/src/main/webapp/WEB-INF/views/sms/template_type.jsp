<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>短信模板类型</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>短信模板类型</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<p><a href="${ctx}/sms/template-type-add">添加类型</a></p>
<table id="template-types" border="1">
    <tr><th>类型</th><th>排序</th><th>操作</th></tr>
<c:forEach var="t" items="${smsTemplateTypes}">
    <tr id="type-${t.smsTemplateTypeId}"><td><a href="${ctx}/sms/template?smsTemplateTypeId=${t.smsTemplateTypeId}"><c:out value="${t.templateName}"/></a></td><td>${t.sort}</td>
        <td><a href="${ctx}/sms/template-type-add?type=edit&amp;id=${t.smsTemplateTypeId}">修改</a>
            <form method="post" action="${ctx}/sms/template-type-delete/${t.smsTemplateTypeId}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
