<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>短信模板</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>短信模板</h1>
<%@ include file="/WEB-INF/views/sms/links.jspf" %>
<p><a href="${ctx}/sms/template-add?smsTemplateTypeId=<c:out value="${smsTemplateTypeId}"/>">添加模板</a></p>
<table id="templates" border="1">
    <tr><th>类型</th><th>内容</th><th>排序</th><th>操作</th></tr>
<c:forEach var="t" items="${smsTemplates}">
    <tr id="template-${t.smsTemplateId}"><td><c:out value="${smsTemplateMap[t.smsTemplateTypeId]}"/></td><td><c:out value="${t.templateContent}"/></td><td>${t.sort}</td>
        <td><a href="${ctx}/sms/template-add?type=edit&amp;id=${t.smsTemplateId}&amp;smsTemplateTypeId=${t.smsTemplateTypeId}">修改</a>
            <form method="post" action="${ctx}/sms/template-delete/${t.smsTemplateId}"><input type="hidden" name="_method" value="DELETE"/><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
